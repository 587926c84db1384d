package vista;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the windows as a user does, on the event dispatch thread: clicks buttons and menu items,
 * selects tree nodes, fills fields, and finds the form that a click opened. Each test starts
 * with a new main window and ends with every window closed.
 */
class Gui {

    jfHome home;

    @BeforeEach
    void abrir() throws Exception {
        home = abrirHome();
    }

    @AfterEach
    void cerrar() throws Exception {
        cerrarTodo();
    }

    static <T> T consultar(Callable<T> accion) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(accion.call());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        return resultado.get();
    }

    static void enEdt(Runnable accion) throws Exception {
        SwingUtilities.invokeAndWait(accion);
    }

    /** A component field of a window, such as "jTextField_nombre". */
    @SuppressWarnings("unchecked")
    static <T> T campo(Object ventana, String nombre) throws Exception {
        for (Class<?> c = ventana.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nombre);
                f.setAccessible(true);
                return (T) f.get(ventana);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(nombre);
    }

    static jfHome abrirHome() throws Exception {
        return consultar(() -> {
            jfHome home = new jfHome();
            home.setVisible(true);
            return home;
        });
    }

    static void clic(Object ventana, String boton) throws Exception {
        AbstractButton b = campo(ventana, boton);
        enEdt(b::doClick);
    }

    static void escribir(Object ventana, String campo, String texto) throws Exception {
        javax.swing.text.JTextComponent t = campo(ventana, campo);
        enEdt(() -> t.setText(texto));
    }

    /** The showing window of that class, or null. */
    static <T extends Window> T ventana(Class<T> clase) throws Exception {
        return consultar(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && clase.isInstance(w)) {
                    return clase.cast(w);
                }
            }
            return null;
        });
    }

    /** Selects the tree node with that label; false when there is none. */
    static boolean seleccionar(jfHome home, String etiqueta) throws Exception {
        JTree tree = home.getJTree();
        return consultar(() -> {
            for (int i = 0; i < tree.getRowCount(); i++) {
                TreePath tp = tree.getPathForRow(i);
                if (tp.getLastPathComponent().toString().equals(etiqueta)) {
                    tree.setSelectionPath(tp);
                    return true;
                }
            }
            return false;
        });
    }

    static void seleccionarRaiz(jfHome home) throws Exception {
        enEdt(() -> home.getJTree().setSelectionRow(0));
    }

    /** The labels of every row of the tree. */
    static String etiquetas(jfHome home) throws Exception {
        JTree tree = home.getJTree();
        return consultar(() -> {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < tree.getRowCount(); i++) {
                sb.append(tree.getPathForRow(i).getLastPathComponent()).append('\n');
            }
            return sb.toString();
        });
    }

    /** The text that the HTML view shows. */
    static String panel(jfHome home) throws Exception {
        JTextPane pane = campo(home, "jTextPane");
        return consultar(() -> pane.getDocument().getText(0, pane.getDocument().getLength()));
    }

    /** Opens the right-click menu on the tree and gives the texts of its items. */
    static String menu(jfHome home) throws Exception {
        JPopupMenu popup = campo(home, "jPopupMenu");
        return consultar(() -> {
            popup.show(home.getJTree(), 10, 10);
            StringBuilder sb = new StringBuilder();
            for (Component c : popup.getComponents()) {
                if (c instanceof JMenuItem) {
                    sb.append(((JMenuItem) c).getText()).append('\n');
                }
            }
            popup.setVisible(false);
            return sb.toString();
        });
    }

    /** Right-clicks the tree and clicks the item with that text. */
    static void menu(jfHome home, String item) throws Exception {
        JPopupMenu popup = campo(home, "jPopupMenu");
        enEdt(() -> {
            popup.show(home.getJTree(), 10, 10);
            for (Component c : popup.getComponents()) {
                if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
                    popup.setVisible(false);
                    ((JMenuItem) c).doClick();
                    return;
                }
            }
            throw new AssertionError("no menu item " + item);
        });
    }

    static void cerrarTodo() throws Exception {
        enEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
