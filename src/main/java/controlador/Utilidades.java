package controlador;

import javax.swing.tree.MutableTreeNode;

/**
 * Reads the identifiers back from the tree labels that jfHome.actualizarJTree builds, "name (ID)"
 * or "name(ID)", where ID is a prefix, a dash and a number, for example "Ana(STK-0001)".
 */
public class Utilidades {

    /**
     * The ID between the label's last parentheses, since a name may hold parentheses itself; a
     * label without them, such as the root's, gives "".
     */
    public String getIdentificadorNodo(MutableTreeNode nodo) {
        String etiqueta = nodo.toString();
        int inicio = etiqueta.lastIndexOf("(");
        int fin = etiqueta.lastIndexOf(")");
        if (inicio < 0 || fin < inicio) {
            return "";
        }
        return etiqueta.substring(inicio + 1, fin);
    }

    /**
     * The ID's prefix, for example "STK" for "Ana(STK-0001)"; "" when the label has no ID.
     */
    public String getPreIdentificadorNodo(MutableTreeNode nodo) {
        String ident = getIdentificadorNodo(nodo);
        int guion = ident.indexOf("-");
        if (guion < 0) {
            return "";
        }
        return ident.substring(0, guion);
    }

    /**
     * The number part of an ID: "STK-0001" gives "0001".
     */
    public String getIdentificadorNumerico(String identificacion) {
        return identificacion.substring(identificacion.indexOf("-") + 1);
    }
}
