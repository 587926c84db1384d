/*
 * Objective element, holding only the inherited identifier and name.
 */
package modelo;

public class Objetivo extends Elemento {
}
