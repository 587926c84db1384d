package vista;

import modelo.CasoUso;

/**
 * Form for creating or editing one use case; editing keeps its steps.
 */
public class jfCasoUso extends jfElemento<CasoUso> {

    public jfCasoUso(jfHome home) {
        super(home, "Caso de uso", "UC-", new CasoUso(), home.documentoRequisitos.getCasosUso());
    }
}
