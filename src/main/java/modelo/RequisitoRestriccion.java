/*
 * Constraint requirement element, holding only its identifier and name.
 */
package modelo;

public class RequisitoRestriccion extends Elemento {
}
