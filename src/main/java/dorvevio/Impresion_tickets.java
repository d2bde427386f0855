/*
 * Manual ticket printing window. The user types an employee number, and the button looks up that
 * employee's full name, stores a punch row in checadas with the current date and time, and passes
 * the new row's generated key, the number and the name to a Ciclo instance that writes a PDF,
 * which is then sent to the printer. The constructor opens the connection held in my from the host
 * read out of ip.txt, and the button handler reuses it. Closing the window opens MenuPrincipal
 * instead of exiting.
 */
package dorvevio;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import mysql.MySqlConexion;

public class Impresion_tickets extends javax.swing.JFrame {

    /**
     * Connection holder shared by the constructor and the button handler; its rs slot is
     * overwritten by each query run here.
     */
    MySqlConexion my = new MySqlConexion();
    public String nomemp;
    /**
     * Filled from the generated key of the checadas insert and handed to the ticket as its tr
     * value.
     */
    public String folio;
    String sql = null;

    public Impresion_tickets() {
        // Every line of ip.txt is used as a host, and each successful ConectarMySql replaces the
        // previous connection, so the last line read decides the host; an exception on any line
        // ends the loop and shows the error dialog.
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) {
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("dorvevio", ip);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + ex);
        }
        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        // initComponents sets EXIT_ON_CLOSE and Cambiar then replaces it with DO_NOTHING_ON_CLOSE,
        // so this order must stay or closing the window would end the application.
        initComponents();
        Cambiar();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        jNumero = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Impresion Manual");
        setMinimumSize(new java.awt.Dimension(610, 400));
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Numero de Empleado:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(60, 80, 160, 30);

        jNumero.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jNumero);
        jNumero.setBounds(220, 80, 120, 30);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("IMPRIMIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(370, 76, 130, 37);

        jLabel7.setFont(new java.awt.Font("Century Gothic", 0, 24)); // NOI18N
        jLabel7.setText("Nombre");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(60, 180, 500, 31);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 610, 400);

        pack();
    }// </editor-fold>

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Cleared first so that a name from an earlier press cannot pass the null check below when
        // the lookup finds nothing.
        nomemp = null;
        try {
            sql = "select distinct concat(nombre,' ', ap_paterno, ' ', ap_materno) from empleados where id_empleado=?";
            PreparedStatement pstNombre = my.Conexion.prepareStatement(sql);
            pstNombre.setString(1, jNumero.getText());
            my.rs = pstNombre.executeQuery();
            // With no matching row nomemp stays null; if several rows came back, the last one read
            // is kept.
            while (my.rs.next()) {
                nomemp = my.rs.getString(1);
            }
            if (nomemp == null) {
                JOptionPane.showMessageDialog(this, "No existe el empleado " + jNumero.getText(), "Atencion", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // One Date is formatted twice so the date and time columns come from the same instant.
            Date now = new Date(System.currentTimeMillis());
            String consulta = "insert into checadas (pin,date_ch,hora_ch,status) values (?,?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta, Statement.RETURN_GENERATED_KEYS);
            estancia.setString(1, jNumero.getText());
            estancia.setString(2, new SimpleDateFormat("yyyy-MM-dd").format(now));
            estancia.setString(3, new SimpleDateFormat("HH:mm:ss").format(now));
            // Status 1 is the value Reporte_pag filters on, so this punch shows up in that report.
            estancia.setInt(4, 1);
            estancia.executeUpdate();
            // The generated key of the inserted row becomes the ticket folio.
            my.rs = estancia.getGeneratedKeys();
            while (my.rs.next()) {
                folio = my.rs.getString(1);
            }
            // The Ciclo frame is created only to produce the PDF and is disposed right after
            // CrearPDF returns.
            Ciclo ticket = new Ciclo();
            ticket.tr = folio;
            ticket.CrearPDF(jNumero.getText(), nomemp);
            ticket.dispose();
            // The command prints Image.pdf from a fixed path; exec returns without waiting for the
            // reader, so the label below changes before printing finishes.
            Runtime.getRuntime().exec("cmd.exe /C start acrord32 /P /h C:\\Dorvevio_Zeus\\Image.pdf");
            // Reached only when the lookup, the insert and the print launch all succeeded; any
            // exception skips it and is shown in a dialog.
            jLabel7.setText(nomemp);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }

    /**
     * Makes closing the window dispose it and reopen the main menu instead of ending the
     * application.
     */
    public void Cambiar() {
        try {
            setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    pasar();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens a fresh MenuPrincipal first, then disposes this frame.
     */
    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JTextField jNumero;
}
