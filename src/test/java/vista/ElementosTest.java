/*
 * Drives the main window through Gui to create, edit and delete an element of each toolbar kind,
 * plus the steps and exceptions of a use case. It checks the proposed numbers, the tree labels and
 * the HTML view. TIPOS gives each kind's button, prefix and label spacing. abrirForm and crear
 * open a form from the toolbar or the popup menu and fill in its name, and etiqueta rebuilds the
 * tree label to look for. Each test starts on a new, empty document.
 */
package vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The nine kinds that the toolbar creates, and the steps and exceptions of a use case: create,
 * edit and delete, driven through the main window.
 */
class ElementosTest extends Gui {

    /** Toolbar button, identifier prefix, and what the tree puts between name and "(". */
    static final String[][] TIPOS = {
        {"jButton_nuevaOrganizacion", "ORG", ""},
        {"jButton_nuevaReunion", "MET", ""},
        {"jButton_nuevoObjetivo", "OBJ", ""},
        {"jButton_nuevoActor", "ACT", ""},
        {"jButton_nuevoReqInformacion", "IRQ", " "},
        {"jButton_nuevoReqRestriccion", "CRQ", " "},
        {"jButton_nuevoCasoUso", "UC", " "},
        {"jButton_nuevoReqFuncional", "FRQ", " "},
        {"jButton_nuevoReqNoFuncional", "NFR", " "},
    };

    /** Clicks the button (or menu item) and fills the name of the form that opens. */
    jfElemento<?> abrirForm(String nombre, String boton) throws Exception {
        // A toolbar button opens no form without a selected node, as crearCadaTipoDesdeLaBarra
        // shows, so the root is selected first. Popup items act on whatever node the caller
        // selected.
        if (boton.startsWith("jButton")) {
            seleccionarRaiz(home);
            clic(home, boton);
        } else {
            menu(home, boton);
        }
        // Takes the first form that is showing, so only one form may be open at a time.
        jfElemento<?> form = ventana(jfElemento.class);
        escribir(form, "jTextField_nombre", nombre);
        return form;
    }

    void crear(String nombre, String boton) throws Exception {
        clic(abrirForm(nombre, boton), "jButton_aceptar");
    }

    static String etiqueta(String[] tipo, String nombre, String numero) {
        // For example, IRQ with "Uno" and "0001" gives "Uno (IRQ-0001)", while ORG gives
        // "Uno(ORG-0001)".
        return nombre + tipo[2] + "(" + tipo[1] + "-" + numero + ")";
    }

    @Test
    void crearCadaTipoDesdeLaBarra() throws Exception {
        // With no tree node selected, the toolbar button shows a status message and opens no form.
        clic(home, "jButton_nuevaOrganizacion");
        assertEquals("Seleccione un elemento", ((JLabel) campo(home, "jLabel_barraEstado")).getText());
        assertNull(ventana(jfElemento.class));

        for (String[] tipo : TIPOS) {
            // The form is opened with an empty name to check the rejection: the field turns yellow
            // and the form stays showing.
            jfElemento<?> form = abrirForm("", tipo[0]);
            assertEquals(tipo[1] + "-", ((JLabel) campo(form, "jLabel_identificador")).getText());
            assertEquals("0001", ((JTextField) campo(form, "jTextField_identificacion")).getText());
            clic(form, "jButton_aceptar");
            assertEquals(new Color(255, 255, 102), ((JTextField) campo(form, "jTextField_nombre")).getBackground());
            assertTrue(form.isShowing());
            escribir(form, "jTextField_nombre", "Uno " + tipo[1]);
            clic(form, "jButton_aceptar");
            assertFalse(form.isShowing());
            assertTrue(home.isEnabled());

            form = abrirForm("Dos " + tipo[1], tipo[0]);
            // The second form proposes 0002, one past the 0001 just stored.
            assertEquals("0002", ((JTextField) campo(form, "jTextField_identificacion")).getText());
            clic(form, "jButton_aceptar");

            String arbol = etiquetas(home);
            assertTrue(arbol.contains(etiqueta(tipo, "Uno " + tipo[1], "0001")), arbol);
            assertTrue(arbol.contains(etiqueta(tipo, "Dos " + tipo[1], "0002")), arbol);
            // The HTML view lists each element as prefix, dash, number, a colon and the name.
            assertTrue(panel(home).contains(tipo[1] + "-0002: Dos " + tipo[1]), panel(home));
        }
    }

    @Test
    void editarCadaTipo() throws Exception {
        for (String[] tipo : TIPOS) {
            crear("Uno", tipo[0]);
            assertTrue(seleccionar(home, etiqueta(tipo, "Uno", "0001")));
            menu(home, "Editar propiedades");
            jfElemento<?> form = ventana(jfElemento.class);
            // Editing shows the stored number and name, not a new number.
            assertEquals("0001", ((JTextField) campo(form, "jTextField_identificacion")).getText());
            assertEquals("Uno", ((JTextField) campo(form, "jTextField_nombre")).getText());
            escribir(form, "jTextField_nombre", "Otro");
            clic(form, "jButton_aceptar");

            String arbol = etiquetas(home);
            assertTrue(arbol.contains(etiqueta(tipo, "Otro", "0001")), arbol);
            // Counts the occurrences of "(PREFIX-" in the tree. Splitting on it gives one piece
            // more than the occurrences, for example 2 pieces for a single label. This proves the
            // edit replaced the element rather than adding one.
            assertEquals(1, arbol.split("\\(" + tipo[1] + "-").length - 1, arbol);
        }
    }

    @Test
    void pasosYExcepcionesDeUnCasoDeUso() throws Exception {
        // Row 6 is the use case: prefix UC, with a space before "(" in its labels.
        String[] casoUso = TIPOS[6];
        crear("Alta", casoUso[0]);
        assertTrue(seleccionar(home, "Alta (UC-0001)"));
        crear("Rellenar datos", "Añadir paso");
        // The use case is selected again before the next popup action, because each change
        // rebuilds the tree.
        assertTrue(seleccionar(home, "Alta (UC-0001)"));
        jfElemento<?> form = abrirForm("Confirmar", "Añadir paso");
        assertEquals("0002", ((JTextField) campo(form, "jTextField_identificacion")).getText());
        clic(form, "jButton_aceptar");
        // Step labels have no space before "(" while exception labels have one, as the expected
        // tree below shows.
        assertTrue(seleccionar(home, "Rellenar datos(UCP-0001)"));
        crear("Datos incompletos", "Añadir excepción");

        // Renaming the use case keeps its steps and exceptions, because the form edits the stored
        // object.
        assertTrue(seleccionar(home, "Alta (UC-0001)"));
        menu(home, "Editar propiedades");
        form = ventana(jfElemento.class);
        escribir(form, "jTextField_nombre", "Alta de cliente");
        clic(form, "jButton_aceptar");

        // The expected rows, in order: root, the renamed use case, step 1, its exception, then
        // step 2.
        assertEquals("Documento de requisitos del sistema\n"
                + "Alta de cliente (UC-0001)\n"
                + "Rellenar datos(UCP-0001)\n"
                + "Datos incompletos (UCE-0001)\n"
                + "Confirmar(UCP-0002)\n", etiquetas(home));
        assertTrue(panel(home).contains("UCE-0001: Datos incompletos"));
    }

    @Test
    void eliminarCadaTipoPasoYExcepcion() throws Exception {
        for (String[] tipo : TIPOS) {
            crear("Uno", tipo[0]);
        }
        assertTrue(seleccionar(home, "Uno (UC-0001)"));
        crear("Paso", "Añadir paso");
        assertTrue(seleccionar(home, "Paso(UCP-0001)"));
        crear("Fallo", "Añadir excepción");

        // The exception is deleted before its step, so that each label is still in the tree when
        // it is selected.
        for (String nodo : new String[] {"Fallo (UCE-0001)", "Paso(UCP-0001)"}) {
            assertTrue(seleccionar(home, nodo));
            menu(home, "Eliminar");
            assertFalse(etiquetas(home).contains(nodo));
        }
        // Deleting the step empties the use case's step list in the model, not only in the tree.
        assertTrue(home.documentoRequisitos.getCasosUso().get(0).getPaso().isEmpty());
        for (String[] tipo : TIPOS) {
            assertTrue(seleccionar(home, etiqueta(tipo, "Uno", "0001")));
            menu(home, "Eliminar");
        }
        // Only the root remains once the element of each kind has been deleted.
        assertEquals("Documento de requisitos del sistema\n", etiquetas(home));
        assertFalse(panel(home).contains("Uno"));
    }
}
