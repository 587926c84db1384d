/*
 * Checks how IDs, prefixes and numbers are read from tree labels, with and without a space before
 * "(", and from the root label.
 */
package controlador;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class UtilidadesTest {

    Utilidades utilidades = new Utilidades();

    @Test
    void leeElIdentificadorDeLaEtiqueta() {
        // This name has parentheses of its own, so only the last pair may be read as the ID.
        DefaultMutableTreeNode paso = new DefaultMutableTreeNode("Pagar (con tarjeta)(UCP-0003)");
        assertEquals("UCP-0003", utilidades.getIdentificadorNodo(paso));
        assertEquals("UCP", utilidades.getPreIdentificadorNodo(paso));
        DefaultMutableTreeNode casoUso = new DefaultMutableTreeNode("Alta de cliente (UC-0002)");
        assertEquals("UC", utilidades.getPreIdentificadorNodo(casoUso));
        // The number part is taken after the dash, so "UC-0002" gives "0002".
        assertEquals("0002", utilidades.getIdentificadorNumerico(utilidades.getIdentificadorNodo(casoUso)));
    }

    @Test
    void laRaizNoTieneIdentificador() {
        // The root label has no parentheses, so both methods give an empty string.
        DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Documento de requisitos del sistema");
        assertEquals("", utilidades.getIdentificadorNodo(raiz));
        assertEquals("", utilidades.getPreIdentificadorNodo(raiz));
    }
}
