package modelo;

/**
 * What every element of the document has: an identifier, a prefix, a dash and a number such as
 * "STK-0001", and a name.
 */
public class Elemento {
    String identificacion;
    String nombre;

    public String getIdentificacion() {
        return identificacion;
    }

    public void setIdentificacion(String identificacion) {
        this.identificacion = identificacion;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
