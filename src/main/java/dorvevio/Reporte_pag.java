/*
 * Daily punch report. For the date in the picker it lists checadas rows with status 1, joined with
 * empleados on pin = id_empleado to add names, payroll, company and shift, newest id_ch first. The
 * constructor connects through my using ip.txt, sets the picker to today and loads the table once;
 * CONSULTAR reloads it for the chosen date. Closing the window returns to MenuPrincipal.
 */
package dorvevio;

import com.toedter.calendar.JDateChooser;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import mysql.MySqlConexion;

public class Reporte_pag extends javax.swing.JFrame {

    MySqlConexion my = new MySqlConexion();
    public ResultSet rs;
    /**
     * Same yyyy-MM-dd pattern Impresion_tickets uses when it stores date_ch, so the text
     * comparison in the query matches those rows.
     */
    SimpleDateFormat formatoDeFecha = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date text used by the last Actualizar query.
     */
    public String datea;

    public Reporte_pag() {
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
        initComponents();
        Cambiar();
        setLocationRelativeTo(null);
        // The picker must hold a date before the first Actualizar, which formats
        // FechaInicial.getDate().
        FechaInicial.setDate(new Date());
        Actualizar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabel2 = new javax.swing.JLabel();
        FechaInicial = new JDateChooser();
        jButton1 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Reporte de Comidas");
        setMinimumSize(new java.awt.Dimension(1230, 410));
        getContentPane().setLayout(null);

        jLabel2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel2.setText("Fecha:");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(30, 20, 60, 30);

        FechaInicial.setDateFormatString("yyyy-MM-dd");
        FechaInicial.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(FechaInicial);
        FechaInicial.setBounds(90, 20, 160, 30);

        jButton1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton1.setText("CONSULTAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(270, 16, 130, 37);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 70, 1170, 300);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 1230, 410);

        pack();
    }// </editor-fold>

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        Actualizar();
    }

    public void Actualizar() {
        DefaultTableModel tabla = new DefaultTableModel();
        // Formatting runs before the try, so an exception here reaches the caller instead of the
        // println below.
        datea = formatoDeFecha.format(FechaInicial.getDate());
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

            // The ten selected columns line up, in order, with the ten headers above. The chosen
            // date is compared as text: a day picked in the calendar becomes a string like
            // yyyy-MM-dd and must equal date_ch exactly.
            String com = "SELECT distinct id_ch,pin, date_ch,hora_ch,ap_paterno,ap_materno,nombre,nomina,empresa,turno\n"
                    + "FROM checadas, empleados\n"
                    + "where checadas.pin=empleados.id_empleado and checadas.status=1 and date_ch='" + datea + "' order by id_ch desc;";
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(com);
            while (rs.next()) {
                Object[] dato = new Object[10];
                // Ten must match both the header count and the select list; changing one means
                // changing all three.
                for (int i = 0; i < 10; i++) {
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            // The model is installed only after every row was read, so a failed query leaves the
            // previous table on screen and only prints the exception.
            Tabla1.setModel(tabla);
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }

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

    public void pasar() {
        MenuPrincipal win = new MenuPrincipal();
        win.setVisible(true);
        dispose();
    }

    private JDateChooser FechaInicial;
    private javax.swing.JTable Tabla1;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
}
