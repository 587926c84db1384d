/*
 * Information requirement element, holding only its identifier and name.
 */
package modelo;

public class RequisitoInformacion extends Elemento {
}
