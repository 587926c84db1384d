/*
 * Non-functional requirement element, holding only its identifier and name.
 */
package modelo;

public class RequisitoNoFuncional extends Elemento {
}
