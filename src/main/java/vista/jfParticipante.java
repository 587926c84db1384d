/*
 * Shows a form for creating or editing one participant (Participante) in the requirements document
 * held by a jfHome window, read through home.documentoRequisitos. The constructor builds the
 * widgets and then fills them from the document: the next participant identifier, today's date,
 * and the organization list, whose identifiers are added to a combo box after its "--" entry. To
 * edit instead of create, the caller runs inicializarModificacion after construction; it loads an
 * existing participant into the fields and turns on the modificado flag. Aceptar builds a new
 * Participante from the fields and keeps the form open while the name is empty; otherwise it
 * removes the entry with the same identifier when editing, adds the new one, and closes. Every way
 * of closing makes home enabled again, and the Observer update asks home to refresh its tree and
 * text pane.
 */
package vista;

import com.toedter.calendar.JDateChooser;

import controlador.Utilidades;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import modelo.Organizacion;
import modelo.Participante;

public class jfParticipante extends JFrame implements Observer {

    /**
     * Owning window; gives access to documentoRequisitos and is enabled again on every way this
     * form closes.
     */
    jfHome home;
    /**
     * Set to true only by inicializarModificacion; it tells Aceptar to remove the stored
     * participant with the same identifier before adding the edited one.
     */
    boolean modificado = false;
    /**
     * White background marks a field that passed the check in Aceptar.
     */
    Color colorBlanco = new Color(255, 255, 255);
    /**
     * Yellow background marks the name field when Aceptar finds it empty.
     */
    Color colorAmarillo = new Color(255, 255, 102);
    /**
     * The date shown when the form opens; Aceptar reads it back from the chooser and falls back to
     * the current time if the chooser was cleared.
     */
    Date fecha;
    /**
     * Used only by inicializarModificacion to turn a stored identifier back into the part shown in
     * the identifier field.
     */
    Utilidades utilidades = new Utilidades();
    int contadorEjecuciones = 0;
    /**
     * Replaced in the constructor by the document's list; element i goes with combo entry i + 1,
     * because entry 0 is "--".
     */
    ArrayList<Organizacion> organizacion = new ArrayList<Organizacion>();
    
    /**
     * No-argument constructor used by main to run the form on its own; it makes its own jfHome so
     * the document calls in the other constructor have something to read.
     */
    public jfParticipante() {
        this(new jfHome());
        // The main window is never shown here; released, it lets the program end with the form.
        home.dispose();
    }

    /**
     * initComponents must run first because every widget used below is created there; home must
     * also be set before documentoRequisitos is read.
     */
    public jfParticipante(jfHome home) {
        initComponents();
        this.home = home;
        // The new identifier goes into the non-editable field beside the fixed "STK-" label, and
        // Aceptar joins the two into the stored identifier.
        String ident = this.home.documentoRequisitos.getNuevoIdentificadorParticipante();
        jTextField_identificacion.setText(ident);
        // The chooser starts on the moment the form opens; Aceptar later reads the chooser, not
        // this field, so a date the user picks wins.
        fecha = new Date();
        jDateChooserFecha.setDate(fecha);
        // Loading happens after initComponents has put "--" in the box, so organizations take
        // entries 1..n; for example, with two organizations A and B the entries are "--", A's
        // identifier and B's identifier.
        organizacion = home.documentoRequisitos.getOrganizacion();
            for (int i = 0; i < organizacion.size(); i ++){
                jComboBox_organizacion.addItem(organizacion.get(i).getIdentificacion());
            }
    }

    /**
     * Must be called after construction. It overwrites the generated identifier with the existing
     * participant's, so Aceptar rebuilds the same identifier and the remove-then-add in Aceptar
     * replaces that participant.
     */
    public void inicializarModificacion(Participante participante) {
        modificado = true;
        // Only the part returned by getIdentificadorNumerico is shown, because the "STK-" label
        // supplies the prefix when Aceptar rebuilds the identifier.
        jTextField_identificacion.setText(utilidades.getIdentificadorNumerico(participante.getIdentificacion()));
        jTextField_nombre.setText(participante.getNombre());
        // Versions are stored in the left.right form that Aceptar writes, so "." means both parts
        // were left empty and the two version fields are left blank.
        String version = participante.getVersion();
        if (!version.equals(".")) {
            // Splits at the first dot: "1.2" gives "1" and "2", and "1.2.3" gives "1" and "2.3".
            String versIzq = version.substring(0, version.indexOf("."));
            String versDer = version.substring(version.indexOf(".") + 1, version.length());
            jTextField_versionIzq.setText(versIzq);
            jTextField_versionDer.setText(versDer);
        }
        // Sets the stored date into the chooser over the "now" value the constructor put there.
        jDateChooserFecha.setDate(participante.getFecha());
        jTextField_rol.setText(participante.getRol());
        // A null organization name stands for a participant saved without an organization (Aceptar
        // leaves the organization unset when "--" is chosen), so "--" is selected; otherwise the
        // entry is selected by identifier string.
        if(participante.getOrganizacion().getNombre() == null){
            jComboBox_organizacion.setSelectedItem("--");
        }else{
            jComboBox_organizacion.setSelectedItem(participante.getOrganizacion().getIdentificacion());
        }
        
        // Each checkbox is only ever turned on, which is enough because a freshly built form
        // starts with all three unchecked.
        if(participante.getEsCliente()){
            jCheckBox_esCliente.setSelected(true);
        }
        
        if(participante.getEsDesarrollador()){
            jCheckBox_esDesarrollador.setSelected(true);
        }
        
        if(participante.getEsUsuario()){
            jCheckBox_esUsuario.setSelected(true);
        }
        
        // The comment text goes back into the Comentarios tab as it was stored, including any line
        // breaks.
        jTextArea_comentarios.setText(participante.getComentario());
    }
    
    /**
     * Builds the three tabs with GroupLayout: General (identifier and name, version and date,
     * Autores and Fuentes lists), Detalle (role, organization, participant type) and Comentarios,
     * plus the Aceptar and Cancelar buttons under the tabs.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jTabbedPane1 = new JTabbedPane();
        jPanel2 = new JPanel();
        jPanel8 = new JPanel();
        jLabel_identificador = new JLabel();
        jTextField_identificacion = new JTextField();
        jLabel2 = new JLabel();
        jTextField_nombre = new JTextField();
        jPanel9 = new JPanel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField_versionIzq = new JTextField();
        jLabel5 = new JLabel();
        jTextField_versionDer = new JTextField();
        jDateChooserFecha = new JDateChooser();
        jPanel10 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jList_autores = new JList();
        jButton_anadirAutor = new JButton();
        jButton_eliminarAutor = new JButton();
        jPanel11 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jList_fuentes = new JList();
        jButton_eliminarFuente = new JButton();
        jButton_anadirFuente = new JButton();
        jPanel3 = new JPanel();
        jPanel12 = new JPanel();
        jCheckBox_esCliente = new JCheckBox();
        jCheckBox_esDesarrollador = new JCheckBox();
        jCheckBox_esUsuario = new JCheckBox();
        jPanel13 = new JPanel();
        jComboBox_organizacion = new JComboBox<>();
        jPanel14 = new JPanel();
        jTextField_rol = new JTextField();
        jPanel7 = new JPanel();
        jPanel23 = new JPanel();
        jScrollPane6 = new JScrollPane();
        jTextArea_comentarios = new JTextArea();
        jButton_aceptar = new JButton();
        jButton_cancelar = new JButton();

        // Closing from the title bar disposes the frame, and the windowClosed listener below then
        // makes home enabled again.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Participante");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // windowClosed runs after every dispose, including those from Aceptar and Cancelar, so
        // home is enabled again whichever way the form closes.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent evt) {
                formWindowClosed(evt);
            }
        });

        jPanel1.setPreferredSize(new Dimension(563, 306));

        jTabbedPane1.setPreferredSize(new Dimension(564, 262));

        jPanel8.setBorder(BorderFactory.createTitledBorder("Identificación"));
        jPanel8.setToolTipText("");
        jPanel8.setName(""); // NOI18N

        // This label's text is the prefix of every identifier Aceptar stores, so changing it
        // changes the identifiers written to the document.
        jLabel_identificador.setText("STK-");

        // The identifier is read-only: it comes from the document or from the participant being
        // edited, and the user cannot change it.
        jTextField_identificacion.setEditable(false);
        jTextField_identificacion.setMinimumSize(new Dimension(6, 15));
        jTextField_identificacion.setPreferredSize(new Dimension(35, 20));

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

        jPanel9.setBorder(BorderFactory.createTitledBorder("Versión"));
        jPanel9.setPreferredSize(new Dimension(525, 43));

        jLabel3.setText("Número:");

        jLabel4.setText("Fecha:");

        jTextField_versionIzq.setPreferredSize(new Dimension(20, 20));

        jLabel5.setText(".");

        jTextField_versionDer.setPreferredSize(new Dimension(20, 20));

        // Sets only how the date is shown and typed in the chooser; Aceptar reads a Date object,
        // so the stored value does not depend on this pattern.
        jDateChooserFecha.setDateFormatString("dd/MM/yyyy");

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(
            jPanel9Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel3)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTextField_versionIzq, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jLabel5)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTextField_versionDer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(68, 68, 68)
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jDateChooserFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(226, Short.MAX_VALUE))
        );
        jPanel9Layout.setVerticalGroup(
            jPanel9Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addGroup(jPanel9Layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanel9Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel3)
                        .addComponent(jTextField_versionIzq, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5)
                        .addComponent(jTextField_versionDer, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel4))
                    .addComponent(jDateChooserFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel10.setBorder(BorderFactory.createTitledBorder("Autores"));
        jPanel10.setPreferredSize(new Dimension(265, 114));

        // The Autores list is filled with fixed text entries; none of the methods in this class
        // reads it or adds to it.
        jList_autores.setModel(new AbstractListModel() {
            String[] strings = { "Pepito (STK-0001)", "Julio (STK-0002)" };
            @Override
            public int getSize() { return strings.length; }
            @Override
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane1.setViewportView(jList_autores);

        jButton_anadirAutor.setText("Añadir");

        jButton_eliminarAutor.setText("Eliminar");

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(
            jPanel10Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel10Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                    .addGroup(jPanel10Layout.createSequentialGroup()
                        .addComponent(jButton_anadirAutor)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton_eliminarAutor)))
                .addContainerGap())
        );
        jPanel10Layout.setVerticalGroup(
            jPanel10Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel10Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton_eliminarAutor)
                    .addComponent(jButton_anadirAutor))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel11.setBorder(BorderFactory.createTitledBorder("Fuentes"));
        jPanel11.setPreferredSize(new Dimension(265, 78));

        // Like Autores, the Fuentes list holds fixed entries, and Aceptar does not copy anything
        // from it into the participant.
        jList_fuentes.setModel(new AbstractListModel() {
            String[] strings = { "Andrés (STK-0003)" };
            @Override
            public int getSize() { return strings.length; }
            @Override
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane2.setViewportView(jList_fuentes);

        jButton_eliminarFuente.setText("Eliminar");

        jButton_anadirFuente.setText("Añadir");

        GroupLayout jPanel11Layout = new GroupLayout(jPanel11);
        jPanel11.setLayout(jPanel11Layout);
        jPanel11Layout.setHorizontalGroup(
            jPanel11Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                    .addGroup(jPanel11Layout.createSequentialGroup()
                        .addComponent(jButton_anadirFuente)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButton_eliminarFuente)))
                .addContainerGap())
        );
        jPanel11Layout.setVerticalGroup(
            jPanel11Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel11Layout.createSequentialGroup()
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel11Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton_eliminarFuente)
                    .addComponent(jButton_anadirFuente))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel9, GroupLayout.DEFAULT_SIZE, 543, Short.MAX_VALUE)
                    .addComponent(jPanel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jPanel10, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED, 13, Short.MAX_VALUE)
                        .addComponent(jPanel11, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel9, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jPanel11, GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE)
                    .addComponent(jPanel10, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Tab order is General, then Detalle, then Comentarios, following the order of these
        // addTab calls.
        jTabbedPane1.addTab("General", jPanel2);

        jPanel12.setBorder(BorderFactory.createTitledBorder("Tipo de participante"));

        // The three type checkboxes can be checked in any mix, including none; Aceptar copies each
        // one into its own flag.
        jCheckBox_esCliente.setText("El participante es un cliente");
        jCheckBox_esCliente.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox_esClienteActionPerformed(evt);
            }
        });

        jCheckBox_esDesarrollador.setText("El participante es un desarrollador");
        jCheckBox_esDesarrollador.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCheckBox_esDesarrolladorActionPerformed(evt);
            }
        });

        jCheckBox_esUsuario.setText("El participante es un usuario");

        GroupLayout jPanel12Layout = new GroupLayout(jPanel12);
        jPanel12.setLayout(jPanel12Layout);
        jPanel12Layout.setHorizontalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jCheckBox_esCliente)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jCheckBox_esDesarrollador)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jCheckBox_esUsuario)
                .addContainerGap(16, Short.MAX_VALUE))
        );
        jPanel12Layout.setVerticalGroup(
            jPanel12Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel12Layout.createSequentialGroup()
                .addGroup(jPanel12Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jCheckBox_esCliente)
                    .addComponent(jCheckBox_esDesarrollador)
                    .addComponent(jCheckBox_esUsuario))
                .addContainerGap(8, Short.MAX_VALUE))
        );

        jPanel13.setBorder(BorderFactory.createTitledBorder("Organización"));

        // The model starts with only "--" at index 0; the constructor appends organization
        // identifiers after it, which gives the offset of one used in Aceptar.
        jComboBox_organizacion.setModel(new DefaultComboBoxModel<>(new String[] { "--" }));

        GroupLayout jPanel13Layout = new GroupLayout(jPanel13);
        jPanel13.setLayout(jPanel13Layout);
        jPanel13Layout.setHorizontalGroup(
            jPanel13Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(jComboBox_organizacion, GroupLayout.PREFERRED_SIZE, 479, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(29, Short.MAX_VALUE))
        );
        jPanel13Layout.setVerticalGroup(
            jPanel13Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel13Layout.createSequentialGroup()
                .addComponent(jComboBox_organizacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel14.setBorder(BorderFactory.createTitledBorder("Rol"));

        GroupLayout jPanel14Layout = new GroupLayout(jPanel14);
        jPanel14.setLayout(jPanel14Layout);
        jPanel14Layout.setHorizontalGroup(
            jPanel14Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addComponent(jTextField_rol, GroupLayout.PREFERRED_SIZE, 481, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(30, Short.MAX_VALUE))
        );
        jPanel14Layout.setVerticalGroup(
            jPanel14Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel14Layout.createSequentialGroup()
                .addComponent(jTextField_rol, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPanel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel14, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel14, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel13, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(37, 37, 37))
        );

        jTabbedPane1.addTab("Detalle", jPanel3);

        jPanel23.setBorder(BorderFactory.createTitledBorder("Comentarios"));

        // Line wrap lets long comments wrap in the visible width instead of scrolling sideways;
        // Aceptar still stores the text exactly as typed.
        jTextArea_comentarios.setColumns(20);
        jTextArea_comentarios.setLineWrap(true);
        jTextArea_comentarios.setRows(5);
        jScrollPane6.setViewportView(jTextArea_comentarios);

        GroupLayout jPanel23Layout = new GroupLayout(jPanel23);
        jPanel23.setLayout(jPanel23Layout);
        jPanel23Layout.setHorizontalGroup(
            jPanel23Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel23Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 511, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel23Layout.setVerticalGroup(
            jPanel23Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel23Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane6, GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                .addContainerGap())
        );

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The Comentarios tab holds only the text area, whose content Aceptar stores with
        // setComentario.
        jTabbedPane1.addTab("Comentarios", jPanel7);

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

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jTabbedPane1, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
            .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(402, Short.MAX_VALUE)
                .addComponent(jButton_aceptar)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jButton_cancelar)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jTabbedPane1, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton_cancelar)
                    .addComponent(jButton_aceptar))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Sizes the frame to the preferred sizes set by the layouts above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Discards all input without touching the document; dispose also fires windowClosed, which
     * runs formWindowClosed.
     */
    private void jButton_cancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_cancelarActionPerformed
        home.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_jButton_cancelarActionPerformed

    /**
     * Runs on every closing path, so this is the one place that reliably makes home enabled again;
     * the dispose call here has no effect if the frame is already disposed.
     */
    private void formWindowClosed(WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        home.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_formWindowClosed

    /**
     * Builds a new Participante from every field each time it is pressed, so pressing it again
     * after an error starts over from the current screen values.
     */
    private void jButton_aceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton_aceptarActionPerformed
        Participante participante = new Participante();
        boolean puedoCerrar = true;

        // Label text plus field text: with the label "STK-" and the field "0004", the stored
        // identifier is "STK-0004".
        participante.setIdentificacion(jLabel_identificador.getText() + jTextField_identificacion.getText());
        // Only an exactly empty name is refused: the field turns yellow and the form stays open,
        // while a name of just spaces passes; a valid name resets the background to white.
        if(!jTextField_nombre.getText().equals("")){
            jTextField_nombre.setBackground(colorBlanco);
            participante.setNombre(jTextField_nombre.getText());
        }else{
            jTextField_nombre.setBackground(colorAmarillo);
            puedoCerrar = false;
        }
        
        // Joins the two version parts with a dot: "1" and "2" give "1.2", and two empty fields
        // give ".", which inicializarModificacion later treats as no version.
        participante.setVersion(jTextField_versionIzq.getText() + "." + jTextField_versionDer.getText());
        participante.setRol(jTextField_rol.getText());
        participante.setEsCliente(jCheckBox_esCliente.isSelected());
        participante.setEsDesarrollador(jCheckBox_esDesarrollador.isSelected());
        participante.setEsUsuario(jCheckBox_esUsuario.isSelected());
        // Entry i of the box is organizacion.get(i - 1); "--" keeps the empty organization.
        if (jComboBox_organizacion.getSelectedIndex() > 0) {
            participante.setOrganizacion(organizacion.get(jComboBox_organizacion.getSelectedIndex() - 1));
        }
        // If the chooser was cleared, getDate returns null and the current time is stored instead,
        // so a participant never gets a null date from this form.
        fecha = jDateChooserFecha.getDate();
        if (fecha == null) {
            fecha = new Date();
        }
        participante.setFecha(fecha);

        participante.setComentario(jTextArea_comentarios.getText());
        
        // Nothing is written to the document while the name is missing; the participant built
        // above is simply discarded.
        if(puedoCerrar){
            // When editing, the old entry is removed by identifier first, so the edited
            // participant replaces it instead of appearing twice; new participants skip this step.
            if (modificado) {
                home.documentoRequisitos.removeParticipante(participante.getIdentificacion());
            }

            // Adds the participant, then makes home enabled again and closes the form, which also
            // fires formWindowClosed.
            home.documentoRequisitos.addParticipante(participante);
            home.setEnabled(true);
            this.dispose();
        }
    }//GEN-LAST:event_jButton_aceptarActionPerformed

    /**
     * Wired to the developer checkbox in initComponents; the box's state is read only by Aceptar
     * and inicializarModificacion.
     */
    private void jCheckBox_esDesarrolladorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox_esDesarrolladorActionPerformed
    }//GEN-LAST:event_jCheckBox_esDesarrolladorActionPerformed

    /**
     * Wired to the client checkbox in initComponents; as with the developer box, its state is used
     * only in Aceptar and inicializarModificacion.
     */
    private void jCheckBox_esClienteActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox_esClienteActionPerformed
    }//GEN-LAST:event_jCheckBox_esClienteActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // Builds and shows the form on the Swing event thread through the no-argument
                // constructor, so it runs with its own jfHome.
                new jfParticipante().setVisible(true);
            }
        });
    }

    /**
     * Observer callback: whatever Observable this form is registered with, the notification only
     * asks home to redraw its tree and text pane, and both arguments are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        home.actualizarJTree();
        home.actualizarTextPane();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton_aceptar;
    /**
     * The Añadir and Eliminar buttons for Autores and Fuentes get no action listeners in
     * initComponents.
     */
    private JButton jButton_anadirAutor;
    private JButton jButton_anadirFuente;
    private JButton jButton_cancelar;
    private JButton jButton_eliminarAutor;
    private JButton jButton_eliminarFuente;
    private JCheckBox jCheckBox_esCliente;
    private JCheckBox jCheckBox_esDesarrollador;
    private JCheckBox jCheckBox_esUsuario;
    /**
     * Raw combo box holding "--" at index 0 and then organization identifier strings in the same
     * order as the organizacion list.
     */
    private JComboBox jComboBox_organizacion;
    /**
     * Dates are read from and written to this chooser; Aceptar replaces a null value with the
     * current time.
     */
    private JDateChooser jDateChooserFecha;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    /**
     * Shows the fixed "STK-" prefix; Aceptar reads its text, so it is part of the stored
     * identifier.
     */
    private JLabel jLabel_identificador;
    private JList jList_autores;
    private JList jList_fuentes;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel11;
    private JPanel jPanel12;
    private JPanel jPanel13;
    private JPanel jPanel14;
    private JPanel jPanel2;
    private JPanel jPanel23;
    private JPanel jPanel3;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane6;
    private JTabbedPane jTabbedPane1;
    private JTextArea jTextArea_comentarios;
    /**
     * Holds only the part of the identifier after the label's prefix, filled by the constructor or
     * by inicializarModificacion.
     */
    private JTextField jTextField_identificacion;
    /**
     * The only field Aceptar requires: its background turns yellow when empty and white when
     * filled.
     */
    private JTextField jTextField_nombre;
    private JTextField jTextField_rol;
    /**
     * Holds the part of the version after the dot; together with jTextField_versionIzq it makes up
     * the "left.right" version string.
     */
    private JTextField jTextField_versionDer;
    /**
     * Holds the part of the version before the first dot, as split by inicializarModificacion and
     * joined by Aceptar.
     */
    private JTextField jTextField_versionIzq;
    // End of variables declaration//GEN-END:variables
}
