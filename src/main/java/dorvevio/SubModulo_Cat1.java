/*
 * Swing window that lets the user pick one of four catalogs and opens the matching catalog window
 * in its place. The constructor connects the shared MySqlConexion to each server address read from
 * a text file. It then builds the form, redirects window closing back to the main menu and loads
 * the logo. The class also offers helpers on the same connection and fields. comprobar reads the
 * session user's profile flags, CrearPDF and CrearPDF1 write small meal-voucher PDFs numbered by
 * max, and Actualizar queries the current day's active check-ins into a table model.
 */
package dorvevio;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class SubModulo_Cat1 extends javax.swing.JFrame {
    /**
     * Connection helper shared by the constructor, comprobar and Actualizar. Its Conexion member
     * prepares and creates statements, its conexion member runs plain queries, and its rs field
     * holds the latest result set.
     */
    MySqlConexion my= new MySqlConexion();
        /**
         * Captured once when the frame is built, so Actualizar publishes the construction time,
         * not the time of the call.
         */
        Calendar lico = GregorianCalendar.getInstance();
    public  ResultSet rs;
    /**
     * Also fixed at construction: a frame built late on one day and refreshed after midnight still
     * queries the earlier date in Actualizar.
     */
    java.util.Date now = new java.util.Date(System.currentTimeMillis());
    SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
    public String datea;
    public String c;
    public String a;
    public String b;
    public int est;
    public int d;
    /**
     * Printed as the "Folio:" line of both vouchers; nothing in this class changes it, so it
     * prints 0 unless a caller sets it first.
     */
    public int max=0;
    public int f;
    public int estat;
    public int conta;
    public int conta1;
    public String sql;
    public String tip;
    public String pr;
    public String nmemp;
    public String nomemp;
    public String appat;
    public String apmat;
    public String enom;
    public String nomin;
    public String emprs;
    public String turnl;
    Chunk chunk;
    /**
     * perf and perf2 are used as literal profile names in comprobar's queries.
     */
    public String perf="MANUAL";
    public String perf1="IMPLCT";
    public String perf2="SNLCT";
    public String user;
    public String userid="";
    /**
     * Hold the last uso value found for perf and perf2; they keep their previous value, initially
     * 0, when no row matches.
     */
    int ver;
    int ver1;
    /**
     * The connection is opened before initComponents so the shared helper is ready for any later
     * query.
     */
    public SubModulo_Cat1() {
        // Connect to the database server listed in ip.txt
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))){
                String sCadena;
                // ConectarMySql is called once per line, in file order, with the line's text as
                // the host. An empty file makes no call. A read or connect exception shows a
                // dialog, and construction still continues.
                while( (sCadena = bf.readLine())!=null) {
                    System.out.println(sCadena);
                    String ip = sCadena;
                    my.ConectarMySql("dorvevio", ip);
                }
            }catch( Exception ex){
                JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
            }
        initComponents();
        // Must follow initComponents, which sets EXIT_ON_CLOSE; Cambiar then replaces that with
        // DO_NOTHING_ON_CLOSE plus a listener.
        Cambiar();
         Toolkit toolkit=Toolkit.getDefaultToolkit();
        // Replaces the classpath icon set in initComponents with one read from disk, scaled to
        // 183x90 to match jLabel2's bounds.
        String logos="C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Logo_Negro.png";
    Image image=toolkit.getImage(logos);
    Image scaledImage=image.getScaledInstance(183,90, Image.SCALE_DEFAULT);
    ImageIcon icono=new ImageIcon(scaledImage);
        jLabel2.setIcon(icono);
        String logos1="C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Logo_Negro.png";    
       // ImageIcon loads the image fully before it is scaled, unlike the lazy Toolkit.getImage
       // above.
       ImageIcon img2 = new ImageIcon(logos1);
       jLabel2.setIcon(new ImageIcon(img2.getImage().getScaledInstance(183, 90,java.awt.Image.SCALE_DEFAULT)));
    }

 
 
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel2 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jCat = new javax.swing.JCheckBox();
        jCat1 = new javax.swing.JCheckBox();
        jCat2 = new javax.swing.JCheckBox();
        jCat3 = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Modulo de Catalogos");
        setMinimumSize(new java.awt.Dimension(610, 401));
        // With a null layout every child is placed by setBounds. Earlier-added children sit on
        // top, so jLabel1, added last at 610x400, is painted behind the others as the background.
        getContentPane().setLayout(null);

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Dorvevio.jpg"))); // NOI18N
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(370, 20, 183, 90);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.ejemplo-comedor.example");
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel5);
        jLabel5.setBounds(40, 340, 214, 23);

        jCat.setBackground(new java.awt.Color(255, 102, 0));
        jCat.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat.setText("Catalogo de Empresas/ Departamentos");
        // The group makes the four checkboxes mutually exclusive, so at most one branch of
        // jButton1ActionPerformed runs.
        buttonGroup1.add(jCat);
        getContentPane().add(jCat);
        jCat.setBounds(50, 170, 310, 27);

        jCat1.setBackground(new java.awt.Color(255, 102, 0));
        jCat1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat1.setText("Catalogo de Empleados/ Turnos");
        buttonGroup1.add(jCat1);
        getContentPane().add(jCat1);
        jCat1.setBounds(50, 210, 310, 30);

        jCat2.setBackground(new java.awt.Color(255, 102, 0));
        jCat2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat2.setText("Catalogo de Puestos/ Centro de costos");
        buttonGroup1.add(jCat2);
        getContentPane().add(jCat2);
        jCat2.setBounds(50, 250, 310, 27);

        jCat3.setBackground(new java.awt.Color(255, 102, 0));
        jCat3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat3.setText("Catalogo de Nomina");
        buttonGroup1.add(jCat3);
        getContentPane().add(jCat3);
        jCat3.setBounds(50, 290, 310, 27);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("IR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(450, 240, 45, 27);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 610, 400);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the window for the selected catalog and disposes this one. If no checkbox is selected,
     * no branch matches and the click does nothing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if(jCat.isSelected()){
            Cat_Emp_Dep n=new Cat_Emp_Dep();
            n.setVisible(true);
            dispose();
        }
        if(jCat1.isSelected()){
            Cat_Empleados en=new Cat_Empleados();
            en.setVisible(true);
            dispose();
        }
        if(jCat2.isSelected()){
            Cat_Pst_Cst ne=new Cat_Pst_Cst();
            ne.setVisible(true);
            dispose();
        }
        if(jCat3.isSelected()){
            Nomina en=new Nomina();
            en.setVisible(true);
            dispose();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Passes the address to rundll32's FileProtocolHandler, which opens it with the system's
     * default handler. A failure of exec is shown in a dialog.
     */
    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel5MouseClicked
         String direccion = "http://www.ejemplo-comedor.example/";
    try {
      Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
    } catch (Exception err) {
      JOptionPane.showMessageDialog(null, "Error: " + err );
    } 
    }//GEN-LAST:event_jLabel5MouseClicked

    /**
     * Resolves the session user's id, then reads the uso flag of the perf and perf2 profiles into
     * ver and ver1. The steps must run in this order because both profile queries use userid.
     */
    public void comprobar(){
        user=Sesion.nombre;
         try {
            sql = "select id_usuario from usuarios where usuario = ?";
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, user);
            my.rs = ps.executeQuery();
            // When several rows match, the last one read wins. With no rows, userid keeps its
            // earlier value.
            while (my.rs.next()) {
                userid = my.rs.getString(1);

            }
        } catch (SQLException ex) {
            // SQL errors are logged under the Parametros logger name, and the method goes on to
            // the next query.
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
    
     try {
                // Runs through my.conexion with the values written into the text, not bound as
                // parameters like the first query.
                sql = "select uso from perfiles where perfil='" + perf + "' and id_usuario='" + userid + "'";
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {
                    ver = my.rs.getInt(1);
                }
            } catch (SQLException ex) {
                Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (ver == 0) {
                
            }
    
    try {
                sql = "select uso from perfiles where perfil='" + perf2 + "' and id_usuario='" + userid + "'";
                my.rs = my.conexion.executeQuery(sql);
                while (my.rs.next()) {
                    ver1 = my.rs.getInt(1);
                }
            } catch (SQLException ex) {
                Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
            }
   
    }

    /**
     * Writes a voucher for employee nom with the text prov. The lines are folio, employee, date
     * and time, prov, two fixed lines and a separator. Any exception is printed and not rethrown.
     */
    public void CrearPDF1(String nom,String prov){
       
     String sep="*****************"; 
  // 160x135 points is about 2.2 by 1.9 inches at 72 points per inch.
  Rectangle pagesize = new Rectangle(160f, 135f);
    // iText margin order is left, right, top, bottom: here 2, 19, 3 and 1 points.
    Document document = new Document(pagesize,2,19,3,1){};
    try{
     Date now=new Date(System.currentTimeMillis());
     SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd");
     SimpleDateFormat hour=new SimpleDateFormat("HH:mm:ss");
     String fecha=date.format(now);
     String hora=hour.format(now);
     System.out.println(hora);
    // FileOutputStream truncates the fixed output file, so each call overwrites the previous
    // voucher.
    PdfWriter.getInstance(document,new FileOutputStream("C:\\Sistema_Dorvevio\\Image3.pdf"));
    document.open();   
   com.itextpdf.text.Font fuente = FontFactory.getFont("arial", 6); 
   com.itextpdf.text.Font fuent = FontFactory.getFont("bar", 29); 
   fuent.getBaseFont();
 Paragraph Parras=new Paragraph("Folio:"+max,fuente);
 Parras.setAlignment(Element.ALIGN_CENTER);
 document.add(Parras);
 
 Paragraph Parra = new Paragraph("Empleado:" + nom + "", fuente);
 Parra.setAlignment(Element.ALIGN_LEFT);
  document.add(Parra);

 Paragraph Parra1=new Paragraph("Fecha:"+fecha+" "+hora,fuente);
 Parra1.setAlignment(Element.ALIGN_RIGHT);
 document.add(Parra1);

 Paragraph Parra3=new Paragraph(prov,fuente);
 Parra3.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra3);

  Paragraph Parra6=new Paragraph("VALE POR 1 COMIDA",fuente);
 Parra6.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra6);
 
 Paragraph Parra4=new Paragraph("BUEN PROVECHO TE DESEA COMEDOR CENTRAL",fuente);
 Parra4.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra4);

 Paragraph Parra5=new Paragraph(sep,fuente);
 Parra5.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra5);
document.close();
    } catch(Exception e){
    e.printStackTrace();
     }
    }

    /**
     * Same layout and page size as CrearPDF1, but prints "BOLETO ESP." where the employee line
     * would be. It writes to a separate fixed file.
     */
    public void CrearPDF(String prov){
        String sep="*****************"; 
  Rectangle pagesize = new Rectangle(160f, 135f);
    Document document = new Document(pagesize,2,19,3,1){};
    try{
     Date now=new Date(System.currentTimeMillis());
     // Stores the printed date and time in fields a and b, which keep the last voucher's values
     // after the call.
     a=new SimpleDateFormat("yyyy-MM-dd").format(now);
     b=new SimpleDateFormat("HH:mm:ss").format(now);
    PdfWriter.getInstance(document,new FileOutputStream("C:\\Sistema_Dorvevio\\Image2.pdf"));
    document.open();    
 com.itextpdf.text.Font fuente = FontFactory.getFont("arial", 6); 
   com.itextpdf.text.Font fuent = FontFactory.getFont("bar", 29); 
   fuent.getBaseFont();
 Paragraph Parras=new Paragraph("Folio:"+max,fuente);
 Parras.setAlignment(Element.ALIGN_CENTER);
 document.add(Parras);
 chunk = new Chunk("VISITANTE", fuente);
 
 Paragraph Parra = new Paragraph("BOLETO ESP.", fuente);
 Parra.setAlignment(Element.ALIGN_LEFT);
  document.add(Parra);
 chunk = new Chunk(prov, fuente);

 Paragraph Parra1=new Paragraph("Fecha:"+a+" "+b, fuente);
 Parra1.setAlignment(Element.ALIGN_RIGHT);
 document.add(Parra1);

 Paragraph Parra3=new Paragraph(prov,fuente);
 Parra3.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra3);

  Paragraph Parra6=new Paragraph("VALE POR 1 COMIDA",fuente);
 Parra6.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra6);
 Paragraph Parra4=new Paragraph("BUEN PROVECHO TE DESEA COMEDOR CENTRAL",fuente);
 Parra4.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra4);

 chunk = new Chunk(sep, fuente);
 
 Paragraph Parra5=new Paragraph(sep,fuente);
 Parra5.setAlignment(Element.ALIGN_CENTER);
  document.add(Parra5);
  
document.close();
    } catch(Exception e){
    e.printStackTrace();
     }
    }

        /**
         * Builds a ten-column model of today's check-ins and then closes this frame. Both the
         * success and the failure paths call dispose.
         */
        public void Actualizar(){
          DefaultTableModel tabla = new DefaultTableModel();
          SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
          // Publishes the construction-time date, formatted yyyy-MM-dd, in the static
          // Descarga_checadas.liceci field for other classes.
          Descarga_checadas.liceci = formatoDeFecha.format(lico.getTime());
          System.out.println(Descarga_checadas.liceci + "String formato");
          datea = formatoDeFecha.format(now);
          try{
            tabla.addColumn("ID CH");
            tabla.addColumn("PIN");
            tabla.addColumn("FECHA");
            tabla.addColumn("HORA");
            tabla.addColumn("A. PATERNO");
            tabla.addColumn("A. MATERNO");
            tabla.addColumn("NOMBRE");
            tabla.addColumn("NOMINA");
            tabla.addColumn("EMPRESA");
            tabla.addColumn("TURNO");
            // Joins each check-in to its employee by pin, keeps only status 1 rows for date datea,
            // and lists the newest id_ch first. distinct drops repeated rows.
            String consulta = "SELECT distinct id_ch,pin, date_ch,hora_ch,ap_paterno,ap_materno,nombre,nomina,empresa,turno\n" +
"FROM checadas, empleados\n" +
"where checadas.pin=empleados.id_empleado and checadas.status=1 and checadas.status='1' and date_ch='"+datea+"' order by id_ch desc;";
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object[] dato = new Object[10];
                // JDBC columns are 1-based, so column i+1 fills model column i in the order of the
                // addColumn calls.
                for (int i = 0; i < 10; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            dispose();
        }catch(Exception ex){
            System.out.println(ex);
            dispose();
            }
          }  

        /**
         * Makes closing the window return to the main menu instead of ending the program.
         */
        public void Cambiar(){
           try{
               setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
               this.addWindowListener(new WindowAdapter() {
               public void windowClosing(WindowEvent e) {
                  pasar();
               }
            });
               
           }catch(Exception e){};
        } 
        /**
         * With DO_NOTHING_ON_CLOSE set, this dispose is what actually closes the frame after the
         * menu opens.
         */
        public void pasar(){
          MenuPrincipal win = new MenuPrincipal();
          win.setVisible(true);
          dispose();
        }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Uses Nimbus when it is installed and otherwise keeps the default look; errors setting it
        // are only logged.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat1.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SubModulo_Cat1().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JCheckBox jCat;
    private javax.swing.JCheckBox jCat1;
    private javax.swing.JCheckBox jCat2;
    private javax.swing.JCheckBox jCat3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    // End of variables declaration//GEN-END:variables
}
