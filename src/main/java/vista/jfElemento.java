/*
 * A Swing form that edits the number and name of one element and stores the element in a list of
 * home's requirements document. The constructor builds the widgets first, then shows the
 * subclass's prefix and the next free number. A later call to inicializarModificacion switches the
 * form to editing a stored element. "Aceptar" drops the old copy when editing, sets the identifier
 * and name, adds the element back and closes. Cancel and window close only close. Each way out
 * re-enables home.
 */
package vista;

import controlador.Utilidades;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import modelo.Elemento;

/**
 * Form for creating or editing one element that has an identifier and a name; each subclass gives
 * its title, its identifier prefix, a new element and the document's list that it goes into.
 * "Aceptar" writes the result into home's requirements document, and as an Observer it refreshes
 * home's views, as jfParticipante does.
 */
public abstract class jfElemento<T extends Elemento> extends JFrame implements Observer {

    /**
     * The main window, whose documentoRequisitos receives the element.
     */
    jfHome home;
    /**
     * Set by inicializarModificacion so that "Aceptar" replaces the stored element instead of
     * adding a second one.
     */
    boolean modificado = false;
    /**
     * Backgrounds for the name field: white for a name that passes, yellow (255, 255, 102) to flag
     * an empty one.
     */
    Color colorBlanco = new Color(255, 255, 255);
    Color colorAmarillo = new Color(255, 255, 102);
    Utilidades utilidades = new Utilidades();
    /**
     * The element that "Aceptar" stores; when editing it is the stored one, so what the form does
     * not show, such as a use case's steps, is kept.
     */
    T elemento;
    /**
     * The document's own list, not a copy, because the document's getters return their fields. For
     * steps and exceptions it is the list inside the use case or step that was found, so every
     * change lands in the document.
     */
    ArrayList<T> lista;

    public jfElemento(jfHome home, String titulo, String prefijo, T elemento, ArrayList<T> lista) {
        // This must run first, because the label and fields set below are created there and are
        // null until then.
        initComponents();
        this.home = home;
        this.elemento = elemento;
        this.lista = lista;
        setTitle(titulo);
        // The label holds the prefix with its dash and the field holds only the number, so
        // "Aceptar" joins them, for example "ACT-" + "0001" = "ACT-0001".
        jLabel_identificador.setText(prefijo);
        // The next number is computed from the list as it is now, for example "0003" when "0002"
        // is the highest in use, or "0001" for an empty list.
        jTextField_identificacion.setText(home.documentoRequisitos.getNuevoIdentificador(lista));
    }

    /**
     * Loads a stored element into the form and marks it as a modification.
     */
    public void inicializarModificacion(T elemento) {
        // Call this after construction; it overwrites the number proposed there and the element
        // that the subclass passed in.
        modificado = true;
        this.elemento = elemento;
        // Shows only the number part, so "UC-0002" gives "0002". The prefix label set by the
        // constructor stays, so "Aceptar" rebuilds the same identifier.
        jTextField_identificacion.setText(utilidades.getIdentificadorNumerico(elemento.getIdentificacion()));
        jTextField_nombre.setText(elemento.getNombre());
    }

    private void initComponents() {

        jPanel8 = new JPanel();
        jLabel_identificador = new JLabel();
        jTextField_identificacion = new JTextField();
        jLabel2 = new JLabel();
        jTextField_nombre = new JTextField();
        jButton_aceptar = new JButton();
        jButton_cancelar = new JButton();

        // Closing from the title bar disposes the window, which fires windowClosed and so reaches
        // formWindowClosed.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jPanel8.setBorder(BorderFactory.createTitledBorder("Identificación"));

        // The field is not editable, so the number that was proposed or loaded is the one stored.
        jTextField_identificacion.setEditable(false);
        jTextField_identificacion.setPreferredSize(new Dimension(45, 20));

        jLabel2.setText("Nombre:");

        jTextField_nombre.setPreferredSize(new Dimension(300, 20));

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel_identificador)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTextField_identificacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED, 105, Short.MAX_VALUE)
                .addComponent(jLabel2)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTextField_nombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jLabel_identificador)
                .addComponent(jTextField_identificacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2)
                .addComponent(jTextField_nombre, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jButton_aceptar.setText("Aceptar");
        jButton_aceptar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton_aceptarActionPerformed(evt);
            }
        });

        jButton_cancelar.setText("Cancelar");
        jButton_cancelar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton_cancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButton_aceptar)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jButton_cancelar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton_cancelar)
                    .addComponent(jButton_aceptar))
                .addContainerGap())
        );

        pack();
    }

    private void jButton_cancelarActionPerformed(ActionEvent evt) {
        home.setEnabled(true);
        this.dispose();
    }

    /**
     * Runs after any dispose of this form, including the ones from cancel and "Aceptar", so home
     * is re-enabled however the form closes.
     */
    private void formWindowClosed(WindowEvent evt) {
        home.setEnabled(true);
        this.dispose();
    }

    /**
     * Stores the element and closes the form only if the name is non-empty; otherwise the name
     * field turns yellow and the form stays open.
     */
    private void jButton_aceptarActionPerformed(ActionEvent evt) {
        // Only the exact empty string is rejected; a name made of spaces is accepted.
        if(!jTextField_nombre.getText().equals("")){
            jTextField_nombre.setBackground(colorBlanco);
            if (modificado) {
                // The removal must come before the add. The edited object keeps its identifier, so
                // removing afterwards would delete it as well. As a result, an edited element
                // moves to the end of the list.
                home.documentoRequisitos.removeElemento(lista, elemento.getIdentificacion());
            }
            // The identifier is rebuilt from the prefix label and the number field, for example
            // "FRQ-" + "0002" = "FRQ-0002".
            elemento.setIdentificacion(jLabel_identificador.getText() + jTextField_identificacion.getText());
            elemento.setNombre(jTextField_nombre.getText());
            // addElemento notifies the document's observers, just as removeElemento did, so an
            // edit sends two notifications.
            home.documentoRequisitos.addElemento(lista, elemento);
            home.setEnabled(true);
            this.dispose();
        }else{
            jTextField_nombre.setBackground(colorAmarillo);
        }
    }

    /**
     * Observer callback that rebuilds home's tree and HTML view from the document after each
     * notified add or remove.
     */
    @Override
    public void update(Observable o, Object arg) {
        home.actualizarJTree();
        home.actualizarTextPane();
    }

    private JButton jButton_aceptar;
    private JButton jButton_cancelar;
    private JLabel jLabel2;
    private JLabel jLabel_identificador;
    private JPanel jPanel8;
    private JTextField jTextField_identificacion;
    private JTextField jTextField_nombre;
}
