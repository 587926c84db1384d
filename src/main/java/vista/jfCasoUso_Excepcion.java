package vista;

import modelo.Excepcion;

/**
 * Form for adding an exception to the given step of the given use case.
 */
public class jfCasoUso_Excepcion extends jfElemento<Excepcion> {

    public jfCasoUso_Excepcion(jfHome home, String identCasoUso, String identPaso) {
        super(home, "Excepción", "UCE-", new Excepcion(), home.documentoRequisitos.buscar(
                home.documentoRequisitos.buscar(home.documentoRequisitos.getCasosUso(), identCasoUso).getPaso(), identPaso).getExcepcion());
    }
}
