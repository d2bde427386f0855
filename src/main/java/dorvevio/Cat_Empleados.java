/*
 * Maintains an employee catalog and a shift catalog in a MySQL database through one Swing window.
 * The constructor connects using a server address read from a text file, lays out the form, sends
 * the close button to the main menu, and loads both JTables and six lookup combo boxes. Clicking a
 * table row pulls that record's full data into the form. Each button handler copies the form into
 * the shared public fields, and Insertar, Modificar, Eliminar and their shift counterparts bind
 * those fields into prepared statements before the table is reloaded. Two search boxes filter the
 * tables through one shared TableRowSorter, on the column picked in a neighbouring combo box.
 */
package dorvevio;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.RowFilter;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_Empleados extends javax.swing.JFrame  
{

    /**
     * Connection helper behind every database call. Prepared and plain statements come from its
     * Conexion field, and the lookup fills run their queries through its conexion field. Most
     * reads leave their result in its rs field, so each new query replaces the previous result set
     * there.
     */
    MySqlConexion my= new MySqlConexion();
    String consulta = null;
    boolean excepcion = false;
    static String server;
    /**
     * Staging fields shared between handlers and database methods: a button handler fills them
     * from the form, then Insertar, Modificar, Eliminar or the shift methods bind them. cla holds
     * the employee number or the shift key, whichever handler ran last. com keeps the meal value
     * read from a clicked row, while comi is the value written back.
     */
    public String cla,ap_p,ap_m,nom,c_cos,civ,pst,tur,sex,emp,dep,b,tel,id,foto,tar,desc,horai,horaf,nomi,comi,com;
    /**
     * est is the 1 or 0 status taken from an Activo checkbox, and fil_emp is the column index the
     * search filters on. nume and numt are the parsed employee and card numbers that Insertar
     * binds, and f is the counter Id builds its key from.
     */
    public int est,fil_emp, bb,f,nume,numt;
    /**
     * Result set used by Actualizar and Actualizar1; it is a separate field from the rs field of
     * the connection helper.
     */
    public ResultSet rs;
    
    public boolean est1;
    
    /**
     * One sorter reference shared by both searches. Each key typed in either search box builds a
     * new sorter for that box's table and stores it here, so filtro and filtro1 act on the table
     * whose search box last received a key.
     */
    public TableRowSorter trsfiltro;
    
    /**
     * Permission flags filled by Permisos. Being static, they are shared by every instance of this
     * window and keep their values from one instance to the next.
     */
    public static int visualizar;
    public static int agregar;
    public static int actualizar;
    public static int borrar;
    
    /**
     * Date text built by fechaInicial for the shift insert and update: year, month and day joined
     * by hyphens, with no zero padding.
     */
    String fechIni = null ;
    String sql = null;
    /**
     * Table model field. The delete handler empties it, while Actualizar and Actualizar1 each
     * build and install a local model of their own.
     */
    DefaultTableModel tabla = new DefaultTableModel();
    
    

    /**
     * Sets up the window in a fixed order. The connection is attempted first because the table and
     * combo loads below query it. Cambiar runs after initComponents because initComponents sets
     * EXIT_ON_CLOSE, which would otherwise overwrite the DO_NOTHING_ON_CLOSE setting that lets
     * closing the window return to the main menu.
     */
    public Cat_Empleados() 
    {
        //Lee la IP del servidor desde un archivo de texto y se conecta a la base de datos
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt")))
        {
            // Each line of the file is passed to ConectarMySql together with the database name, so
            // the call is made once per line and an empty file makes none.
            String sCadena;
            while ((sCadena = bf.readLine())!=null) 
            {
                // Echoes each address read to standard output before the connection attempt.
                System.out.println(sCadena);
                String ip =sCadena;
                my.ConectarMySql("dorvevio", ip);
            }
        }catch(Exception ex)
        {
            // Any failure, such as a missing file, is reported in a dialog and construction
            // continues. The later loads then run against whatever state the connection helper was
            // left in.
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
            
        }
        
        // The fixed size matches the absolute layout built in initComponents, where every
        // component has hard-coded bounds.
        setResizable(false);
        //Manda a llamar el icono de la aplicacion
         Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/icono.png"));
         this.setIconImage(icon);
        
        initComponents();
        
        Cambiar();
        this.setLocationRelativeTo(null);//Centra la ventana
        this.Actualizar();//Actualiza la primera tabla
        this.Actualizar1();//Actualiza la segunda tabla
        // The lookup combos are loaded once here. Entries added to those tables while the window
        // is open appear only after the matching fill method runs again.
        llenarCcostos();
        llenarDeptos();
        llenarEmpr();
        llenarPuestos();
        llenarTurnos();
        llenarNomi();
        
    }

     /**
      * Creates every component, attaches each listener to its named handler and places everything
      * with setBounds on a null layout. The background picture label is added last. In a null
      * layout the component added last is painted beneath the others, so the picture stays behind
      * the form.
      */
     private void initComponents() {

        jLabel9 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTarjeta = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jPaterno = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jLabel12 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        JMaterno = new javax.swing.JTextField();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jNomb = new javax.swing.JTextField();
        JCom = new javax.swing.JComboBox<>();
        jEmp = new javax.swing.JComboBox<>();
        jCcostos = new javax.swing.JComboBox<>();
        jEdoCiv = new javax.swing.JComboBox<>();
        jDep = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jPuesto = new javax.swing.JComboBox<>();
        jSexo = new javax.swing.JComboBox<>();
        jLabel16 = new javax.swing.JLabel();
        lbfoto = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        JClaveTur = new javax.swing.JTextField();
        jTurno = new javax.swing.JComboBox<>();
        jDescTur = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jLabel19 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jHorai = new javax.swing.JTextField();
        jHoraf = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        FechaInicial = new com.toedter.calendar.JDateChooser();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        Tabla2 = new javax.swing.JTable();
        jLabel23 = new javax.swing.JLabel();
        JAc1 = new javax.swing.JCheckBox();
        JAc3 = new javax.swing.JCheckBox();
        jLabel21 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        JAc2 = new javax.swing.JCheckBox();
        jTextField2 = new javax.swing.JTextField();
        JCom1 = new javax.swing.JComboBox<>();
        jLabel26 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jLabel25 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        jNom = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        rut = new javax.swing.JTextField();
        rut2 = new javax.swing.JTextField();

        // This is replaced by DO_NOTHING_ON_CLOSE when the constructor calls Cambiar afterwards.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Catalogo de Empleados/ Turnos");
        setMinimumSize(new java.awt.Dimension(1267, 650));
        // With no layout manager, each component's position and size come only from the setBounds
        // call that follows it.
        getContentPane().setLayout(null);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("No. Empleado:");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(40, 170, 110, 19);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Typed keys on the employee number field go to JClaveKeyTyped, which registers the
        // uppercasing listener.
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(150, 170, 70, 25);

        jLabel4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel4.setText("No. Tarjeta:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(260, 170, 80, 19);

        jTarjeta.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jTarjeta);
        jTarjeta.setBounds(350, 170, 90, 25);

        jLabel11.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel11.setText("Empresa:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(80, 330, 80, 19);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Apellido Paterno:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(20, 210, 120, 19);

        jPaterno.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jPaterno.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jPaternoKeyTyped(evt);
            }
        });
        getContentPane().add(jPaterno);
        jPaterno.setBounds(150, 210, 220, 25);

        jLabel13.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel13.setText("Centro de Costos:");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(20, 360, 150, 19);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Estatus:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(90, 570, 60, 19);

        JAc.setBackground(new java.awt.Color(153, 153, 153));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setText("Activo");
        getContentPane().add(JAc);
        JAc.setBounds(150, 570, 69, 27);

        jLabel12.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel12.setText("Departamento:");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(40, 420, 120, 19);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel5.setText("Apellido Materno:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(20, 250, 130, 19);

        JMaterno.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JMaterno.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JMaternoKeyTyped(evt);
            }
        });
        getContentPane().add(JMaterno);
        JMaterno.setBounds(150, 250, 220, 25);

        jTextField1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(600, 140, 80, 30);

        jLabel3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel3.setText("Busqueda");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(610, 110, 100, 30);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Filtro");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(600, 40, 90, 20);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Nombre(s):");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(70, 290, 80, 19);

        jNomb.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jNomb.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jNombKeyTyped(evt);
            }
        });
        getContentPane().add(jNomb);
        jNomb.setBounds(150, 290, 220, 25);

        JCom.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The item index doubles as the Tabla1 column index for the search. The order here must
        // match the columns ID, TRABAJADOR, EMPRESA and ESTATUS created in Actualizar.
        JCom.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ID", "Empleado", "Empresa", "Estatus" }));
        getContentPane().add(JCom);
        JCom.setBounds(600, 70, 90, 30);

        jEmp.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jEmp);
        jEmp.setBounds(150, 320, 220, 25);

        jCcostos.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCcostos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCcostosActionPerformed(evt);
            }
        });
        getContentPane().add(jCcostos);
        jCcostos.setBounds(150, 360, 220, 25);

        jEdoCiv.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Index 0 is the prompt that the clear handlers return to. The other entries are the exact
        // strings stored in ed_civ, and a clicked row can select an entry only when its text
        // equals the stored value.
        jEdoCiv.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE UN EDO. CIVIL:", "CASADO", "SOLTER", "U LIBR", "DIVORC" }));
        getContentPane().add(jEdoCiv);
        jEdoCiv.setBounds(150, 390, 220, 25);

        jDep.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jDep);
        jDep.setBounds(150, 420, 220, 25);

        jLabel8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel8.setText("Puesto:");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(100, 450, 50, 19);

        jLabel15.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel15.setText("Sexo:");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(110, 540, 40, 14);

        jPuesto.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jPuesto);
        jPuesto.setBounds(150, 450, 220, 25);

        jSexo.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // As with the civil status list, these entries must equal the texts stored in sexo for
        // Tabla1MouseClicked to select them.
        jSexo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE UN SEXO:", "MASCULINO", "FEMENINO" }));
        getContentPane().add(jSexo);
        jSexo.setBounds(150, 540, 220, 20);

        jLabel16.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel16.setText("Turno:");
        getContentPane().add(jLabel16);
        jLabel16.setBounds(110, 480, 40, 19);

        lbfoto.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // Clicking the photo frame opens the file chooser through seleccionarFoto.
        lbfoto.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbfotoMouseClicked(evt);
            }
        });
        getContentPane().add(lbfoto);
        lbfoto.setBounds(410, 310, 200, 190);

        jLabel18.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel18.setText("Clave:");
        getContentPane().add(jLabel18);
        jLabel18.setBounds(750, 240, 60, 19);

        JClaveTur.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JClaveTur.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveTurKeyTyped(evt);
            }
        });
        getContentPane().add(JClaveTur);
        JClaveTur.setBounds(820, 240, 70, 25);

        jTurno.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jTurno);
        jTurno.setBounds(150, 480, 220, 25);

        jDescTur.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jDescTur.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jDescTurKeyTyped(evt);
            }
        });
        getContentPane().add(jDescTur);
        jDescTur.setBounds(820, 270, 180, 25);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model with four empty rows; Actualizar replaces it during construction.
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
            )
        );
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(20, 20, 420, 120);

        jLabel19.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel19.setText("Descripcion:");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(710, 270, 90, 19);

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
        jButton5.setBounds(460, 210, 130, 37);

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
        jButton3.setBounds(460, 150, 130, 37);

        jButton6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton6.setText("IMPORTACIÓN");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6);
        jButton6.setBounds(460, 260, 130, 27);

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
        jButton2.setBounds(460, 90, 130, 37);

        jHorai.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jHorai);
        jHorai.setBounds(820, 340, 180, 25);

        jHoraf.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jHoraf);
        jHoraf.setBounds(820, 370, 180, 25);

        jLabel22.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel22.setText("Hora Final:");
        getContentPane().add(jLabel22);
        jLabel22.setBounds(720, 380, 80, 19);

        // This pattern only controls the display. The value saved for a shift is assembled
        // separately by fechaInicial from the chooser's Calendar.
        FechaInicial.setDateFormatString("yyyy-MM-d");
        FechaInicial.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                FechaInicialMouseClicked(evt);
            }
        });
        getContentPane().add(FechaInicial);
        FechaInicial.setBounds(820, 300, 180, 30);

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
        jButton7.setBounds(1090, 220, 130, 37);

        jButton8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton8.setText("MODIFICAR");
        jButton8.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton8.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8);
        jButton8.setBounds(1090, 270, 130, 37);

        jButton9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton9.setText("ELIMINAR");
        jButton9.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton9.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9);
        jButton9.setBounds(1090, 330, 130, 37);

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
        jButton10.setBounds(1090, 390, 130, 37);

        Tabla2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Tabla2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
            )
        );
        Tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla2MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(Tabla2);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(695, 10, 410, 200);

        jLabel23.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel23.setText("Estatus:");
        getContentPane().add(jLabel23);
        jLabel23.setBounds(740, 410, 60, 19);

        JAc1.setBackground(new java.awt.Color(153, 153, 153));
        JAc1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc1.setText("Activo");
        getContentPane().add(JAc1);
        JAc1.setBounds(820, 410, 69, 27);

        JAc3.setBackground(new java.awt.Color(153, 153, 153));
        JAc3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc3.setText("2 comidas");
        getContentPane().add(JAc3);
        JAc3.setBounds(410, 550, 110, 27);

        jLabel21.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel21.setText("Hora Inicial:");
        getContentPane().add(jLabel21);
        jLabel21.setBounds(710, 340, 90, 19);

        jLabel20.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel20.setText("Fecha:");
        getContentPane().add(jLabel20);
        jLabel20.setBounds(750, 310, 50, 19);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel7.setText("Edo. Civil:");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(80, 390, 70, 19);

        jLabel24.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel24.setText("Busqueda");
        getContentPane().add(jLabel24);
        jLabel24.setBounds(1120, 120, 100, 30);

        JAc2.setBackground(new java.awt.Color(153, 153, 153));
        JAc2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc2.setText("1 comida");
        getContentPane().add(JAc2);
        JAc2.setBounds(410, 510, 110, 27);

        jTextField2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField2KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField2);
        jTextField2.setBounds(1110, 150, 80, 30);

        JCom1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The indices line up with the Tabla2 columns ID, TURNO and STATUS created in Actualizar1,
        // so the chosen item selects the searched column.
        JCom1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Clave", "Descripcion", "Status" }));
        getContentPane().add(JCom1);
        JCom1.setBounds(1110, 80, 90, 30);

        jLabel26.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel26.setText("Nomina:");
        getContentPane().add(jLabel26);
        jLabel26.setBounds(90, 510, 60, 19);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("Nomina");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(540, 520, 100, 27);

        jLabel25.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel25.setText("Filtro");
        getContentPane().add(jLabel25);
        jLabel25.setBounds(1110, 50, 90, 20);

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
        jButton4.setBounds(460, 30, 130, 37);

        jLabel17.setEnabled(false);
        getContentPane().add(jLabel17);
        jLabel17.setBounds(770, 240, 60, 50);

        jNom.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jNom);
        jNom.setBounds(150, 510, 220, 25);

        // Background picture covering the whole window. It is added last so it lies beneath the
        // other components.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1300, 650);

        // Holds the path of a photo picked in the chooser. Its initial text "rut" is the marker
        // Modificar compares against to tell that no photo was picked.
        rut.setText("rut");
        getContentPane().add(rut);
        rut.setBounds(460, 570, 70, 20);

        // Holds the current employee's photo path. After a row click it is the stored path; after
        // the save handler it is the destination path built from the employee number, which
        // Renombrar_fichero moves the picked file to.
        rut2.setText("rut2");
        getContentPane().add(rut2);
        rut2.setBounds(550, 570, 90, 20);

        // pack is followed by centering, so the window opens in the middle of the screen at its
        // packed size.
        pack();
        setLocationRelativeTo(null);
    }  
      
    //Al presionar el key en el apartado de clave pone las letras en mayusculas
     private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {
        // The uppercasing runs in keyReleased because the typed character is not yet in the field
        // when keyTyped fires. By release it has been inserted, so getText sees the whole text,
        // including the new character.
        JClave.addKeyListener(new KeyAdapter(){
            public void keyReleased(final KeyEvent e ){
                String cadena= (JClave.getText()).toUpperCase();
                JClave.setText(cadena);
                repaint();
            }
        });
        
    }
     
    //Al presionar el key en el apartado de Apellido Paterno pone las letras en mayusculas 
     private void jPaternoKeyTyped(java.awt.event.KeyEvent evt) {          
         // Release-time uppercasing for the paternal surname, working the same way as for the
         // employee number.
         jPaterno.addKeyListener(new KeyAdapter(){
            public void keyReleased(final KeyEvent e ){
                String cadena= (jPaterno.getText()).toUpperCase();
                jPaterno.setText(cadena);
                repaint();
            }
        });
    }     
    
    //En funcion al Key realizado en el apartado de busqueda, este va despostes realizando la busqueda 
     private void jTextField1KeyTyped(java.awt.event.KeyEvent evt) {
        // The chosen JCom index becomes the filter column. Indices 0 to 3 pass through these
        // branches unchanged, so choosing "Empresa" at index 2 filters column 2, EMPRESA.
        fil_emp = JCom.getSelectedIndex();
        
        if(fil_emp==0)
        {
           fil_emp=0;
        }
        else if(fil_emp==1)
        {
            fil_emp=1;
        }
        else if(fil_emp==2)
        {
            fil_emp=2;
        }
        else if(fil_emp==3)
        {
            fil_emp=3;
        }
        else if(fil_emp==4)
        {
            fil_emp=5;
        }
        
         // On release the text is uppercased before filtering, so it is compared in the same case
         // as names entered through the uppercasing fields.
         jTextField1.addKeyListener(new KeyAdapter(){
            public void keyReleased(final KeyEvent e ){
                String cadena= (jTextField1.getText()).toUpperCase();
                jTextField1.setText(cadena);
                repaint();
                 try 
                 {
                     filtro();
                 } 
                 catch (SQLException ex) {
                     Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
                 }
            }
        });    
         // The sorter is rebuilt over whatever model Tabla1 holds now, which keeps it in step with
         // the model Actualizar last installed. keyTyped fires before keyReleased, so trsfiltro is
         // already set when the release listener calls filtro.
         trsfiltro = new TableRowSorter(Tabla1.getModel());
         Tabla1.setRowSorter(trsfiltro);
     }     
      
      //Consulta la informacion de la tabla de la fila que se le de click, muestra cada dato en su campo correspondiente
    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) { 
       // getSelectedRow returns a view index, and getValueAt also takes view indices. The reads
       // therefore stay on the clicked row even while a search filter hides rows or a sorter
       // reorders them.
       int seleccion = Tabla1.getSelectedRow();
       int z=0;
       String chec=null;
     if (seleccion >= 0) 
      {
        // Column 0 holds id_empleado, which is copied into JClave and then used as the query key
        // below; column 2 holds the company name.
        JClave.setText(Tabla1.getValueAt(seleccion, 0).toString());   
        jEmp.setSelectedItem(Tabla1.getValueAt(seleccion, 2).toString());
          
         // Loads the columns the table does not show. The order of this select list sets the
         // indexes read in the loop.
         sql = "select ap_paterno,ap_materno,nombre,empresa,c_costos,ed_civ,departamento,puesto,turno,sexo,fotografia,nomina,comida from empleados where id_empleado=?";
         
         try 
         {
            PreparedStatement consultaEmp = my.Conexion.prepareStatement(sql);
            consultaEmp.setString(1,JClave.getText());
            my.rs = consultaEmp.executeQuery();             
            // If no row matches, the loop body never runs and the form keeps the values from the
            // previous selection.
            while(my.rs.next())
            {
                jPaterno.setText(my.rs.getString(1));
                JMaterno.setText(my.rs.getString(2)); 
                jNomb.setText(my.rs.getString(3));
                // On a non-editable combo, setSelectedItem leaves the selection unchanged when the
                // value is not in the list. A stored text that differs from every item therefore
                // keeps the previous choice on screen.
                jEmp.setSelectedItem(my.rs.getString(4));
                jCcostos.setSelectedItem(my.rs.getString(5));
                jEdoCiv.setSelectedItem(my.rs.getString(6));
                jDep.setSelectedItem(my.rs.getString(7));
                jPuesto.setSelectedItem(my.rs.getString(8));
                jTurno.setSelectedItem(my.rs.getString(9));
                String sex = my.rs.getString(10);
                jSexo.setSelectedItem(sex);
                // fotografia holds a file path. The picture is loaded from it and scaled to 200 by
                // 200 for the label, and the same path goes into rut2.
                foto=my.rs.getString(11);
                ImageIcon img = new ImageIcon(foto);
                lbfoto.setIcon(new ImageIcon(img.getImage().getScaledInstance(200, 200, Image.SCALE_DEFAULT)));
                rut2.setText(foto);
                jNom.setSelectedItem(my.rs.getString(12));
                com=my.rs.getString(13);
                // A comida of "1" ticks the one-meal box and clears the other, and "2" does the
                // reverse. Any other value, null included, clears both.
                JAc2.setSelected("1".equals(com));
                JAc3.setSelected("2".equals(com));
            }
            
                   
         }
         catch(Exception ex) 
         {
            System.out.println(ex);
         }
         
         // Column 3 holds the status. This parse is outside the try, so the cell must hold an
         // integer string. A value of 1 ticks Activo, and any other number clears it.
         chec = Tabla1.getValueAt(seleccion, 3).toString();
              z = Integer.parseInt(chec);
              
              if(z == 1)
              {   
                  JAc.isSelected();
                  JAc.setSelected(true);
              }
              else
              {
                  JAc.isSelected();
                  JAc.setSelected(false);
              }
      }
              
    }                                           

      //Limpia todos los campos y vuelve los combos a la aparencia inicial
      private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Index 0 in each combo is the prompt item, placed first either by the fill methods or by
        // the fixed lists, so selecting it restores the unselected look.
        JClave.setText("");
        jTarjeta.setText("");
        jPaterno.setText("");
        JMaterno.setText("");
        jNomb.setText("");
        jEmp.setSelectedIndex(0);
        jCcostos.setSelectedIndex(0);
        jEdoCiv.setSelectedIndex(0);
        jPuesto.setSelectedIndex(0);
        jTurno.setSelectedIndex(0);
        jSexo.setSelectedIndex(0);
        lbfoto.setIcon(null);
     }                                  
     
     //Elimina el registro seleccionado
      private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       // Empties the tabla field; the table on screen is rebuilt by the Actualizar call below.
       tabla.setRowCount(0);
       // The key is taken from JClave, which a row click or manual typing fills, and Eliminar
       // deletes by this value.
       cla=JClave.getText();
       
         try 
         {
            // Deletion and reload happen only after a YES answer. NO, or closing the dialog, does
            // nothing further.
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);
            if (op == JOptionPane.YES_OPTION) 
            {
                System.out.println(op);
                Eliminar();
                Actualizar();  
            }
         } 
         catch (SQLException ex) 
         {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
         }
    }                                        
     
      //Modifica el registro seleccionado
      private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {                                         
         // Every form value is copied into the staging fields before Modificar runs, because
         // Modificar reads only the fields. foto takes rut's text, which is still "rut" unless a
         // photo has been picked since the window opened.
         cla=JClave.getText();
         tar=jTarjeta.getText();
         ap_p=jPaterno.getText();
         ap_m=JMaterno.getText();
         nom=jNomb.getText();
         // Each combo must hold a selected item, because toString on a null selection throws. The
         // fill methods add the prompt item when their query runs without error.
         emp=jEmp.getSelectedItem().toString();
         c_cos=jCcostos.getSelectedItem().toString();
         civ=jEdoCiv.getSelectedItem().toString();
         dep=jDep.getSelectedItem().toString();
         pst=jPuesto.getSelectedItem().toString();
         tur=jTurno.getSelectedItem().toString();
         sex=jSexo.getSelectedItem().toString();
         foto=rut.getText();
         nomi=jNom.getSelectedItem().toString();
            
         // est maps the Activo checkbox to 1 or 0 for the status column.
         if(JAc.isSelected())
         {
                 est=1;
         }
         else
         {
            est=0;
         }
          // comi stays null when neither meal box is ticked. When both are ticked, the second test
          // runs last, so "2" is kept.
          comi=null;
          if(JAc2.isSelected())
         {
             comi="1";
         }
          if(JAc3.isSelected())
         {
             comi="2";
         }
          
            
          try 
          {
           // The table is reloaded after Modificar whether or not its update succeeded, because
           // Modificar catches its own errors.
           Modificar();
           Actualizar();
          } 
          catch (SQLException ex) 
          {
           Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
          }        
                
    }                                        

      //a traves del boton guardar este puede hacer 3 cosas:
      // 1.- Inserta un nuevo trabajador
      // 2.- Actualiza su foto 
      // 3.- Almacena la foto en el directorio de fotos
      
     private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Both numbers are validated before any other field is read. Empty text, or a value such
        // as "12A", fails parseInt, shows the warning and returns without touching the database.
        cla=JClave.getText();
        tar=jTarjeta.getText();
        try
        {
            nume = Integer.parseInt(cla);
            numt = Integer.parseInt(tar);
        }
        catch (NumberFormatException ex)
        {
            JOptionPane.showMessageDialog(this, "No. Empleado y No. Tarjeta deben ser numeros", "Atencion",JOptionPane.WARNING_MESSAGE);
            return;
        }
        ap_p=jPaterno.getText();
        ap_m=JMaterno.getText();
        nom=jNomb.getText();
        emp=jEmp.getSelectedItem().toString();
        c_cos=jCcostos.getSelectedItem().toString();
        civ=jEdoCiv.getSelectedItem().toString();
        dep=jDep.getSelectedItem().toString();
        pst=jPuesto.getSelectedItem().toString();
        tur=jTurno.getSelectedItem().toString();
        sex=jSexo.getSelectedItem().toString();
        // The destination path is fixed by the employee number, so employee 57 gets a file named
        // 57.jpg in the photos folder. This path is saved in fotografia even when no photo was
        // picked.
        rut2.setText("C://Dorvevio_Zeus//fotos//"+cla+".jpg");
        foto=rut2.getText();
        nomi=jNom.getSelectedItem().toString();       
            
        if(JAc.isSelected())
        {
                est=1;
        }
        else
        {
            est=0;
        }
        comi=null;
        if(JAc2.isSelected())
        {
                comi="1";
        }
        if(JAc3.isSelected())
        {
            comi="2";
        }
          
        try 
        {
           // Insertar reports its own errors, and Actualizar runs afterwards in either case.
           Insertar();
           Actualizar();
        } 
        catch (SQLException ex) 
        {
           Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        } 
     }                                        
    
     //ventana para selecionar la foto, filtra los archivos unicamente .jpg y .png
      public void seleccionarFoto(){
      
        try {
             // The chooser opens in the photos folder. With the accept-all filter turned off, it
             // lists only files that match the JPG or PNG filter.
             JFileChooser choose= new JFileChooser(new File("C://Dorvevio_Zeus//fotos"));
             
             choose.setAcceptAllFileFilterUsed(false);
        
             //creamos el filtro 1
             FileFilter Filtro1 = new FileNameExtensionFilter("JPG file","jpg");
             FileFilter Filtro2 = new FileNameExtensionFilter("PNG file","png");
        
             //le decimos al file chooser que use el primer filtro
             choose.setFileFilter(Filtro1);
             
             choose.addChoosableFileFilter(Filtro2);
             
             // The return value of showOpenDialog is not read. On cancel, getSelectedFile returns
             // null, getAbsolutePath throws, and the catch prints the exception, leaving rut and
             // the preview unchanged.
             choose.showOpenDialog(null);
             File archivo = choose.getSelectedFile();
        
             String filename = archivo.getAbsolutePath();
             rut.setText(filename.replace("\\", "//"));

             String Ruta=rut.getText();
             ImageIcon img = new ImageIcon(Ruta);
             // The preview is scaled to 190 by 190, while a row click later shows stored photos at
             // 200 by 200.
             lbfoto.setIcon(new ImageIcon(img.getImage().getScaledInstance(190, 190, Image.SCALE_DEFAULT)));

             }
        catch(Exception e){
            System.out.println(e);
         }
      
    }
      
   //Le el nombre, ruta de la foto y lo modifica por el id del trabajador para esa foto almacenarlo en su carpeta correspondiente 
   public void Renombrar_fichero(){
    
        // Moves the picked file from the path in rut to the path in rut2, so it must run after the
        // save handler has set rut2; Insertar calls it only after a successful insert. nom here is
        // a local that shadows the staging field.
        String nom = JClave.getText();
        try
        {
            
         File archivo=new File(rut.getText());
         
         // renameTo signals failure only through its boolean result, which is not read here, so
         // the console message further down appears either way.
         archivo.renameTo(new File(rut2.getText()));
         
         BufferedImage img=null;
                  
        try 
        {
            // Reads a picture named after the employee number from a second fixed folder. An
            // IOException, for instance when that file does not exist, is logged and the method
            // carries on.
            img = ImageIO.read(new File("C:\\Comedores_Zeus\\fotos\\"+nom+".jpg"));
        } 
        catch (IOException ex) 
        {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
        }

         File archivo2=new File("C:\\Comedores_Zeus\\fotos\\"+nom+".jpg");
         
        
         System.out.println("Nombre cambiado");
        }
        catch (Exception e)
        {
            // Any other exception from the move is shown in a dialog with its message.
            javax.swing.JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

     //Al presionar click en alguna area del label del label lbfoto, se llama el metodo para seleccionar la foto
    private void lbfotoMouseClicked(java.awt.event.MouseEvent evt) {                                    
      // The chooser updates rut and the preview; nothing is written to the database until a save
      // or modify button is pressed.
      seleccionarFoto();
    }                                   

   
     private void JClaveTurKeyTyped(java.awt.event.KeyEvent evt) {                                   
     }                                
  
     private void FechaInicialMouseClicked(java.awt.event.MouseEvent evt) {                                          
   
     }                                     
   
  //a traves del boton guardar este registra un nuevo turno  
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Shift values are copied into the same staging fields the employee handlers use, so cla
        // now carries the shift key.
        cla=JClaveTur.getText();
        desc=jDescTur.getText();
        horai=jHorai.getText();
        horaf=jHoraf.getText();
        
        // est takes the shift form's own Activo box, JAc1, not the employee one.
        if(JAc1.isSelected())
        {
                est=1;
        }
        else
        {
                est=0;
        }
 

          try 
          {
           // InsertarTur may return early when no date is chosen, and Actualizar1 still reloads
           // the shift table.
           InsertarTur();
           Actualizar1();
          } 
          catch (SQLException ex) 
          {
             Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
          }   
    }                                        
 
     //modifica un turno ya registrado
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {                                         
       // Same staging as the shift save handler; ModificarTur updates the row whose id_turno
       // equals cla.
       cla=JClaveTur.getText();
       desc=jDescTur.getText();
       horai=jHorai.getText();
       horaf=jHoraf.getText();
        
        if(JAc1.isSelected())
        {
                est=1;
        }
        else
        {
                est=0;
        } 
        
      
          try 
          {
           ModificarTur();
           Actualizar1();
          } 
          catch (SQLException ex) 
          {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
          }     
    }                                        
  
     //Elimina un turno registrado
   private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {                                         
            // The shift key typed into or loaded into JClaveTur decides which shift EliminarTur
            // removes.
            cla=JClaveTur.getText();
       
         try 
         {
            // Only a YES answer deletes the shift and reloads the table.
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);
            if (op == JOptionPane.YES_OPTION) 
            {
                System.out.println(op);
                EliminarTur();
                Actualizar1();  
            }
         } 
         catch (SQLException ex) 
         {
            Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
         }
    }                                        

    //cancela o limpia la info que se quiera registrar o modificar del turno
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {                                          
        // Clearing the date leaves FechaInicial without a Calendar, so a later save or update
        // stops at the date check.
        JClaveTur.setText("");
        jDescTur.setText("");
        FechaInicial.setDate(null);
        jHorai.setText("");
        jHoraf.setText("");
       
    }                                         
    
    //cuando se da click a fila de un turno registrado nos muestra los datos del turno en su campo correspondiente
    private void Tabla2MouseClicked(java.awt.event.MouseEvent evt) {                                    

        // Uses the same view-index handling as the employee table, since getSelectedRow and
        // getValueAt both work on the sorted, filtered view.
        int seleccion = Tabla2.getSelectedRow();
        int z=0;
        String chec=null;
     if (seleccion >= 0) 
      {
        // Column 0 is id_turno and column 1 the description. The date and hours are fetched below
        // because the table does not show them.
        JClaveTur.setText(Tabla2.getValueAt(seleccion, 0).toString());
        jDescTur.setText(Tabla2.getValueAt(seleccion, 1).toString());
        
         sql = "select fecha,hora_i,hora_f from turnos where id_turno=?";
          
         try 
         {
              PreparedStatement consultaTur = my.Conexion.prepareStatement(sql);
              consultaTur.setString(1,JClaveTur.getText());
              my.rs = consultaTur.executeQuery();             
              while(my.rs.next())
              {
                // The hour fields are filled before the date is parsed, so a date that fails to
                // parse still leaves the hours on screen.
                String a=my.rs.getString(1);
                jHorai.setText(my.rs.getString(2));
                jHoraf.setText(my.rs.getString(3));
                
                // The pattern's letter counts do not limit parsing of numeric fields separated by
                // hyphens, so both padded text and the unpadded text written by fechaInicial
                // parse. A null fecha makes parse throw, and the catch prints it.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(a);  
                FechaInicial.setDate(date);
              }
         }
         catch(Exception ex) 
         {
            System.out.println(ex);
         }
         
         // Column 2 holds the status. The parse sits outside the try, so the cell must contain an
         // integer string. A value of 1 ticks Activo, and anything else clears it.
         chec = Tabla2.getValueAt(seleccion, 2).toString();
              z = Integer.parseInt(chec);
              
              if(z == 1){  
                  JAc1.isSelected();
                  JAc1.setSelected(true);
              }
              else{
                  JAc1.isSelected();
                  JAc1.setSelected(false);
              }
      }
        
    }                                   

  //en funcion al Key realizado en el apartado de busqueda, este va despostes realizando la busqueda 
    private void jTextField2KeyTyped(java.awt.event.KeyEvent evt) { 
        // The JCom1 index becomes the Tabla2 filter column, so "Descripcion" at index 1 filters
        // the TURNO column.
        fil_emp = JCom1.getSelectedIndex();
        
        if(fil_emp==0)
        {
           fil_emp=0;
        }
        else if(fil_emp==1)
        {
            fil_emp=1;
        }
        else if(fil_emp==2)
        {
            fil_emp=2;
        }
        else if(fil_emp==3)
        {
            fil_emp=3;
        }
        else if(fil_emp==4)
        {
            fil_emp=5;
        }
        
         // Uppercases on release, then filters Tabla2 through filtro1.
         jTextField2.addKeyListener(new KeyAdapter(){
            public void keyReleased(final KeyEvent e ){
                String cadena= (jTextField2.getText()).toUpperCase();
                jTextField2.setText(cadena);
                repaint();
                 try 
                 {
                     filtro1();
                 } 
                 catch (SQLException ex) {
                     Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
                 }
            }
        });    
         // The sorter is rebuilt over the current Tabla2 model and stored in the shared trsfiltro,
         // replacing the employee table's sorter reference.
         trsfiltro = new TableRowSorter(Tabla2.getModel());
         Tabla2.setRowSorter(trsfiltro);
    }                                   

    private void jCcostosActionPerformed(java.awt.event.ActionEvent evt) {                                         
    }                                        

    
    //Al presionar el key en el apartado de Apellido Materno pone las letras en mayusculas
     private void JMaternoKeyTyped(java.awt.event.KeyEvent evt) {                                  
       // Release-time uppercasing for the maternal surname, as for the other name fields.
       JMaterno.addKeyListener(new KeyAdapter(){
            public void keyReleased(final KeyEvent e ){
                String cadena= (JMaterno.getText()).toUpperCase();
                JMaterno.setText(cadena);
                repaint();
            }
        });
    }                                 

     //Al presionar el key en el apartado de Nombre pone las letras en mayusculas
     private void jNombKeyTyped(java.awt.event.KeyEvent evt) {  
       // Release-time uppercasing for the given names, so saved names and the search text share
       // one case.
       jNomb.addKeyListener(new KeyAdapter(){
            public void keyReleased(final KeyEvent e ){
                String cadena= (jNomb.getText()).toUpperCase();
                jNomb.setText(cadena);
                repaint();
            }
        });
    }            

     //Al presionar el key en el apartado de Descripcion del turno pone las letras en mayusculas
     private void jDescTurKeyTyped(java.awt.event.KeyEvent evt) {                                  

        // Release-time uppercasing for the shift description, which the shift search compares
        // against in uppercase.
        jDescTur.addKeyListener(new KeyAdapter(){
                public void keyReleased(final KeyEvent e ){
                String cadena= (jDescTur.getText()).toUpperCase();
                jDescTur.setText(cadena);
                repaint();
            }
        });    
    
    }                                           
     
     //Importa los datos del archivo .txt creado con los datos de los trabajadores a la tabla empleados
     public void importData(String filename)
    {    
       // Bulk-loads employee rows from a comma-separated text file whose path is bound as the
       // statement parameter. Without LOCAL, MySQL's LOAD DATA INFILE reads the file from the
       // database server's file system, so the path must be valid there.
       System.out.println(filename);
       try
       {
       // The first line is skipped as a header. Each remaining line must hold thirteen values in
       // the order of the column list, and fotografia, comida and nomina are not loaded.
       String query = "LOAD DATA INFILE ? INTO TABLE empleados "
                    + " FIELDS TERMINATED BY ',' LINES TERMINATED BY '\\n' "
                    + "IGNORE 1 ROWS"
                    + " (id_empleado,id_tarjeta, ap_paterno,ap_materno,nombre,empresa,c_costos,ed_civ,departamento,puesto,turno,sexo,status)";
       
       PreparedStatement stmt = my.Conexion.prepareStatement(query);
       stmt.setString(1, filename);
       stmt.executeUpdate();
     
       // Shown only after executeUpdate returns. Any failure goes instead to the stack trace with
       // no dialog, and the table is not reloaded.
       JOptionPane.showMessageDialog(null, "Importacion Realizada Correctamente");
       Actualizar();
       }
       catch(Exception e)
     {       
       e.printStackTrace();
     }

    }
     
     //Boton que seleccine el nombre y la ruta del txt que se va a importar desde un JFileChooser
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {     
        // Only files can be picked. Cancelling leaves getSelectedFile null, so no import runs.
        JFileChooser chooser =new JFileChooser();
        chooser.setCurrentDirectory(new File("\\home"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.showOpenDialog(null);
        File selectedPfile = chooser.getSelectedFile();         
        if (selectedPfile != null)
        {
            importData(selectedPfile.getAbsolutePath());
        }
        
    }                                        
 
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
            // Opens the payroll window and disposes this one. dispose does not send windowClosing,
            // so the close handler installed by Cambiar does not open the main menu here.
            new Nomina().setVisible(true);
            dispose();
            
    }                                        

    //Inserta un trabajador nuevo en la tabla empleados
    public void Insertar() throws SQLException
    {
         try 
        {  
            // Binds the staging fields into sixteen placeholders whose order follows the column
            // list. The employee and card numbers go in as the ints parsed by the save handler,
            // and the other values go in as text.
            String consulta="insert into empleados (id_empleado,ap_paterno,ap_materno,nombre,empresa,c_costos,ed_civ,departamento,puesto,turno,sexo,status,fotografia,comida,nomina,id_tarjeta) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setInt(1,nume);
            estancia.setString(2,ap_p);
            estancia.setString(3,ap_m);
            estancia.setString(4,nom);
            estancia.setString(5,emp);
            estancia.setString(6,c_cos);
            estancia.setString(7,civ);
            estancia.setString(8,dep);
            estancia.setString(9,pst);
            estancia.setString(10,tur);
            estancia.setString(11,sex);
            estancia.setInt(12,est);
            estancia.setString(13,foto);
            estancia.setString(14,comi);
            estancia.setString(15,nomi);
            estancia.setInt(16,numt);
            estancia.execute();
            
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion",JOptionPane.INFORMATION_MESSAGE);
            // The photo move runs only after the insert succeeded, so a failed insert leaves the
            // picked file where it was. Then the form returns to its prompts.
            Renombrar_fichero();
            JClave.setText("");
            jTarjeta.setText("");
            jPaterno.setText("");
            JMaterno.setText("");
            jNomb.setText("");
            jEmp.setSelectedIndex(0);
            jCcostos.setSelectedIndex(0);
            jDep.setSelectedIndex(0);
            jEdoCiv.setSelectedIndex(0);
            jPuesto.setSelectedIndex(0);
            jTurno.setSelectedIndex(0);
            jSexo.setSelectedIndex(0);
            lbfoto.setIcon(null);
                        
        } catch(Exception e)
       {
           // Every exception is caught here and shown in a dialog, so failures inside this block
           // do not reach the callers' SQLException handlers.
           System.err.println("Error");
           System.err.println(e.getMessage());
           JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
       }
             
    }
    
    //Metodo del jdatechooser para obtener la fecha y almacenarla en una variable de texto (año-mes-dia)
    void fechaInicial(){
     
        // Calendar.MONTH counts from 0, hence the +1. For a March date with day 5, the month and
        // day parts become "3" and "5", without padding. getCalendar must not be null, which
        // InsertarTur and ModificarTur check before calling this.
        String año =  Integer.toString(FechaInicial.getCalendar().get(Calendar.YEAR));  
       String mes =  Integer.toString(FechaInicial.getCalendar().get(Calendar.MONTH)+ 1);   
       String dia =  Integer.toString(FechaInicial.getCalendar().get(Calendar.DAY_OF_MONTH));  
    
      fechIni=año+"-"+mes+"-"+dia;
      
       
    }
    
    //Inseta un nuevo turno en la tabla turnos
    public void InsertarTur() throws SQLException
    {
         // Without a chosen date the method warns and returns before building fechIni, so no row
         // is written.
         if (FechaInicial.getCalendar() == null)
         {
             JOptionPane.showMessageDialog(this, "Seleccione una fecha", "Atencion",JOptionPane.WARNING_MESSAGE);
             return;
         }
         fechaInicial();
         
         try 
        {  
            // The shift key is bound as text, exactly as entered in JClaveTur, and the date as the
            // text built by fechaInicial.
            String consulta="insert into turnos (id_turno,descripcion,fecha,hora_i,hora_f,status) values (?,?,?,?,?,?)";
        
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1,cla);
            estancia.setString(2,desc);
            estancia.setString(3,fechIni);
            estancia.setString(4,horai);
            estancia.setString(5,horaf);
            estancia.setInt(6,est);
            estancia.execute();
            
            // On success the shift form is cleared, including the date, so the next save needs a
            // new date.
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion",JOptionPane.INFORMATION_MESSAGE);
            JClaveTur.setText("");
            jDescTur.setText("");
            jHorai.setText("");
            jHoraf.setText("");
            FechaInicial.setDate(null);
                        
        } catch(Exception e)
       {
           System.err.println("Error");
           System.err.println(e.getMessage());
           JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
       }
             
    }
    
   //Actualiza la tabla principal, donde se muesta la informacion de los trabajadores
    public void Actualizar()
    {
     // Rebuilds the employee table from scratch in a new model, replacing whatever Tabla1 showed.
     DefaultTableModel tabla = new DefaultTableModel();
     
     try {

            tabla.addColumn("ID");
            tabla.addColumn("TRABAJADOR");
              tabla.addColumn("EMPRESA");
              tabla.addColumn("ESTATUS");
           

            // In MySQL, CONCAT returns NULL when any argument is NULL, so an employee missing a
            // surname appears with an empty TRABAJADOR cell. Rows come in ascending id_empleado
            // order.
            String consulta="select id_empleado,(SELECT CONCAT (nombre, ' ', ap_paterno, ' ', ap_materno )) as empleado ,empresa,status from empleados order by id_empleado asc;";
        
            Statement st = my.Conexion.createStatement();
             rs = st.executeQuery(consulta);
              

             // Llenando la tabla con los datos recuperados
             while (rs.next()) {
             // Each of the four columns is read as a string in select order, matching the four
             // addColumn calls above.
             Object[] dato = new Object[4];
             
             for (int i = 0; i < 4; i++) 
                 dato[i] = rs.getString(i + 1);
             
             tabla.addRow(dato);
             
             }

             // The new model is installed only after every row has been read. Any exception is
             // swallowed by the empty catch, and Tabla1 keeps its earlier model.
             Tabla1.setModel(tabla);

            } catch (Exception e) {
             }  
      
  }
    
     //Actualiza la tabla de turnos, donde se muesta la informacion de los turnos ya registrados
    public void Actualizar1(){
       
     // The same rebuild for shifts: three columns, in ascending id_turno order.
     DefaultTableModel tabla = new DefaultTableModel();
     
     try {

            tabla.addColumn("ID");
            tabla.addColumn("TURNO");
              tabla.addColumn("STATUS");
              
           

            String consulta="select id_turno,descripcion,status from turnos order by id_turno asc;";
        
            Statement st = my.Conexion.createStatement();
             rs = st.executeQuery(consulta);
              

             // Llenando la tabla con los datos recuperados
             while (rs.next()) {
             Object[] dato = new Object[3];
             
             for (int i = 0; i < 3; i++) 
                 dato[i] = rs.getString(i + 1);
             
             tabla.addRow(dato);
             
             }

             // Installed only after all rows are read; on an exception the previous model stays in
             // place.
             Tabla2.setModel(tabla);

            } catch (Exception e) {
             }    
      
     }
    
     //modifica al trabajador seleccionado en la tabla, y a la vez modifica su foto si se eligio una nueva
    public void Modificar() throws SQLException
    {  
       try {
           
        // Two independent updates run in this method. This first one writes every form field
        // except the photo and the card number, for the row whose id_employee equals cla.
        String consulta="update empleados set ap_paterno=?,ap_materno=?,nombre=?,empresa=?,c_costos=?,ed_civ=?,departamento=?,puesto=?,turno=?,sexo=?,status=?,nomina=?,comida=? where id_empleado=?";
            //PreparedStatement recibe los datos de los campos
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1,ap_p);
            estancia.setString(2,ap_m);
            estancia.setString(3,nom);
            estancia.setString(4,emp);
            estancia.setString(5,c_cos);
            estancia.setString(6,civ);
            estancia.setString(7,dep);
            estancia.setString(8,pst);
            estancia.setString(9,tur);
            estancia.setString(10,sex);
            estancia.setInt(11,est);
            estancia.setString(12,nomi);
            estancia.setString(13,comi);
            estancia.setString(14,cla);
            // The affected-row count from executeUpdate is not read, so an id that matches no row
            // still shows the success message.
            estancia.executeUpdate();
            
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion",JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jTarjeta.setText("");
            jPaterno.setText("");
            JMaterno.setText("");
            jNomb.setText("");
            jEmp.setSelectedIndex(0);
            jCcostos.setSelectedIndex(0);
            jDep.setSelectedIndex(0);
            jEdoCiv.setSelectedIndex(0);
            jPuesto.setSelectedIndex(0);
            jTurno.setSelectedIndex(0);
            jSexo.setSelectedIndex(0);
            lbfoto.setIcon(null);
                        
        } catch(Exception e)
       {
           System.err.println("Error");
           System.err.println(e.getMessage());
           JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
       }
       
       //Si se eligio una foto (rut distinto de su texto inicial), actualiza la ruta de la foto del trabajador
       
       try {
           
            // As set by the modify handler, foto is rut's text, and the value "rut" is the
            // untouched initial text meaning no photo was picked. Otherwise the chooser's path is
            // stored as it is; no file is moved here, unlike the save path.
            if (foto.equals("rut")){
                System.out.println("No se eligio foto");
            }
            else{
           
                String consulta="update empleados set fotografia=? where id_empleado=?";

                PreparedStatement estancia = my.Conexion.prepareStatement(consulta);

                estancia.setString(1,foto);
                estancia.setString(2,cla);
                estancia.executeUpdate();
            }
            } catch(Exception a)
            {
                System.err.println("Error");
                System.err.println(a.getMessage());
                JOptionPane.showMessageDialog(this, "Error: " + a.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        
            }
    }
    
     //modifica el turno seleccionado en la tabla de turnos
    public void ModificarTur() throws SQLException
    {  
         // Stops with a warning when no date is chosen. Otherwise it rewrites the description,
         // date, hours and status of the shift whose id_turno equals cla.
         if (FechaInicial.getCalendar() == null)
         {
             JOptionPane.showMessageDialog(this, "Seleccione una fecha", "Atencion",JOptionPane.WARNING_MESSAGE);
             return;
         }
       fechaInicial();
       
       try {
        String consulta="update turnos set descripcion=?,fecha=?,hora_i=?,hora_f=?,status=? where id_turno=?";
            //PreparedStatement recibe los datos de los campos
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1,desc);
            estancia.setString(2,fechIni);
            estancia.setString(3,horai);
            estancia.setString(4,horaf);
            estancia.setInt(5,est);
            estancia.setString(6,cla);
            estancia.executeUpdate();
            
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion",JOptionPane.INFORMATION_MESSAGE);
            JClaveTur.setText("");
            jDescTur.setText("");
            jHorai.setText("");
            jHoraf.setText("");
            FechaInicial.setDate(null);
                        
        } catch(Exception e)
       {
           System.err.println("Error");
           System.err.println(e.getMessage());
           JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
       }
    }
    
    
    //Elimina al trabajador elegido
    public void Eliminar() throws SQLException
    {
        try {
                
            // Deletes by the key in cla. A key matching no row still shows the success message,
            // because the affected-row count is not read, and the form is then reset.
            String consulta="delete from empleados where id_empleado=?";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1,cla);
            estancia.executeUpdate();
            
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion",JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jTarjeta.setText("");
            jPaterno.setText("");
            JMaterno.setText("");
            jNomb.setText("");
            jEmp.setSelectedIndex(0);
            jCcostos.setSelectedIndex(0);
            jEdoCiv.setSelectedIndex(0);
            jPuesto.setSelectedIndex(0);
            jTurno.setSelectedIndex(0);
            jSexo.setSelectedIndex(0);
            lbfoto.setIcon(null);
         
                        
        } catch(Exception e)
       {
           System.err.println("Error");
           System.err.println(e.getMessage());
           JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
       }
    }
    
     //Elimina el turno seleccionado
     public void EliminarTur() throws SQLException
    {
        try {
                          
            // Deletes the shift whose id_turno equals cla and then clears the shift form,
            // including its date.
            String consulta="delete from turnos where id_turno=?";

            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            
            estancia.setString(1,cla);
            estancia.executeUpdate();
           
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion",JOptionPane.INFORMATION_MESSAGE);
            JClaveTur.setText("");
            jDescTur.setText("");
            jHorai.setText("");
            jHoraf.setText("");
            FechaInicial.setDate(null);
                        
        } catch(Exception e)
       {
           System.err.println("Error");
           System.err.println(e.getMessage());
           JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
       }
    }
    
     //Metodo con el que se filtra la informacion en la primera tabla de los empleados
    public void filtro() throws SQLException
    {
     // Pattern.quote makes the search text literal, so characters like '.' or '(' match
     // themselves. regexFilter matches with find, so the text may occur anywhere in the cell: "AN"
     // keeps a row whose chosen column holds "PLANTA". Empty text matches every row.
     trsfiltro.setRowFilter(RowFilter.regexFilter(Pattern.quote(jTextField1.getText()),fil_emp)) ;   
    }
    
     //Metodo con el que se filtra la informacion en la segunda tabla de los turnos
     public void filtro1() throws SQLException
    {
     // Same literal, substring matching on Tabla2, through the shared sorter and the column taken
     // from JCom1.
     trsfiltro.setRowFilter(RowFilter.regexFilter(Pattern.quote(jTextField2.getText()),fil_emp)) ;   
    }
    
     //Metodo que llama los departamentos registrados para mostrarlos en su combobox correspondiente
    public void llenarDeptos(){
		// Fills the department combo with active departments in alphabetical order, behind a
		// prompt item at index 0 that the clear handlers select. The query runs before
		// removeAllItems, so if it throws, the combo keeps its earlier items.
		DefaultComboBoxModel modelo=new DefaultComboBoxModel();
		try{
			sql="";
                        sql="select descripcion from departamentos where status=1 order by descripcion asc";
			// Runs through the helper's conexion field and stores the result in my.rs, replacing
			// any earlier result there.
			my.rs= my.conexion.executeQuery(sql);
			jDep.removeAllItems();
                        jDep.addItem("Seleccione un Departamento");
			while(my.rs.next()){				
                                jDep.addItem(my.rs.getString(1));
			}
		}catch(Exception ex){
			System.out.println(ex);
		}
	}

     //Metodo que llama las empresas registradas para mostrarlos en su combobox correspondiente
    public void llenarEmpr(){
		
		// Loads active company names. The prompt at index 0 gives the reset handlers an item to
		// return to and keeps getSelectedItem non-null for the save handlers.
		DefaultComboBoxModel modelo=new DefaultComboBoxModel();
                
		try{
			sql="";
                        sql="select nombre from empresas where status=1 order by nombre asc";
			my.rs= my.conexion.executeQuery(sql);
			jEmp.removeAllItems();
                        jEmp.addItem("Seleccione una Empresa");
			while(my.rs.next()){
				jEmp.addItem(my.rs.getString(1));
			}
		}catch(Exception ex){
			System.out.println(ex);
		}
	}
    
    //Metodo que llama los centros de costos registrados para mostrarlos en su combobox correspondiente
    public void llenarCcostos(){
		// Same pattern for cost centers: active rows only, alphabetical, with the prompt first.
		DefaultComboBoxModel modelo=new DefaultComboBoxModel();
		try{
			sql="";
                        sql="select descripcion from c_costos where status=1 order by descripcion asc";
			my.rs= my.conexion.executeQuery(sql);
			jCcostos.removeAllItems();
                        jCcostos.addItem("Seleccione un Centro");
			while(my.rs.next()){				
                                jCcostos.addItem(my.rs.getString(1));
			}
		}catch(Exception ex){
			System.out.println(ex);
		}
	}

    //Metodo que llama las nominas registradas para mostrarlos en su combobox correspondiente
    public void llenarNomi(){
		// Loads payroll names. The text chosen here is stored in nomina, and a clicked row
		// reselects it only when the stored text equals one of these items.
		DefaultComboBoxModel modelo=new DefaultComboBoxModel();
		try{
			sql="";
                        sql="select descripcion from nomina where status=1 order by descripcion asc";
			my.rs= my.conexion.executeQuery(sql);
			jNom.removeAllItems();
                        jNom.addItem("Seleccione una Nomina");
			while(my.rs.next()){				
                                jNom.addItem(my.rs.getString(1));
			}
		}catch(Exception ex){
			System.out.println(ex);
		}
	}
    
    //Metodo que llama los puestos registrados para mostrarlos en su combobox correspondiente
    public void llenarPuestos(){
		// Loads active positions alphabetically; the chosen text is what gets stored in puesto.
		DefaultComboBoxModel modelo=new DefaultComboBoxModel();
		try{
			sql="";
                        sql="select descripcion from puestos where status=1 order by descripcion asc";
			my.rs= my.conexion.executeQuery(sql);
			jPuesto.removeAllItems();
                        jPuesto.addItem("Seleccione un Puesto");
			while(my.rs.next()){				
                                jPuesto.addItem(my.rs.getString(1));
			}
		}catch(Exception ex){
			System.out.println(ex);
		}
	}
    
    //Metodo que llama los turnos registrados para mostrarlos en su combobox correspondiente
    public void llenarTurnos(){
		// Loads the descriptions of active shifts, the same rows the shift half of the window
		// edits. Shift saves reload only the shift table, so this combo reflects new or
		// deactivated shifts only after llenarTurnos runs again.
		DefaultComboBoxModel modelo=new DefaultComboBoxModel();
		try{
			sql="";
                        sql="select descripcion from turnos where status=1 order by descripcion asc";
			my.rs= my.conexion.executeQuery(sql);
			jTurno.removeAllItems();
                        jTurno.addItem("Seleccione un Turno");
			while(my.rs.next()){				
                                jTurno.addItem(my.rs.getString(1));
			}
		}catch(Exception ex){
			System.out.println(ex);
		}
	}
    

    
    //permite obtener el siguiente consecutivo a partir de la tabla de trabajadores
    public void Id(){
 
    
       // Reads every numeracion row and, for each one, writes "T" followed by that number plus one
       // into JClave, so the last row read decides: a numeracion of 41 gives "T42". With no rows,
       // JClave is left untouched. A non-numeric value stops the loop, and the exception is
       // printed.
       try{
           
            String sql = "select numeracion from trabajadores";
            my.rs = my.conexion.executeQuery(sql);
            
            while(my.rs.next())
            {
                f = Integer.parseInt(my.rs.getString(1)); 
                f++;
                id="T"+f;
                System.out.println(id);
                JClave.setText(String.valueOf(id));
            }
        }
        catch(Exception ex){
            System.out.println(ex);
        }
    }

    /**
     * Replaces the exit-on-close behaviour with a window listener, so the close button opens the
     * main menu through pasar instead of ending the program.
     */
    public void Cambiar(){
        try{
          this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
             
             this.addWindowListener(new WindowAdapter()
             {
              @Override 
              public void windowClosing(WindowEvent e) 
              {
               pasar();
                  
              }
             }); 
         }catch(Exception e1){
         }
   
    }

    /**
     * Opens a new main menu window before disposing this one, so a visible window remains.
     */
    public void pasar(){
            MenuPrincipal win=new MenuPrincipal();
            win.setVisible(true);
            dispose();

    }

     //Permite checar los permisos de los usuarios respecto a este catalogo en expecifico
     public void Permisos()
    {
        // Reads the insert, edit and delete flags for the signed-in user, found through
        // Sesion.nombre, from the row whose catalog text matches this literal exactly. If several
        // rows match, the last one wins. If none match, the static flags keep their earlier
        // values, which start at 0.
        sql = "select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        
        try 
        {
            PreparedStatement consultaPer = my.Conexion.prepareStatement(sql);
            consultaPer.setString(1,Sesion.nombre);
            my.rs = consultaPer.executeQuery();             
            while(my.rs.next())
            {
                agregar=Integer.parseInt(my.rs.getString(1));
                actualizar=Integer.parseInt(my.rs.getString(2));
                borrar=Integer.parseInt(my.rs.getString(3));
            }
        } 
        catch(Exception ex) 
        {
            System.out.println(ex);
        }       
        
        // Each flag equal to 0 calls the matching bloquear method.
        if(agregar==0)
        {
           this.bloquear_agregar();
        }
        if(actualizar==0)
        {
           this.bloquear_modificar();
        }
        if(borrar==0)
        {
           this.bloquear_eliminar();
        }       
    }

    //Se llama cuando el usuario no tiene permiso para agregar registros
    public void bloquear_agregar()
    {
        
    }
  
    //Se llama cuando el usuario no tiene permiso para modificar registros
    public void bloquear_modificar()
    {
    }
  
    //Se llama cuando el usuario no tiene permiso para eliminar registros
    public void bloquear_eliminar()
    {
    }

    /**
     * Starts this window on its own. It picks the Nimbus look and feel when it is installed and
     * otherwise keeps the default, then builds the frame on the event dispatch thread through
     * invokeLater.
     */
    public static void main(String args[]) {
        
        try {
            // The loop stops at the first installed look and feel named Nimbus; any of the four
            // setup exceptions is logged, and startup continues.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Cat_Empleados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Cat_Empleados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Cat_Empleados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Cat_Empleados.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Cat_Empleados().setVisible(true);
            }
        });
    }

    
    /**
     * Components created in initComponents and read directly by the handlers and database methods
     * above.
     */
    private com.toedter.calendar.JDateChooser FechaInicial;
    private javax.swing.JCheckBox JAc;
    private javax.swing.JCheckBox JAc1;
    private javax.swing.JCheckBox JAc2;
    private javax.swing.JCheckBox JAc3;
    private javax.swing.JTextField JClave;
    private javax.swing.JTextField JClaveTur;
    private javax.swing.JComboBox JCom;
    private javax.swing.JComboBox JCom1;
    private javax.swing.JTextField JMaterno;
    private javax.swing.JTable Tabla1;
    private javax.swing.JTable Tabla2;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox<String> jCcostos;
    private javax.swing.JComboBox<String> jDep;
    private javax.swing.JTextField jDescTur;
    private javax.swing.JComboBox<String> jEdoCiv;
    private javax.swing.JComboBox<String> jEmp;
    private javax.swing.JTextField jHoraf;
    private javax.swing.JTextField jHorai;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JComboBox<String> jNom;
    private javax.swing.JTextField jNomb;
    private javax.swing.JTextField jPaterno;
    private javax.swing.JComboBox<String> jPuesto;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JComboBox<String> jSexo;
    private javax.swing.JTextField jTarjeta;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JComboBox<String> jTurno;
    private javax.swing.JLabel lbfoto;
    private javax.swing.JTextField rut;
    private javax.swing.JTextField rut2;
    
}
