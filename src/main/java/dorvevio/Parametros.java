/*
 * Runs a Swing window for managing application users and their access flags in a MySQL database.
 * On construction it connects using server addresses read line by line from a text file, fills the
 * user table and the user combo, and locks the edit fields. The left side edits the usuarios
 * table: AGREGAR or MODIFICAR set accion and unlock the fields, and GUARDAR passes them to
 * Insertar, which validates and writes them and, for new users, adds six permisos rows. The right
 * side shows the permisos ver flags and four perfiles uso flags of the user chosen in JCom1, and
 * jTip decides whether its GUARDAR and ACTUALIZAR buttons act on perfiles or permisos. Most
 * methods share the sql field and the result set held in my.rs, so each query's rows are read
 * before the next query is assigned.
 */
package dorvevio;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Parametros extends javax.swing.JFrame {
    
    /**
     * Connection holder: methods run plain queries through my.conexion or my.consultar, prepare
     * statements through my.Conexion, and read rows from my.rs, which each new query overwrites.
     */
    MySqlConexion my=new MySqlConexion();
    String consulta=null;
    boolean excepcion = false;
    
    static String server;
    /**
     * Codes written to the perfil column of perfiles. perf pairs with ch_m, perf1 with ch_imp,
     * perf2 with ch_lct and perf3 with ch_snimp, through est2 to est5 when saving and through the
     * reads in buscarPermisos.
     */
    public  String perf="MANUAL";
    public  String perf1="IMPLCT";
    public  String perf2="SNLCT";
    public  String perf3="SNLCTIMP";
    /**
     * Text scratch fields. jButton4 copies the key, user and password texts into cla, tar, ap_p
     * and ap_m, Eliminar deletes by cla, Modificar reads tar, ap_p and ap_m, and the perfiles code
     * uses user, userid and tip.
     */
    public String cla,ap_p,ap_m,nom,c_cos,civ,pst,tur,sex,emp,dep,b,tel,id,foto,tar,desc,horai,horaf,user,userid,tip;
    /**
     * 0/1 flags copied from checkboxes before a write: ccv, adv, ctv, pev, rev and ayv hold the
     * six VER boxes for permisos, est2 to est5 hold the four perfiles boxes, and est holds Activo.
     * nume is the parsed key and f is the next key proposed by Id.
     */
    public int est,fil_emp,bb,f,nume,numt,ccv=0,adv=0,ctv=0,pev=0,rev=0,ayv=0,val,val1,est2=0,est3=0,est4=0,est5=0;
    /**
     * nomusuario and tipo record the name and type of the last user inserted.
     */
    String texto=null,nomusuario="",tipo="";
    public ResultSet rs;
    public boolean est1;
    public TableRowSorter trsfiltro;
    /**
     * Static, so the flags loaded by Permisos are shared by every instance of this window; they
     * start at 0.
     */
    public static int visualizar,agregar,actualizar,borrar;
    String fechIni=null;
    /**
     * sql is shared scratch text that most methods assign right before running it. seleccion runs
     * this field rather than its argument, so sql must hold the query before seleccion is called.
     * accion is set to "nuevo" by AGREGAR and to "editar" by MODIFICAR, and it picks the branch in
     * Insertar.
     */
    String sql=null,accion=null;
    /**
     * Scratch 0/1 value read back by buscarPermisos. It is reset to 0 after every flag, so a query
     * that returns no row leaves the next checkbox unchecked.
     */
    int ver=0;
    /**
     * Instance model that ELIMINAR empties; the visible table instead receives a fresh model from
     * each Actualizar call.
     */
    DefaultTableModel tabla= new DefaultTableModel();   
    
    
    /**
     * Connects first, then builds the widgets, then loads data. Cambiar must come after
     * initComponents, because initComponents sets EXIT_ON_CLOSE and Cambiar replaces it. The loads
     * must also come after initComponents, because they fill Tabla1 and JCom1, which
     * initComponents creates.
     */
    public Parametros() {
    
        // Each line of the text file is passed to ConectarMySql together with "dorvevio", so a
        // file with three lines makes three calls in order. A missing file or any other exception
        // only shows an error dialog. Construction then continues, and the later loading queries
        // print their own exceptions.
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) {
            String sCadena;
            while ((sCadena=bf.readLine())!=null){
                System.out.println(sCadena);
            String ip=sCadena;
             my.ConectarMySql("dorvevio", ip);
           
        }
        }catch (Exception ex){
    JOptionPane.showMessageDialog(null, "Error de conexion"+ex );
    }
        // The size is fixed because every component is placed with absolute bounds, so nothing
        // would move or stretch if the window were resized.
        setResizable(false);

        Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);

        initComponents();
       
        Cambiar();
        this.setLocationRelativeTo(null);     
        // Actualizar fills Tabla1 and Actualizar1 fills JCom1. deshabilitar then clears and locks
        // the user fields, so nothing can be typed until AGREGAR or MODIFICAR has set accion.
        Actualizar();
        Actualizar1();
        deshabilitar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel9 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jUser = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jLabel11 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jLabel8 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        jTip = new javax.swing.JComboBox<>();
        jbagregar = new javax.swing.JButton();
        cbtipo = new javax.swing.JComboBox<>();
        ch_m = new javax.swing.JCheckBox();
        checaver = new javax.swing.JCheckBox();
        adminver = new javax.swing.JCheckBox();
        ch_snimp = new javax.swing.JCheckBox();
        ch_imp = new javax.swing.JCheckBox();
        ch_lct = new javax.swing.JCheckBox();
        catver = new javax.swing.JCheckBox();
        repver = new javax.swing.JCheckBox();
        perfver = new javax.swing.JCheckBox();
        ayuver = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        jButton10 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jChec = new javax.swing.JLabel();
        jAdmin = new javax.swing.JLabel();
        jCata = new javax.swing.JLabel();
        jPerf = new javax.swing.JLabel();
        jRepo = new javax.swing.JLabel();
        jAyud = new javax.swing.JLabel();
        jcPass = new javax.swing.JPasswordField();
        jPass = new javax.swing.JPasswordField();
        JCom1 = new javax.swing.JComboBox<>();
        jLabel25 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        rut = new javax.swing.JTextField();
        rut2 = new javax.swing.JTextField();

        // Overridden by Cambiar, which runs after this and switches to do-nothing plus a listener
        // that opens the main menu.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Administracion del sistema");
        setMinimumSize(new java.awt.Dimension(1231, 410));
        // Null layout: every component below sets its own bounds, and Swing never moves or resizes
        // them.
        getContentPane().setLayout(null);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Clave:");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(128, 200, 50, 19);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(180, 200, 70, 25);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Usuario:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(120, 235, 60, 19);

        jUser.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jUser.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jUserKeyTyped(evt);
            }
        });
        getContentPane().add(jUser);
        jUser.setBounds(180, 230, 220, 25);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Estatus:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(123, 325, 60, 19);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel5.setText("Confirmar contraseña:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(20, 295, 160, 19);

        JAc.setBackground(new java.awt.Color(153, 153, 153));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setText("Activo");
        getContentPane().add(JAc);
        JAc.setBounds(180, 320, 69, 27);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("No impresion/ lector:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(965, 280, 141, 19);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("Contraseña:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(88, 265, 90, 14);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("No impresion/ no lector:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(945, 320, 170, 19);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model; Actualizar replaces it with the five-column user model during
        // construction.
        Tabla1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // A click copies the selected row into the user fields through Tabla1MouseClicked.
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 30, 420, 160);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Impresion/ lector:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(985, 230, 150, 19);

        jButton5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("CANCELAR");
        jButton5.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton5.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(470, 310, 130, 37);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("ELIMINAR");
        jButton3.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton3.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(470, 250, 130, 37);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("MODIFICAR");
        jButton2.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton2.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(470, 190, 130, 37);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Impresion/ No Lector:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(960, 180, 150, 20);

        // This upper-right GUARDAR saves perfiles rows through jTip. jButton4 is the GUARDAR that
        // belongs to the user form.
        jButton7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton7.setText("GUARDAR");
        jButton7.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton7.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(1080, 20, 130, 37);

        // ACTUALIZAR rewrites existing permisos or perfiles rows of the JCom1 user, depending on
        // jTip.
        jButton8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton8.setText("ACTUALIZAR");
        jButton8.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton8.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8);
        jButton8.setBounds(1080, 70, 130, 37);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setText("Tipo");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(950, 20, 80, 19);

        jTip.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The handlers compare these exact strings. PERFILADO targets perfiles, USUARIO targets
        // permisos for ACTUALIZAR, and TIPO only prints a message, so renaming an entry changes
        // what the buttons do.
        jTip.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TIPO", "USUARIO", "PERFILADO" }));
        getContentPane().add(jTip);
        jTip.setBounds(930, 50, 100, 25);

        jbagregar.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jbagregar.setText("AGREGAR");
        jbagregar.setPreferredSize(new java.awt.Dimension(94, 37));
        jbagregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbagregarActionPerformed(evt);
            }
        });
        getContentPane().add(jbagregar);
        jbagregar.setBounds(470, 70, 130, 37);

        cbtipo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Index 0 is a prompt: Insertar refuses to save while this exact text is selected, and
        // CANCELAR returns to it with setSelectedIndex(0). The other entries are stored verbatim
        // in usuarios.tipo and are selected again by text when a row is clicked.
        cbtipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Seleccione un tipo de usuario", "ADMINISTRADOR", "SUPERVISOR", "USUARIO" }));
        getContentPane().add(cbtipo);
        cbtipo.setBounds(180, 350, 235, 25);

        // The four perfiles boxes at x 1120 line up with their labels: ch_m at y 180 with
        // "Impresion/ No Lector", ch_imp at 230 with "Impresion/ lector", ch_lct at 280 with "No
        // impresion/ lector", and ch_snimp at 320 with "No impresion/ no lector".
        ch_m.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(ch_m);
        ch_m.setBounds(1120, 180, 30, 21);

        // The six VER boxes sit in a column at x 870, each on the row of its catalog label at x
        // 640: checaver with jChec at y 100, adminver with jAdmin at 130, catver with jCata at
        // 155, perfver with jPerf at 185, repver with jRepo at 215, and ayuver with jAyud at 245.
        getContentPane().add(checaver);
        checaver.setBounds(870, 100, 40, 21);
        getContentPane().add(adminver);
        adminver.setBounds(870, 130, 40, 21);

        ch_snimp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(ch_snimp);
        ch_snimp.setBounds(1120, 320, 30, 21);

        ch_imp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(ch_imp);
        ch_imp.setBounds(1120, 230, 30, 21);

        ch_lct.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(ch_lct);
        ch_lct.setBounds(1120, 280, 30, 21);

        getContentPane().add(catver);
        catver.setBounds(870, 155, 40, 21);
        getContentPane().add(repver);
        repver.setBounds(870, 215, 40, 21);
        getContentPane().add(perfver);
        perfver.setBounds(870, 185, 40, 21);
        getContentPane().add(ayuver);
        ayuver.setBounds(870, 245, 40, 21);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        jLabel7.setText("Tipo de usuario:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(67, 355, 107, 19);

        jButton10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton10.setText("CANCELAR");
        jButton10.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton10.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10);
        jButton10.setBounds(1080, 120, 130, 37);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 18)); // NOI18N
        jLabel2.setText("CATALOGOS");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(660, 70, 120, 31);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 18)); // NOI18N
        jLabel3.setText("VER");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(870, 70, 50, 23);

        // The text of jChec and of the labels below it is reused as the catalog key in permisos
        // queries, so editing a text here changes which rows are read and written.
        jChec.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jChec.setText("CHECADA");
        getContentPane().add(jChec);
        jChec.setBounds(640, 100, 170, 20);

        jAdmin.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jAdmin.setText("ADMINISTRACION");
        getContentPane().add(jAdmin);
        jAdmin.setBounds(640, 130, 210, 19);

        jCata.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCata.setText("CATALOGOS");
        getContentPane().add(jCata);
        jCata.setBounds(640, 155, 170, 19);

        jPerf.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jPerf.setText("PERFILADO");
        getContentPane().add(jPerf);
        jPerf.setBounds(640, 185, 90, 19);

        jRepo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jRepo.setText("REPORTES");
        getContentPane().add(jRepo);
        jRepo.setBounds(640, 215, 110, 19);

        jAyud.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jAyud.setText("AYUDA");
        getContentPane().add(jAyud);
        jAyud.setBounds(640, 245, 100, 19);

        jcPass.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jcPass);
        jcPass.setBounds(180, 290, 220, 25);

        jPass.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jPass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jPassActionPerformed(evt);
            }
        });
        getContentPane().add(jPass);
        jPass.setBounds(180, 260, 220, 25);

        JCom1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Design-time single entry. Actualizar1 replaces this model with the prompt "Usuario" plus
        // every user name, but only when at least one user row comes back.
        JCom1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Usuario" }));
        // Choosing a user reloads the right-hand checkboxes for that user.
        JCom1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                JCom1ItemStateChanged(evt);
            }
        });
        getContentPane().add(JCom1);
        JCom1.setBounds(710, 40, 90, 30);

        jLabel25.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel25.setText("Usuarios");
        getContentPane().add(jLabel25);
        jLabel25.setBounds(710, 10, 90, 20);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("GUARDAR");
        jButton4.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton4.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(470, 130, 130, 37);

        jLabel17.setEnabled(false);
        getContentPane().add(jLabel17);
        jLabel17.setBounds(770, 240, 60, 50);

        // Full-window background image, added last. With a null layout, components added earlier
        // are painted above later ones, so this label stays behind every control.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1230, 410);

        // rut and rut2 are placed at y 570, below the 410-pixel area that the background image
        // covers.
        rut.setText("rut");
        getContentPane().add(rut);
        rut.setBounds(460, 570, 70, 20);

        rut2.setText("rut2");
        getContentPane().add(rut2);
        rut2.setBounds(550, 570, 90, 20);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Tabla1MouseClicked
        // This is a view row index, and getValueAt also takes view indexes. Columns 0, 1, 3 and 4
        // follow the order in which Actualizar adds ID, USUARIO, PASSWORD, TIPO and ESTATUS.
        int seleccion = Tabla1.getSelectedRow();
        int z = 0;
        String chec=null;
        if(seleccion >= 0) {

            JClave.setText(Tabla1.getValueAt(seleccion, 0).toString());
            jUser.setText(Tabla1.getValueAt(seleccion, 1).toString());
  
            // The table shows asterisks in column 2, so the stored password is fetched by id and
            // put into both password fields. The two fields then match, so MODIFICAR followed by
            // GUARDAR passes the match check unless one field is retyped.
            sql="select password from usuarios"+" "+"where id_usuario='"+JClave.getText()+"'";
            try {
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()){
                    String a = my.rs.getString(1);
                    jPass.setText(a);
                    jcPass.setText(a);
                }
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            // Selects the entry whose text equals the stored tipo. For a non-editable combo, a
            // value missing from the list leaves the current selection unchanged.
            cbtipo.setSelectedItem(Tabla1.getValueAt (seleccion, 3).toString ());
            
            // ESTATUS holds the status as text. parseInt turns it into z, and only the value 1
            // ticks Activo; 0 or any other number leaves it unticked.
            chec = Tabla1.getValueAt (seleccion, 4).toString ();
            z=  Integer.parseInt(chec);
            
            if(z==1){
                JAc.isSelected();
                JAc.setSelected (true);
            }
            else {
                JAc.isSelected();
                JAc.setSelected (false);
            }
        }   
    }//GEN-LAST:event_Tabla1MouseClicked

    /**
     * Clears the user fields and resets the type prompt. The fields stay enabled and accion keeps
     * its value, so the next GUARDAR still follows the last AGREGAR or MODIFICAR.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        JClave.setText("");
        jUser.setText("");
        jPass.setText("");
        jcPass.setText("");
        cbtipo.setSelectedIndex (0);
    }//GEN-LAST:event_jButton5ActionPerformed
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // Empties only the instance model. The displayed rows are rebuilt by Actualizar after a
        // confirmed delete.
        tabla.setRowCount(0);
        // cla takes the key loaded by the last row click, and Eliminar deletes the rows whose
        // id_usuario matches this text.
        cla = JClave.getText();
        try {
            int op=JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?","Eliminar",JOptionPane.YES_NO_OPTION);
            // Only an explicit Yes deletes; No or closing the dialog leaves the data as it is.
            // After a delete the table is reloaded and the form is cleared and locked. JCom1 is
            // not reloaded, so the deleted name stays in that combo for as long as the window is
            // open.
            if (op == JOptionPane.YES_OPTION){
            System.out.println(op);
            Eliminar();
            Actualizar();
            deshabilitar();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
                                       

    
    /**
     * Sends the next GUARDAR to the update branch of Insertar. JClave stays disabled, so the row
     * updated is the one whose key the last row click loaded.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        accion="editar";
        habilitar();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        cla = JClave.getText();
        // Integer.parseInt needs JClave to hold digits. With an empty field, before AGREGAR or a
        // row click, it throws NumberFormatException; the SQLException catch below does not handle
        // that, so Insertar is not reached.
        nume= Integer.parseInt(cla);
        // tar, ap_p, ap_m, est and nume feed Modificar. Insertar reads the widgets itself, so
        // these copies do not change what Insertar saves.
        tar=jUser.getText();
        ap_p=jPass.getText();
        ap_m=jcPass.getText();
        if(JAc.isSelected())
        est=1;
        else
            est=0;
        
        try {
            // Insertar validates and writes according to accion. Actualizar then reloads the table
            // whether or not anything was saved.
            Insertar();
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        val=jTip.getSelectedIndex();
        tip=jTip.getSelectedItem().toString();
        if(tip.equals("TIPO"))
            System.out.println("No se eligio nada");
        if(tip.equals("USUARIO"))
            System.out.println("Son usuarios");
        // Only PERFILADO writes anything; TIPO and USUARIO just print a message.
        if(tip.equals("PERFILADO")){
            // The id is looked up by the name chosen in JCom1. While the prompt is selected, no
            // matching row is expected, userid stays null, and the warning and return below skip
            // both the inserts and the final checkbox clear.
            user=JCom1.getSelectedItem().toString();
            userid=null;
            try {
                sql="select id_usuario from usuarios where usuario = ?";
                my.rs = my.consultar(sql, user);
                while (my.rs.next()){
                    userid = my.rs.getString (1);
                }
            } catch (SQLException ex) {
                Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
            }            
            if (userid==null){
                JOptionPane.showMessageDialog(this, "Seleccione un usuario", "Mensaje", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Each box becomes 0 or 1: ch_m goes into est2, ch_imp into est3, ch_lct into est4 and
            // ch_snimp into est5. The InsertarPerf methods read these fields, so they must be set
            // before the calls.
            if(ch_m.isSelected())
                est2=1;
            else
                est2=0;
            if(ch_imp.isSelected())
                est3=1;
            else
                est3=0;
            if(ch_lct.isSelected())
                est4=1;
            else
                est4=0;
            if(ch_snimp.isSelected())
                est5=1;
            else
                est5=0;
            
            // Adds one perfiles row per code for this user. The inserts do not look for existing
            // rows, so saving twice for the same user attempts a second set; ACTUALIZAR changes
            // existing rows instead.
            try {
                InsertarPerf();
                InsertarPerf1();
                InsertarPerf2();
                InsertarPerf3();
                limpiarChek();
            } catch (SQLException ex) {
                Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        // Also clears the boxes after TIPO or USUARIO. For PERFILADO it repeats the clear already
        // done inside the try.
        limpiarChek (); 

    }//GEN-LAST:event_jButton7ActionPerformed
    /**
     * Writes the four perfiles checkboxes back as uso for the user named in JCom1. Each update has
     * its own try, so one failure does not stop the rest, and the success dialog appears in every
     * case. An update only changes existing rows, so for a user with no perfiles rows "guardado"
     * is shown although nothing changed.
     */
    public void ActualizarPerfiles(){
        if(ch_m.isSelected())
            est2= 1;
        else
            est2=0;
        if(ch_imp.isSelected())
            est3=1;
        else
            est3=0;
        if(ch_lct.isSelected())
            est4=1;
        else
            est4=0;
        if(ch_snimp.isSelected())
            est5=1;
        else
            est5=0;
        
            try {
                // The flag and the perfil code are built into the text. Only the user name is
                // bound, by actualizarUsuario, to the single ? in the subquery.
                sql="update perfiles set uso=" + est2 + " "
                        + "where perfil='" + perf + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update perfiles set uso=" + est3 + " "
                        + "where perfil='" + perf1 + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update perfiles set uso=" + est4 + " "
                        + "where perfil='" + perf2 + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update perfiles set uso=" + est5 + " "
                        + "where perfil='" + perf3 + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            JOptionPane.showMessageDialog (this,"guardado" ,"Mensaje",JOptionPane.INFORMATION_MESSAGE);
        
    }
    /**
     * Saves the six VER checkboxes into the ver column of permisos for the JCom1 user. Each row's
     * catalog key is the text of the label beside its box, so the labels must keep exactly the
     * names AsignarPermisosNuevo inserts: CHECADA, ADMINISTRACION, CATALOGOS, PERFILADO, REPORTES
     * and AYUDA.
     */
    public void ActualizarParametros(){
        
        if(checaver.isSelected())
            ccv= 1;
        else
            ccv=0;
        if(adminver.isSelected())
            adv=1;
        else
            adv=0;
        if(catver.isSelected())
            ctv=1;
        else
            ctv=0;
        if(perfver.isSelected())
            pev=1;
        else
            pev=0;
        if(repver.isSelected())
            rev=1;
        else
            rev=0;
        if(ayuver.isSelected())
            ayv=1;
        else
            ayv=0;
        
        // Each row is updated in its own try block, so a failing row is printed and the next
        // update still runs.
        try {
                sql="update permisos set ver=" + ccv + " "
                        + "where catalogo='" + jChec.getText() + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
        }catch (Exception ex) {
                System.out.println (ex);
            }
            try {
                sql="update permisos set ver=" + adv + " "
                        + "where catalogo='" + jAdmin.getText() + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update permisos set ver=" + ctv + " "
                        + "where catalogo='" + jCata.getText() + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update permisos set ver=" + pev + " "
                        + "where catalogo='" + jPerf.getText() + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update permisos set ver=" + rev + " "
                        + "where catalogo='" + jRepo.getText() + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            
            try {
                sql="update permisos set ver=" + ayv + " "
                        + "where catalogo='" + jAyud.getText() + "' and id_usuario=(select id_usuario from"
                        + " usuarios where usuario=?)";
                actualizarUsuario(sql);
            }catch (Exception ex) {
                System.out.println (ex);
            }
            JOptionPane.showMessageDialog(this, "guardado", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        
    }
    // Ejecuta la sentencia con el usuario elegido en el combo como parametro
    private void actualizarUsuario(String sentencia) throws SQLException{
        // The sentence must contain exactly one ?, which receives the JCom1 text. With the prompt
        // selected, the subquery looks for a user literally named "Usuario". Exceptions go to the
        // caller's try.
        PreparedStatement estancia = my.Conexion.prepareStatement(sentencia);
        estancia.setString(1, JCom1.getSelectedItem().toString());
        estancia.executeUpdate();
    }
    /**
     * Unchecks the six VER boxes and the four perfiles boxes. buscarPermisos only ever checks
     * boxes, so this must run before it or stale ticks from the previous user remain.
     */
    public void limpiarChek(){
        checaver.setSelected (false);
        adminver.setSelected (false);
        catver.setSelected (false);
        perfver.setSelected (false);
        repver.setSelected (false);
        ayuver.setSelected (false);
        ch_m.setSelected (false);
        ch_imp.setSelected (false);
        ch_lct.setSelected (false);
        ch_snimp.setSelected (false);
    }
    /**
     * Ignores consulta and runs the sql field with the JCom1 text bound to its ?. ver takes the
     * value of the last row returned. With no rows or an exception, ver keeps its previous value,
     * which buscarPermisos resets to 0 between calls.
     */
    public void seleccion(String consulta){
       
        try {
            my.rs = my.consultar(sql, JCom1.getSelectedItem().toString());
            while (my.rs.next()) {
                    ver=Integer.parseInt(my.rs.getString(1));
                }
        }
        catch (Exception ex) {
                System.out.println (ex);
        }
    }
    /**
     * Loads the right-hand boxes for the JCom1 user: first the six VER flags from permisos,
     * matched by label text, then four uso flags from perfiles. A box is checked only when the
     * value read is exactly 1; any other value or a missing row leaves the box as limpiarChek left
     * it.
     */
    public void buscarPermisos(){
        sql="select ver from permisos where catalogo='"+jChec.getText()+"'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";
        seleccion(sql);
        if (ver==1){
            checaver.isSelected ();
            checaver.setSelected (true);
        }
        ver=0;
        sql="select ver from permisos where catalogo='"+jAdmin.getText()+"'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";
        seleccion(sql);
        if (ver==1){
            adminver.isSelected ();
            adminver.setSelected (true);
        }
        ver=0;
        sql="select ver from permisos where catalogo='"+jCata.getText()+"'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";
        seleccion(sql);
        if (ver==1){
            catver.isSelected ();
            catver.setSelected (true);
        }
        ver=0;
        sql="select ver from permisos where catalogo='"+jPerf.getText()+"'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";
        seleccion(sql);
        if (ver==1){
            perfver.isSelected ();
            perfver.setSelected (true);
        }
        ver=0;
        sql="select ver from permisos where catalogo='"+jRepo.getText()+"'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";
        seleccion(sql);
        if (ver==1){
            repver.isSelected ();
            repver.setSelected (true);
        }
        ver=0;
        sql="select ver from permisos where catalogo='"+jAyud.getText()+"'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";
        seleccion(sql);
        if (ver==1){
            ayuver.isSelected ();
            ayuver.setSelected (true);
        }
        
        
        
        // The perfiles queries compare against the id itself rather than using a subquery, so the
        // id is fetched first. If the name is not found, userid stays null and the text null is
        // built into the next four queries.
        ver=0;
        user=JCom1.getSelectedItem().toString();
        userid=null;
        try {
        sql="select id_usuario from usuarios where usuario = ?";
            my.rs = my.consultar(sql, user);
            while (my.rs.next()){
                userid = my.rs.getString (1);
            }
            
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }    
        
        try {
            // Each read keeps the last uso row returned. If repeated saves left several rows for
            // one code, the last row decides the box.
            sql="select uso from perfiles where perfil='"+perf+"' and id_usuario='"+userid+"'";
            
            my.rs = my.conexion.executeQuery (sql);
            while (my.rs.next()){
                ver = my.rs.getInt(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        if (ver==1){
            ch_m.isSelected ();
            ch_m.setSelected (true);
        }
        ver=0;
        
        try {
            sql="select uso from perfiles where perfil='"+perf1+"' and id_usuario='"+userid+"'";
            
            my.rs = my.conexion.executeQuery (sql);
            while (my.rs.next()){
                ver = my.rs.getInt(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        if (ver==1){
            ch_imp.isSelected ();
            ch_imp.setSelected (true);
        }
        ver=0;
        try {
            sql="select uso from perfiles where perfil='"+perf2+"' and id_usuario='"+userid+"'";
            
            my.rs = my.conexion.executeQuery (sql);
            while (my.rs.next()){
                ver = my.rs.getInt(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (ver==1){
            ch_lct.isSelected ();
            ch_lct.setSelected (true);
        }
        ver=0;
        try {
            sql="select uso from perfiles where perfil='"+perf3+"' and id_usuario='"+userid+"'";
            my.rs = my.conexion.executeQuery (sql);
            while (my.rs.next()){
                ver = my.rs.getInt(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (ver==1){
            ch_snimp.setSelected (true);
        }
        ver=0;

    }
    /**
     * For USUARIO it updates permisos and then resets JCom1 to the prompt. If that changes the
     * selection, JCom1ItemStateChanged reloads the boxes for the prompt, and limpiarChek clears
     * them again afterwards. For PERFILADO, the boxes and the combo are left as they are after the
     * update.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        tip=jTip.getSelectedItem().toString();
        if(tip.equals("TIPO"))
            System.out.println("No se eligio nada");
        if(tip.equals("PERFILADO")){
            System.out.println("Son perfiles");
            ActualizarPerfiles();
        }
        if(tip.equals("USUARIO"))
            {
                ActualizarParametros();
                JCom1.setSelectedIndex(0);
                limpiarChek();
            }
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jUserKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jUserKeyTyped
        
    }//GEN-LAST:event_jUserKeyTyped

    /**
     * Each typed character registers one more keyReleased listener. After three keystrokes, three
     * listeners run on every release, each replacing the text with its upper-case form, which
     * gives the same result as one listener. habilitar and deshabilitar both disable JClave, and a
     * disabled field receives no key events.
     */
    private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_JClaveKeyTyped
        JClave.addKeyListener(new KeyAdapter() {
                public void keyReleased(KeyEvent e) {
                String cadena =(JClave.getText()).toUpperCase();
                JClave.setText(cadena);
                repaint();
                }
                });
    }//GEN-LAST:event_JClaveKeyTyped
    /**
     * Unlocks the user fields for typing. JClave stays locked because its value comes from a row
     * click or from Id.
     */
    public void  habilitar(){
        JClave.setEnabled(false);
        jUser.setEnabled(true);
        jPass.setEnabled(true);
        jcPass.setEnabled(true);
        JAc.setEnabled(true);
        cbtipo.setEnabled(true);
    }
    /**
     * Clears and locks the user fields and unticks Activo. cbtipo is locked but keeps its
     * selection, and accion is not reset.
     */
    public void  deshabilitar(){
        JClave.setEnabled(false);
        jUser.setEnabled(false);
        jPass.setEnabled(false);
        jcPass.setEnabled(false);
        JAc.setEnabled(false);
        JClave.setText("");
        jUser.setText("");
        jPass.setText("");
        jcPass.setText("");
        JAc.setSelected(false);
        cbtipo.setEnabled(false);
    }
    /**
     * Starts a new user: accion "nuevo" sends the next GUARDAR to the insert branch, and Id shows
     * the proposed key.
     */
    private void jbagregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbagregarActionPerformed
        jUser.requestFocus();
        accion="nuevo";
        habilitar();
        Id();
    }//GEN-LAST:event_jbagregarActionPerformed

    private void jPassActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jPassActionPerformed
    }//GEN-LAST:event_jPassActionPerformed

    /**
     * A JComboBox reports a change as a DESELECTED event for the old item and a SELECTED event for
     * the new one, so this runs twice per change. Both runs read the current selection and produce
     * the same boxes.
     */
    private void JCom1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_JCom1ItemStateChanged
       limpiarChek();
       buscarPermisos();
    }//GEN-LAST:event_JCom1ItemStateChanged
//retorna verdadero si existe el usuario en la BD
public boolean Validarcvealta(String alta) {
        // Any returned row marks the name as taken. A database exception is printed and the method
        // returns false, so the insert path then treats the name as free.
        boolean existe=false;
        
        try {
            sql="select usuario from usuarios where usuario = ?" ;
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, alta);
            
            my.rs = estancia.executeQuery();
            while (my.rs.next()) {
                existe =true;
                    }         
        } catch (Exception ex) {
            System.out.println (ex+"  Validando usuario "+alta);
        }
        return existe;
    }
//inserta un usuario nuevo o modifica el seleccionado segun la accion
    public void Insertar() throws SQLException{
        // estado becomes the status stored in usuarios: it is 1 only when Activo is ticked and
        // every earlier check in the chain passed, and 0 otherwise.
        boolean error = false;
        int estado=0;
        String user="",pass="",confpass="",permiso="";
        pass = jPass.getText();
        confpass = jcPass.getText();
        user = jUser.getText();
        permiso=cbtipo.getSelectedItem().toString();
        
        // accion is set from the literal "nuevo" or "editar" by AGREGAR or MODIFICAR. Before
        // either button is pressed it is null, neither branch runs, and GUARDAR saves nothing.
        if (accion=="nuevo"){
            // The else-if chain reports only the first problem it finds, in this order: empty
            // name, name already stored, empty password, empty confirmation.
            if (user.equals("")){
            error=true;
            JOptionPane.showMessageDialog(this, "El nombre del usuario no puede quedar vacio", "Mensaje", JOptionPane.WARNING_MESSAGE);
        }
        else if(Validarcvealta(user)){
            error = true;
            JOptionPane.showMessageDialog(this, "El nombre de usuario ya existe", "ERROR", JOptionPane.ERROR_MESSAGE);
        }
        else if(pass.equals("")){
            error=true;
            JOptionPane.showMessageDialog(this, "Necesita un password para dar de alta al usuario", "Mensaje", JOptionPane.WARNING_MESSAGE);
        }
        else if(confpass.equals("")){
            error=true;
            JOptionPane.showMessageDialog(this, "Por favor confirme el password", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        }
        else if(JAc.isSelected()){
            estado=1;
        }

        // This check runs even when the chain above set error, so more than one dialog can appear.
        // Example: an empty name, passwords "a" and "a", and the type prompt still selected give
        // the empty-name warning, then the type warning, and no insert. Passwords that differ skip
        // the insert and clear both fields.
        if (pass.equals(confpass)){

            //permisos del usuario
        if(permiso.equals("Seleccione un tipo de usuario")){
            error=true;
            JOptionPane.showMessageDialog(this, "Por favor asigne un tipo de usuario");                        
        }

        try {
            if (!error){
            // id_usuario is not sent, so the key proposed by Id is only shown; the stored id is
            // assigned by the database.
            sql="insert into usuarios (usuario,password,tipo,status)"
                    + "values(?,?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, jUser.getText());
            estancia.setString(2, jPass.getText());
            estancia.setString(3, cbtipo.getSelectedItem().toString());
            estancia.setInt(4, estado);

            estancia.executeUpdate();
            nomusuario=jUser.getText();
            tipo=cbtipo.getSelectedItem().toString();
            // Must follow the insert above, because each permisos row finds the new user's id by
            // this name.
            AsignarPermisosNuevo(nomusuario);
            
            JOptionPane.showMessageDialog(this, "Usuario guardado correctamente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            
            deshabilitar ();
            }

        } catch (Exception ex) {
                System.out.println (ex);
                JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Mensaje", JOptionPane.ERROR_MESSAGE);
            }
        }
        else{
            JOptionPane.showMessageDialog(this, "Los password no coinciden. Por favor vuelva a escribirlos", "Mensaje", JOptionPane.WARNING_MESSAGE);
            jPass.setText("");
            jcPass.setText("");
        }
        }
        else if(accion=="editar"){
            // Same password checks as for a new user, but there is no name check here, so the name
            // is written as typed.
            if (jPass.getText().equals("")){
            error=true;
            JOptionPane.showMessageDialog(this, "Necesita un password para dar de alta al usuario", "Mensaje", JOptionPane.WARNING_MESSAGE);
        }
        else if(jcPass.getText().equals("")){
            error=true;
            JOptionPane.showMessageDialog(this, "Por favor confirme el password", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        }
        else if(!jPass.getText().equals(jcPass.getText())){
            error=true;
            JOptionPane.showMessageDialog(this, "Los password no coinciden. Por favor vuelva a escribirlos", "Mensaje", JOptionPane.WARNING_MESSAGE);
        }
        else if(JAc.isSelected()){
            estado=1;
        }
        // The type is checked only when the password checks passed, so at most one dialog appears
        // in this branch.
        if(!error && cbtipo.getSelectedItem().toString().equals("Seleccione un tipo de usuario")){
            error=true;
            JOptionPane.showMessageDialog(this, "Debe seleccionar un tipo para el usuario", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
        }
        
        
        
        
        try {
            if (!error){
                
                sql="update usuarios set usuario=?,password=?,tipo=?,"
                        +"status=?"+" "
                        + "where id_usuario=?";
                PreparedStatement estancia = my.Conexion.prepareStatement(sql);
                estancia.setString(1, jUser.getText());
                estancia.setString(2, jPass.getText());
                estancia.setString(3, cbtipo.getSelectedItem().toString());
                // The status is bound as the text "0" or "1", and the row is chosen by the JClave
                // text loaded from the clicked row.
                estancia.setString(4, String.valueOf(estado));
                estancia.setString(5, JClave.getText());
                             
                estancia.executeUpdate();
                
                 JOptionPane.showMessageDialog(this, "Usuario modificado", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                deshabilitar();
            }
        } catch (Exception ex) {
                System.out.println (ex);
                JOptionPane.showMessageDialog(this, "Error: " + ex.getMessage(), "Mensaje", JOptionPane.ERROR_MESSAGE);
            }
        }
        
}

    /**
     * Inserts six permisos rows with ver 1, one per catalog name matching the labels beside the
     * VER boxes, so a new user starts with every catalog visible. Each insert has its own try, so
     * a failing one is printed and the rest still run. The id comes from a scalar subquery on the
     * name; if two users shared that name, the subquery would return several rows and the database
     * would reject the insert.
     */
    public void AsignarPermisosNuevo(String user){
        sql="";
        
        try {
            sql="insert into permisos(id_usuario,catalogo,ver)"+
            "values((select id_usuario from usuarios where usuario=?),"+"'CHECADA',"+
            "1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
                System.out.println (ex);
            }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)"+
            "values((select id_usuario from usuarios where usuario=?),"
            +"'ADMINISTRACION',"
            +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        }catch (Exception ex) {
                System.out.println (ex);
            }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)"
            +"values((select id_usuario from usuarios where usuario=?),"
            +"'CATALOGOS',"
            +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        }catch (Exception ex) {
                System.out.println (ex);
            }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)"
        +"values((select id_usuario from usuarios where usuario=?),"
        +"'PERFILADO',"
        +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        }catch (Exception ex) {
                System.out.println (ex);
            }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)"
                +"values((select id_usuario from usuarios where usuario=?),"
                +"'REPORTES',"
                +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        }catch (Exception ex) {
                System.out.println (ex);
            }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)"
                +"values((select id_usuario from usuarios where usuario=?),"
                +"'AYUDA',"
                +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        }catch (Exception ex) {
                System.out.println (ex);
            }
    }
    
    /**
     * Inserts the perfiles row for perf with uso est2 and the userid found by the PERFILADO save.
     * InsertarPerf1 to InsertarPerf3 do the same for perf1 to perf3 with est3 to est5. Each method
     * catches its own error and prints it to standard error, so the next insert still runs.
     */
    public void InsertarPerf() throws SQLException{
        try
        {
            String consulta = "insert into perfiles (id_usuario,perfil,uso) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1, userid);
            estancia.setString(2, perf);
            estancia.setInt(3, this.est2);
            
            estancia.execute();
            
            System.out.println("HECHO 1");
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
        public void InsertarPerf1() throws SQLException{
        try
        {
            String consulta = "insert into perfiles (id_usuario,perfil,uso) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1, userid);
            estancia.setString(2, perf1);
            estancia.setInt(3, this.est3);
            
            estancia.execute();
            
            System.out.println("HECHO 2");
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
        public void InsertarPerf2() throws SQLException{
        try
        {
            String consulta = "insert into perfiles (id_usuario,perfil,uso) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1, userid);
            estancia.setString(2, perf2);
            estancia.setInt(3, this.est4);
            
            estancia.execute();
            
            System.out.println("HECHO 3");
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
        public void InsertarPerf3() throws SQLException{
        try
        {
            String consulta = "insert into perfiles (id_usuario,perfil,uso) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1, userid);
            estancia.setString(2, perf3);
            estancia.setInt(3, this.est5);
            
            estancia.execute();
            
            System.out.println("HECHO 3");
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
    
    /**
     * Rebuilds the user table in a new model on each call, so old rows never linger. The local
     * tabla hides the field of the same name.
     */
    public void Actualizar() {
        DefaultTableModel tabla= new DefaultTableModel();
       
           tabla.addColumn("ID");
           tabla.addColumn("USUARIO");
           tabla.addColumn("PASSWORD");
           tabla.addColumn("TIPO");
           tabla.addColumn("ESTATUS");
           
        try {     
            // id_usuario>1 keeps users with ids of 1 or less out of the table; Actualizar1 applies
            // the same filter to JCom1.
            String consulta="select id_usuario,usuario,tipo,status from usuarios where id_usuario>1";
            my.rs = my.conexion.executeQuery(consulta); 
            while (my.rs.next()) {
                // Column 2 gets asterisks instead of the password; Tabla1MouseClicked fetches the
                // real value by id.
                tabla.addRow(new Object[]{
                 my.rs.getString(1),my.rs.getString(2),"**********",my.rs.getString(3),my.rs.getString(4)});
                                
            }
            // The model is attached only after all rows are read, so if the query fails, the
            // previous model stays on screen.
            Tabla1.setModel(tabla);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
//carga los usuarios al combobox de usuarios
    public void Actualizar1(){
        // Builds a combo model with the prompt "Usuario" at index 0, followed by the names in
        // ascending order; ACTUALIZAR's reset and the PERFILADO lookup treat index 0 as no user
        // chosen. setModel runs inside the loop on the same model object, so with no rows the
        // combo keeps its earlier model.
        DefaultComboBoxModel llenarprov= new DefaultComboBoxModel();
        
    try {
            sql="";
            sql="select usuario from usuarios where id_usuario>1 order by usuario asc" ;
            my.rs = my.conexion.executeQuery(sql);
            llenarprov.addElement ("Usuario");
            while (my.rs.next()){
                llenarprov.addElement (my.rs.getObject ("usuario"));
                JCom1.setModel (llenarprov);	    
	    } 
        }catch (Exception ex) {
                System.out.println (ex);
            }
    }
//modifica la infomacion de la empresa del cliente
    public void Modificar() throws SQLException{
        
        try
        {
            // Binds tar, ap_p, ap_m, est and nume, the copies taken by the user GUARDAR button, in
            // that order into the empresas row whose id_empr equals nume.
            String consulta = "update empresas set nombre=?,domicilio=?,telefono=?,status=? where id_empr=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, tar);
            estancia.setString(2, ap_p);
            estancia.setString(3, ap_m);
            estancia.setInt(4,est);
            estancia.setInt(5, nume);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jUser.setText("");
            jPass.setText("");
            jcPass.setText("");
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
   
    public void ModificarDep() throws SQLException{
        
        try
        {
            // Updates the departamentos row whose id_dep equals nume, using desc and est.
            String consulta = "update departamentos set descripcion=?,status=? where id_dep=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, desc);
            estancia.setInt(2,est);
            estancia.setInt(3, nume);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
    
    public void Eliminar() throws SQLException{
        
        try
        {
            // The permisos and perfiles rows of id cla are deleted before the usuarios row, so a
            // foreign key from either table to usuarios, if one exists, cannot block the last
            // delete. If a statement fails, the later ones are skipped and an error dialog shows,
            // while the statements already run stay done.
            String consulta = "delete from permisos where id_usuario=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            String consulta1 = "delete from perfiles where id_usuario=?";
            PreparedStatement estancia1 = my.Conexion.prepareStatement(consulta1);
            estancia1.setString(1, cla);
            estancia1.executeUpdate();
            consulta = "";
            consulta = "delete from usuarios where id_usuario=?";
            estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText ("");
            jUser.setText ("");
            jPass.setText ("");
            jcPass.setText ("");
            
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
        }
    
    public void EliminarDep() throws SQLException{
        
        try
        {
            // Deletes the departamentos row whose id_dep equals cla, the text taken from JClave.
            String consulta = "delete from departamentos where id_dep=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    public void llenarDeptos(){
        DefaultComboBoxModel llenarprov= new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from departamentos where status=1 order by descripcion asc" ;
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()){
	    } 
        }catch (Exception ex) {
                System.out.println (ex);
            }   
    }

    public void llenarEmpr(){
        DefaultComboBoxModel llenarprov= new DefaultComboBoxModel();
        try {
            sql="";
            sql="select nombre from empresas where status=1 order by nombre asc" ;
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()){
	    } 
        }catch (Exception ex) {
                System.out.println (ex);
            }     
    }

    public void llenarCcostos(){
        DefaultComboBoxModel llenarprov= new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from c_costos where status=1 order by descripcion asc" ;
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()){
	    } 
        }catch (Exception ex) {
                System.out.println (ex);
            }     
    }
    
    public void llenarPuestos(){
        DefaultComboBoxModel llenarprov= new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from puestos where status=1 order by descripcion asc" ;
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()){
	    } 
        }catch (Exception ex) {
                System.out.println (ex);
            }     
    }
    
    public void llenarTurnos(){
        DefaultComboBoxModel llenarprov= new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from turnos where status=1 order by descripcion asc" ;
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()){
	    } 
        }catch (Exception ex) {
                System.out.println (ex);
            }     
    }

//propone como clave el id del ultimo usuario mas uno
    public void Id(){
      // Steps through every id and keeps the last one plus one in f and JClave. The query has no
      // ORDER BY, so the result is the successor of whichever id the server returns last: ids 1, 2
      // and 5 in that order give 6. An empty table leaves JClave unchanged, and Insertar does not
      // send this value.
      try {
      String sql="select id_usuario from usuarios ";
            my.rs = my.conexion.executeQuery (sql); 
               while (my.rs.next()) {

                f=Integer.parseInt (my.rs.getString (1));
                f++;
                JClave.setText (String.valueOf (f));
                  }   
           }    
           catch (Exception ex) {
           System.out.println (ex);
       }
    }
    
    public void Cambiar(){
        try {
            
            // 0 is DO_NOTHING_ON_CLOSE, so closing the window runs pasar instead of ending the
            // program.
            this.setDefaultCloseOperation (0);
            this.addWindowListener(
                new WindowAdapter(){
                 public void windowClosing(WindowEvent e){
                    pasar();
                        
                  }
                });
            
            
        } catch (Exception e) {
        }
    }
     
     public void pasar(){

       // Closing this window leads here: a new main menu window is shown and this window is
       // disposed.
       MenuPrincipal win= new MenuPrincipal();
       win.setVisible(true);
       this.dispose();
     }    
       
     //Metodo para sacar los permisos del usuario
    public void Permisos(){
     // Reads the insertar, editar and eliminar flags of the 'Catálogo de Empleados' row for the
     // name in Sesion.nombre, keeping the last row read. The static fields are not reset first, so
     // when no row is found they keep their earlier values, 0 at start. Each flag equal to 0 then
     // calls its bloquear_ method.
     sql="select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empleados'"+" "+"and id_usuario=(select id_usuario from usuarios where usuario=?)";               
            try {
                my.rs = my.consultar(sql, Sesion.nombre);
                while (my.rs.next()){
                    agregar=Integer.parseInt (my.rs.getString (1));
                    actualizar=Integer.parseInt (my.rs.getString (2));
                    borrar=Integer.parseInt (my.rs.getString (3));
                }
            
            } catch (Exception ex){
                
                System.out.println(ex);
            }
        if(agregar==0)
            bloquear_agregar ();
        if(actualizar==0)
            bloquear_modificar ();
        if(borrar==0)
            bloquear_eliminar ();
    }
    public void bloquear_modificar(){
        
    }
    public void bloquear_eliminar(){
        
    }
    public void bloquear_agregar(){
        
    }
    public static void main(String args[]) {
      
    
        // Uses the Nimbus look and feel when it is installed and otherwise keeps the default. The
        // window is then created and shown on the event dispatch thread, where Swing components
        // are meant to be built.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Parametros().setVisible(true);
            }
        });
    }


    /**
     * User chooser for the right-hand panel; index 0 is the prompt "Usuario" that Actualizar1 puts
     * first.
     */
    private javax.swing.JComboBox JCom1;
    /**
     * The six VER boxes pair with the labels jChec, jAdmin, jCata, jPerf, jRepo and jAyud, whose
     * texts are the permisos catalog keys.
     */
    private javax.swing.JCheckBox catver;
    private javax.swing.JCheckBox perfver;
    private javax.swing.JCheckBox repver;
    private javax.swing.JCheckBox ayuver;
    private javax.swing.JCheckBox adminver;
    private javax.swing.JCheckBox checaver;
    private javax.swing.JLabel jAdmin;
    private javax.swing.JLabel jAyud;
    private javax.swing.JLabel jCata;
    private javax.swing.JLabel jPerf;
    private javax.swing.JLabel jRepo;
    /**
     * The ch_ boxes pair with the perfiles codes: ch_m with perf, ch_imp with perf1, ch_lct with
     * perf2 and ch_snimp with perf3.
     */
    private javax.swing.JCheckBox ch_m;
    private javax.swing.JCheckBox ch_imp;
    private javax.swing.JCheckBox ch_lct;
    private javax.swing.JCheckBox ch_snimp;
    private javax.swing.JTextField JClave;
    private javax.swing.JCheckBox JAc;
    private javax.swing.JTable Tabla1;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JComboBox cbtipo;
    private javax.swing.JLabel jChec;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * Both password fields are read with getText, which returns the typed characters as a String
     * for comparing and binding.
     */
    private javax.swing.JPasswordField jPass;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JComboBox<String> jTip;
    private javax.swing.JTextField jUser;
    private javax.swing.JButton jbagregar;
    private javax.swing.JPasswordField jcPass;
    private javax.swing.JTextField rut;
    private javax.swing.JTextField rut2;
    // End of variables declaration//GEN-END:variables
}
