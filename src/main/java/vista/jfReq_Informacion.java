package vista;

import modelo.RequisitoInformacion;

/**
 * Form for creating or editing one information requirement.
 */
public class jfReq_Informacion extends jfElemento<RequisitoInformacion> {

    public jfReq_Informacion(jfHome home) {
        super(home, "Requisito de información", "IRQ-", new RequisitoInformacion(), home.documentoRequisitos.getRequisitosInformacion());
    }
}
