/*
 * Use case element whose steps each carry their own list of exceptions.
 */
package modelo;

import java.util.ArrayList;

public class CasoUso extends Elemento {
    ArrayList<Paso> paso = new ArrayList<Paso>();

    public ArrayList<Paso> getPaso() {
        return paso;
    }
}
