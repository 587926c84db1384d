/*
 * Exception of a use-case step, held in that step's list.
 */
package modelo;

public class Excepcion extends Elemento {
}
