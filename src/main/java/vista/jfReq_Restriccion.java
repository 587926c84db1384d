package vista;

import modelo.RequisitoRestriccion;

/**
 * Form for creating or editing one constraint requirement.
 */
public class jfReq_Restriccion extends jfElemento<RequisitoRestriccion> {

    public jfReq_Restriccion(jfHome home) {
        super(home, "Requisito de restricción", "CRQ-", new RequisitoRestriccion(), home.documentoRequisitos.getRequisitosRestriccion());
    }
}
