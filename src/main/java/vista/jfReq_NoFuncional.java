package vista;

import modelo.RequisitoNoFuncional;

/**
 * Form for creating or editing one non-functional requirement.
 */
public class jfReq_NoFuncional extends jfElemento<RequisitoNoFuncional> {

    public jfReq_NoFuncional(jfHome home) {
        super(home, "Requisito no funcional", "NFR-", new RequisitoNoFuncional(), home.documentoRequisitos.getRequisitosNoFuncionales());
    }
}
