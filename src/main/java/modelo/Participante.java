/*
 * Participant element that keeps, besides its identifier and name, a version, a date, a role, an
 * organization, three flags for client, developer and user, and a comment, each behind a plain
 * getter and setter. Field access is set for the whole package, so toXML writes these fields under
 * their own names.
 */
package modelo;

import java.util.Date;

public class Participante extends Elemento {
    String version;
    Date fecha;
    String rol;
    /**
     * Empty until one is chosen; a null name stands for no organization.
     */
    Organizacion organizacion = new Organizacion();
    /**
     * The three flags are independent, so any combination is allowed, including all three or none.
     */
    boolean esCliente;
    boolean esDesarrollador;
    boolean esUsuario;
    String comentario;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it changes this participant.
     */
    public Date getFecha() {
        return fecha;
    }

    public void setFecha(Date fecha) {
        this.fecha = fecha;
    }

    public String getRol() {
        return rol;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }

    public Organizacion getOrganizacion() {
        return organizacion;
    }

    public void setOrganizacion(Organizacion organizacion) {
        this.organizacion = organizacion;
    }

    public boolean getEsCliente() {
        return esCliente;
    }

    public void setEsCliente(boolean esCliente) {
        this.esCliente = esCliente;
    }

    public boolean getEsDesarrollador() {
        return esDesarrollador;
    }

    public void setEsDesarrollador(boolean esDesarrollador) {
        this.esDesarrollador = esDesarrollador;
    }

    public boolean getEsUsuario() {
        return esUsuario;
    }

    public void setEsUsuario(boolean esUsuario) {
        this.esUsuario = esUsuario;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
}
