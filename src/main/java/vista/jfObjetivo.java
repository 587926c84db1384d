package vista;

import modelo.Objetivo;

/**
 * Form for creating or editing one objective.
 */
public class jfObjetivo extends jfElemento<Objetivo> {

    public jfObjetivo(jfHome home) {
        super(home, "Objetivo", "OBJ-", new Objetivo(), home.documentoRequisitos.getObjetivos());
    }
}
