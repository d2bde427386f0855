/*
 * Shows a fixed-size login window that connects to the dorvevio database using host lines from a
 * text file, then checks the typed user and password against the usuarios table when the button is
 * pressed or Enter is typed. A successful check leads to a date check. It reads a stored date from
 * the checadas table and compares it with today's date, both handled as yyyy-MM-dd text. Depending
 * on the branch it either opens MenuPrincipal and disposes itself, or shows an error dialog. After
 * the menu is opened, accesos loads per-catalogue ver flags keyed by the nombre that
 * verificarUsuario stored. Results are kept in public static fields, which keep their values after
 * this frame is disposed.
 */
package dorvevio;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import mysql.MySqlConexion;

public class Sesion extends JFrame {

    /**
     * Connection wrapper used by every query here. The login, license, permission and user lookups
     * all assign into its shared rs field, so each query replaces the previous result set.
     */
    MySqlConexion my = new MySqlConexion();

    String consulta = null;
    boolean excepcion = false;
    /**
     * Set by verificarUsuario from the matched row. They are static, so the values stay readable
     * after the login frame is disposed.
     */
    public static String tipo = null;
    public static String usuario = null;
    public static String nombre = null;
    public static String contra = null;
    /**
     * liceci holds today's date as yyyy-MM-dd and licenf the date read from checadas. Being
     * static, licenf keeps any prior value when the query returns no row.
     */
    public static String liceci;
    public static String licenf;
    public static String licer;
    public static String ip;
    static String server;
    public static int visualizar;
    public static int agregar;
    public static int actualizar;
    public static int borrar;
    String sql = null;
    /**
     * Captured once when the frame is built, and the login handler formats its time as today. The
     * date used therefore does not advance while this window stays open.
     */
    Calendar lico = GregorianCalendar.getInstance();
    /**
     * One ver value per permission catalogue, filled by accesos. Each stays null until then, and a
     * catalogue with no row for the user keeps its earlier value.
     */
    public static String verusuario = null;
    public static String vercaptura = null;
    public static String verempresas = null;
    public static String verdepartamentos = null;
    public static String verempleados = null;
    public static String verproveedores = null;
    public static String verreportes = null;
    public static String verayuda;
    //Empleados
    public static String tipo2 = null;
    public static String usuario2 = null;
    public static String nombre2 = null;
    public static String contra2 = null;
    /**
     * Filled by Usuario with the id_usuario of the user typed in the field.
     */
    public static String id = null;
    
    
    //LICENCIA
    String lic;
    String licac;
    Integer sta;

    /**
     * Each line of ip.txt is treated as a host and passed to ConectarMySql for the dorvevio
     * database. Any read or connect error is shown in a dialog and construction continues, so the
     * window still appears.
     */
    public Sesion() throws FileNotFoundException, IOException {
        super("Control de Dorvevio");
         //conexion base de datos
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) { //leer archivo
          String sCadena;
          while ((sCadena = bf.readLine()) != null) {
            System.out.println(sCadena);
            // This local variable shadows the static ip field, so the static field is not set
            // here.
            String ip = sCadena;
              my.ConectarMySql("dorvevio", ip);
          }
        } catch (Exception ex) {
          JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        
        Image icon = Toolkit.getDefaultToolkit().getImage(this.getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        initComponents();

        // Replaces the background icon set in initComponents with an image loaded from a file
        // path, scaled to 565x450 to match the frame's minimum size. It has to follow
        // initComponents, which creates jLabel1.
        String logos = "C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Enter.png";
        ImageIcon img2 = new ImageIcon(logos);
        jLabel1.setIcon(new ImageIcon(img2.getImage().getScaledInstance(565, 450, Image.SCALE_DEFAULT)));

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblogin = new javax.swing.JLabel();
        lbcandado = new javax.swing.JLabel();
        tfusuario = new javax.swing.JTextField();
        tfpass = new javax.swing.JPasswordField();
        btnlogin = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Control de Dorvevio");
        setMinimumSize(new java.awt.Dimension(565, 450));
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
        });
        // With a null layout, every component is placed only by the absolute setBounds calls
        // below.
        getContentPane().setLayout(null);

        lblogin.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/usuarioicono.jpg"))); // NOI18N
        getContentPane().add(lblogin);
        lblogin.setBounds(30, 240, 30, 30);

        lbcandado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/candadito.jpg"))); // NOI18N
        getContentPane().add(lbcandado);
        lbcandado.setBounds(30, 280, 30, 30);

        tfusuario.setFont(new java.awt.Font("Century Gothic", 0, 14));
        // Typing Enter in either field clicks the login button, so keyboard and mouse both run
        // btnloginActionPerformed.
        tfusuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tfusuarioKeyTyped(evt);
            }
        });
        getContentPane().add(tfusuario);
        tfusuario.setBounds(60, 240, 140, 30);

        tfpass.setFont(new java.awt.Font("Century Gothic", 0, 14));
        tfpass.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                tfpassKeyTyped(evt);
            }
        });
        getContentPane().add(tfpass);
        tfpass.setBounds(60, 280, 140, 30);

        btnlogin.setFont(new java.awt.Font("Century Gothic", 0, 14));
        btnlogin.setText("INICIAR");
        btnlogin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnloginActionPerformed(evt);
            }
        });
        getContentPane().add(btnlogin);
        btnlogin.setBounds(60, 330, 120, 37);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/ENTRADA DORVEVIO.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        // The background label is added last, so in the container's z-order it sits beneath the
        // icons, fields and button added before it.
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, -20, 570, 450);

        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The date check runs only when verificarUsuario finds an active matching row. Otherwise both
     * fields are cleared and focus returns to the user field. Any query or date-parse exception
     * during the check is shown in a dialog and the login frame stays open.
     */
    private void btnloginActionPerformed(java.awt.event.ActionEvent evt) {
        if (verificarUsuario(tfusuario.getText(), tfpass.getText())) {

  Date dia1 = null;
  Date dia2 = null;
  SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
  liceci = formatoDeFecha.format(lico.getTime());
  System.out.println(liceci + "String formato");
  boolean existe = false;
  // Reads date_ch from the checadas row with id_ch 1. With several rows the last one read wins,
  // and with none licenf keeps whatever it held before.
  consulta = "select date_ch from checadas where id_ch='1' ";
  try {
                    //verificamos la licencia 
                my.rs = my.conexion.executeQuery(consulta);
                while (my.rs.next()) {
                    existe = true;
                    licenf = my.rs.getString(1);
                    System.out.println(licenf + " String Fecha BD");
                }

   // Both values are parsed from yyyy-MM-dd text, so each becomes midnight local time and the time
   // of day plays no part in the comparisons below.
   dia1 = formatoDeFecha.parse(liceci);
   System.out.println(dia1+" Date formato fecha 1 sistema");
   dia2 = formatoDeFecha.parse(licenf);
   System.out.println(dia2+" Date formato fecha 2 sistema");
   
   // This branch covers today being on or before the stored date; the else branch covers today
   // being after it.
   if (dia1.before(dia2) || dia1.equals(dia2)){
  
    Calendar calendar = Calendar.getInstance();
        calendar.setTime(dia2);
        calendar.add(Calendar.DAY_OF_YEAR, -5);
        Date dia3 = calendar.getTime(); //esto se convierte a tipo Date
   
        System.out.println(dia3);
            //Convertir formato fecha para comparar fecha licencia con fecha intervalo inicio
        String lic = formatoDeFecha.format(dia3.getTime());
        
        //Convertir formato fecha para comparar fecha licencia con fecha intervalo final
        String lic1 = formatoDeFecha.format(dia2.getTime());
        
        // Convertir formato fecha para comparar fecha sistema con fecha licencia
        liceci = formatoDeFecha.format(dia1.getTime());
        
            //Separar año, mes y día 1
        String[] parts = lic.split("-"); 
        String part1 = parts[0]; 
        String part2 = parts[1]; 
        String part3 = parts[2]; 
        
            //Separar año, mes y día 2
        String[] parts1 = lic1.split("-"); 
        String part_1 = parts1[0]; 
        String part_2 = parts1[1]; 
        String part_3 = parts1[2]; 
        
            //Separar año, mes y día 3
        String[] parts2 = liceci.split("-"); 
        String parts_1 = parts2[0]; 
        String parst_2 = parts2[1]; 
        String parts_3 = parts2[2]; 
        
        int dias = 31;//enero, marzo, mayo, julio, agosto, octubre y diciembre
        int dias1 = 30;//abril, junio, septiembre y noviembre
        int dias3 = 28;//febrero
        
            //Definición de cantidad de días por mes
        int ene = 31;
        int feb = 28;
        int mar = 31;
        int abr = 30;
        int may = 31;
        int jun = 30;
        int jul = 31;
        int ags = 31;
        int sep = 30;
        int oct = 31;
        int nov = 30;
        int dec = 31;
        
        int tic = Integer.parseInt(part3);
        int toc = Integer.parseInt(part_3);
        int db = Integer.parseInt(parts_3);
        
        
        int restoc = toc - tic;
        int restoc1 = tic - dias;
        
        
                restoc = toc - db;
                
        
                // Whole days from today to the stored date: the millisecond difference is divided
                // by 86400000, the number of milliseconds in a day, and truncated. For example, a
                // stored date eight days ahead gives 8. Because this branch has today on or before
                // that date, the result is zero or more.
                int diasi = (int) ((dia2.getTime()-dia1.getTime())/86400000); //HERRAMIENTA PARA RESTAR FECHAS SACAR DIAS DE DIFERENCIA
                
                System.out.println("Dif: "+diasi);
        
        // Both 0 to 5 days left and more than 5 days open the menu the same way. Together these
        // two tests cover every diasi this branch can produce.
        if(diasi <= 5 && diasi >=0){
            // The menu is made visible before this frame is disposed, and before accesos loads the
            // permission flags.
            new MenuPrincipal().setVisible(true);
        this.dispose();
        tfusuario.setText("");
        tfpass.setText("");
        // accesos queries by nombre, which verificarUsuario set from column 1 of the matched row.
        accesos();
        // Prints the runtime's name and its first four characters to the console.
        String pid = ManagementFactory.getRuntimeMXBean().getName();
        String e = pid.substring(0,4);
        System.out.println(pid);
        System.out.println(e);
        }else{
        if(diasi > 5 ){
                    new MenuPrincipal().setVisible(true);
                    this.dispose();
                    tfusuario.setText("");
                    tfpass.setText("");
                    accesos();
                String pid = ManagementFactory.getRuntimeMXBean().getName();
                String e = pid.substring(0,4);
                System.out.println(pid);
                System.out.println(e);

        }

        }
   }else{
      // Reached when today is after the stored date. With dia1 after dia2 this condition does not
      // hold, so the error dialog below is what runs.
      if (!dia1.equals(dia2) && !dia1.after(dia2)){
               
                  new MenuPrincipal().setVisible(true);
                  this.dispose();
                  tfusuario.setText("");
                  tfpass.setText("");
                  accesos();
                String pid = ManagementFactory.getRuntimeMXBean().getName();
                String e = pid.substring(0,4);
                System.out.println(pid);
                System.out.println(e);
               
      }else{
                // Clears both fields and puts focus back on the user field so a new attempt can
                // start.
                JOptionPane.showMessageDialog(this, "Collector file corrupted \n Check with your provider", "Error 345", JOptionPane.ERROR_MESSAGE);
                tfusuario.setText("");
                tfpass.setText("");
                tfusuario.requestFocus();
      }
   }
             
 } catch (Exception ex) {//se captura cualquier error de consulta o de formato de fecha
            JOptionPane.showMessageDialog(this, ex);
        }
        } else {
            tfusuario.setText("");
            tfpass.setText("");
            tfusuario.requestFocus();
        }

    }

    /**
     * Compares the typed character with VK_ENTER, which equals the newline character that keyTyped
     * reports for the Enter key.
     */
    private void tfusuarioKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfusuarioKeyTyped
        char cTeclapresionada = evt.getKeyChar();
        if (cTeclapresionada == java.awt.event.KeyEvent.VK_ENTER) {
            btnlogin.doClick();
        }
    }//GEN-LAST:event_tfusuarioKeyTyped

    private void tfpassKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tfpassKeyTyped
        char cTeclapresionada = evt.getKeyChar();
        if (cTeclapresionada == java.awt.event.KeyEvent.VK_ENTER) {
            btnlogin.doClick();
        }
    }//GEN-LAST:event_tfpassKeyTyped

    private void formWindowActivated(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowActivated
    }//GEN-LAST:event_formWindowActivated

    /**
     * Returns true when at least one row with status 1 matches both values, which are bound
     * through the ? placeholders. The static usuario is set to the typed name before querying,
     * even if the check fails. nombre, contra and tipo take the values of the last matching row.
     * On an exception the error is shown in a dialog, and the method returns false unless a row
     * was already read.
     */
    public boolean verificarUsuario(String usu, String pas) {
        boolean existe = false;
        usuario = usu;
        consulta = "select usuario,password,tipo from usuarios where usuario=? and password=? and status=1";
        try {
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, usu);
            estancia.setString(2, pas);
            my.rs = estancia.executeQuery();
            while (my.rs.next()) {
                existe = true;
                nombre = my.rs.getString(1);
                contra = my.rs.getString(2);
                tipo = my.rs.getString(3);

            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
        return existe;
    }
    
    
        /**
         * Loads one ver value per catalogue for the user named in nombre, running one query per
         * catalogue. A failing query only prints its exception, so the remaining flags still load,
         * and each flag takes the last row returned.
         */
        public void accesos() {

                    //USURIO
        sql = "select ver from permisos where catalogo='ADMINISTRACION' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    try {
                        // The subquery resolves the user's id_usuario from the name passed with
                        // the query, so one permission row per catalogue and user is expected.
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verusuario = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }

        
            //Captura
        sql = "select ver from permisos where catalogo='CHECADA' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        vercaptura = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }

        
             //    EMpresas  
       sql = "select ver from permisos where catalogo='CATALOGOS' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verempresas = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }

        
          //Departamentos
        sql = "select ver from permisos where catalogo='PERFILADO' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verdepartamentos = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }

        
             //Empleados
       sql = "select ver from permisos where catalogo='PERFILADO' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    // This queries the same PERFILADO catalogue as the departamentos query above,
                    // so verempleados receives the same value as verdepartamentos.
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verempleados = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }

        //proveedores
    sql = "select ver from permisos where catalogo='Catálogo de Proveedores' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    // The catalogue is matched as this exact text, including the accent and
                    // spaces.
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verproveedores = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
    
         // Reportes       
         sql = "select ver from permisos where catalogo='REPORTES' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verreportes = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
             
         
            //Ayuda
         sql = "select ver from permisos where catalogo='AYUDA' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
                    try {
                        my.rs = my.consultar(sql, nombre);
                        while (my.rs.next()) {
                        verayuda = my.rs.getString(1);
                        }

                    } catch (Exception ex) {
                        System.out.println(ex);
                    }
            
        
    }
        
          /**
           * Overwrites nombre with the text of the user field, then stores that user's id_usuario
           * in id. It then stores the tipo column in the static ip field. A lookup with no row
           * leaves the earlier value, and errors are only printed.
           */
          public void Usuario (){
        
        
         nombre = tfusuario.getText();
         
        sql = "select id_usuario from usuarios where usuario=?";
            try{
                my.rs=my.consultar(sql, nombre);
                while(my.rs.next()){
                    
                    id=my.rs.getString(1);
                   
                }
                
            }catch(Exception ex){
                System.out.println(ex);
            }
            sql = "select tipo from usuarios where usuario=?";
            try{
                my.rs=my.consultar(sql, nombre);
                while(my.rs.next()){
                    
                    ip=my.rs.getString(1);
                   
                }
                
            }catch(Exception ex){
                System.out.println(ex);
            }
      }

    /**
     * Selects Nimbus when it is installed, otherwise keeps the default look and feel. It then
     * builds and shows the login frame on the event dispatch thread, logging an IOException from
     * the constructor.
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(Sesion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(Sesion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(Sesion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(Sesion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                try {
                    new Sesion().setVisible(true);
                } catch (IOException ex) {
                    java.util.logging.Logger.getLogger(Sesion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
                }
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnlogin;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbcandado;
    private javax.swing.JLabel lblogin;
    private javax.swing.JPasswordField tfpass;
    private javax.swing.JTextField tfusuario;
    // End of variables declaration//GEN-END:variables
}
