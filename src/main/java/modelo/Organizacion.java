/*
 * Organization element; participants each hold one of these.
 */
package modelo;

public class Organizacion extends Elemento {
}
