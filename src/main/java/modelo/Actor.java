/*
 * Actor element, holding only the identifier and name it inherits.
 */
package modelo;

public class Actor extends Elemento {
}
