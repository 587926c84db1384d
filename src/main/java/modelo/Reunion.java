/*
 * Meeting element, holding only the inherited identifier and name.
 */
package modelo;

public class Reunion extends Elemento {
}
