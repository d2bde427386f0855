/*
 * Shows a small menu window where the logged-in user picks either the clock-in download screen or
 * the manual ticket printing screen, and it also holds helpers for meal-voucher PDFs and a query
 * of today's clock-ins. The constructor opens the database connection, builds the widgets, runs
 * comprobar to read the user's permissions and disable options, and then runs Cambiar so that
 * closing the window goes back to MenuPrincipal. comprobar fills ver and ver1, which the IR button
 * checks again before it opens Ciclo or Impresion_tickets. CrearPDF and CrearPDF1 print the shared
 * max field as the folio.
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import mysql.MySqlConexion;

public class SubModulo_Chec extends javax.swing.JFrame {

    /**
     * Shared connection holder; every query in this class goes through my.Conexion or my.conexion.
     */
    MySqlConexion my = new MySqlConexion();
    /**
     * Captured once when the window is built; Actualizar formats it into Descarga_checadas.liceci.
     */
    Calendar lico = GregorianCalendar.getInstance();
    public ResultSet rs;
    /**
     * Fixed when the window is built, so Actualizar's datea is the construction day even if the
     * call comes later.
     */
    Date now = new Date(System.currentTimeMillis());
    SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
    public String datea;
    public String c, a, b;
    /**
     * max is printed as "Folio:" in both PDF methods; no method here assigns it, so it reads 0
     * unless it is set from outside.
     */
    public int est, d, max = 0, f, estat, conta, conta1;
    public String sql, tip, pr, nmemp, nomemp, appat, apmat, enom, nomin, emprs, turnl;
    Chunk chunk;
    /**
     * Profile keys compared with perfiles.perfil; comprobar queries only perf (gates dChecadas)
     * and perf1 (gates iManual).
     */
    public String perf = "MANUAL";
    public String perf1 = "IMPLCT";
    public String perf2 = "SNLCT";
    public String perf3 = "SNLCTIMP";
    /**
     * Stays as initialised if no usuarios row matches, and the profile queries then run with that
     * value.
     */
    public String user, userid = "";    //para sacar los permisos
    /**
     * Java defaults these to 0, so a user with no matching profile row ends up with the option
     * disabled.
     */
    int ver, ver1, ver2, ver3; //para ver los permisos

    public SubModulo_Chec() {
        // Every line of the file is taken as a host, and each one triggers ConectarMySql on
        // database "dorvevio"; any exception only shows a dialog, and construction goes on.
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) {
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("dorvevio", ip);
            }

        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        // Order matters: comprobar disables checkboxes that initComponents creates, and Cambiar
        // replaces the EXIT_ON_CLOSE that initComponents sets.
        initComponents();
        comprobar();
        Cambiar();
        
        //Colocando la imagen
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            String logos = "C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Temps_Negro.png";
            // Obtener la imagen desde un archivo
            Image image = toolkit.getImage(logos);
            // Escalar la imagen al tamaño deseado
            Image scaledImage = image.getScaledInstance(183, 90, Image.SCALE_DEFAULT);
            // Crear un ImageIcon desde la imagen escalada
            ImageIcon icono = new ImageIcon(scaledImage);
            // Asignar el icono a un JLabel
            jLabel2.setIcon(icono);
                        
            // ImageIcon waits for the image to finish loading, and this icon replaces the one set
            // just above.
            String logos1 = "C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Temps_Negro.png";
            ImageIcon img2 = new ImageIcon(logos1);
            jLabel2.setIcon(new ImageIcon(img2.getImage().getScaledInstance(183, 90, Image.SCALE_DEFAULT)));

    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel5 = new javax.swing.JLabel();
        dChecadas = new javax.swing.JCheckBox();
        jLabel2 = new javax.swing.JLabel();
        iManual = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        // Replaced by Cambiar right after construction, so closing the window never exits the
        // program.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Modulo de Checadas");
        setMinimumSize(new java.awt.Dimension(610, 401));
        // With a null layout each component is placed only by its setBounds rectangle.
        getContentPane().setLayout(null);

        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.vendor.example");
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });
        getContentPane().add(jLabel5);
        jLabel5.setBounds(40, 340, 214, 23);

        dChecadas.setBackground(new java.awt.Color(255, 102, 0));
        // Both checkboxes share buttonGroup1, so at most one is selected and the IR button acts on
        // that one.
        buttonGroup1.add(dChecadas);
        dChecadas.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        dChecadas.setText("Descarga de Checadas");
        getContentPane().add(dChecadas);
        dChecadas.setBounds(80, 180, 230, 27);

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Dorvevio.jpg"))); // NOI18N
        jLabel2.setText("jLabel2");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(370, 20, 183, 90);

        iManual.setBackground(new java.awt.Color(255, 102, 0));
        buttonGroup1.add(iManual);
        iManual.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        iManual.setText("Impresion Manual");
        getContentPane().add(iManual);
        iManual.setBounds(80, 230, 230, 30);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("IR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(440, 230, 80, 30);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        // Added last and sized to the whole frame; Swing paints later-added children underneath,
        // so this image is the background.
        jLabel1.setBounds(0, 0, 610, 400);

        pack();
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Switches to DO_NOTHING_ON_CLOSE and installs a listener, so the close button calls pasar
     * instead of the default action; any exception here is silently ignored.
     */
    public void Cambiar() {
        try {
            this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {

                    pasar();
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * Opens a fresh MenuPrincipal and then disposes this window, which keeps the application
     * running.
     */
    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Each branch needs both the selection and a non-zero permission flag; buttonGroup1 allows
        // only one selection, so at most one branch runs, and with nothing selected the click does
        // nothing.
        if (dChecadas.isSelected() && ver > 0) {
            new Ciclo().setVisible(true);
            this.dispose();
        }
        if (iManual.isSelected() && ver1 > 0) {
            new Impresion_tickets().setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel5MouseClicked
        String direccion = "http://www.vendor.example/";
        try {
            Runtime runtime = Runtime.getRuntime();
            // On Windows, rundll32 with url.dll's FileProtocolHandler opens the address in the
            // default browser; a failure to launch is shown in a dialog.
            String comando = "rundll32 url.dll,FileProtocolHandler " + direccion;
            runtime.exec(comando);
        } catch (Exception err) {
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }//GEN-LAST:event_jLabel5MouseClicked
    public void comprobar() {

        // Relies on Sesion.nombre being set by the login step before this window is built.
        user = Sesion.nombre;
        try {
            sql = "select id_usuario from usuarios where usuario = ?;";
            PreparedStatement ps = my.Conexion.prepareStatement(sql);
            ps.setString(1, user);
            my.rs = ps.executeQuery();
            // If several rows match, the last id read wins; with no rows userid keeps its previous
            // value.
            while (my.rs.next()) {
                userid = my.rs.getString(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        //para el permiso manual
        try {
            // perf is "MANUAL"; ver keeps the uso value of the last matching row, or 0 if none
            // matches.
            sql = "select uso from perfiles where perfil='" + perf + "' and id_usuario='" + userid + "'";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                ver = my.rs.getInt(1);
            }

        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }

        // A uso of 0, or no row at all, disables the download option.
        if (ver == 0) {
            dChecadas.setEnabled(false);
        }
        //para el permiso implicito
        try {
            // perf1 is "IMPLCT"; ver1 gates the manual printing option the same way ver gates
            // downloads.
            sql = "select uso from perfiles where perfil='" + perf1 + "' and id_usuario='" + userid + "'";
            my.rs = my.conexion.executeQuery(sql);
            while (my.rs.next()) {
                ver1 = my.rs.getInt(1);
            }

        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (ver1 == 0) {
            iManual.setEnabled(false);
        }
    }

    /**
     * Builds a one-page voucher with the employee name nom and the text prov; every call
     * overwrites the same Image3.pdf. The page is 160x135 points, and iText's margin order is left
     * 2, right 19, top 3, bottom 1.
     */
    public void CrearPDF1(String nom, String prov) {
        String sep = "*****************";
        Rectangle pagesize = new Rectangle(160, 135);
        Document document = new Document(pagesize, 2, 19, 3, 1) {
        };
        try {
            Date now = new Date(System.currentTimeMillis());
            SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hour = new SimpleDateFormat("HH:mm:ss");
            String fecha = date.format(now);
            String hora = hour.format(now);
            System.out.println(hora);
            // The writer has to be bound to the document before open() so that the added
            // paragraphs reach the file.
            PdfWriter.getInstance(document, new FileOutputStream("C:\\Digisoft_Dorvevio\\Image3.pdf"));
            document.open();
            com.itextpdf.text.Font fuente = FontFactory.getFont("arial", 6);
            com.itextpdf.text.Font fuent = FontFactory.getFont("bar", 29f);
            fuent.getBaseFont();
            Paragraph Parras = new Paragraph("Folio:" + max, fuente);
            Parras.setAlignment(Element.ALIGN_CENTER);
            document.add(Parras);

            Paragraph Parra = new Paragraph("Empleado:" + nom, fuente);
            Parra.setAlignment(Element.ALIGN_LEFT);
            document.add(Parra);

            // Date and time come from the moment of the call, e.g. "Fecha:2024-01-05 13:02:07" in
            // the yyyy-MM-dd HH:mm:ss pattern.
            Paragraph Parra1 = new Paragraph("Fecha:" + fecha + " " + hora, fuente);
            Parra1.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra1);

            Paragraph Parra3 = new Paragraph(prov, fuente);
            Parra3.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra3);

            Paragraph Parra6 = new Paragraph("VALE POR 1 COMIDA", fuente);
            Parra6.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra6);

            Paragraph Parra4 = new Paragraph("BUEN PROVECHO TE DESEA COMEDOR", fuente);
            Parra4.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra4);

            Paragraph Parra5 = new Paragraph(sep, fuente);
            Parra5.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra5);

            // close() finishes and writes the PDF; any exception before this point is only
            // printed, and the caller gets no signal of it.
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Visitor variant of CrearPDF1: prints "BOLETO ESP." instead of an employee name, writes
     * Image2.pdf, and leaves the date and time of the call in fields a and b.
     */
    public void CrearPDF(String prov) {
        String sep = "*****************";
        Rectangle pagesize = new Rectangle(160, 135);
        Document document = new Document(pagesize, 2, 19, 3, 1) {
        };
        try {
            Date now = new Date(System.currentTimeMillis());
            // a and b are public fields, so other code can read this ticket's printed date and
            // time after the call.
            a = new SimpleDateFormat("yyyy-MM-dd").format(now);
            b = new SimpleDateFormat("HH:mm:ss").format(now);
            PdfWriter.getInstance(document, new FileOutputStream("C:\\Digisoft_Dorvevio\\Image2.pdf"));
            document.open();
            com.itextpdf.text.Font fuente = FontFactory.getFont("arial", 6);
            com.itextpdf.text.Font fuent = FontFactory.getFont("bar", 29f);
            fuent.getBaseFont();
            Paragraph Parras = new Paragraph("Folio:" + max, fuente);
            Parras.setAlignment(Element.ALIGN_CENTER);
            document.add(Parras);
            chunk = new Chunk("VISITANTE", fuente);
            Paragraph Parra = new Paragraph("BOLETO ESP.", fuente);
            Parra.setAlignment(Element.ALIGN_LEFT);
            document.add(Parra);
            chunk = new Chunk(prov, fuente);
            Paragraph Parra1 = new Paragraph("Fecha:" + a + " " + b, fuente);
            Parra1.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra1);

            Paragraph Parra3 = new Paragraph(prov, fuente);
            Parra3.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra3);

            Paragraph Parra6 = new Paragraph("VALE POR 1 COMIDA", fuente);
            Parra6.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra6);

            Paragraph Parra4 = new Paragraph("BUEN PROVECHO TE DESEA COMEDOR", fuente);
            Parra4.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra4);
            chunk = new Chunk(sep, fuente);
            Paragraph Parra5 = new Paragraph(sep, fuente);
            Parra5.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra5);
            document.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the calendar date to Descarga_checadas.liceci, then loads today's active clock-ins
     * joined to employee data, newest id first, into a local table model. The window is disposed
     * whether or not the query succeeds.
     */
    public void Actualizar() {
        DefaultTableModel tabla = new DefaultTableModel();
        SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
        // Stored in a static field so other screens can read it after this window is gone.
        Descarga_checadas.liceci = formatoDeFecha.format(lico.getTime());
        System.out.println(Descarga_checadas.liceci + "String formato");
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

            // Rows are copied by position, so the order of these ten columns must match the ten
            // addColumn calls above; DISTINCT drops repeated joined rows.
            String com = "SELECT distinct id_ch,pin, date_ch,hora_ch,ap_paterno,ap_materno,nombre,nomina,empresa,turno\n"
                    + "FROM checadas, empleados\n"
                    + "where checadas.pin=empleados.id_empleado and checadas.status=1 and checadas.status='1' and date_ch='" + datea + "' order by id_ch desc;";

            Statement st = my.Conexion.createStatement(); // Crea la sentencia de la consulta
            rs = st.executeQuery(com);   // Lanza la consulta y guarda en rs
            while (rs.next()) {
                Object[] dato = new Object[10];
                for (int i = 0; i < 10; i++) {
                    // JDBC columns start at 1, so dato[0] receives column 1 (id_ch) and dato[9]
                    // receives column 10 (turno).
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            this.dispose();
        } catch (Exception ex) {
            System.out.println(ex);
            this.dispose();
        }
    }

    /**
     * Uses Nimbus when it is installed, keeps the default look otherwise, and then builds the
     * window on the event dispatch thread.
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
            java.util.logging.Logger.getLogger(SubModulo_Chec.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Chec.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Chec.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SubModulo_Chec.class
                    .getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SubModulo_Chec().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox dChecadas;
    private javax.swing.JCheckBox iManual;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel5;
    // End of variables declaration//GEN-END:variables
}
