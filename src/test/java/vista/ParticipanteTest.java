/*
 * Exercises the participant form against the main window, using the base class helpers to click,
 * type, find open windows and read the tree labels and the panel's HTML. Each test inspects three
 * views of the same data: the tree node label such as "Ana(STK-0001)", the rendered panel, and the
 * model list returned by documentoRequisitos.getParticipante(). nuevoParticipante is the shared
 * entry point: it opens and fills the form but leaves accepting or cancelling to the caller.
 * Identifiers are numbered in creation order, so the first saved participant is STK-0001 and the
 * next is STK-0002.
 */
package vista;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import com.toedter.calendar.JDateChooser;

import modelo.Participante;

import org.junit.jupiter.api.Test;

/**
 * The participant jobs of the main window: create, refuse an empty name, cancel, edit, delete,
 * redraw the view, and the right-click menu.
 */
class ParticipanteTest extends Gui {

    /** Root selected, "Nuevo participante", a name, Aceptar. */
    static jfParticipante nuevoParticipante(jfHome home, String nombre) throws Exception {
        // The new-participant button needs a selected node; with nothing selected it only writes a
        // status message, as sinSeleccionSoloPideUnElemento checks.
        seleccionarRaiz(home);
        clic(home, "jButton_nuevoParticipante");
        // The form is returned still open, so callers can fill more fields before pressing Aceptar
        // or Cancelar.
        jfParticipante form = ventana(jfParticipante.class);
        escribir(form, "jTextField_nombre", nombre);
        return form;
    }

    @Test
    void sinSeleccionSoloPideUnElemento() throws Exception {
        // The tree holds only the root, and nothing is selected yet.
        assertEquals("Documento de requisitos del sistema\n", etiquetas(home));
        clic(home, "jButton_nuevoParticipante");
        assertEquals("Seleccione un elemento", ((JLabel) campo(home, "jLabel_barraEstado")).getText());
        // A null window means the click opened no participant form.
        assertNull(ventana(jfParticipante.class));
    }

    @Test
    void crearParticipante() throws Exception {
        jfParticipante form = nuevoParticipante(home, "Ana");
        // The identifier is split into a fixed prefix label and an editable number, so the first
        // participant shows "STK-" plus "0001".
        assertEquals("STK-", ((JLabel) campo(form, "jLabel_identificador")).getText());
        assertEquals("0001", ((JTextField) campo(form, "jTextField_identificacion")).getText());
        JDateChooser fecha = campo(form, "jDateChooserFecha");
        // The date defaults to today; converting to LocalDate in the system zone drops the time of
        // day from the comparison.
        assertEquals(LocalDate.now(), fecha.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        escribir(form, "jTextField_versionIzq", "1");
        escribir(form, "jTextField_versionDer", "2");
        escribir(form, "jTextField_rol", "Analista");
        escribir(form, "jTextArea_comentarios", "Primera entrevista");
        clic(form, "jCheckBox_esCliente");
        clic(form, "jButton_aceptar");

        assertFalse(form.isShowing());
        assertTrue(home.isEnabled());
        assertTrue(etiquetas(home).contains("Ana(STK-0001)"));
        String html = panel(home);
        // Every entered value must reach the panel: the two version fields are joined as "1.2",
        // and the checked client box appears as "cliente".
        for (String texto : new String[] {"STK-0001", "Ana", "1.2", "Analista", "cliente", "Primera entrevista"}) {
            assertTrue(html.contains(texto), texto);
        }

        // Saving Ana advances the counter, so this unsaved second form already proposes 0002.
        form = nuevoParticipante(home, "Eva");
        assertEquals("0002", ((JTextField) campo(form, "jTextField_identificacion")).getText());
    }

    @Test
    void nombreVacioCancelarYCerrarNoGuardanNada() throws Exception {
        jfParticipante form = nuevoParticipante(home, "");
        clic(form, "jButton_aceptar");
        // An empty name blocks saving: the field turns yellow, the form stays open, and the main
        // window stays disabled while the form is shown.
        assertEquals(new Color(255, 255, 102), ((JTextField) campo(form, "jTextField_nombre")).getBackground());
        assertTrue(form.isShowing());
        assertFalse(home.isEnabled());

        clic(form, "jButton_cancelar");
        assertFalse(form.isShowing());
        assertTrue(home.isEnabled());

        jfParticipante otro = nuevoParticipante(home, "Ana");
        // Closing through a window event, not a button, must also re-enable the main window.
        enEdt(() -> otro.dispatchEvent(new WindowEvent(otro, WindowEvent.WINDOW_CLOSING)));
        enEdt(() -> { }); // windowClosed is queued by dispose
        assertFalse(otro.isShowing());
        assertTrue(home.isEnabled());
        // None of the three exits (empty accept, cancel, close) added a participant.
        assertTrue(home.documentoRequisitos.getParticipante().isEmpty());
    }

    @Test
    void editarParticipante() throws Exception {
        jfParticipante form = nuevoParticipante(home, "Ana");
        escribir(form, "jTextField_versionIzq", "1");
        escribir(form, "jTextField_versionDer", "2");
        clic(form, "jButton_aceptar");

        assertTrue(seleccionar(home, "Ana(STK-0001)"));
        menu(home, "Editar propiedades");
        // Editing reopens the same form type, prefilled from the stored participant.
        form = ventana(jfParticipante.class);
        assertEquals("0001", ((JTextField) campo(form, "jTextField_identificacion")).getText());
        assertEquals("Ana", ((JTextField) campo(form, "jTextField_nombre")).getText());
        assertEquals("1", ((JTextField) campo(form, "jTextField_versionIzq")).getText());
        assertEquals("2", ((JTextField) campo(form, "jTextField_versionDer")).getText());
        escribir(form, "jTextField_nombre", "Ana Ruiz");
        clic(form, "jButton_aceptar");

        // Accepting an edit replaces the entry in place: the list still has one item and keeps its
        // identifier.
        assertEquals(1, home.documentoRequisitos.getParticipante().size());
        Participante p = home.documentoRequisitos.getParticipante().get(0);
        assertEquals("STK-0001", p.getIdentificacion());
        assertEquals("Ana Ruiz", p.getNombre());
        assertTrue(etiquetas(home).contains("Ana Ruiz(STK-0001)"));
    }

    @Test
    void eliminarParticipante() throws Exception {
        clic(nuevoParticipante(home, "Ana"), "jButton_aceptar");
        assertTrue(seleccionar(home, "Ana(STK-0001)"));
        menu(home, "Eliminar");
        assertFalse(etiquetas(home).contains("Ana"));
        assertFalse(panel(home).contains("Ana"));
        assertTrue(home.documentoRequisitos.getParticipante().isEmpty());
    }

    @Test
    void actualizarTextPaneRedibujaDesdeElDocumento() throws Exception {
        Participante p = new Participante();
        p.setIdentificacion("STK-0007");
        p.setNombre("Luis");
        // Adding straight to the model list does not refresh the panel; only jButton1 redraws it
        // from the document.
        home.documentoRequisitos.getParticipante().add(p);
        assertFalse(panel(home).contains("Luis"));
        clic(home, "jButton1");
        assertTrue(panel(home).contains("Luis"));
    }

    @Test
    void menuContextualSegunElNodo() throws Exception {
        seleccionarRaiz(home);
        // The root node's context menu has no items.
        assertEquals("", menu(home));
        clic(nuevoParticipante(home, "Ana"), "jButton_aceptar");
        assertTrue(seleccionar(home, "Ana(STK-0001)"));
        String items = menu(home);
        assertTrue(items.contains("Editar propiedades\n") && items.contains("Eliminar\n"), items);
        // A participant node offers only editing and deletion, with no "Añadir" entries.
        assertFalse(items.contains("Añadir"), items);
    }

    @Test
    void organizacionElegidaSeGuardaYSeVuelveAElegir() throws Exception {
        seleccionarRaiz(home);
        clic(home, "jButton_nuevaOrganizacion");
        // Organizations use the generic element form; ACME becomes ORG-0001.
        jfElemento<?> organizacion = ventana(jfElemento.class);
        escribir(organizacion, "jTextField_nombre", "ACME");
        clic(organizacion, "jButton_aceptar");

        jfParticipante form = nuevoParticipante(home, "Ana");
        JComboBox<?> combo = campo(form, "jComboBox_organizacion");
        // The combo lists organizations by identifier and is changed on the event thread.
        enEdt(() -> combo.setSelectedItem("ORG-0001"));
        clic(form, "jButton_aceptar");
        clic(nuevoParticipante(home, "Eva"), "jButton_aceptar");
        assertTrue(panel(home).contains("Organización: ACME"), panel(home));
        // A participant saved without a choice still holds an organization object, but its name is
        // null.
        assertNull(home.documentoRequisitos.getParticipante().get(1).getOrganizacion().getNombre());

        // Each row pairs a node label with the combo value expected on reopening; "--" means no
        // organization.
        String[][] esperado = {{"Ana(STK-0001)", "ORG-0001"}, {"Eva(STK-0002)", "--"}};
        for (String[] caso : esperado) {
            assertTrue(seleccionar(home, caso[0]));
            menu(home, "Editar propiedades");
            form = ventana(jfParticipante.class);
            assertEquals(caso[1], ((JComboBox<?>) campo(form, "jComboBox_organizacion")).getSelectedItem());
            // Cancelling closes the form so the next case can reopen one.
            clic(form, "jButton_cancelar");
        }
    }

    @Test
    void abiertoSoloGuardaYSeCierra() throws Exception {
        // Closing every window lets main start the form with nothing else open.
        cerrarTodo();
        jfParticipante.main(new String[0]);
        enEdt(() -> { }); // after main's invokeLater
        jfParticipante form = ventana(jfParticipante.class);
        assertNotNull(form);
        assertEquals("0001", ((JTextField) campo(form, "jTextField_identificacion")).getText());
        clic(form, "jButton_aceptar");
        assertEquals(new Color(255, 255, 102), ((JTextField) campo(form, "jTextField_nombre")).getBackground());
        assertTrue(form.isShowing());

        escribir(form, "jTextField_nombre", "Ana");
        clic(form, "jButton_aceptar");
        assertFalse(form.isShowing());
        // Run alone, the form creates its own main window, reached through form.home, and saves
        // into that window's document.
        assertEquals("Ana", form.home.documentoRequisitos.getParticipante().get(0).getNombre());
        // No window is left displayable, so the program ends with the form.
        assertFalse(consultar(() -> Arrays.stream(Window.getWindows()).anyMatch(Window::isDisplayable)));
    }
}
