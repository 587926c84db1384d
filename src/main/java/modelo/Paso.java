/*
 * Use-case step holding the exceptions that are added to it.
 */
package modelo;

import java.util.ArrayList;

public class Paso extends Elemento {
    ArrayList<Excepcion> excepcion = new ArrayList<Excepcion>();

    public ArrayList<Excepcion> getExcepcion() {
        return excepcion;
    }
}
