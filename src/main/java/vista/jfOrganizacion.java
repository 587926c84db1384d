package vista;

import modelo.Organizacion;

/**
 * Form for creating or editing one organization.
 */
public class jfOrganizacion extends jfElemento<Organizacion> {

    public jfOrganizacion(jfHome home) {
        super(home, "Organización", "ORG-", new Organizacion(), home.documentoRequisitos.getOrganizacion());
    }
}
