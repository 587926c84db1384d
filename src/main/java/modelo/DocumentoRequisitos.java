package modelo;

import controlador.Utilidades;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Observable;

/**
 * The requirements document: one list for each kind of element. The add and remove methods
 * notify the registered forms, whose update() rebuilds jfHome's tree and HTML view.
 */
@XmlRootElement
public class DocumentoRequisitos extends Observable {
    ArrayList<Organizacion> organizacion = new ArrayList<Organizacion>();
    ArrayList<Participante> participante = new ArrayList<Participante>();
    ArrayList<Reunion> reunion = new ArrayList<Reunion>();
    ArrayList<Objetivo> objetivo = new ArrayList<Objetivo>();
    ArrayList<Actor> actor = new ArrayList<Actor>();
    ArrayList<RequisitoInformacion> requisitoInformacion = new ArrayList<RequisitoInformacion>();
    ArrayList<RequisitoRestriccion> requisitoRestriccion = new ArrayList<RequisitoRestriccion>();
    ArrayList<CasoUso> casoUso = new ArrayList<CasoUso>();
    ArrayList<RequisitoFuncional> requisitoFuncional = new ArrayList<RequisitoFuncional>();
    ArrayList<RequisitoNoFuncional> requisitoNoFuncional = new ArrayList<RequisitoNoFuncional>();

    public ArrayList<Organizacion> getOrganizacion() {
        return organizacion;
    }

    public ArrayList<Participante> getParticipante() {
        return participante;
    }

    public ArrayList<Reunion> getReuniones() {
        return reunion;
    }

    public ArrayList<Objetivo> getObjetivos() {
        return objetivo;
    }

    public ArrayList<Actor> getActores() {
        return actor;
    }

    public ArrayList<RequisitoInformacion> getRequisitosInformacion() {
        return requisitoInformacion;
    }

    public ArrayList<RequisitoRestriccion> getRequisitosRestriccion() {
        return requisitoRestriccion;
    }

    public ArrayList<CasoUso> getCasosUso() {
        return casoUso;
    }

    public ArrayList<RequisitoFuncional> getRequisitosFuncionales() {
        return requisitoFuncional;
    }

    public ArrayList<RequisitoNoFuncional> getRequisitosNoFuncionales() {
        return requisitoNoFuncional;
    }

    public String getNuevoIdentificadorParticipante() {
        return getNuevoIdentificador(participante);
    }

    public void addParticipante(Participante participante) {
        addElemento(this.participante, participante);
    }

    public void removeParticipante(String identificacion) {
        removeElemento(participante, identificacion);
    }

    /**
     * The number part of the next identifier in the list, four digits, one past the highest in
     * use, so that a deletion never makes two elements share an identifier.
     */
    public String getNuevoIdentificador(ArrayList<? extends Elemento> lista) {
        Utilidades utilidades = new Utilidades();
        int mayor = 0;
        for (Elemento elemento : lista) {
            mayor = Math.max(mayor, Integer.parseInt(utilidades.getIdentificadorNumerico(elemento.getIdentificacion())));
        }
        return String.format("%04d", mayor + 1);
    }

    public <T extends Elemento> void addElemento(ArrayList<T> lista, T elemento) {
        lista.add(elemento);
        setChanged();
        notifyObservers();
    }

    public void removeElemento(ArrayList<? extends Elemento> lista, String identificacion) {
        lista.removeIf(elemento -> elemento.getIdentificacion().equals(identificacion));
        setChanged();
        notifyObservers();
    }

    /**
     * The element of the list with that identifier, or null.
     */
    public <T extends Elemento> T buscar(ArrayList<T> lista, String identificacion) {
        for (T elemento : lista) {
            if (elemento.getIdentificacion().equals(identificacion)) {
                return elemento;
            }
        }
        return null;
    }

    /**
     * Writes the whole document to resultado.xml in the working directory, where
     * jfHome.transformar reads it.
     */
    public void toXML() throws JAXBException {
        Marshaller marshaller = JAXBContext.newInstance(DocumentoRequisitos.class).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(this, new File("resultado.xml"));
    }
}
