/*
 * Functional requirement element, holding only its identifier and name.
 */
package modelo;

public class RequisitoFuncional extends Elemento {
}
