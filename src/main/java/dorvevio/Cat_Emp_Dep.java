/*
 * Swing window that maintains two catalogs side by side through the MySqlConexion helper:
 * companies (`empresas`) on the left and departments (`departamentos`) on the right. Each side has
 * a table loaded by a full select, a form filled by clicking a row, and a search box that filters
 * the table by the column picked in a combo box. Its buttons copy the form into shared public
 * fields and then call an insert, update or delete method; after each write, the matching table is
 * reloaded. The constructor connects first, then builds the components, installs the close handler
 * and loads both tables, so every query method relies on that connection. Closing the window opens
 * MenuPrincipal instead of ending the program.
 */
package dorvevio;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Cat_Emp_Dep extends JFrame {
    /**
     * Connection helper shared by every query in this class; the constructor connects it before
     * any table is loaded.
     */
    MySqlConexion my =new MySqlConexion();
     String consulta=null;
    boolean excepcion=false;
    static String server;
    /**
     * Staging fields that the button handlers fill from the form and the SQL methods read. For
     * companies, `tar` carries the name, `ap_p` the address and `ap_m` the phone; for departments,
     * `cla` carries the key and `desc` the description.
     */
    public String cla,ap_p,ap_m,nom,c_cos,civ,pst,tur,sex,emp,dep,b,tel,id,foto,tar,desc,horai,horaf;
    /**
     * `est` is the status written to the database (1 when the Activo box is checked, else 0),
     * `nume` is the company key parsed from JClave, and `fil_emp` is the table column index the
     * search filter runs on.
     */
    public int est,fil_emp,bb,f,nume,numt;
    /**
     * Holds the last result set read by Actualizar or Actualizar1.
     */
    public ResultSet rs;
    public boolean est1;
    /**
     * One sorter shared by both tables; each search box rebuilds it over its own table before
     * filtering, so it always points at the table whose search box was typed in last.
     */
    public TableRowSorter trsfiltro;
    /**
     * Static, so these permission flags outlive any one window and keep the values of the last
     * Permisos call until it runs again.
     */
    public static int visualizar;
    public static int agregar;
    public static int actualizar;
    public static int borrar;
    String fechIni = null;
    String sql = null;
    DefaultTableModel tabla=new DefaultTableModel();
   
    /** Creates new form Cat_Emp_Dep */
    public Cat_Emp_Dep() {
        // Each line of the file is passed as the host to ConectarMySql, one call per line. If the
        // file can't be read or a connection fails, a single dialog is shown and construction goes
        // on; the tables then keep their placeholder rows, because Actualizar and Actualizar1
        // swallow their errors.
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) {   
            String sCadena;  
            while ((sCadena = bf.readLine())!=null) {  
               System.out.println(sCadena);
                 String ip = sCadena;
                 my.ConectarMySql("dorvevio", ip);
            } 
        }catch(Exception ex){
            JOptionPane.showMessageDialog(null,"Error de conexion"+ex);
        }
         setResizable(false);
         // The icon is loaded from the classpath, so it travels with the packaged resources.
         Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/icono.png"));
         this.setIconImage(icon);
        initComponents();
        // Must run after initComponents: that method sets EXIT_ON_CLOSE, and Cambiar replaces it
        // with DO_NOTHING_ON_CLOSE plus a listener. In the reverse order, closing the window would
        // end the program instead of returning to the menu.
        Cambiar();
        this.setLocationRelativeTo(null);
        // Fills the companies table and then the departments table with their first data,
        // replacing the 4x4 placeholder models built in initComponents.
        Actualizar();
        Actualizar1();
    }

    /**
     * Builds the whole form with absolute positions. The companies controls sit left of the
     * vertical separator at x=640, and the departments controls sit to its right.
     */
    private void initComponents() {
        jLabel9 = new JLabel();
        jSeparator1 = new JSeparator();
        JClave = new JTextField();
        jLabel10 = new JLabel();
        jNomb = new JTextField();
        jDir = new JTextField();
        jTel = new JTextField();
        jLabel14 = new JLabel();
        jLabel5 = new JLabel();
        JAc = new JCheckBox();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        JCom = new JComboBox();
        jLabel18 = new JLabel();
        JClaveDep = new JTextField();
        jDescDep = new JTextField();
        jScrollPane1 = new JScrollPane();
        Tabla1 = new JTable();
        jLabel19 = new JLabel();
        jButton5 = new JButton();
        jButton3 = new JButton();
        jButton2 = new JButton();
        jButton7 = new JButton();
        jButton8 = new JButton();
        jButton9 = new JButton();
        jButton10 = new JButton();
        jScrollPane2 = new JScrollPane();
        Tabla2 = new JTable();
        jLabel23 = new JLabel();
        JAc1 = new JCheckBox();
        jLabel24 = new JLabel();
        jTextField2 = new JTextField();
        JCom1 = new JComboBox();
        jLabel25 = new JLabel();
        jButton4 = new JButton();
        jLabel17 = new JLabel();
        jLabel1 = new JLabel();
        rut = new JTextField();
        rut2 = new JTextField();

        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("Catalogo de Empresas/Departamentos");
        setMinimumSize(new Dimension(1231, 410));
        // With a null layout, each component appears only where its setBounds puts it; moving or
        // resizing a control means editing those numbers.
        getContentPane().setLayout(null);

        jLabel9.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel9.setText("Clave:");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(90, 200, 50, 19);

        jSeparator1.setBackground(new Color(0, 0, 204));
        jSeparator1.setForeground(new Color(0, 0, 0));
        jSeparator1.setOrientation(JSeparator.VERTICAL);
        jSeparator1.setToolTipText("");
        jSeparator1.setAlignmentX(1.0F);
        jSeparator1.setAlignmentY(1.0F);
        jSeparator1.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        getContentPane().add(jSeparator1);
        jSeparator1.setBounds(640, 10, 40, 400);

        JClave.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        // Every text field routes its typed keys to a handler that registers an uppercase
        // conversion on key release, so stored text ends up in capitals.
        JClave.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(150, 200, 70, 25);

        jLabel10.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel10.setText("Nombre:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(80, 240, 60, 19);

        jNomb.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jNomb.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jNombKeyTyped(evt);
            }
        });
        getContentPane().add(jNomb);
        jNomb.setBounds(150, 230, 220, 25);

        jDir.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jDir.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jDirKeyTyped(evt);
            }
        });
        getContentPane().add(jDir);
        jDir.setBounds(150, 260, 220, 25);

        jTel.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jTel.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jTelKeyTyped(evt);
            }
        });
        getContentPane().add(jTel);
        jTel.setBounds(150, 290, 220, 25);

        jLabel14.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel14.setText("Estatus:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(90, 330, 60, 19);

        jLabel5.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel5.setText("Telefono:");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(80, 300, 70, 19);

        JAc.setBackground(new Color(153, 153, 153));
        JAc.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        JAc.setText("Activo");
        getContentPane().add(JAc);
        JAc.setBounds(150, 320, 69, 27);

        jTextField1.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(480, 90, 80, 30);

        jLabel3.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel3.setText("Busqueda");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(480, 60, 100, 30);

        jLabel4.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel4.setText("Domicilio:");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(80, 270, 70, 14);

        jLabel2.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel2.setText("Filtro");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(480, 10, 90, 20);

        JCom.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        // The selected index doubles as the column filtered on: Clave 0 is ID, Nombre 1 is NOMBRE
        // and Status 2 is ESTATUS in the model set by Actualizar. Reordering these items changes
        // which column is searched.
        JCom.setModel(new DefaultComboBoxModel(new String[] { "Clave", "Nombre", "Status" }));
        getContentPane().add(JCom);
        JCom.setBounds(480, 30, 90, 30);

        jLabel18.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel18.setText("Clave:");
        getContentPane().add(jLabel18);
        jLabel18.setBounds(760, 240, 60, 19);

        JClaveDep.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        JClaveDep.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                JClaveDepKeyTyped(evt);
            }
        });
        getContentPane().add(JClaveDep);
        JClaveDep.setBounds(830, 240, 70, 25);

        jDescDep.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jDescDep.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jDescDepKeyTyped(evt);
            }
        });
        getContentPane().add(jDescDep);
        jDescDep.setBounds(830, 270, 180, 25);

        Tabla1.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        // Placeholder model, swapped out by Actualizar as soon as the query succeeds.
        Tabla1.setModel(new DefaultTableModel(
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
        // A click copies the selected row into the left-hand form.
        Tabla1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);
        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 30, 420, 160);

        jLabel19.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel19.setText("Descripcion:");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(720, 270, 90, 19);

        jButton5.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton5.setText("CANCELAR");
        jButton5.setMaximumSize(new Dimension(72, 77));
        jButton5.setMinimumSize(new Dimension(72, 77));
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(470, 310, 130, 37);

        jButton3.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton3.setText("ELIMINAR");
        jButton3.setMaximumSize(new Dimension(72, 77));
        jButton3.setMinimumSize(new Dimension(72, 77));
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(470, 250, 130, 37);

        jButton2.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton2.setText("MODIFICAR");
        jButton2.setMaximumSize(new Dimension(72, 77));
        jButton2.setMinimumSize(new Dimension(72, 77));
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(470, 190, 130, 37);

        jButton7.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton7.setText("GUARDAR");
        jButton7.setMaximumSize(new Dimension(72, 77));
        jButton7.setMinimumSize(new Dimension(72, 77));
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(1080, 130, 130, 37);

        jButton8.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton8.setText("MODIFICAR");
        jButton8.setMaximumSize(new Dimension(72, 77));
        jButton8.setMinimumSize(new Dimension(72, 77));
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8);
        jButton8.setBounds(1080, 180, 130, 37);

        jButton9.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton9.setText("ELIMINAR");
        jButton9.setMaximumSize(new Dimension(72, 77));
        jButton9.setMinimumSize(new Dimension(72, 77));
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9);
        jButton9.setBounds(1080, 240, 130, 37);

        jButton10.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton10.setText("CANCELAR");
        jButton10.setMaximumSize(new Dimension(72, 77));
        jButton10.setMinimumSize(new Dimension(72, 77));
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10);
        jButton10.setBounds(1080, 300, 130, 37);

        Tabla2.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        // Placeholder model, swapped out by Actualizar1.
        Tabla2.setModel(new DefaultTableModel(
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
        // A click copies the selected row into the right-hand form.
        Tabla2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Tabla2MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(Tabla2);
        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(670, 20, 390, 200);

        jLabel23.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel23.setText("Estatus:");
        getContentPane().add(jLabel23);
        jLabel23.setBounds(750, 300, 60, 19);

        JAc1.setBackground(new Color(153, 153, 153));
        JAc1.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        JAc1.setText("Activo");
        getContentPane().add(JAc1);
        JAc1.setBounds(830, 300, 69, 27);

        jLabel24.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel24.setText("Busqueda");
        getContentPane().add(jLabel24);
        jLabel24.setBounds(1110, 60, 100, 30);

        jTextField2.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                jTextField2KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField2);
        jTextField2.setBounds(1100, 90, 80, 30);

        JCom1.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        // Index 0, 1 and 2 map to the ID, DESCRIPCION and STATUS columns that Actualizar1 builds
        // for Tabla2.
        JCom1.setModel(new DefaultComboBoxModel(new String[] { "Clave", "Descripcion", "Status" }));
        getContentPane().add(JCom1);
        JCom1.setBounds(1100, 30, 90, 30);

        jLabel25.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jLabel25.setText("Filtro");
        getContentPane().add(jLabel25);
        jLabel25.setBounds(1100, 10, 90, 20);

        jButton4.setFont(new Font("Century Gothic", Font.PLAIN, 14));
        jButton4.setText("GUARDAR");
        jButton4.setMaximumSize(new Dimension(72, 77));
        jButton4.setMinimumSize(new Dimension(72, 77));
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        // This GUARDAR button belongs to the companies side and sits in the left column of
        // buttons; jButton7 is the departments one.
        jButton4.setBounds(470, 130, 130, 37);

        jLabel17.setEnabled(false);
        getContentPane().add(jLabel17);
        jLabel17.setBounds(770, 240, 60, 50);

        // The background image covers the whole 1230x410 window. It is added after the other
        // controls, and Swing paints earlier-added children on top, so it stays behind them.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/imagenes/thumb.jpg")));
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1230, 410);

        // Placed at y=570, below the 410-pixel window height, so it lies outside the visible area.
        rut.setText("rut");
        getContentPane().add(rut);
        rut.setBounds(460, 570, 70, 20);

        rut2.setText("rut2");
        getContentPane().add(rut2);
        rut2.setBounds(550, 570, 90, 20);

        // pack sizes the frame first; centering afterwards uses that final size.
        pack();
        setLocationRelativeTo(null);
    }

     /**
      * Inserts one company from the staging fields, so jButton4ActionPerformed must set nume, tar,
      * ap_p, ap_m and est before calling it. Errors are caught and shown here, so callers see no
      * exception. The text fields are cleared only after execute succeeds: on a duplicate key, for
      * instance, the error dialog appears and the typed values stay for correction. The Activo
      * checkbox is never reset.
      */
     public void Insertar() throws SQLException
	{
        try {   
            
            String consulta = "insert into empresas (id_empr,nombre,domicilio,telefono,status) values (?,?,?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setInt(1, nume);
            estancia.setString(2, tar);
            estancia.setString(3, ap_p);
            estancia.setString(4, ap_m);
            estancia.setInt(5,est);
            estancia.execute();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jNomb.setText("");
            jDir.setText("");
            jTel.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }
     /**
      * Inserts one department, binding `cla` as a string key, `desc` and `est`, all set by
      * jButton7ActionPerformed. As in Insertar, failures are reported by dialog, and the two
      * fields are cleared only on success.
      */
     public void InsertarDep() throws SQLException
	{
        try {   
            
            String consulta = "insert into departamentos (id_dep,descripcion,status) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.setString(2, desc);
            estancia.setInt(3,est);
            estancia.execute();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClaveDep.setText("");
            jDescDep.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }
     /**
      * Rebuilds the companies table from scratch: a new three-column model is filled row by row
      * and then installed, so deleted rows cannot linger. Every column is read with getString,
      * which makes the status show as text such as "1" or "0"; Tabla1MouseClicked parses it back.
      * On any error, the previous model stays on screen and nothing is reported.
      */
     public void Actualizar(){
	DefaultTableModel tabla=new DefaultTableModel();
         
	try{
        tabla.addColumn("ID");
	tabla.addColumn("NOMBRE");
	tabla.addColumn("ESTATUS");
        
        String consulta = "select id_empr,nombre,status from empresas ORDER BY id_empr asc;";
        Statement st = my.Conexion.createStatement();
        rs= st.executeQuery(consulta);	

        while(rs.next()){
            Object[] dato = new Object[3];
            for(int i=0;i<3;i++){
                dato[i] = rs.getString(i+1);
            }
         tabla.addRow(dato);   
        }
        Tabla1.setModel(tabla);
	}catch(Exception e){ 
            
        }
	}
    /**
     * Same reload as Actualizar, but for departments into Tabla2. Errors are again silent, and the
     * old rows remain.
     */
    public void Actualizar1(){
	DefaultTableModel tabla=new DefaultTableModel();
         
	try{
        tabla.addColumn("ID");
	tabla.addColumn("DESCRIPCION");
	tabla.addColumn("STATUS");
        
        String consulta = "select id_dep,descripcion,status from departamentos order by id_dep asc;";
        Statement st = my.Conexion.createStatement();
        rs= st.executeQuery(consulta);	

        while(rs.next()){
            Object[] dato = new Object[3];
            for(int i=0;i<3;i++){
                dato[i] = rs.getString(i+1);
            }
         tabla.addRow(dato);   
        }
        Tabla2.setModel(tabla);
	}catch(Exception e){ 
            
        }
	}
    /**
     * Placeholders are bound in statement order: name, address, phone and status, then the numeric
     * key last for the where clause. The success dialog appears whenever no exception occurs,
     * including when no row has that key and zero rows change.
     */
    public void Modificar() throws SQLException
	{
        try {   
            
            String consulta = "update empresas set nombre=?,domicilio=?,telefono=?,status=? where id_empr=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1,tar);
            estancia.setString(2,ap_p);
            estancia.setString(3,ap_m);
            estancia.setInt(4,est);
            estancia.setInt(5,nume);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jNomb.setText("");
            jDir.setText("");
            jTel.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Binds description and status, then the string key `cla` for the where clause. It relies on
     * jButton8ActionPerformed having filled those fields first.
     */
    public void ModificarDep() throws SQLException
	{
        try {   
            
            String consulta = "update departamentos set descripcion=?,status=? where id_dep=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1,desc);
            estancia.setInt(2,est);
            estancia.setString(3,cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClaveDep.setText("");
            jDescDep.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Deletes the company whose key is in `cla`, bound as a string straight from the text field
     * rather than parsed. The success message shows even if no row matched.
     */
    public void Eliminar() throws SQLException
	{
        try {   
            
            String consulta = "delete from empresas where id_empr=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1,cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jNomb.setText("");
            jDir.setText("");
            jTel.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }
     /**
      * Deletes the department keyed by `cla`, which jButton9ActionPerformed copies from JClaveDep.
      */
     public void EliminarDep() throws SQLException
	{
        try {   
            
            String consulta = "delete from departamentos where id_dep=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1,cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClaveDep.setText("");
            jDescDep.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Pattern.quote makes the typed text match literally, so "S.A" matches only that exact
     * substring, not "SXA". regexFilter accepts a row when the text occurs anywhere in column
     * `fil_emp`, and the match is case-sensitive, which the uppercasing of the search text
     * accounts for. The sorter must already exist, which jTextField1KeyTyped ensures.
     */
    public void filtro() throws SQLException {
		
		trsfiltro.setRowFilter(RowFilter.regexFilter(Pattern.quote(jTextField1.getText()),fil_emp));
	}
    public void llenarDeptos(){
        try {
            sql="";
     	sql="select descripcion from departamentos where status=1 order by descripcion asc";
            my.rs=my.conexion.executeQuery(sql);
            while (my.rs.next()) {
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
        
      }
    public void llenarEmpr(){
        try {
            sql="";
     	    sql="select nombre from empresas where status=1 order by nombre asc";
            my.rs=my.conexion.executeQuery(sql);
            while (my.rs.next()) {
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
     }
      public void llenarCcostos(){
        try {
            sql="";
     	    sql="select descripcion from c_costos where status=1 order by descripcion asc";
            my.rs=my.conexion.executeQuery(sql);
            while (my.rs.next()) {
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
     }
       public void llenarPuestos(){
        try {
            sql="";
     	    sql="select descripcion from puestos where status=1 order by descripcion asc";
            my.rs=my.conexion.executeQuery(sql);
            while (my.rs.next()) {
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
     }
       public void llenarTurnos(){
        try {
            sql="";
     	    sql="select descripcion from turnos where status=1 order by descripcion asc";
            my.rs=my.conexion.executeQuery(sql);
            while (my.rs.next()) {
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
     }
    public void Id(){   
    try{
            String sql="select numeracion from trabajadores";
      my.rs=my.conexion.executeQuery(sql);
      while(my.rs.next()){   
          f=Integer.parseInt(my.rs.getString(1)); 
           f=f+1;      
              id="T"+f;
              System.out.println(id);
              JClave.setText(String.valueOf(id));        
               
              }
    }catch(Exception ex){
      System.out.println(ex);
    }
 }
    /**
     * Turns off the default close and sends the window-closing event to pasar. Any exception from
     * this setup is ignored.
     */
    public void Cambiar()
    {
        try 
        {
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
        @Override
        public void windowClosing(WindowEvent e) 
        {
           pasar();
           }
           });
        
        } 
        catch (Exception e1) 
        {
        
        }
    }
    /**
     * The menu is shown before this window is disposed, so there is always a visible frame.
     */
    public void pasar()
    {
        MenuPrincipal win =new MenuPrincipal();
        win.setVisible(true);   
        this.dispose();
    }
    /**
     * Loads the insert, edit and delete flags for the user named in Sesion.nombre on the fixed
     * catalog name, with the user looked up by a subquery. If several rows come back, the last one
     * wins. If the query or parsing fails, the static flags keep their earlier values, which start
     * at 0, and the zero checks below still run.
     */
    public void Permisos()
    {
        sql="select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try 
        {
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, Sesion.nombre);
            my.rs=ps.executeQuery();
            while(my.rs.next())
            {
                agregar=Integer.parseInt(my.rs.getString(1));
                actualizar=Integer.parseInt(my.rs.getString(2));
                borrar=Integer.parseInt(my.rs.getString(3));
            }
        }
        catch(Exception ex){System.out.println(ex);}
        
        if(agregar==0)
        {
            bloquear_agregar();
        }
        if(actualizar==0)
        {
            bloquear_modificar();
        }
        if(borrar==0)
        {
            bloquear_eliminar();
        }
    
    
    }
    public void bloquear_modificar()
    {
    }
    public void bloquear_eliminar()
    {
    }
    public void bloquear_agregar()
    {
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox JAc;
    /**
     * Departments status box; its state becomes `est` for departamento writes.
     */
    private JCheckBox JAc1;
    private JTextField JClave;
    private JTextField JClaveDep;
    private JComboBox JCom;
    private JComboBox JCom1;
    /**
     * Companies table. Its model is replaced on every Actualizar, so code should read rows through
     * the table rather than keep an old model.
     */
    private JTable Tabla1;
    private JTable Tabla2;
    private JButton jButton10;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JTextField jDescDep;
    private JTextField jDir;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel14;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel9;
    private JTextField jNomb;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JTextField jTel;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField rut;
    private JTextField rut2;
    // End of variables declaration//GEN-END:variables

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        
        // Nimbus is used only if it is installed; otherwise the default look and feel stays, and
        // any failure to switch is logged rather than stopping startup.
        try {
        for (      UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            if ("Nimbus".equals(info.getName())) {
               UIManager.setLookAndFeel(info.getClassName());
                break;
            }
        }
      } catch (ClassNotFoundException ex) {
         Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
      } catch (InstantiationException ex) {
         Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
       } catch (IllegalAccessException ex) {
         Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
       } catch (UnsupportedLookAndFeelException ex) {  
         Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
      }

      /* Create and display the form */
      EventQueue.invokeLater(new Runnable() {
      public void run() {
            // The window is built on the event dispatch thread, as Swing requires, so the
            // constructor's queries also run there.
            new Cat_Emp_Dep().setVisible(true);
        }
        });
    }

    /**
     * Adds a key-release listener that replaces the field's text with its uppercase form.
     */
    private void JClaveKeyTyped(KeyEvent evt) {
          JClave.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(JClave.getText().toUpperCase());
             JClave.setText(cadena);
             repaint();
              
             
        }
      });
    }

    private void jNombKeyTyped(KeyEvent evt) {
        jNomb.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(jNomb.getText().toUpperCase());
             jNomb.setText(cadena);
             repaint();
              
             
        }
      });
    }

    /**
     * Takes the filter column from the combo box index before the listener and sorter are set up.
     */
    private void jTextField1KeyTyped(KeyEvent evt) {
        fil_emp=JCom.getSelectedIndex();
        if(fil_emp==0){fil_emp=0;}
        else if(fil_emp==1){fil_emp=1;}
        else if(fil_emp==2){fil_emp=2;}
        else if(fil_emp==3){fil_emp=3;}
        else if(fil_emp==4){fil_emp=5;}
        // On release, the text is uppercased and the filter reapplied. keyTyped always fires
        // before keyReleased for the same key, so the sorter created just below exists when filtro
        // runs.
        jTextField1.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(jTextField1.getText().toUpperCase());
             jTextField1.setText(cadena);
             repaint();
              try{   
                  filtro(); 
                } catch (SQLException ex) {
                        Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
                    }
             
        }
      });
       // A fresh sorter over Tabla1's current model, so the filter follows whatever model
       // Actualizar installed last.
       trsfiltro=new TableRowSorter(Tabla1.getModel());
        Tabla1.setRowSorter(trsfiltro);
    }
    /**
     * Same literal substring filter as filtro, but driven by jTextField2. It relies on
     * jTextField2KeyTyped having pointed the shared sorter and `fil_emp` at Tabla2 just before.
     */
    public void filtro1() throws SQLException {
		
		trsfiltro.setRowFilter(RowFilter.regexFilter(Pattern.quote(jTextField2.getText()),fil_emp));
	}

    /**
     * getSelectedRow returns a view index, and JTable.getValueAt also takes view coordinates, so
     * the right row is read even while a filter hides others. The table shows only key, name and
     * status, so the address and phone are fetched by key. If no row comes back, jDir and jTel
     * keep their previous text. A status of "1" checks Activo, and any other number clears it.
     */
    private void Tabla1MouseClicked(MouseEvent evt) {
        int seleccion=Tabla1.getSelectedRow();
        int z=0;
        String chec=null;
        if(seleccion>=0){
            JClave.setText(Tabla1.getValueAt(seleccion,0).toString());
            jNomb.setText(Tabla1.getValueAt(seleccion,1).toString());
            sql="select domicilio,telefono from empresas where id_empr=?";
            try {
                PreparedStatement ps = my.Conexion.prepareStatement(sql);
                ps.setString(1, JClave.getText());
                my.rs = ps.executeQuery();
                while (my.rs.next()) {
                    jDir.setText(my.rs.getString(1));
                    jTel.setText(my.rs.getString(2));
                }
            } catch (Exception ex) {
                System.out.println(ex);
            }
            chec=Tabla1.getValueAt(seleccion,2).toString();
            z=Integer.parseInt(chec);
            if(z==1){
              JAc.isSelected();
              JAc.setSelected(true);
              
            }
            else{
              JAc.isSelected();
              JAc.setSelected(false);  
            }
            
        }
    }

    /**
     * Clears only the four company text fields; the Activo checkbox keeps its state.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
            JClave.setText("");
            jNomb.setText("");
            jDir.setText("");
            jTel.setText("");
    }

    /**
     * Copies the key, then deletes only on an explicit Yes. No, or closing the dialog, leaves the
     * data alone. After a deletion, the table is reloaded.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {
	tabla.setRowCount(0);
        cla = JClave.getText();      
        try { 
            int op=JOptionPane.showConfirmDialog(this,"¿Seguro que deseas eliminar este registro?","Eliminar",JOptionPane.YES_NO_OPTION);
            if(op==JOptionPane.YES_OPTION){
               System.out.println(op); 
               Eliminar();
               Actualizar(); 
            }
           } catch (SQLException ex) {
                Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
              }
       
    }

    /**
     * The key must parse as an integer: "12" gives nume=12, while "A1" or an empty field shows a
     * warning and returns before anything reaches the database. The remaining fields and the
     * status are staged, then the update runs, followed by a reload.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        cla = JClave.getText();
        try {
            nume=Integer.parseInt(cla);
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(this, "La clave debe ser un numero", "Atencion", JOptionPane.WARNING_MESSAGE);
            return;
        }
        tar = jNomb.getText();
        ap_p = jDir.getText();
        ap_m = jTel.getText();
      if(JAc.isSelected()){est=1;}
      else{est=0;}
        try {   
            Modificar();
            Actualizar();
           } catch (SQLException ex) {
            Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same validation and staging as the modify button, but it calls Insertar; the table is
     * reloaded whether or not the insert succeeded.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {
      cla = JClave.getText();
      try {
          nume=Integer.parseInt(cla);
      } catch (NumberFormatException ex) {
          JOptionPane.showMessageDialog(this, "La clave debe ser un numero", "Atencion", JOptionPane.WARNING_MESSAGE);
          return;
      }
      tar = jNomb.getText();
      ap_p = jDir.getText();
      ap_m = jTel.getText();
      if(JAc.isSelected()){est=1;}
      else{est=0;}
      try {   
            Insertar();
            Actualizar();
           } catch (SQLException ex) {
            Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void JClaveDepKeyTyped(KeyEvent evt) {
        
    }

    /**
     * No numeric check here: the department key goes to the database as typed. The status comes
     * from JAc1, and the departments table is reloaded afterwards.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {
      cla = JClaveDep.getText();
      desc = jDescDep.getText();
      
      if(JAc1.isSelected()){est=1;}
      else{est=0;}
      try {   
            InsertarDep();
            Actualizar1();
           } catch (SQLException ex) {
            Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Stages the department key, description and status, then updates and reloads Tabla2.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
      cla = JClaveDep.getText();
      desc = jDescDep.getText();
      
      if(JAc1.isSelected()){est=1;}
      else{est=0;}
      try {   
            ModificarDep();
            Actualizar1();
           } catch (SQLException ex) {
            Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Deletes the department in JClaveDep only after the user confirms with Yes, then reloads
     * Tabla2.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {
        cla = JClaveDep.getText();     
        try { 
            int op=JOptionPane.showConfirmDialog(this,"¿Seguro que deseas eliminar este registro?","Eliminar",JOptionPane.YES_NO_OPTION);
            if(op==JOptionPane.YES_OPTION){
               System.out.println(op); 
               EliminarDep();
               Actualizar1(); 
            }
           } catch (SQLException ex) {
                Logger.getLogger(Cat_Emp_Dep.class.getName()).log(Level.SEVERE, null, ex);
              }
    }

    /**
     * Clears the department text fields; JAc1 keeps its state.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {
         JClaveDep.setText("");
         jDescDep.setText("");
    }

    /**
     * All three department columns are in the table, so no database lookup is needed. The status
     * text is parsed the same way as on the companies side: "1" checks JAc1, and any other number
     * clears it.
     */
    private void Tabla2MouseClicked(MouseEvent evt) {
        int seleccion=Tabla2.getSelectedRow();
        int z=0;
        String chec=null;
        if(seleccion>=0){
            JClaveDep.setText(Tabla2.getValueAt(seleccion,0).toString());
            jDescDep.setText(Tabla2.getValueAt(seleccion,1).toString());
            
            chec=Tabla2.getValueAt(seleccion,2).toString();
            z=Integer.parseInt(chec);
            if(z==1){
              JAc1.isSelected();
              JAc1.setSelected(true);
              
            }
            else{
              JAc1.isSelected();
              JAc1.setSelected(false);  
            }
            
        }
    }

    /**
     * Reads the filter column from JCom1 and then rebuilds the shared sorter over Tabla2, so a
     * later search in the companies box switches the sorter back to Tabla1.
     */
    private void jTextField2KeyTyped(KeyEvent evt) {
        fil_emp=JCom1.getSelectedIndex();
        if(fil_emp==0){fil_emp=0;}
        else if(fil_emp==1){fil_emp=1;}
        else if(fil_emp==2){fil_emp=2;}
        else if(fil_emp==3){fil_emp=3;}
        else if(fil_emp==4){fil_emp=5;}
        // On release, uppercases the search text and reapplies the Tabla2 filter through filtro1.
        jTextField2.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(jTextField2.getText().toUpperCase());
             jTextField2.setText(cadena);
             repaint();
              try{   
                  filtro1(); 
                } catch (SQLException ex) {
                        Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
                    }
             
        }
      });
       trsfiltro=new TableRowSorter(Tabla2.getModel());
        Tabla2.setRowSorter(trsfiltro);
    }

    /**
     * Uppercases the department description on key release.
     */
    private void jDescDepKeyTyped(KeyEvent evt) {
        jDescDep.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(jDescDep.getText().toUpperCase());
             jDescDep.setText(cadena);
             repaint();
              
             
        }
      });
    }

    /**
     * Uppercases the company address on key release.
     */
    private void jDirKeyTyped(KeyEvent evt) {
        jDir.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(jDir.getText().toUpperCase());
             jDir.setText(cadena);
             repaint();
              
             
        }
      });
    }

    /**
     * Uppercases the phone field on key release; digits and symbols are unchanged by toUpperCase.
     */
    private void jTelKeyTyped(KeyEvent evt) {
        jTel.addKeyListener(new KeyAdapter(){
        public void keyReleased(KeyEvent e){
           String cadena=(jTel.getText().toUpperCase());
             jTel.setText(cadena);
             repaint();
              
             
        }
      });
    }


}
