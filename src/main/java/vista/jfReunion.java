package vista;

import modelo.Reunion;

/**
 * Form for creating or editing one meeting.
 */
public class jfReunion extends jfElemento<Reunion> {

    public jfReunion(jfHome home) {
        super(home, "Reunión", "MET-", new Reunion(), home.documentoRequisitos.getReuniones());
    }
}
