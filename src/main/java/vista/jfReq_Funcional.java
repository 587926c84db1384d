package vista;

import modelo.RequisitoFuncional;

/**
 * Form for creating or editing one functional requirement.
 */
public class jfReq_Funcional extends jfElemento<RequisitoFuncional> {

    public jfReq_Funcional(jfHome home) {
        super(home, "Requisito funcional", "FRQ-", new RequisitoFuncional(), home.documentoRequisitos.getRequisitosFuncionales());
    }
}
