/*
 * Shows a catalog menu window with four mutually exclusive choices, and the IR button opens the
 * chosen catalog window and closes this one. Building the window first connects the shared
 * MySqlConexion to the "dorvevio" database using each line of a local text file as the host. It
 * then lays out the widgets and swaps the close behaviour so that closing the frame returns to
 * MenuPrincipal. The public helpers comprobar, CrearPDF, CrearPDF1 and Actualizar work through the
 * same connection and the public fields: comprobar resolves the session user's id and profile
 * flags, the PDF methods write small ticket pages stamped with max as folio, and Actualizar
 * queries today's records.
 */
package dorvevio;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;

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

import javax.swing.JOptionPane;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class SubModulo_Cat extends javax.swing.JFrame {
/**
 * Connection wrapper shared by every query here; the constructor connects it, and comprobar and
 * Actualizar reach the database through its Conexion, conexion and rs members.
 */
MySqlConexion my = new MySqlConexion();


    /**
     * Captured once when the frame is built, so Actualizar publishes the construction date, not
     * the date at which Actualizar itself runs.
     */
    Calendar lico = GregorianCalendar.getInstance();
    public ResultSet rs;

    /**
     * Also fixed at construction; Actualizar formats it into datea, the day filter of its query.
     */
    Date now = new Date(System.currentTimeMillis());
    SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
    public String datea,cadena,fecha,hora;
    /**
     * max is the folio printed on both PDFs; it starts at 0 and no code in this class assigns it,
     * so a caller must set this public field before printing to get another number.
     */
    public int est,numero,max=0,contador,estat,conta,conta1;
    public String sql,tip,pr;
    public String nmemp,nomemp,appat,apmat,enom,nomin,emprs,turnl;
    Chunk chunk;
    /**
     * Profile keys compared against perfiles.perfil; comprobar queries with perf and perf2.
     */
    public String perf = "MANUAL";
    public String perf1 = "IMPLCT";
    public String perf2 = "SNLCT";
    public String user;
    /**
     * Holds the id from the last row matched by comprobar's user lookup; the profile queries
     * filter on it.
     */
    public String userid="";
    /**
     * Each keeps the uso value of the last matching perfiles row and stays at its default 0 when
     * no row matches.
     */
    int verManual,verSnlct;

    public  SubModulo_Cat(){
 // try-with-resources closes the reader even when a connection attempt throws; each line read is
 // passed as the host, so a file with several lines connects once per line, in order.
 try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Norte\\Complementos\\ip.txt"))){        
      String sCadena;
     
          while ((sCadena = bf.readLine())!=null) {
            System.out.println(sCadena);
            String ip = sCadena;
            my.ConectarMySql("dorvevio", ip);
          }
     }
    catch(Exception ex){
        // Any failure, whether the file is missing or the connection is refused, only shows this
        // dialog, and construction continues, so the window still opens without a connection.
        JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
         
        }
    
        // Order matters: initComponents sets EXIT_ON_CLOSE and Cambiar then replaces it with
        // DO_NOTHING_ON_CLOSE plus a listener; swapping the two calls would leave closing the
        // frame ending the program.
        initComponents();
        Cambiar();
        
    }

  
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Adding all four checkboxes to one group makes them exclusive, so at most one is checked
        // at any time, and none is checked initially.
        buttonGroup1 = new javax.swing.ButtonGroup();
        jCat = new javax.swing.JCheckBox();
        jCat1 = new javax.swing.JCheckBox();
        jCat2 = new javax.swing.JCheckBox();
        jCat3 = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Modulo de Catalogos");
        setMinimumSize(new java.awt.Dimension(610, 401));
        // Null layout, so every component is placed by the explicit setBounds calls below and the
        // frame does not reflow on resize.
        getContentPane().setLayout(null);

        jCat.setBackground(new java.awt.Color(255, 102, 0));
        jCat.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat.setText("Catalogo de Empresas/ Departamentos");
        buttonGroup1.add(jCat);
        getContentPane().add(jCat);
        jCat.setBounds(50, 50, 310, 27);

        jCat1.setBackground(new java.awt.Color(255, 102, 0));
        jCat1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat1.setText("Catalogo de Empleados/ Turnos");
        buttonGroup1.add(jCat1);
        getContentPane().add(jCat1);
        jCat1.setBounds(50, 90, 310, 30);

        jCat2.setBackground(new java.awt.Color(255, 102, 0));
        jCat2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat2.setText("Catalogo de Puestos/ Centro de costos");
        buttonGroup1.add(jCat2);
        getContentPane().add(jCat2);
        jCat2.setBounds(50, 130, 310, 27);

        jCat3.setBackground(new java.awt.Color(255, 102, 0));
        jCat3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jCat3.setText("Catalogo de Nomina");
        buttonGroup1.add(jCat3);
        getContentPane().add(jCat3);
        jCat3.setBounds(50, 170, 310, 27);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("IR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(450, 120, 45, 27);

        // Full-frame background image; added last, it sits lowest in Swing's z-order, so the
        // checkboxes and button added earlier paint on top of it.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 610, 400);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Because the group allows at most one selection, at most one branch runs; with nothing
     * checked, no branch matches and this window stays open.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
if(jCat.isSelected()){
    Cat_Emp_Dep ced = new Cat_Emp_Dep();
    ced.setVisible(true);
    dispose();    
    }
if(jCat1.isSelected()){
    Cat_Empleados ce = new Cat_Empleados();
    ce.setVisible(true);
    dispose();    
    }
if(jCat2.isSelected()){
    Cat_Pst_Cst cpc = new Cat_Pst_Cst();
    cpc.setVisible(true);
    dispose();    
    }
if(jCat3.isSelected()){
    Nomina n = new Nomina();
    n.setVisible(true);
    dispose();    
    }
    }//GEN-LAST:event_jButton1ActionPerformed

/**
 * The three steps run in order: the id lookup must come first because both profile queries filter
 * on userid. An SQLException in any step is only logged, and the next step still runs with
 * whatever values the fields already hold.
 */
public void comprobar(){
    user = Sesion.nombre;  
//########################### IDENTIFICAR USUARIO
        try{
        sql = "select id_usuario from usuarios where usuario = ?;";
    PreparedStatement ps = my.Conexion.prepareStatement(sql);
    ps.setString(1, user);
    my.rs = ps.executeQuery();
          while (my.rs.next()) {
          userid = my.rs.getString(1);
                            }

        }catch(SQLException ex){
             Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
            }    
//######################## PERFIL 'MANUAL'
        try{
        // Builds the filter by string concatenation from perf and userid; if several rows match,
        // the loop leaves the last row's uso in verManual.
        sql = "select uso from perfiles where perfil='"+perf+"' and id_usuario='"+userid+"'";
        my.rs = my.conexion.executeQuery(sql);
          while (my.rs.next()) {
          verManual = my.rs.getInt(1);      
                               }  
        }catch(SQLException ex){
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }       
            if (verManual == 0){
                                 }
 //#################### PERFIL 'SNLCT'
        try{
        // Same pattern as the MANUAL query, storing the SNLCT profile's uso in verSnlct.
        sql = "select uso from perfiles where perfil='"+perf2+"' and id_usuario='"+userid+"'";
        my.rs = my.conexion.executeQuery(sql);
          while (my.rs.next()) {
          verSnlct = my.rs.getInt(1);      
                               } 
        }catch(SQLException ex){
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }                
    }    

    /**
     * Writes a 160 by 135 point page, with iText margins of left 2, right 19, top 3 and bottom 1,
     * to a fixed path, so each call overwrites the previous file. Lines come out in this order:
     * folio centred, employee name left, date and time right, prov centred, two fixed lines, then
     * a separator. The date and time are locals that shadow the fecha and hora fields, and any
     * exception is only printed.
     */
    public void CrearPDF1(String nom,String prov){
                String sep="*****************";
                Rectangle pagesize = new Rectangle(160,135);
                Document document = new Document(pagesize, 2,19,3,1) {};
                try {
                Date now = new Date(System.currentTimeMillis());
                SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");          
                String fecha = date.format(now);
                String hora = hour.format(now);
                System.out.println(hora);
                PdfWriter.getInstance(document, new FileOutputStream("C:\\Nexora_Dorvevio\\Image3.pdf"));
                document.open();
                Font fuente = FontFactory.getFont("arial", 6);
                Font fuent = FontFactory.getFont("bar", 29);
                fuent.getBaseFont();
                Paragraph Parras = new Paragraph("Folio:"+max, fuente);
                Parras.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parras);
                Paragraph Parra = new Paragraph("Empleado:"+nom,fuente);
                Parra.setAlignment(com.itextpdf.text.Element.ALIGN_LEFT);
                document.add(Parra);
                Paragraph Parra1 = new Paragraph("Fecha:"+fecha+" "+hora,fuente);
                Parra1.setAlignment(com.itextpdf.text.Element.ALIGN_RIGHT);
                document.add(Parra1);
                Paragraph Parra3 = new Paragraph(prov,fuente);
                Parra3.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra3);
                Paragraph Parra6 = new Paragraph("VALE POR 1 COMIDA",fuente);
                Parra6.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra6);
                Paragraph Parra4 = new Paragraph("BUEN PROVECHO TE DESEA COCINAX",fuente);
                Parra4.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra4);
                Paragraph Parra5 = new Paragraph(sep,fuente);
                Parra5.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra5);
                
                    document.close();
                } catch (Exception ex) {
                        ex.printStackTrace();
        }
                }
  
    /**
     * Same page size, margins and line order as CrearPDF1, but with the fixed text "BOLETO ESP."
     * in place of an employee name, and written to a different fixed path. Unlike CrearPDF1 it
     * stores the timestamp in the fecha and hora fields, so a caller can read the printed date
     * afterward.
     */
    public void CrearPDF(String prov){
                String sep="*****************";
                Rectangle pagesize = new Rectangle(160,135);
                Document document = new Document(pagesize, 2,19,3,1) {};
                try {
                Date now = new Date(System.currentTimeMillis());
                // Both formats use the same now, so the date and time printed on the ticket come
                // from a single instant.
                fecha = new SimpleDateFormat("yyyy-MM-dd").format(now);
                hora = new SimpleDateFormat("HH:mm:ss").format(now);
                PdfWriter.getInstance(document, new FileOutputStream("C:\\Nexora_Dorvevio\\Image2.pdf"));
                document.open();
                Font fuente = FontFactory.getFont("arial", 6);
                Font fuent = FontFactory.getFont("bar", 29);
                fuent.getBaseFont();
                Paragraph Parras = new Paragraph("Folio:"+max, fuente);
                Parras.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parras);
                chunk = new Chunk("VISITANTE", fuente);
                Paragraph Parra = new Paragraph("BOLETO ESP.",fuente);
                Parra.setAlignment(com.itextpdf.text.Element.ALIGN_LEFT);
                document.add(Parra);
                chunk = new Chunk(prov,fuente);
                Paragraph Parra1 = new Paragraph("Fecha:"+fecha+" "+hora,fuente);
                Parra1.setAlignment(com.itextpdf.text.Element.ALIGN_RIGHT);
                document.add(Parra1);
                Paragraph Parra3 = new Paragraph(prov,fuente);
                Parra3.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra3);
                Paragraph Parra6 = new Paragraph("VALE POR 1 COMIDA",fuente);
                Parra6.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra6);
                Paragraph Parra4 = new Paragraph("BUEN PROVECHO TE DESEA COCINAX",fuente);
                Parra4.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra4);
                chunk = new Chunk(sep, fuente);
                Paragraph Parra5 = new Paragraph(sep,fuente);
                Parra5.setAlignment(com.itextpdf.text.Element.ALIGN_CENTER);
                document.add(Parra5);                
                    document.close();
                } catch (Exception ex) {
                        ex.printStackTrace();
        }
                }

    /**
     * First publishes the construction date to Descarga_checadas.liceci and sets datea. It then
     * fills a local ten-column model with today's records: rows of checadas joined to empleados on
     * pin = id_empleado, with status 1 and date_ch equal to datea, newest id_ch first. The frame
     * is disposed both after success and after any exception.
     */
    public void Actualizar() {       
        DefaultTableModel tabla = new DefaultTableModel();        
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
        Descarga_checadas.liceci = formatoDeFecha.format(lico.getTime());
        System.out.println(Descarga_checadas.liceci+"String formato");
        datea = formatoDeFecha.format(now);

        try {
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
            // SELECT column order must match the addColumn order above, since rows are copied by
            // position.
            String consulta = "SELECT distinct id_ch,pin, date_ch,hora_ch,ap_paterno,ap_materno,nombre,nomina,empresa,turno\n"
                    + "FROM checadas, empleados\n"
                    + "where checadas.pin=empleados.id_empleado and checadas.status=1 and checadas.status='1' and date_ch='"+datea+"'"
                    + " order by id_ch desc;";
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            while (rs.next()) {
                // Ten slots, one per selected column; JDBC columns are 1-based, so slot i reads
                // column i + 1, and each value is taken as a string.
                Object[] dato = new Object[10];
                for (int i = 0; i < 10; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            dispose();
        } catch (Exception ex) {
            System.out.println(ex);
            dispose();
        }

    }


    /**
     * Replaces the EXIT_ON_CLOSE set by initComponents so that the window close button routes to
     * pasar instead of ending the program; any exception during the setup is ignored.
     */
    public void Cambiar(){
        try{
            this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new java.awt.event.WindowAdapter()
               {    public void windowClosing(java.awt.event.WindowEvent evt)
                   {
                       pasar();
                   }
               });
           
        }catch(Exception ex){
        }
    }
    
       /**
        * Opens a fresh MenuPrincipal before disposing this frame.
        */
       public void pasar(){
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
            dispose();
    }

    /**
     * Switches to Nimbus only if it is installed, otherwise the default look and feel stays; each
     * failure type is logged, and the frame is still created on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Cat.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SubModulo_Cat().setVisible(true);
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
    // End of variables declaration//GEN-END:variables
}
