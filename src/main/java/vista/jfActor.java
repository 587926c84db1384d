package vista;

import modelo.Actor;

/**
 * Form for creating or editing one actor.
 */
public class jfActor extends jfElemento<Actor> {

    public jfActor(jfHome home) {
        super(home, "Actor", "ACT-", new Actor(), home.documentoRequisitos.getActores());
    }
}
