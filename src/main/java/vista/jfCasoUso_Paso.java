package vista;

import modelo.Paso;

/**
 * Form for adding a step to the use case with the given identifier.
 */
public class jfCasoUso_Paso extends jfElemento<Paso> {

    public jfCasoUso_Paso(jfHome home, String identCasoUso) {
        super(home, "Paso", "UCP-", new Paso(),
                home.documentoRequisitos.buscar(home.documentoRequisitos.getCasosUso(), identCasoUso).getPaso());
    }
}
