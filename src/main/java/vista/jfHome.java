/*
 * Swing window of a requirements editor: a tree lists the items of one DocumentoRequisitos model,
 * an HTML pane shows that model run through an XSL stylesheet, and toolbar buttons and a context
 * menu open per-type forms to create, edit or delete items. Create and edit handlers build a form,
 * disable this frame and register the form with the model through addObserver. Tree nodes carry
 * only a text label, so handlers turn the selected node back into a type prefix and identifier
 * through Utilidades and then search the model's lists for that identifier. After a deletion,
 * actualizarJTree rebuilds the whole tree from the lists and actualizarTextPane regenerates the
 * pane.
 */
package vista;

import controlador.Utilidades;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import modelo.Actor;
import modelo.CasoUso;
import modelo.DocumentoRequisitos;
import modelo.Excepcion;
import modelo.Objetivo;
import modelo.Organizacion;
import modelo.Participante;
import modelo.Paso;
import modelo.RequisitoFuncional;
import modelo.RequisitoInformacion;
import modelo.RequisitoNoFuncional;
import modelo.RequisitoRestriccion;
import modelo.Reunion;

/**
 * Frame that owns the model instance and every widget. Its handlers are Swing listeners, so they
 * run on the event dispatch thread and read and change the model's lists with no locking.
 */
public class jfHome extends JFrame{
    /**
     * The one model this window edits. Handlers search and remove from the lists its getters
     * return, every form opened here is registered with it through addObserver, and
     * actualizarJTree and actualizarTextPane both rebuild their views from it.
     */
    DocumentoRequisitos documentoRequisitos = new DocumentoRequisitos();
    /**
     * Helper that gives a type prefix, compared below with codes such as "UC", "UCP" or "STK", and
     * a full identifier for a tree node.
     */
    Utilidades utilidades = new Utilidades();
    /**
     * Creates new form jfHome
     */
    public jfHome(){
        // The platform look and feel is set before initComponents creates any widget, so every
        // component is built with it. If setting it throws, the trace is printed and the default
        // look and feel stays.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Asks for a maximized window. The icon below is a classpath resource, and getResource
        // returns null for a missing file, which makes the ImageIcon constructor fail and stops
        // construction.
        setExtendedState(MAXIMIZED_BOTH);
        setIconImage(new ImageIcon(getClass().getResource("/vista/icons/IconoAplicacion.png")).getImage());
        initComponents();
        // Single selection matches how every handler works: each reads exactly one path from
        // getSelectionPath and never looks at any other selected node.
        jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        setLocationRelativeTo(null);
        // The cast relies on the tree still using its default renderer. The same folder icon is
        // set for leaves, open nodes and closed nodes, so every node looks alike at any depth or
        // state.
        DefaultTreeCellRenderer render = (DefaultTreeCellRenderer) jTree.getCellRenderer();
        ImageIcon icono = new ImageIcon(getClass().getResource("/vista/icons/DirectorioJTree.png"));
        render.setLeafIcon(icono);
        render.setOpenIcon(icono);
        render.setClosedIcon(icono);
        // The bound is the tree's height in pixels, read again on each pass and used as a limit on
        // row indexes. Expanding a row adds rows below it, and later passes then reach those rows,
        // so nested nodes get expanded as well.
        for (int i = 0; i < jTree.getSize().height; i++) {
            jTree.expandPath(getJTree().getPathForRow(i));
        }
        // The HTML content type lets the pane render the markup that transformar writes into it.
        // It is set after initComponents because that is where the pane is created.
        jTextPane.setContentType("text/html");
    }
    
    /**
     * Builds every widget, connects listeners to the handler methods below, fills the menus and
     * lays out the content pane with GroupLayout. It ends with pack, so the frame's size comes
     * from the preferred sizes set here.
     */
    private void initComponents(){

        // Every field is created first, so later steps that add items to menus, toolbars and
        // layouts never meet a null field.
        jPopupMenu = new JPopupMenu();
        jMenuItem_subir = new JMenuItem();
        jMenuItem_bajar = new JMenuItem();
        jSeparator6 = new JSeparator();
        jMenuItem_anadirPaso = new JMenuItem();
        jMenuItem_anadirExcepcion = new JMenuItem();
        jMenuItem_editarPropiedades = new JMenuItem();
        jSeparator7 = new JSeparator();
        jMenuItem_eliminar = new JMenuItem();
        jToolBar1 = new JToolBar();
        jButton_nuevo = new JButton();
        jButton_abrir = new JButton();
        jButton_guardar = new JButton();
        jSeparator1 = new JToolBar.Separator();
        jButton_cortar = new JButton();
        jButton_copiar = new JButton();
        jButton_pegar = new JButton();
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jButton_nuevaSeccionApendice = new JButton();
        jButton_nuevoParrafoElementoGlosario = new JButton();
        jButton_nuevaImagen = new JButton();
        jSeparator2 = new JToolBar.Separator();
        jButton_nuevaOrganizacion = new JButton();
        jButton_nuevoParticipante = new JButton();
        jButton_nuevaReunion = new JButton();
        jSeparator3 = new JToolBar.Separator();
        jButton_nuevoObjetivo = new JButton();
        jButton_nuevoActor = new JButton();
        jButton_nuevoReqInformacion = new JButton();
        jButton_nuevoReqRestriccion = new JButton();
        jButton_nuevoCasoUso = new JButton();
        jButton_nuevoReqFuncional = new JButton();
        jButton_nuevoReqNoFuncional = new JButton();
        jButton_nuevaMatrizRastreabilidad = new JButton();
        jScrollPane1 = new JScrollPane();
        jTree = new JTree();
        jScrollPane2 = new JScrollPane();
        jTextPane = new JTextPane();
        jToolBar_barraEstado = new JToolBar();
        jLabel_barraEstado = new JLabel();
        menuBar = new JMenuBar();
        jMenu_archivo = new JMenu();
        mItem_nuevo = new JMenuItem();
        mItem_abrir = new JMenuItem();
        mItem_cerrar = new JMenuItem();
        jSeparator5 = new JSeparator();
        mItem_guardar = new JMenuItem();
        mItem_guardarComo = new JMenuItem();
        jSeparator4 = new JSeparator();
        mItem_salir = new JMenuItem();
        jMenu_editar = new JMenu();
        mItem_cortar = new JMenuItem();
        mItem_copiar = new JMenuItem();
        mItem_pegar = new JMenuItem();
        jMenu_ver = new JMenu();
        mItem_barraHerramientas = new JMenuItem();
        mItem_barraEstado = new JMenuItem();
        mItem_barraCreacion = new JMenuItem();
        jMenu_herramientas = new JMenu();
        mItem_preferencias = new JMenuItem();
        jMenu_ventana = new JMenu();
        jMenu_ayuda = new JMenu();
        mItem_ayuda = new JMenuItem();
        mItem_acercaDe = new JMenuItem();
        
        jPopupMenu.setComponentPopupMenu(jPopupMenu);
        // The popup is rebuilt just before it shows, so its items match the tree selection at that
        // moment. The other two callbacks do nothing.
        jPopupMenu.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuCanceled(PopupMenuEvent evt) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                jPopupMenuPopupMenuWillBecomeVisible(evt);
            }
        });

        // These additions only create the item instances and attach their listeners. The popup
        // listener replaces the contents before every showing, including the first, so this order
        // is never what the user sees.
        jMenuItem_subir.setText("Subir");
        jPopupMenu.add(jMenuItem_subir);

        jMenuItem_bajar.setText("Bajar");
        jPopupMenu.add(jMenuItem_bajar);
        jPopupMenu.add(jSeparator6);

        jMenuItem_anadirPaso.setText("Añadir paso");
        jMenuItem_anadirPaso.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_anadirPasoActionPerformed(evt);
            }
        });
        jPopupMenu.add(jMenuItem_anadirPaso);

        jMenuItem_anadirExcepcion.setText("Añadir excepción");
        jMenuItem_anadirExcepcion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_anadirExcepcionActionPerformed(evt);
            }
        });
        jPopupMenu.add(jMenuItem_anadirExcepcion);

        jMenuItem_editarPropiedades.setText("Editar propiedades");
        jMenuItem_editarPropiedades.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_editarPropiedadesActionPerformed(evt);
            }
        });
        jPopupMenu.add(jMenuItem_editarPropiedades);
        jPopupMenu.add(jSeparator7);

        jMenuItem_eliminar.setText("Eliminar");
        jMenuItem_eliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem_eliminarActionPerformed(evt);
            }
        });
        jPopupMenu.add(jMenuItem_eliminar);

        // Closing the window ends the JVM, just as Salir does, and no save step runs first.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("AZETA Requirements Management");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // The toolbar is fixed in place at 33 pixels tall, matching the fixed 33-pixel row the
        // main layout gives it below.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setPreferredSize(new Dimension(696, 33));

        // Toolbar buttons show only an icon and a tooltip. setFocusable(false) keeps keyboard
        // focus on the tree or the pane when a button is clicked.
        jButton_nuevo.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Nuevo.png")));
        jButton_nuevo.setToolTipText("Nuevo");
        jButton_nuevo.setFocusable(false);
        jButton_nuevo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_nuevo);

        jButton_abrir.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Abrir.png")));
        jButton_abrir.setToolTipText("Abrir");
        jButton_abrir.setFocusable(false);
        jButton_abrir.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_abrir.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_abrir);

        jButton_guardar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Guardar.png")));
        jButton_guardar.setToolTipText("Guardar");
        jButton_guardar.setFocusable(false);
        jButton_guardar.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_guardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_guardar);
        jToolBar1.add(jSeparator1);

        jButton_cortar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Cortar.png")));
        jButton_cortar.setToolTipText("Cortar");
        jButton_cortar.setFocusable(false);
        jButton_cortar.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_cortar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_cortar);

        jButton_copiar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Copiar.png")));
        jButton_copiar.setToolTipText("Copiar");
        jButton_copiar.setFocusable(false);
        jButton_copiar.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_copiar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_copiar);

        jButton_pegar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Pegar.png")));
        jButton_pegar.setToolTipText("Pegar");
        jButton_pegar.setFocusable(false);
        jButton_pegar.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_pegar.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_pegar);

        // Small panel inside the toolbar, 50 pixels wide by preference and at most 150, that holds
        // the Actualizar TextPane button.
        jPanel1.setMaximumSize(new Dimension(150, 23));
        jPanel1.setPreferredSize(new Dimension(50, 23));

        // Manual refresh. It regenerates the HTML pane from the model and leaves the tree as it
        // is.
        jButton1.setText("Actualizar TextPane");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, a leading gap that prefers 11 pixels and may grow pushes the button
        // against the panel's right edge.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(11, Short.MAX_VALUE)
                .addComponent(jButton1)
                .addContainerGap())
        );
        // Vertically, the button sits at the top and the leftover height goes to the trailing gap.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jButton1)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jToolBar1.add(jPanel1);

        // Creation buttons are 31 pixels high and at most 33 wide, so they fit inside the 33-pixel
        // toolbar. Only this first one also pins its minimum and preferred size.
        jButton_nuevaSeccionApendice.setIcon(new ImageIcon(getClass().getResource("/vista/icons/SeccionNueva.png")));
        jButton_nuevaSeccionApendice.setToolTipText("Nueva sección/apéndice");
        jButton_nuevaSeccionApendice.setFocusable(false);
        jButton_nuevaSeccionApendice.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevaSeccionApendice.setMaximumSize(new Dimension(33, 31));
        jButton_nuevaSeccionApendice.setMinimumSize(new Dimension(31, 31));
        jButton_nuevaSeccionApendice.setPreferredSize(new Dimension(31, 31));
        jButton_nuevaSeccionApendice.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_nuevaSeccionApendice);
        jButton_nuevaSeccionApendice.getAccessibleContext().setAccessibleDescription("");

        jButton_nuevoParrafoElementoGlosario.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ParrafoNuevo.png")));
        jButton_nuevoParrafoElementoGlosario.setToolTipText("Nuevo párrafo/elemento del glosario");
        jButton_nuevoParrafoElementoGlosario.setFocusable(false);
        jButton_nuevoParrafoElementoGlosario.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoParrafoElementoGlosario.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoParrafoElementoGlosario.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_nuevoParrafoElementoGlosario);

        jButton_nuevaImagen.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ImagenNueva.png")));
        jButton_nuevaImagen.setToolTipText("Nueva imagen");
        jButton_nuevaImagen.setFocusable(false);
        jButton_nuevaImagen.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevaImagen.setMaximumSize(new Dimension(33, 31));
        jButton_nuevaImagen.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_nuevaImagen);

        // The 25-pixel width cap keeps the separator from taking up more of the free toolbar
        // space.
        jSeparator2.setMaximumSize(new Dimension(25, Short.MAX_VALUE));
        jToolBar1.add(jSeparator2);

        jButton_nuevaOrganizacion.setIcon(new ImageIcon(getClass().getResource("/vista/icons/OrganizacionNueva.png")));
        jButton_nuevaOrganizacion.setToolTipText("Nueva organización");
        jButton_nuevaOrganizacion.setFocusable(false);
        jButton_nuevaOrganizacion.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevaOrganizacion.setMaximumSize(new Dimension(33, 31));
        jButton_nuevaOrganizacion.setVerticalTextPosition(SwingConstants.BOTTOM);
        // Each creation button that has a listener forwards to a handler below. They share one
        // flow: check that a node is selected, open the form, disable this frame and register the
        // form with the model.
        jButton_nuevaOrganizacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevaOrganizacionActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevaOrganizacion);

        jButton_nuevoParticipante.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ParticipanteNuevo.png")));
        jButton_nuevoParticipante.setToolTipText("Nuevo participante");
        jButton_nuevoParticipante.setFocusable(false);
        jButton_nuevoParticipante.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoParticipante.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoParticipante.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoParticipante.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoParticipanteActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoParticipante);

        jButton_nuevaReunion.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ReunionNueva.png")));
        jButton_nuevaReunion.setToolTipText("Nueva reunión");
        jButton_nuevaReunion.setFocusable(false);
        jButton_nuevaReunion.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevaReunion.setMaximumSize(new Dimension(33, 31));
        jButton_nuevaReunion.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevaReunion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevaReunionActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevaReunion);

        jSeparator3.setMaximumSize(new Dimension(25, Short.MAX_VALUE));
        jToolBar1.add(jSeparator3);

        jButton_nuevoObjetivo.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ObjetivoNuevo.png")));
        jButton_nuevoObjetivo.setToolTipText("Nuevo objetivo");
        jButton_nuevoObjetivo.setFocusable(false);
        jButton_nuevoObjetivo.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoObjetivo.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoObjetivo.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoObjetivo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoObjetivoActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoObjetivo);

        jButton_nuevoActor.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ActorNuevo.png")));
        jButton_nuevoActor.setToolTipText("Nuevo actor");
        jButton_nuevoActor.setFocusable(false);
        jButton_nuevoActor.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoActor.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoActor.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoActor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoActorActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoActor);

        jButton_nuevoReqInformacion.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ReqInformacionNuevo.png")));
        jButton_nuevoReqInformacion.setToolTipText("Nuevo requisito de información");
        jButton_nuevoReqInformacion.setFocusable(false);
        jButton_nuevoReqInformacion.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoReqInformacion.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoReqInformacion.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoReqInformacion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoReqInformacionActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoReqInformacion);

        jButton_nuevoReqRestriccion.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ReqRestriccionNuevo.png")));
        jButton_nuevoReqRestriccion.setToolTipText("Nuevo requisito de restricción");
        jButton_nuevoReqRestriccion.setFocusable(false);
        jButton_nuevoReqRestriccion.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoReqRestriccion.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoReqRestriccion.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoReqRestriccion.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoReqRestriccionActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoReqRestriccion);

        jButton_nuevoCasoUso.setIcon(new ImageIcon(getClass().getResource("/vista/icons/CasoUsoNuevo.png")));
        jButton_nuevoCasoUso.setToolTipText("Nuevo caso de uso");
        jButton_nuevoCasoUso.setFocusable(false);
        jButton_nuevoCasoUso.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoCasoUso.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoCasoUso.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoCasoUso.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoCasoUsoActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoCasoUso);

        jButton_nuevoReqFuncional.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ReqFuncionalNuevo.png")));
        jButton_nuevoReqFuncional.setToolTipText("Nuevo requisito funcional");
        jButton_nuevoReqFuncional.setFocusable(false);
        jButton_nuevoReqFuncional.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoReqFuncional.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoReqFuncional.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoReqFuncional.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoReqFuncionalActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoReqFuncional);

        jButton_nuevoReqNoFuncional.setIcon(new ImageIcon(getClass().getResource("/vista/icons/ReqNoFuncionalNuevo.png")));
        jButton_nuevoReqNoFuncional.setToolTipText("Nuevo requisito no funcional");
        jButton_nuevoReqNoFuncional.setFocusable(false);
        jButton_nuevoReqNoFuncional.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevoReqNoFuncional.setMaximumSize(new Dimension(33, 31));
        jButton_nuevoReqNoFuncional.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton_nuevoReqNoFuncional.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_nuevoReqNoFuncionalActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton_nuevoReqNoFuncional);

        jButton_nuevaMatrizRastreabilidad.setIcon(new ImageIcon(getClass().getResource("/vista/icons/MatrizRastreabilidadNueva.png")));
        jButton_nuevaMatrizRastreabilidad.setToolTipText("Nueva matriz de rastreabilidad");
        jButton_nuevaMatrizRastreabilidad.setFocusable(false);
        jButton_nuevaMatrizRastreabilidad.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton_nuevaMatrizRastreabilidad.setMaximumSize(new Dimension(33, 31));
        jButton_nuevaMatrizRastreabilidad.setVerticalTextPosition(SwingConstants.BOTTOM);
        jToolBar1.add(jButton_nuevaMatrizRastreabilidad);

        // The tree starts with only a root node. Its label is the same as the root label in
        // actualizarJTree, so with an empty model the tree looks the same before and after the
        // first rebuild.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("Documento de requisitos del sistema");
        jTree.setModel(new DefaultTreeModel(treeNode1));
        // Attaching the popup to the tree makes Swing show it on the platform's popup trigger over
        // the tree. Note that the menu handlers read the tree selection, not the node under the
        // pointer.
        jTree.setComponentPopupMenu(jPopupMenu);
        jScrollPane1.setViewportView(jTree);


        // The pane is read-only and shows only what transformar writes into it.
        jTextPane.setEditable(false);
        jScrollPane2.setViewportView(jTextPane);

        // Status bar. jLabel_barraEstado shows handler hints such as Seleccione un elemento and is
        // cleared when a form opens.
        jToolBar_barraEstado.setFloatable(false);
        jToolBar_barraEstado.setRollover(true);
        jToolBar_barraEstado.add(jLabel_barraEstado);

        jMenu_archivo.setText("Archivo");

        mItem_nuevo.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Nuevo.png")));
        mItem_nuevo.setText("Nuevo");
        jMenu_archivo.add(mItem_nuevo);

        mItem_abrir.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Abrir.png")));
        mItem_abrir.setText("Abrir");
        jMenu_archivo.add(mItem_abrir);

        mItem_cerrar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Cerrar.png")));
        mItem_cerrar.setText("Cerrar");
        jMenu_archivo.add(mItem_cerrar);
        jMenu_archivo.add(jSeparator5);

        mItem_guardar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Guardar.png")));
        mItem_guardar.setText("Guardar");
        jMenu_archivo.add(mItem_guardar);

        mItem_guardarComo.setIcon(new ImageIcon(getClass().getResource("/vista/icons/GuardarComo.png")));
        mItem_guardarComo.setText("Guardar como...");
        jMenu_archivo.add(mItem_guardarComo);
        jMenu_archivo.add(jSeparator4);

        mItem_salir.setText("Salir");
        // Salir is the only item in the Archivo menu that gets a listener in this method.
        mItem_salir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                mItem_salirActionPerformed(evt);
            }
        });
        jMenu_archivo.add(mItem_salir);

        menuBar.add(jMenu_archivo);

        jMenu_editar.setText("Editar");

        mItem_cortar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Cortar.png")));
        mItem_cortar.setText("Cortar");
        jMenu_editar.add(mItem_cortar);

        mItem_copiar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Copiar.png")));
        mItem_copiar.setText("Copiar");
        jMenu_editar.add(mItem_copiar);

        mItem_pegar.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Pegar.png")));
        mItem_pegar.setText("Pegar");
        jMenu_editar.add(mItem_pegar);

        menuBar.add(jMenu_editar);

        jMenu_ver.setText("Ver");

        mItem_barraHerramientas.setText("Barra de herramientas");
        jMenu_ver.add(mItem_barraHerramientas);

        mItem_barraEstado.setText("Barra de estado");
        jMenu_ver.add(mItem_barraEstado);

        mItem_barraCreacion.setText("Barra de creación");
        jMenu_ver.add(mItem_barraCreacion);

        menuBar.add(jMenu_ver);

        jMenu_herramientas.setText("Herramientas");

        mItem_preferencias.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Preferencias.png")));
        mItem_preferencias.setText("Preferencias");
        jMenu_herramientas.add(mItem_preferencias);

        menuBar.add(jMenu_herramientas);

        jMenu_ventana.setText("Ventana");
        menuBar.add(jMenu_ventana);

        jMenu_ayuda.setText("Ayuda");

        mItem_ayuda.setIcon(new ImageIcon(getClass().getResource("/vista/icons/Ayuda.png")));
        mItem_ayuda.setText("Ayuda");
        jMenu_ayuda.add(mItem_ayuda);

        mItem_acercaDe.setIcon(new ImageIcon(getClass().getResource("/vista/icons/AcercaDe.png")));
        mItem_acercaDe.setText("Acerca de");
        jMenu_ayuda.add(mItem_acercaDe);

        menuBar.add(jMenu_ayuda);

        setJMenuBar(menuBar);

        // Horizontally, the tree pane is fixed at 266 pixels, with its minimum and maximum both
        // set to the preferred size. An 18-pixel gap follows, the HTML pane takes all remaining
        // width, and the toolbar and a slightly indented status bar span the full width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jToolBar_barraEstado, GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 266, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 626, Short.MAX_VALUE)
                        .addGap(10, 10, 10))
                    .addComponent(jToolBar1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 920, Short.MAX_VALUE)))
        );
        // Vertically, the toolbar (33 pixels) and status bar (25 pixels) keep fixed heights. Both
        // scroll panes share the height in between, preferring 444 pixels and able to grow without
        // limit.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jToolBar1, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 444, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jToolBar_barraEstado, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
        );

        // pack sizes the frame from the preferred sizes above. The constructor had already asked
        // for a maximized state before this call.
        pack();
    }
    
    /**
     * Ends the JVM at once with status 0, with no save or confirmation step.
     */
    private void mItem_salirActionPerformed(java.awt.event.ActionEvent evt) {
        System.exit(0);
    }
    
    /**
     * Opens the use case form. A selection is required, but the selected node is never read, so
     * any node, the root included, is accepted. The new window gets this frame as its constructor
     * argument and is shown, and then this frame is disabled; it stays disabled until code outside
     * this method enables it again.
     */
    private void jButton_nuevoCasoUsoActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            // With nothing selected, only the status bar changes and no window opens.
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfCasoUso jfCasoUso = new jfCasoUso(this);
            jfCasoUso.setVisible(true);
            this.setEnabled(false);
            jfCasoUso.setLocationRelativeTo(this);
            // The form is registered with the model only after it is shown and this frame is
            // disabled.
            documentoRequisitos.addObserver(jfCasoUso);
        }

    }
    
    /**
     * Runs just before the popup appears. It maps the selected node's prefix to one of the layouts
     * built by generarMenuPopup, and an unselected tree or an unlisted prefix gives a menu with no
     * items.
     */
    private void jPopupMenuPopupMenuWillBecomeVisible(PopupMenuEvent evt) {
        TreePath tp = jTree.getSelectionPath();

        //Si no hay nodo seleccionado, mostrar un menú vacío
        if(tp==null){
            generarMenuPopup(-1,"");
        }
        //Si hay un nodo selecionado:
        else{
            // The last path component is the selected node itself. The cast holds because the tree
            // models built in this class contain only DefaultMutableTreeNode nodes.
            MutableTreeNode nodoSeleccionado = (MutableTreeNode) tp.getLastPathComponent();
            // Every decision below compares this prefix with exact, case-sensitive string equals.
            String preIdent = utilidades.getPreIdentificadorNodo(nodoSeleccionado);

            //Si el nodo selecionado es un caso de uso se muestra un menú para añadir pasos
            if(preIdent.equals("UC")){
                generarMenuPopup(1,"UC");

            }
            //Si el nodo seleccionado es un paso de un caso de uso se muestra un menú para añadir excepciones
            else if(preIdent.equals("UCP")){
                generarMenuPopup(1,"UCP");
            }
            //Si el nodo seleccionado es otro elemento conocido del documento se muestra el menú general
            else if(preIdent.equals("SEC") || preIdent.equals("PRG") || preIdent.equals("GRF") ||
                    preIdent.equals("ORG") || preIdent.equals("STK") || preIdent.equals("MET") ||
                    preIdent.equals("OBJ") || preIdent.equals("ACT") || preIdent.equals("IRQ") ||
                    preIdent.equals("CRQ") || preIdent.equals("UCE") || preIdent.equals("FRQ") ||
                    preIdent.equals("NFR") || preIdent.equals("TRM")){
                // The empty second argument sends generarMenuPopup to its general layout, which
                // has no item for adding a child.
                generarMenuPopup(1,"");
            }
            //En otros casos se muestra un menú vacío
            else{
                generarMenuPopup(-1,"");
            }
        }
    }
    
    /**
     * Same selection check and window flow as the use case handler, for the functional requirement
     * form.
     */
    private void jButton_nuevoReqFuncionalActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfReq_Funcional jfReq_Funcional = new jfReq_Funcional(this);
            jfReq_Funcional.setVisible(true);
            this.setEnabled(false);
            jfReq_Funcional.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfReq_Funcional);
        }

    }
    
    /**
     * Same flow, for the non-functional requirement form. The selected node is not read.
     */
    private void jButton_nuevoReqNoFuncionalActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfReq_NoFuncional jfReq_NoFuncional = new jfReq_NoFuncional(this);
            jfReq_NoFuncional.setVisible(true);
            this.setEnabled(false);
            jfReq_NoFuncional.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfReq_NoFuncional);
        }

    }
    
    /**
     * Same flow, for the restriction requirement form.
     */
    private void jButton_nuevoReqRestriccionActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfReq_Restriccion jfReq_Restriccion = new jfReq_Restriccion(this);
            jfReq_Restriccion.setVisible(true);
            this.setEnabled(false);
            jfReq_Restriccion.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfReq_Restriccion);
        }

    }
    
    /**
     * Same flow, for the information requirement form.
     */
    private void jButton_nuevoReqInformacionActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfReq_Informacion jfReq_Informacion = new jfReq_Informacion(this);
            jfReq_Informacion.setVisible(true);
            this.setEnabled(false);
            jfReq_Informacion.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfReq_Informacion);
        }

    }
    
    /**
     * Opens the step form for the selected use case. The selected node must have prefix "UC", and
     * its full identifier goes to the form's constructor as identCasoUsoPadre. If nothing is
     * selected or another node is selected, a hint goes to the status bar and no window opens.
     */
    private void jMenuItem_anadirPasoActionPerformed(java.awt.event.ActionEvent evt){

        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un Caso de uso");
        }
        else{
            // The status bar is cleared before the prefix check and written again if the check
            // fails, so an older message never stays behind.
            jLabel_barraEstado.setText("");
            MutableTreeNode nodoSeleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String preIdentCasoUsoPadre = utilidades.getPreIdentificadorNodo(nodoSeleccionado);
            if(preIdentCasoUsoPadre.equals("UC")){
                String identCasoUsoPadre = utilidades.getIdentificadorNodo(nodoSeleccionado);
                jfCasoUso_Paso jfCasoUso_Paso = new jfCasoUso_Paso(this, identCasoUsoPadre);
                jfCasoUso_Paso.setVisible(true);
                this.setEnabled(false);
                jfCasoUso_Paso.setLocationRelativeTo(this);
                documentoRequisitos.addObserver(jfCasoUso_Paso);
            }
            else{
                jLabel_barraEstado.setText("Seleccione un Caso de uso");
            }
        }

    }
    
    /**
     * Opens the exception form for a selected step. The form receives two identifiers: the use
     * case's, from the parent node, and the step's, from the node itself.
     */
    private void jMenuItem_anadirExcepcionActionPerformed(java.awt.event.ActionEvent evt){

        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un Paso de un Caso de Uso");
        }
        else{
            jLabel_barraEstado.setText("");
            MutableTreeNode nodoSeleccionado = (MutableTreeNode) tp.getLastPathComponent();
            String preIdentPasoPadre = utilidades.getPreIdentificadorNodo(nodoSeleccionado);
            if(preIdentPasoPadre.equals("UCP")){
                // actualizarJTree inserts each step node directly under its use case node, so the
                // parent here is that use case.
                MutableTreeNode nodoPadre = (MutableTreeNode) nodoSeleccionado.getParent();
                String identCasoUsoPadre = utilidades.getIdentificadorNodo(nodoPadre);
                String identPasoPadre = utilidades.getIdentificadorNodo(nodoSeleccionado);
                jfCasoUso_Excepcion jfCasoUso_Excepcion = new jfCasoUso_Excepcion(this, identCasoUsoPadre, identPasoPadre);
                jfCasoUso_Excepcion.setVisible(true);
                this.setEnabled(false);
                jfCasoUso_Excepcion.setLocationRelativeTo(this);
                documentoRequisitos.addObserver(jfCasoUso_Excepcion);

            }
            else{
                jLabel_barraEstado.setText("Seleccione un Paso de un Caso de Uso");
            }
        }

    } 
    
    /**
     * Forwards to actualizarTextPane. The tree is not rebuilt.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt){
        actualizarTextPane();
    }
    
    /**
     * Same selection check and window flow, for the objective form.
     */
    private void jButton_nuevoObjetivoActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfObjetivo jfObjetivo = new jfObjetivo(this);
            jfObjetivo.setVisible(true);
            this.setEnabled(false);
            jfObjetivo.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfObjetivo);
        }

    } 
    
    /**
     * Same flow, for the meeting form jfReunion.
     */
    private void jButton_nuevaReunionActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfReunion jfReunion = new jfReunion(this);
            jfReunion.setVisible(true);
            this.setEnabled(false);
            jfReunion.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfReunion);
        }

    } 
    
    /**
     * Same flow, for the jfParticipante form.
     */
    private void jButton_nuevoParticipanteActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfParticipante jfParticipante = new jfParticipante(this);
            jfParticipante.setVisible(true);
            this.setEnabled(false);
            jfParticipante.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfParticipante);
        }

    } 
    
    /**
     * Same flow, for the jfOrganizacion form.
     */
    private void jButton_nuevaOrganizacionActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfOrganizacion jfOrganizacion = new jfOrganizacion(this);
            jfOrganizacion.setVisible(true);
            this.setEnabled(false);
            jfOrganizacion.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfOrganizacion);
        }

    } 
    
    /**
     * Opens the form for the selected item, filled with that item. The prefix picks which model
     * list to search, and the loop compares each item's identificacion with the node's full
     * identifier. If nothing matches, no window opens. Prefixes that have no branch here, such as
     * "UCP", "UCE" or "SEC", do nothing.
     */
    private void jMenuItem_editarPropiedadesActionPerformed(java.awt.event.ActionEvent evt){
        // This handler is reached through the popup, and jPopupMenuPopupMenuWillBecomeVisible
        // leaves the popup empty when nothing is selected. So Editar propiedades is only offered
        // while a node is selected.
        TreePath tp = jTree.getSelectionPath();
        MutableTreeNode nodoSeleccionado = (MutableTreeNode) tp.getLastPathComponent();
        String preIdent= utilidades.getPreIdentificadorNodo(nodoSeleccionado);
        // The identifier is read once and compared as a whole string, so only an exact match opens
        // a form.
        String identCompleto = utilidades.getIdentificadorNodo(nodoSeleccionado);
        if(preIdent.equals("STK")){
            ArrayList<Participante> participantes = documentoRequisitos.getParticipante();
            boolean encontrado = false;
            // The encontrado flag is part of the loop condition, so the loop stops at the first
            // match. Example: with two participants and the node matching the second, pass 0
            // fails, pass 1 opens the form and sets the flag, and the condition ends the loop.
            for (int i=0; i<participantes.size() && encontrado==false; i=i+1){
                if(participantes.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfParticipante jfParticipante = new jfParticipante(this);
                    // The found item is handed to the form before the window is shown, so the
                    // window opens for that item and not as a blank new one.
                    jfParticipante.inicializarModificacion(participantes.get(i));

                    jfParticipante.setVisible(true);
                    this.setEnabled(false);
                    jfParticipante.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfParticipante);
                }
            }
        }
        else if(preIdent.equals("MET")){
            ArrayList<Reunion> reuniones = documentoRequisitos.getReuniones();
            boolean encontrado = false;
            for (int i=0; i<reuniones.size() && encontrado==false; i=i+1){
                if(reuniones.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfReunion jfReunion = new jfReunion(this);
                    jfReunion.inicializarModificacion(reuniones.get(i));

                    jfReunion.setVisible(true);
                    this.setEnabled(false);
                    jfReunion.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfReunion);
                }
            }
        }
        else if(preIdent.equals("IRQ")){
            ArrayList<RequisitoInformacion> reqInformacion = documentoRequisitos.getRequisitosInformacion();
            boolean encontrado = false;
            for (int i=0; i<reqInformacion.size() && encontrado==false; i=i+1){
                if(reqInformacion.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfReq_Informacion jfReq_Informacion = new jfReq_Informacion(this);
                    jfReq_Informacion.inicializarModificacion(reqInformacion.get(i));

                    jfReq_Informacion.setVisible(true);
                    this.setEnabled(false);
                    jfReq_Informacion.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfReq_Informacion);
                }
            }
        }
        else if(preIdent.equals("ORG")){
            ArrayList<Organizacion> organizaciones = documentoRequisitos.getOrganizacion();
            boolean encontrado = false;
            for (int i=0; i<organizaciones.size() && encontrado==false; i=i+1){
                if(organizaciones.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfOrganizacion jfOrganizacion = new jfOrganizacion(this);
                    jfOrganizacion.inicializarModificacion(organizaciones.get(i));

                    jfOrganizacion.setVisible(true);
                    this.setEnabled(false);
                    jfOrganizacion.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfOrganizacion);


                }
            }
        }
        else if(preIdent.equals("OBJ")){
            ArrayList<Objetivo> objetivo = documentoRequisitos.getObjetivos();
            boolean encontrado = false;
            for (int i=0; i<objetivo.size() && encontrado==false; i=i+1){
                if(objetivo.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfObjetivo jfObjetivo = new jfObjetivo(this);
                    jfObjetivo.inicializarModificacion(objetivo.get(i));

                    jfObjetivo.setVisible(true);
                    this.setEnabled(false);
                    jfObjetivo.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfObjetivo);
                }
            }
        }
        else if(preIdent.equals("ACT")){
            ArrayList<Actor> actor = documentoRequisitos.getActores();
            boolean encontrado = false;
            for (int i=0; i<actor.size() && encontrado==false; i=i+1){
                if(actor.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfActor jfActor = new jfActor(this);
                    jfActor.inicializarModificacion(actor.get(i));

                    jfActor.setVisible(true);
                    this.setEnabled(false);
                    jfActor.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfActor);

                }
            }
        }
        else if(preIdent.equals("IRQ")){
            ArrayList<RequisitoInformacion> requisitoInformacion = documentoRequisitos.getRequisitosInformacion();
            boolean encontrado = false;
            for (int i=0; i<requisitoInformacion.size() && encontrado==false; i=i+1){
                if(requisitoInformacion.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;

                    jfReq_Informacion jfReq_Informacion = new jfReq_Informacion(this);
                    jfReq_Informacion.inicializarModificacion(requisitoInformacion.get(i));

                    jfReq_Informacion.setVisible(true);
                    this.setEnabled(false);
                    jfReq_Informacion.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfReq_Informacion);

                }
            }
        }
        else if(preIdent.equals("CRQ")){
            ArrayList<RequisitoRestriccion> requisitoRestriccion = documentoRequisitos.getRequisitosRestriccion();
            boolean encontrado = false;
            for (int i=0; i<requisitoRestriccion.size() && encontrado==false; i=i+1){
                if(requisitoRestriccion.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;

                    jfReq_Restriccion jfReq_Restriccion = new jfReq_Restriccion(this);
                    jfReq_Restriccion.inicializarModificacion(requisitoRestriccion.get(i));

                    jfReq_Restriccion.setVisible(true);
                    this.setEnabled(false);
                    jfReq_Restriccion.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfReq_Restriccion);


                }
            }
        }
        else if(preIdent.equals("UC")){
            // Use case branch. Steps and exceptions have their own prefixes and no branch in this
            // method, so selecting them opens nothing here.
            ArrayList<CasoUso> casoUso = documentoRequisitos.getCasosUso();
            boolean encontrado = false;
            for (int i=0; i<casoUso.size() && encontrado==false; i=i+1){
                if(casoUso.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    jfCasoUso jfCasoUso = new jfCasoUso(this);
                    jfCasoUso.inicializarModificacion(casoUso.get(i));

                    jfCasoUso.setVisible(true);
                    this.setEnabled(false);
                    jfCasoUso.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfCasoUso);

                }
            }
        }

        else if(preIdent.equals("FRQ")){
            ArrayList<RequisitoFuncional> requisitoFuncional = documentoRequisitos.getRequisitosFuncionales();
            boolean encontrado = false;
            for (int i=0; i<requisitoFuncional.size() && encontrado==false; i=i+1){
                if(requisitoFuncional.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;

                    jfReq_Funcional jfReq_Funcional = new jfReq_Funcional(this);
                    jfReq_Funcional.inicializarModificacion(requisitoFuncional.get(i));

                    jfReq_Funcional.setVisible(true);
                    this.setEnabled(false);
                    jfReq_Funcional.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfReq_Funcional);

                }
            }
        }
        else if(preIdent.equals("NFR")){
            // Last branch of the chain. An unmatched prefix falls through and the method returns
            // with no window and no status message.
            ArrayList<RequisitoNoFuncional> reqNoFuncionales = documentoRequisitos.getRequisitosNoFuncionales();

            boolean encontrado = false;
            for (int i=0; i<reqNoFuncionales.size() && encontrado==false; i=i+1){
                if(reqNoFuncionales.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;

                    jfReq_NoFuncional jfReq_NoFuncional = new jfReq_NoFuncional(this);
                    jfReq_NoFuncional.inicializarModificacion(reqNoFuncionales.get(i));

                    jfReq_NoFuncional.setVisible(true);
                    this.setEnabled(false);
                    jfReq_NoFuncional.setLocationRelativeTo(this);
                    documentoRequisitos.addObserver(jfReq_NoFuncional);
                }
            }
        }
    }   
    
    /**
     * Deletes the selected item from the model, then rebuilds the tree and the HTML pane. The
     * prefix picks the list, and the first item whose identificacion equals the node's identifier
     * is removed by index. Steps and exceptions are found through their ancestor nodes, because
     * they are searched inside the owning use case and step.
     */
    private void jMenuItem_eliminarActionPerformed(java.awt.event.ActionEvent evt){
        // As with editing, the popup offers Eliminar only while a node is selected.
        TreePath tp = jTree.getSelectionPath();
        MutableTreeNode nodoSeleccionado = (MutableTreeNode) tp.getLastPathComponent();
        String preIdent= utilidades.getPreIdentificadorNodo(nodoSeleccionado);
        // Both the prefix and the identifier are read before any list changes.
        String identCompleto = utilidades.getIdentificadorNodo(nodoSeleccionado);
        if(preIdent.equals("STK")){
            ArrayList<Participante> participantes = documentoRequisitos.getParticipante();
            boolean encontrado = false;
            // The encontrado flag ends the loop right after remove(i), so the indexes shifted by
            // the removal are never visited. Example: removing index 1 of three participants moves
            // the old index 2 down to 1, but the loop has already ended.
            for (int i=0; i<participantes.size() && encontrado==false; i=i+1){
                if(participantes.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getParticipante().remove(i);
                }
            }
        }
        else if(preIdent.equals("MET")){
            ArrayList<Reunion> reuniones = documentoRequisitos.getReuniones();
            boolean encontrado = false;
            for (int i=0; i<reuniones.size() && encontrado==false; i=i+1){
                if(reuniones.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getReuniones().remove(i);
                }
            }
        }
        else if(preIdent.equals("IRQ")){
            ArrayList<RequisitoInformacion> reqInformacion = documentoRequisitos.getRequisitosInformacion();
            boolean encontrado = false;
            for (int i=0; i<reqInformacion.size() && encontrado==false; i=i+1){
                if(reqInformacion.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getRequisitosInformacion().remove(i);
                }
            }
        }
        else if(preIdent.equals("CRQ")){
            ArrayList<RequisitoRestriccion> reqRestriccion = documentoRequisitos.getRequisitosRestriccion();
            boolean encontrado = false;
            for (int i=0; i<reqRestriccion.size() && encontrado==false; i=i+1){
                if(reqRestriccion.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getRequisitosRestriccion().remove(i);
                }
            }
        }
        else if(preIdent.equals("FRQ")){
            ArrayList<RequisitoFuncional> reqFuncionales = documentoRequisitos.getRequisitosFuncionales();
            boolean encontrado = false;
            for (int i=0; i<reqFuncionales.size() && encontrado==false; i=i+1){
                if(reqFuncionales.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getRequisitosFuncionales().remove(i);
                }
            }
        }
        else if(preIdent.equals("NFR")){
            ArrayList<RequisitoNoFuncional> reqNoFuncionales = documentoRequisitos.getRequisitosNoFuncionales();
            boolean encontrado = false;
            for (int i=0; i<reqNoFuncionales.size() && encontrado==false; i=i+1){
                if(reqNoFuncionales.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getRequisitosNoFuncionales().remove(i);
                }
            }
        }
        else if(preIdent.equals("ORG")){
            ArrayList<Organizacion> organizacion = documentoRequisitos.getOrganizacion();
            boolean encontrado = false;
            for (int i=0; i<organizacion.size() && encontrado==false; i=i+1){
                if(organizacion.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getOrganizacion().remove(i);
                }
            }
        }
        else if(preIdent.equals("OBJ")){
            ArrayList<Objetivo> objetivo = documentoRequisitos.getObjetivos();
            boolean encontrado = false;
            for (int i=0; i<objetivo.size() && encontrado==false; i=i+1){
                if(objetivo.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getObjetivos().remove(i);
                }
            }
        }
        else if(preIdent.equals("ACT")){
            ArrayList<Actor> actor = documentoRequisitos.getActores();
            boolean encontrado = false;
            for (int i=0; i<actor.size() && encontrado==false; i=i+1){
                if(actor.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    documentoRequisitos.getActores().remove(i);

                }
            }
        }
        else if(preIdent.equals("UC")){
            // Removes the use case object from its list. In this class its steps and their
            // exceptions are reached only through that use case, so they drop out of the rebuilt
            // tree with it.
            ArrayList<CasoUso> casosUsos = documentoRequisitos.getCasosUso();
            boolean encontrado = false;
            for (int i=0; i<casosUsos.size() && encontrado==false; i=i+1){
                if(casosUsos.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;

                    documentoRequisitos.getCasosUso().remove(i);

                }
            }
        }

        else if(preIdent.equals("UC")){
            ArrayList<CasoUso> casoUso = documentoRequisitos.getCasosUso();
            boolean encontrado = false;
            for (int i=0; i<casoUso.size() && encontrado==false; i=i+1){
                if(casoUso.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    ArrayList<Paso> paso = casoUso.get(i).getPaso();
                    if(!paso.isEmpty()){
                        int j=0;
                        while (j<paso.size()){
                            ArrayList<Excepcion> excepcion = casoUso.get(i).getPaso().get(j).getExcepcion();
                            if(!excepcion.isEmpty()){
                                documentoRequisitos.getCasosUso().get(i).getPaso().get(j).getExcepcion().removeAll(excepcion);
                            }
                            documentoRequisitos.getCasosUso().get(i).getPaso().remove(j);
                        }
                        j++;
                    }
                    documentoRequisitos.getCasosUso().remove(i);
                }
            }
        }

        else if(preIdent.equals("UC")){
            ArrayList<CasoUso> casoUso = documentoRequisitos.getCasosUso();
            boolean encontrado = false;
            for (int i=0; i<casoUso.size() && encontrado==false; i=i+1){
                if(casoUso.get(i).getIdentificacion().equals(identCompleto)){
                    encontrado = true;
                    ArrayList<Paso> paso = casoUso.get(i).getPaso();
                    if(!paso.isEmpty()){
                        int j=0;
                        while (j<paso.size()){
                            ArrayList<Excepcion> excepcion = casoUso.get(i).getPaso().get(j).getExcepcion();
                            if(!excepcion.isEmpty()){
                                documentoRequisitos.getCasosUso().get(i).getPaso().get(j).getExcepcion().removeAll(excepcion);
                            }
                            documentoRequisitos.getCasosUso().get(i).getPaso().remove(j);
                        }
                        j++;
                    }
                    documentoRequisitos.getCasosUso().remove(i);
                }
            }
        }  
        else if(preIdent.equals("UCP")){
            // Step deletion. The parent node is the step's use case, and its identifier picks the
            // use case; the step is then searched by its own identifier inside that use case's
            // step list.
            MutableTreeNode nodoPadreSeleccionado = (MutableTreeNode) nodoSeleccionado.getParent();
            String identPadreCompleto = utilidades.getIdentificadorNodo(nodoPadreSeleccionado);
            Boolean encontrado = false;

            ArrayList<CasoUso> casoUso = documentoRequisitos.getCasosUso();
            // This loop has no early exit, so every use case whose identifier equals the parent's
            // is searched.
            for (int i=0; i<casoUso.size(); i=i+1){
                if(casoUso.get(i).getIdentificacion().equals(identPadreCompleto)){
                    ArrayList<Paso> paso = casoUso.get(i).getPaso();
                    // Example: steps A, B and C with B selected. Pass 0 neither matches nor
                    // removes. Pass 1 matches, empties B's exceptions, removes index 1 and breaks,
                    // which leaves A and C.
                    for (int j=0; j<paso.size(); j=j+1){
                        if(paso.get(j).getIdentificacion().equals(identCompleto)){
                            // The step's exception list is emptied first, and then the step itself
                            // is removed from the list.
                            ArrayList<Excepcion> excepciones = casoUso.get(i).getPaso().get(j).getExcepcion();
                            if(!excepciones.isEmpty()){
                                documentoRequisitos.getCasosUso().get(i).getPaso().get(j).getExcepcion().removeAll(excepciones);
                            }
                            encontrado = true;
                        }
                        if(encontrado){
                            documentoRequisitos.getCasosUso().get(i).getPaso().remove(j);
                            // break leaves only the step loop; the outer loop carries on over the
                            // remaining use cases.
                            break;
                        }
                    }
                }
            }
        }

        else if(preIdent.equals("UCE")){
            // Exception deletion looks two levels up: the parent node gives the step's identifier
            // and the grandparent gives the use case's.
            MutableTreeNode nodoPadreSeleccionado = (MutableTreeNode) nodoSeleccionado.getParent();
            String identPadreCompleto = utilidades.getIdentificadorNodo(nodoPadreSeleccionado);
            MutableTreeNode nodoAbueloSeleccionado = (MutableTreeNode) nodoPadreSeleccionado.getParent();
            String identAbueloCompleto = utilidades.getIdentificadorNodo(nodoAbueloSeleccionado);
            ArrayList<CasoUso> casoUso = documentoRequisitos.getCasosUso();
            for (int i=0; i<casoUso.size(); i=i+1){
                if(casoUso.get(i).getIdentificacion().equals(identAbueloCompleto)){
                    ArrayList<Paso> paso = casoUso.get(i).getPaso();
                    for (int j=0; j<paso.size(); j=j+1){
                        if(paso.get(j).getIdentificacion().equals(identPadreCompleto)){
                            ArrayList<Excepcion> excepciones = casoUso.get(i).getPaso().get(j).getExcepcion();

                            // The exception at index k is removed and the loop breaks, so no later
                            // exception, with its index now shifted, is compared.
                            for (int k=0; k<excepciones.size(); k=k+1){
                                if(excepciones.get(k).getIdentificacion().equals(identCompleto)){
                                    documentoRequisitos.getCasosUso().get(i).getPaso().get(j).getExcepcion().remove(k);
                                    break;
                                }
                            }
                        }
                    }
                }

            }
        }

        // Both views are rebuilt after every branch, even when nothing was removed. The tree gets
        // a new model, so the old selection does not carry over.
        actualizarJTree();
        actualizarTextPane();
    }
    
    /**
     * Same selection check and window flow, for the actor form.
     */
    private void jButton_nuevoActorActionPerformed(java.awt.event.ActionEvent evt){
        TreePath tp = getJTree().getSelectionPath();
        if(tp == null){
            jLabel_barraEstado.setText("Seleccione un elemento");
        }
        else{
            jLabel_barraEstado.setText("");
            jfActor jfActor = new jfActor(this);
            jfActor.setVisible(true);
            this.setEnabled(false);
            jfActor.setLocationRelativeTo(this);
            documentoRequisitos.addObserver(jfActor);
        }

    }
    
    /**
     * Refills the shared popup with the same item instances each time. An instruccion of -1 only
     * clears it. Any other value builds a layout from preIdent: "UC" adds Añadir paso, "UCP" adds
     * Añadir excepción, and any other string, the empty one included, gives Subir, Bajar, Editar
     * propiedades and Eliminar.
     */
    public void generarMenuPopup(int instruccion, String preIdent){
        //Si la instrucción es -1 se muestra un menú vacío.
        if(instruccion==-1){
            // Every path starts with removeAll, so items never pile up across showings.
            jPopupMenu.removeAll();
        }
        //Si no es así, depende del preIdentificador del nodo:
        else{
            if(preIdent.equals("UC")){
                jPopupMenu.removeAll();
                jPopupMenu.add(jMenuItem_subir);
                jPopupMenu.add(jMenuItem_bajar);
                // addSeparator creates a new separator on each call, so jSeparator6 and
                // jSeparator7 appear only in the initial contents.
                jPopupMenu.addSeparator();
                jPopupMenu.add(jMenuItem_anadirPaso);
                jPopupMenu.add(jMenuItem_editarPropiedades);
                jPopupMenu.addSeparator();
                jPopupMenu.add(jMenuItem_eliminar);

            }
            else if(preIdent.equals("UCP")){
                jPopupMenu.removeAll();
                jPopupMenu.add(jMenuItem_subir);
                jPopupMenu.add(jMenuItem_bajar);
                jPopupMenu.addSeparator();
                jPopupMenu.add(jMenuItem_anadirExcepcion);
                jPopupMenu.add(jMenuItem_editarPropiedades);
                jPopupMenu.addSeparator();
                jPopupMenu.add(jMenuItem_eliminar);
            }
            else{
                jPopupMenu.removeAll();
                jPopupMenu.add(jMenuItem_subir);
                jPopupMenu.add(jMenuItem_bajar);
                jPopupMenu.addSeparator();
                jPopupMenu.add(jMenuItem_editarPropiedades);
                jPopupMenu.addSeparator();
                jPopupMenu.add(jMenuItem_eliminar);
            }
        }
    }
    
    /**
     * Renders the model as HTML. It reads resultado.xml and the stylesheet
     * src/modelo/HojaEstilo.xsl as paths relative to the process's working directory, runs a JAXP
     * transformation into an in-memory string, puts that string in the pane and returns it. A
     * missing file or a bad stylesheet throws to the caller before the pane changes.
     */
    public String transformar() throws Exception{
        String xmlOrigen="resultado.xml";
        String xslOrigen="src/modelo/HojaEstilo.xsl";
        javax.xml.transform.Source xmlSource = new javax.xml.transform.stream.StreamSource(new File(xmlOrigen));
        javax.xml.transform.Source xsltSource = new javax.xml.transform.stream.StreamSource(new File(xslOrigen));
       //Buffer que recibira la salida
       StringWriter cadenaSalida = new StringWriter();
       // Collecting the result in a StringWriter keeps the HTML in memory, so it goes straight
       // into the pane without writing another file.
       javax.xml.transform.Result bufferResultado = new javax.xml.transform.stream.StreamResult(cadenaSalida);
       // Factoría de transformación
       javax.xml.transform.TransformerFactory factoriaTrans = javax.xml.transform.TransformerFactory.newInstance();
       // Creamos el transformador con las reglas de la hoja de estilos
       javax.xml.transform.Transformer transformador = factoriaTrans.newTransformer(xsltSource);
       // Lanzamos la transformación
       transformador.transform(xmlSource, bufferResultado);
       // Incluimos en el panel el resultado
       jTextPane.setText(cadenaSalida.toString());
       // The pane was set to text/html in the constructor, so setText renders the markup. The same
       // text is returned to the caller.
       return cadenaSalida.toString();
    }
    
    /**
     * Creates and shows the frame through invokeLater, so the components are built on the event
     * dispatch thread.
     */
    public static void main(String args[]){

        java.awt.EventQueue.invokeLater(new Runnable(){
            public void run(){
                new jfHome().setVisible(true);
            }
        });
    }
    
    /**
     * Handlers use this getter and the jTree field interchangeably; both refer to the same tree
     * unless setJTree replaces it.
     */
    public JTree getJTree(){
    	return jTree;
    }
    
    /**
     * Replaces only the field. The new tree is not put into jScrollPane1 and gets none of the
     * renderer, selection mode or popup set up earlier, yet every handler and actualizarJTree use
     * it from then on.
     */
    public void setJTree(JTree jTree){
    	this.jTree = jTree;
    }
    
    /**
     * Rebuilds the tree from scratch: a fresh root and model are filled from the model's lists,
     * then swapped into jTree and expanded. Each node carries nothing but its label, a name
     * followed by the identifier in parentheses, so any identifier later read back from a node has
     * to come from that text.
     */
    public void actualizarJTree(){
        jTree.getSelectionPath();
        MutableTreeNode root = new DefaultMutableTreeNode("Documento de requisitos del sistema");
        DefaultTreeModel model = new DefaultTreeModel(root);

        //Se añaden los casos de uso
        ArrayList<CasoUso> casosUso = documentoRequisitos.getCasosUso();
        // Use case subtree: each use case node gets its steps as children, and each step gets its
        // exceptions. Each child goes in at its list index, so the order follows the lists.
        for(int i=0; i<casosUso.size(); i=i+1){
            // Use case labels keep the full name and put a space before the parenthesised
            // identifier.
            MutableTreeNode nodoCasoUso = new DefaultMutableTreeNode(casosUso.get(i).getNombre() + " (" + casosUso.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoCasoUso, (MutableTreeNode) model.getRoot(), i);

            ArrayList<Paso> pasos = casosUso.get(i).getPaso();
            for(int j=0; j<pasos.size(); j=j+1){
                String nombre;
                // Step names longer than 30 characters are cut to the first 30 followed by "...".
                // For example, a 42-character name shows 30 characters plus the ellipsis, 33 in
                // all. No space is put before the parenthesis.
                if(pasos.get(j).getNombre().length()>30){
                    nombre = pasos.get(j).getNombre().substring(0, 30) + "...";
                }
                else{
                    nombre = pasos.get(j).getNombre();
                }
                MutableTreeNode nodoPaso = new DefaultMutableTreeNode(nombre + "(" + pasos.get(j).getIdentificacion() + ")");
                model.insertNodeInto(nodoPaso, nodoCasoUso, j);

                ArrayList<Excepcion> excepciones = pasos.get(j).getExcepcion();
                for(int k=0; k<excepciones.size(); k=k+1){
                    String nombreExcepcion = excepciones.get(k).getNombre();
                    // Exception names are cut to 30 characters with no ellipsis.
                    if(nombreExcepcion.length()>30){
                        nombreExcepcion = nombreExcepcion.substring(0, 30);
                    }
                    MutableTreeNode nodoExcepcion = new DefaultMutableTreeNode(nombreExcepcion + " (" + excepciones.get(k).getIdentificacion() + ")");
                    model.insertNodeInto(nodoExcepcion, nodoPaso, k);                                                                                       
                }

            }


        }
        //Se añaden los requisitos funcionales
        ArrayList<RequisitoFuncional> reqFuncionales = documentoRequisitos.getRequisitosFuncionales();
        // Each group below inserts at root index i starting again from 0, so each group lands in
        // front of the groups added before it. Example: one use case U and then one functional
        // requirement F gives [U] and then [F, U]. In the finished tree the Organizacion nodes
        // come first and the use cases last, and each group keeps its own list order.
        for(int i=0; i<reqFuncionales.size(); i=i+1){
            MutableTreeNode nodoReq = new DefaultMutableTreeNode(reqFuncionales.get(i).getNombre() + " (" + reqFuncionales.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoReq, (MutableTreeNode) model.getRoot(), i);
        }

        //Se añaden los requisitos no funcionales
        ArrayList<RequisitoNoFuncional> reqNoFuncionales = documentoRequisitos.getRequisitosNoFuncionales();
        for(int i=0; i<reqNoFuncionales.size(); i=i+1){
            MutableTreeNode nodoReq = new DefaultMutableTreeNode(reqNoFuncionales.get(i).getNombre() + " (" + reqNoFuncionales.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoReq, (MutableTreeNode) model.getRoot(), i);
        }

        //Se añaden los requisitos de informacion
        ArrayList<RequisitoInformacion> reqsInformacion = documentoRequisitos.getRequisitosInformacion();
        for(int i=0; i<reqsInformacion.size(); i=i+1){
            MutableTreeNode nodoReq = new DefaultMutableTreeNode(reqsInformacion.get(i).getNombre() + " (" + reqsInformacion.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoReq, (MutableTreeNode) model.getRoot(), i);
        }

        //Se añaden los requisitos de restricción
        ArrayList<RequisitoRestriccion> reqsRestriccion = documentoRequisitos.getRequisitosRestriccion();
        for(int i=0; i<reqsRestriccion.size(); i=i+1){
            MutableTreeNode nodoReq = new DefaultMutableTreeNode(reqsRestriccion.get(i).getNombre() + " (" + reqsRestriccion.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoReq, (MutableTreeNode) model.getRoot(), i);
        }
        // Añadimos los participantes
        ArrayList<Participante> participante = documentoRequisitos.getParticipante();
        for(int i=0; i<participante.size(); i=i+1){
            // The Participante, Reunion, Objetivo, Actor and Organizacion labels use "name(ID)"
            // with no space, unlike the requirement and use case labels above.
            MutableTreeNode nodoParticipante = new DefaultMutableTreeNode(participante.get(i).getNombre() + "(" + participante.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoParticipante, (MutableTreeNode) model.getRoot(), i);
        }

        // Añadimos las reuniones
        ArrayList<Reunion> reunion = documentoRequisitos.getReuniones();
        for(int i=0; i<reunion.size(); i=i+1){
            MutableTreeNode nodoReunion = new DefaultMutableTreeNode(reunion.get(i).getNombre() + "(" + reunion.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoReunion, (MutableTreeNode) model.getRoot(), i);
        }

        // Añadimos los objetivos
        ArrayList<Objetivo> objetivo = documentoRequisitos.getObjetivos();
        for(int i=0; i<objetivo.size(); i=i+1){
            MutableTreeNode nodoObjetivo = new DefaultMutableTreeNode(objetivo.get(i).getNombre() + "(" + objetivo.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoObjetivo, (MutableTreeNode) model.getRoot(), i);
        }

        // Añadimos los actores
        ArrayList<Actor> actor = documentoRequisitos.getActores();
        for(int i=0; i<actor.size(); i=i+1){
            MutableTreeNode nodoActor = new DefaultMutableTreeNode(actor.get(i).getNombre() + "(" + actor.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoActor, (MutableTreeNode) model.getRoot(), i);
        }

        // Añadimos las organizaciones
        ArrayList<Organizacion> organizacion = documentoRequisitos.getOrganizacion();
        for(int i=0; i<organizacion.size(); i=i+1){
            MutableTreeNode nodoOrganizacion = new DefaultMutableTreeNode(organizacion.get(i).getNombre() + "(" + organizacion.get(i).getIdentificacion() + ")");
            model.insertNodeInto(nodoOrganizacion, (MutableTreeNode) model.getRoot(), i);
        }

        //Se asocia el árbol generado al jTree de jfHome
        jTree.setModel(model);
        // Same expansion pass as in the constructor, run here on the new model.
        for (int i = 0; i < jTree.getSize().height; i++) {
            jTree.expandPath(getJTree().getPathForRow(i));
        }
    }
    
    /**
     * Regenerates the HTML pane. toXML is called on the model, then transformar reads
     * resultado.xml, so the pane shows that file as it stands once toXML returns. If toXML throws,
     * transformar is skipped. Any exception from either step is logged at SEVERE and swallowed,
     * and the pane keeps its previous text.
     */
    public void actualizarTextPane(){

        try {
            documentoRequisitos.toXML();
            transformar();
        } catch (Exception ex) {
            Logger.getLogger(jfHome.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    /**
     * Button in jPanel1 labelled Actualizar TextPane; its handler only calls actualizarTextPane.
     */
    private JButton jButton1;
    private JButton jButton_abrir;
    private JButton jButton_copiar;
    private JButton jButton_cortar;
    private JButton jButton_guardar;
    private JButton jButton_nuevaImagen;
    private JButton jButton_nuevaMatrizRastreabilidad;
    private JButton jButton_nuevaOrganizacion;
    private JButton jButton_nuevaReunion;
    private JButton jButton_nuevaSeccionApendice;
    private JButton jButton_nuevo;
    private JButton jButton_nuevoActor;
    private JButton jButton_nuevoCasoUso;
    private JButton jButton_nuevoObjetivo;
    private JButton jButton_nuevoParrafoElementoGlosario;
    private JButton jButton_nuevoParticipante;
    private JButton jButton_nuevoReqFuncional;
    private JButton jButton_nuevoReqInformacion;
    private JButton jButton_nuevoReqNoFuncional;
    private JButton jButton_nuevoReqRestriccion;
    private JButton jButton_pegar;
    /**
     * Target for the status bar hints written by the creation, step and exception handlers.
     */
    private JLabel jLabel_barraEstado;
    private JMenuItem jMenuItem_anadirExcepcion;
    private JMenuItem jMenuItem_anadirPaso;
    private JMenuItem jMenuItem_bajar;
    private JMenuItem jMenuItem_editarPropiedades;
    private JMenuItem jMenuItem_eliminar;
    private JMenuItem jMenuItem_subir;
    private JMenu jMenu_archivo;
    private JMenu jMenu_ayuda;
    private JMenu jMenu_editar;
    private JMenu jMenu_herramientas;
    private JMenu jMenu_ventana;
    private JMenu jMenu_ver;
    private JPanel jPanel1;
    /**
     * Single popup shared by every tree node; generarMenuPopup refills it before each showing.
     */
    private JPopupMenu jPopupMenu;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    /**
     * Toolbar separators. jSeparator2 and jSeparator3 are capped at 25 pixels wide in
     * initComponents.
     */
    private JToolBar.Separator jSeparator1;
    private JToolBar.Separator jSeparator2;
    private JToolBar.Separator jSeparator3;
    private JSeparator jSeparator4;
    private JSeparator jSeparator5;
    private JSeparator jSeparator6;
    private JSeparator jSeparator7;
    /**
     * Shows the HTML from transformar. It is non-editable from initComponents and set to text/html
     * in the constructor.
     */
    private JTextPane jTextPane;
    private JToolBar jToolBar1;
    private JToolBar jToolBar_barraEstado;
    /**
     * Tree view of the model. actualizarJTree replaces its model wholesale, so no node object
     * outlives a rebuild.
     */
    private JTree jTree;
    private JMenuItem mItem_abrir;
    private JMenuItem mItem_acercaDe;
    private JMenuItem mItem_ayuda;
    private JMenuItem mItem_barraCreacion;
    private JMenuItem mItem_barraEstado;
    private JMenuItem mItem_barraHerramientas;
    private JMenuItem mItem_cerrar;
    private JMenuItem mItem_copiar;
    private JMenuItem mItem_cortar;
    private JMenuItem mItem_guardar;
    private JMenuItem mItem_guardarComo;
    private JMenuItem mItem_nuevo;
    private JMenuItem mItem_pegar;
    private JMenuItem mItem_preferencias;
    private JMenuItem mItem_salir;
    /**
     * Menu bar installed with setJMenuBar at the end of initComponents, holding the six top-level
     * menus in the order they were added.
     */
    private JMenuBar menuBar;
    
}
