/*
 * Runs a Swing window that lists the rows of the usuarios table in a grid and lets the operator
 * delete a user or prepare and save a new or edited record. The constructor connects using
 * addresses read from a text file, builds the components, replaces the close behaviour so closing
 * returns to MenuPrincipal, and then loads the grid. Most database helpers put their query in the
 * sql field and their results in my.rs, so they share state and each call can replace what an
 * earlier one left there. The add and modify buttons set accion to nuevo or editar, and Insertar
 * reads it later to choose between validating a new user and running an update.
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
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Perfilado extends javax.swing.JFrame {

    //CONEXION SQL
    MySqlConexion my=new MySqlConexion();
    String consulta=null;
    boolean excepcion = false;
    static String server;
    //VARIABLES
    public String cla,ap_p,ap_m,nom,c_cos,civ,pst,tur,sex,emp,dep,b,tel,id,foto,tar,desc,horai,horaf;
    /**
     * nume holds the numeric id parsed from JClave before a save and is the key for the
     * departamentos and empresas updates; f holds the id that Id proposes.
     */
    public int est,fil_emp,bb,f,nume,numt;
    //PERMISOS
    public int ccv=0,adv=0,ctv=0,pev=0,rev=0,ayv=0;
    String texto=null,nomusuario="",tipo="";
       
    public ResultSet rs;
    public boolean est1;
    public TableRowSorter trsfiltro;
    /**
     * Static, so every instance of this frame shares the values Permisos loads; they start at 0,
     * which Permisos treats as a denied right.
     */
    public static int visualizar,agregar,actualizar,borrar;
    String fechIni = null;
    /**
     * Query text shared by most methods: several of them overwrite it, and ActualizarParametros,
     * seleccion and Insertar execute whatever it holds when they run, so call order decides which
     * statement executes.
     */
    String sql=null;
    String accion=null;
    /**
     * Numeric result of the last seleccion call, read by buscarPermisos; it keeps its previous
     * value when a query returns no rows or fails.
     */
    int ver=0;
    /**
     * Cleared by the delete handler; Actualizar declares a local model with the same name, and
     * that local model is the one placed on Tabla1.
     */
    DefaultTableModel tabla=new DefaultTableModel();
    
    /**
     * Each line of the ip file is taken as a server address and passed to ConectarMySql for the
     * dorvevio database, one call per line. Any exception, such as a missing file, is shown in a
     * dialog and construction carries on, so the later queries run against whatever connection
     * state exists at that point.
     */
    public Perfilado() {

        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) {
         String sCadena;
         while ((sCadena = bf.readLine())!=null) {
         System.out.println(sCadena);
         String ip = sCadena;
         my.ConectarMySql("dorvevio", ip);   
        }
         }
        catch(Exception ex){
        JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        setResizable(false);
        Image icon=Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // initComponents must run before Cambiar and Actualizar: Cambiar overrides the
        // EXIT_ON_CLOSE set inside it, and Actualizar installs its model on Tabla1, which only
        // exists once the components are created.
        initComponents();
        Cambiar();
        this.setLocationRelativeTo(null);
        // Loads the user grid first, then the user-name combo model.
        Actualizar();
        Actualizar1();
    }
    
    /**
     * Creates every component, places it by absolute bounds and wires each button and the grid to
     * its handler method.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        JClave = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jButton5 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jbagregar = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        rut = new javax.swing.JTextField();
        rut2 = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Administracion del sistema");
        setMinimumSize(new java.awt.Dimension(1231, 410));
        // With a null layout each component's position and size come only from its setBounds call.
        getContentPane().setLayout(null);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JClave.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveKeyTyped(evt);
            }
        });
        getContentPane().add(JClave);
        JClave.setBounds(180, 200, 70, 25);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder four-column model; Actualizar replaces it with the five-column user model
        // once the data loads.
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
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 30, 420, 160);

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

        // The background label is added after the other components, and Swing paints later-added
        // children beneath earlier ones, so it sits behind the buttons and grid.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/FondoN.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 690, 410);

        rut.setText("rut");
        getContentPane().add(rut);
        rut.setBounds(460, 570, 70, 20);

        rut2.setText("rut2");
        getContentPane().add(rut2);
        rut2.setBounds(550, 570, 90, 20);

        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Copies the clicked row's id into JClave and then looks up that user's password by the same
     * id.
     */
    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {
         int seleccion = Tabla1.getSelectedRow();
         int z = 0;
         String chec=null,a;
        // getSelectedRow returns -1 when no row is selected, and in that case the handler does
        // nothing.
        if (seleccion>=0){
           JClave.setText(Tabla1.getValueAt(seleccion, 0).toString());  
            sql="select password from usuarios where id_usuario=?";
            try {
                PreparedStatement estancia = my.Conexion.prepareStatement(sql);
                estancia.setString(1, JClave.getText());
                my.rs = estancia.executeQuery();
                 while (my.rs.next()) {
                     a=my.rs.getString(1);
                 }
            } catch (Exception ex) {
                System.out.println(ex);
            }
            // Column 4 is the ESTATUS column built by Actualizar; parseInt runs outside the try,
            // so a non-numeric status throws NumberFormatException out of this handler.
            chec=Tabla1.getValueAt(seleccion, 4).toString();
            z=Integer.parseInt(chec);
        }
         
    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        JClave.setText(""); 
    }

    /**
     * Asks for confirmation, then deletes the user whose id is in JClave, reloads the grid and
     * clears the id field. Choosing No leaves the database unchanged, although the tabla field has
     * already been emptied.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        tabla.setRowCount(0);
        cla=JClave.getText();
         try {
             int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?","Eliminar",JOptionPane.YES_NO_OPTION);
        if (op==JOptionPane.YES_OPTION){
            System.out.println(op);
            Eliminar();
            Actualizar();
            deshabilitar();
        }
            
         } catch (SQLException ex) {
             Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
         }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Marks the next save as an edit of an existing user.
        accion="editar";
        habilitar(); 
    }

    /**
     * JClave must hold a whole number: an empty or non-numeric id throws NumberFormatException
     * before the try, so nothing is saved. After Insertar the grid is reloaded whether or not
     * validation passed.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        cla=JClave.getText();
        nume=Integer.parseInt(cla);
        try {
            Insertar(); 
            Actualizar(); 
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Executes the current sql field six times, each in its own try, so a failure is printed and
     * the next attempt still runs; the saved dialog appears whether or not any attempt succeeded.
     */
    public void ActualizarParametros(){
        try {
            my.conexion.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            my.conexion.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            my.conexion.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            my.conexion.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            my.conexion.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            my.conexion.executeUpdate(sql);
        } catch (Exception ex) {
            System.out.println(ex);
        }
        JOptionPane.showMessageDialog(this, "guardado", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
    }

    public void limpiarChek(){

    }

    /**
     * Runs the query held in the sql field and stores the first column of the last row, parsed as
     * an int, in ver; rows returning 0 then 1 leave ver at 1. A non-numeric value throws inside
     * the try and is only printed.
     */
    public void seleccion(String consulta){
        try {
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                ver = Integer.parseInt(my.rs.getString(1));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Calls seleccion six times and reads ver straight after each call, so each check sees the
     * result of the query that just ran.
     */
    public void buscarPermisos(){
        seleccion(sql);
        if (ver==1) {
           
        }
        seleccion(sql);
        if (ver==1) {
            
        }
        seleccion(sql);
        if (ver==1) {


        }
        seleccion(sql);
        if (ver==1) {
 
        }
        seleccion(sql);
        if (ver==1) {
  
        }

        seleccion(sql);
        if (ver==1) {
           
        }
    }
    
    /**
     * Registers a key-release listener that rewrites the field in uppercase, so typing a shows A;
     * because this runs on every typed key, one more such listener is added with each keystroke.
     */
    private void JClaveKeyTyped(java.awt.event.KeyEvent evt) {
        JClave.addKeyListener(new KeyAdapter(){
        
        @Override
        public void keyReleased(KeyEvent e){
            String cadena = (JClave.getText()).toUpperCase();
            JClave.setText(cadena);
            repaint();
        }
       
        
    });
    }
    
    public void habilitar(){
        //deshabilitar cuadros de texto
        JClave.setEnabled(false);
    }
    
    /**
     * Disables JClave and empties it, so a following save has no id until Id fills one in.
     */
    public void deshabilitar(){
        //deshabilitar cuadros de texto
        JClave.setEnabled(false);
        JClave.setText("");
    }
    
    /**
     * Marks the next save as a new record and proposes an id in JClave through Id.
     */
    private void jbagregarActionPerformed(java.awt.event.ActionEvent evt) {
        accion="nuevo";
        habilitar();
        Id();
        
    }

    /**
     * Returns true when at least one usuarios row has exactly this user name. A query failure is
     * printed and reported as false, the same result as a name that does not exist. Overwrites the
     * shared sql field.
     */
    public boolean Validarcvealta(String alta){
        boolean existe=false;
        try {
            sql="select usuario from usuarios where usuario = ?";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, alta);
            my.rs = estancia.executeQuery();
            while(my.rs.next()){
                existe=true;
            }
        } catch (Exception ex) {
            System.out.println(ex + "  Validando usuario "+alta);
        }
        return existe;
    }

    /**
     * For nuevo, the checks run in order (empty user name, existing name, empty password, empty
     * confirmation) and only the first failing one sets error and warns. The password match and
     * user-type checks follow regardless. The shared sql statement runs only when error is still
     * false and both passwords match, and after it the default permissions are inserted. For
     * editar, the sql field is executed directly; any other accion value, including null, does
     * nothing.
     */
    public void Insertar() throws SQLException {
        boolean error=false;
        int estado=0;
        String user="",pass="",confpass="",permiso="";
        
        // The == test matches because accion is only ever assigned string literals in this class,
        // and the JVM interns those; a string built at run time would not match.
        if(accion == "nuevo"){
            if (user.equals("")){
                error=true;
                JOptionPane.showMessageDialog(this, "El nombre del usuario no puede quedar vacio", "Mensaje", JOptionPane.WARNING_MESSAGE);
            }
            else
                if(Validarcvealta(user)){
                    error=true;
                    JOptionPane.showMessageDialog(this, "El nombre de usuario ya existe", "ERROR", JOptionPane.ERROR_MESSAGE);
                }
                else
                    if (pass.equals("")){
                        error=true;
                        JOptionPane.showMessageDialog(this, "Necesita un password para dar de alta al usuario", "Mensaje", JOptionPane.WARNING_MESSAGE);
                    }
                    else
                        if (confpass.equals("")){
                            error=true;
                            JOptionPane.showMessageDialog(this, "Por favor confirme el password", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                        }
            // Reached even after an earlier check failed; two empty passwords count as matching,
            // so the mismatch warning is not shown for them.
            if (pass.equals(confpass)){
                if (permiso.equals("Seleccione un tipo de usuario")){
                    error=true;
                    JOptionPane.showMessageDialog(this, "Por favor asigne un tipo de usuario");
                }
                try {
                    if (error==false){
                        my.conexion.executeUpdate(sql);
                        // Permissions are inserted only after the user statement returns without
                        // throwing.
                        AsignarPermisosNuevo(nomusuario);
                        JOptionPane.showMessageDialog(this, "Usuario guardado correctamente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                        deshabilitar();
                    }
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
            else{
                JOptionPane.showMessageDialog(this, "Los password no coinciden. Por favor vuelva a escribirlos", "Mensaje", JOptionPane.WARNING_MESSAGE);
            }
        }
        else
            if(accion == "editar" && error==false){
                try {
                    my.conexion.executeUpdate(sql);
                    JOptionPane.showMessageDialog(this, "Usuario modificado", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
                    deshabilitar();
                } catch (Exception ex) {
                    System.out.println(ex);
                }
            }
    }

    /**
     * Inserts six permisos rows with ver=1, one for each of CHECADA, ADMINISTRACION, CATALOGOS,
     * PERFILADO, REPORTES and AYUDA. The user id comes from a subquery on the user name, which
     * yields NULL when no user has that name. Each insert has its own try, so a failed catalog is
     * printed and the rest are still attempted.
     */
    public void AsignarPermisosNuevo(String user){
        sql="";
        try {
            sql="insert into permisos(id_usuario,catalogo,ver)values((select id_usuario from usuarios where usuario=?),"
                    + "'CHECADA',"
                    +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)values((select id_usuario from usuarios where usuario=?),"
                    + "'ADMINISTRACION',"
                    +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)values((select id_usuario from usuarios where usuario=?),"
                    + "'CATALOGOS',"
                    +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)values((select id_usuario from usuarios where usuario=?),"
                    + "'PERFILADO',"
                    +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)values((select id_usuario from usuarios where usuario=?),"
                    + "'REPORTES',"
                    +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
            System.out.println(ex);
        }
        try {
            sql="";
            sql="insert into permisos(id_usuario,catalogo,ver)values((select id_usuario from usuarios where usuario=?),"
                    + "'AYUDA',"
                    +"1)";
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, user);
            estancia.executeUpdate();
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Inserts a departamentos row from nume, desc and est. Errors are printed to standard error
     * and swallowed, and the success dialog appears only when execute returns normally.
     */
    public void InsertarDep() throws SQLException {
        try {
            String consulta = "insert into departamentos (id_dep,descripcion,status) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setInt(1, nume);
            estancia.setString(2, desc);
            estancia.setInt(3, est);
            estancia.execute();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    /**
     * Rebuilds the user grid from usuarios rows with an id above 1, showing a fixed mask in the
     * PASSWORD column instead of queried data. Query columns 1 to 4 fill ID, USUARIO, TIPO and
     * ESTATUS, skipping the PASSWORD slot. The model is set on Tabla1 only after all rows load, so
     * a failed query leaves the previous contents in place.
     */
    public void Actualizar() {
        DefaultTableModel tabla=new DefaultTableModel();
        try {
            tabla.addColumn("ID");
            tabla.addColumn("USUARIO");
            tabla.addColumn("PASSWORD");
            tabla.addColumn("TIPO");
            tabla.addColumn("ESTATUS");
            String consulta="select id_usuario,usuario,tipo,status from usuarios where id_usuario>1";
            my.rs = my.conexion.executeQuery(consulta);
            while(my.rs.next()){
                tabla.addRow(new Object[]{my.rs.getString(1),my.rs.getString(2),"**********",
                        my.rs.getString(3),my.rs.getString(4)});
            }
            Tabla1.setModel(tabla);
        } 
        catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Fills a combo model with the header entry Usuario followed by the user names with an id
     * above 1 in ascending order; a failure part way through keeps the entries added so far.
     */
    public void Actualizar1() {
        DefaultComboBoxModel llenarprov=new DefaultComboBoxModel();
        try {
            sql="";
            sql="select usuario from usuarios where id_usuario>1 order by usuario asc";
            my.rs = my.conexion.executeQuery(sql);
            llenarprov.addElement("Usuario");//titulo al combo
            while(my.rs.next()){
                llenarprov.addElement(my.rs.getObject("usuario"));//llenamos el combo
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Updates the empresas row keyed by nume, writing tar to nombre, ap_p to domicilio, ap_m to
     * telefono and est to status; JClave is cleared only on success.
     */
    public void Modificar() throws SQLException {
        try {
            String consulta = "update empresas set nombre=?,domicilio=?,telefono=?,status=? where id_empr=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, tar);
            estancia.setString(2, ap_p);
            estancia.setString(3, ap_m);
            estancia.setInt(4, est);
            estancia.setInt(5, nume);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
    
    /**
     * Updates the description and status of the departamentos row whose id is nume; an id that
     * matches no row updates nothing and still shows the success dialog.
     */
    public void ModificarDep() throws SQLException {
        try {
            String consulta = "update departamentos set descripcion=?,status=? where id_dep=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, desc);
            estancia.setInt(2, est);
            estancia.setInt(3, nume);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }

    /**
     * Deletes the user's permisos rows before the usuarios row, so no permission row is left
     * referring to a removed id. The id is bound as a string from cla, which the delete handler
     * reads from JClave. The success dialog appears after the first delete, before the usuarios
     * row is removed.
     */
    public void Eliminar() throws SQLException {
            try {
                String consulta = "delete from permisos where id_usuario=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
                consulta="";
                consulta = "delete from usuarios where id_usuario=?";
            estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JClave.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
    /**
     * Deletes the departamentos row whose id_dep equals cla, bound as a string; errors are printed
     * and swallowed.
     */
    public void EliminarDep() throws SQLException {
            try {
                String consulta = "delete from departamentos where id_dep=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
        }
    }
    
    /**
     * Queries active department descriptions (status 1) in alphabetical order and steps through
     * every row; the call also overwrites the shared sql field and my.rs.
     */
    public void llenarDeptos(){
        DefaultComboBoxModel llenarprov=new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from departamentos where status=1 order by descripcion asc";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Queries active company names (status 1) in alphabetical order and steps through every row,
     * overwriting the shared sql field and my.rs.
     */
    public void llenarEmpr(){
        DefaultComboBoxModel llenarprov=new DefaultComboBoxModel();
        try {
            sql="";
            sql="select nombre from empresas where status=1 order by nombre asc";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }
    
    /**
     * Queries active cost-centre descriptions (status 1) in alphabetical order and steps through
     * every row, overwriting the shared sql field and my.rs.
     */
    public void llenarCcostos(){
        DefaultComboBoxModel llenarprov=new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from c_costos where status=1 order by descripcion asc";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }
         
    /**
     * Queries active position descriptions (status 1) in alphabetical order and steps through
     * every row, overwriting the shared sql field and my.rs.
     */
    public void llenarPuestos(){
        DefaultComboBoxModel llenarprov=new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from puestos where status=1 order by descripcion asc";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Queries active shift descriptions (status 1) in alphabetical order and steps through every
     * row, overwriting the shared sql field and my.rs.
     */
    public void llenarTurnos(){
        DefaultComboBoxModel llenarprov=new DefaultComboBoxModel();
        try {
            sql="";
            sql="select descripcion from turnos where status=1 order by descripcion asc";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
            }
        }
        catch (Exception ex) {
            System.out.println(ex);
        }
    }

    /**
     * Proposes the next id by reading every usuarios id and keeping the last row's value plus one;
     * with ids returned as 1, 2, 5 the field ends at 6. The query has no ORDER BY, so the database
     * decides which row comes last, and an empty table leaves JClave unchanged.
     */
    public void Id(){
        try {
            // This local sql shadows the field, so this query leaves the shared one untouched.
            String sql="select id_usuario from usuarios ";
            my.rs = my.conexion.executeQuery(sql);
            while(my.rs.next()){
                f=Integer.parseInt(my.rs.getString(1));
                f++;
                JClave.setText(String.valueOf(f));
            }
            } catch (Exception ex) {
                System.out.println(ex);
            }  
    }
    
    /**
     * Replaces the close action so that closing this window calls pasar instead of ending the
     * program.
     */
    public void Cambiar(){
        try {
            this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter(){
            @Override
            public void windowClosing(WindowEvent e){
                pasar();
            }
        });
        }
        catch(Exception e1) {
        }
    }
    /**
     * Shows the main menu before disposing this frame, so a window stays on screen throughout the
     * switch.
     */
    public void pasar(){
        MenuPrincipal win=new MenuPrincipal(); 
        win.setVisible(true); 
        dispose(); 
    }

    /**
     * Reads insertar, editar and eliminar for the user named in Sesion.nombre on the Catálogo de
     * Empleados catalog into the static rights, parsing each as an int; with several rows the last
     * one wins. Each right that is 0 afterwards calls its bloquear method, so a user with no
     * matching row is blocked from all three unless an earlier call already set the statics.
     */
    public void Permisos(){
        sql="select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empleados' and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, Sesion.nombre);
            my.rs= estancia.executeQuery();
            while(my.rs.next()){
                agregar=Integer.parseInt(my.rs.getString(1));
                actualizar=Integer.parseInt(my.rs.getString(2));
                borrar=Integer.parseInt(my.rs.getString(3));
            }
        }
        catch(Exception ex){
        System.out.println(ex);
        }
        if(agregar==0){
            //código para bloquear agregar
            bloquear_agregar();
        }
        if(actualizar==0){
            //código para bloquear actualizar
            bloquear_modificar();
        }
        if(borrar==0){
            //código para bloquear borrar
            bloquear_eliminar();
            
        }
    }
    
    public void bloquear_modificar(){
        
    }
    
    public void bloquear_eliminar(){
        
    }

    public void bloquear_agregar(){

    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Switches to the Nimbus look and feel when it is installed and keeps the default
        // otherwise; any failure is logged and startup continues.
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
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Parametros.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        
        // Creates and shows a Parametros window on the event dispatch thread, where Swing
        // components must be built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Parametros().setVisible(true);
            }
        });

    }
    // Variables declaration - do not modify
    private javax.swing.JTextField JClave;
    private javax.swing.JTable Tabla1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbagregar;
    private javax.swing.JTextField rut;
    private javax.swing.JTextField rut2;
    // End of variables declaration

}
