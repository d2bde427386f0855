/*
 * Maintenance window for the nomina catalog (id_nom, descripcion, status). A table lists every row
 * by ascending id, clicking a row copies it into the form, and the GUARDAR, MODIFICAR and ELIMINAR
 * buttons insert, update or delete through the connection held in my. The write handlers copy the
 * form into the cla, desc and est fields (delete reads only the key), run the statement, then
 * rebuild the table with Actualizar. Insertar, Modificar and Eliminar catch their own errors and
 * show them as "Error: " plus the driver message, the text CatalogosTest checks for duplicate
 * keys. Closing the window returns to MenuPrincipal.
 */
package dorvevio;

import java.awt.Image;
import java.awt.Toolkit;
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
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import mysql.MySqlConexion;

public class Nomina extends javax.swing.JFrame {

    MySqlConexion my = new MySqlConexion();
    /**
     * cla, desc and est are the values the SQL methods bind; they must be filled, by leerCampos or
     * directly, before Insertar, Modificar or Eliminar runs.
     */
    public String cla;
    public String desc;
    /**
     * 1 when the Activo box is checked, 0 otherwise.
     */
    public int est;
    /**
     * Result of the last Actualizar query.
     */
    public ResultSet rs;

    public Nomina() {
        // Each line of ip.txt is tried as a host and each success replaces the previous
        // connection; a failure shows the dialog and leaves the window without a working
        // connection.
        try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Dorvevio_Zeus\\Complementos\\ip.txt"))) {
            String sCadena;
            while ((sCadena = bf.readLine()) != null) {
                System.out.println(sCadena);
                String ip = sCadena;
                my.ConectarMySql("dorvevio", ip);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error de conexion" + e);
        }

        setResizable(false);
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        initComponents();
        // Must follow initComponents, which sets EXIT_ON_CLOSE; Cambiar overrides it with
        // DO_NOTHING_ON_CLOSE.
        Cambiar();
        setLocationRelativeTo(null);
        // Called after initComponents because it installs a model on Tabla1, which does not exist
        // before then.
        Actualizar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        Tabla1 = new javax.swing.JTable();
        jLabel9 = new javax.swing.JLabel();
        JClave = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jDescNom = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        JAc = new javax.swing.JCheckBox();
        jButton4 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Catalogo de Nomina");
        setMinimumSize(new java.awt.Dimension(650, 410));
        getContentPane().setLayout(null);

        Tabla1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        Tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(Tabla1);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(30, 30, 420, 170);

        jLabel9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel9.setText("Clave:");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(110, 230, 50, 19);

        JClave.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(JClave);
        JClave.setBounds(170, 230, 70, 25);

        jLabel10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel10.setText("Descripcion:");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(70, 270, 90, 19);

        jDescNom.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        getContentPane().add(jDescNom);
        jDescNom.setBounds(170, 270, 220, 25);

        jLabel14.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel14.setText("Estatus:");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(110, 310, 60, 19);

        JAc.setBackground(new java.awt.Color(153, 153, 153));
        JAc.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc.setText("Activo");
        getContentPane().add(JAc);
        JAc.setBounds(170, 310, 69, 27);

        jButton4.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton4.setText("GUARDAR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(480, 130, 130, 37);

        jButton2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton2.setText("MODIFICAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(480, 190, 130, 37);

        jButton3.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton3.setText("ELIMINAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3);
        jButton3.setBounds(480, 250, 130, 37);

        jButton5.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton5.setText("CANCELAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(480, 310, 130, 37);

        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/thumb.jpg"))); // NOI18N
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 650, 410);

        pack();
    }// </editor-fold>

    private void Tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        // getSelectedRow gives -1 when no row is selected, and the check skips that case.
        int seleccion = Tabla1.getSelectedRow();
        if (seleccion >= 0) {
            JClave.setText(Tabla1.getValueAt(seleccion, 0).toString());
            jDescNom.setText(Tabla1.getValueAt(seleccion, 1).toString());
            // Cells hold strings because Actualizar reads them with getString, so status "1"
            // checks the box and any other text, such as "0", clears it.
            JAc.setSelected(Tabla1.getValueAt(seleccion, 2).toString().equals("1"));
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Form values are captured before the try so that Insertar binds what is on screen at the
        // moment of the click.
        leerCampos();
        try {
            Insertar();
            // Runs even when Insertar showed an error, because Insertar catches its own
            // exceptions, so the table always reflects the database after a press.
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Nomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Captures the form first; Modificar updates the row whose id_nom equals the key field.
        leerCampos();
        try {
            Modificar();
            Actualizar();
        } catch (SQLException ex) {
            Logger.getLogger(Nomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the key is needed for a delete, so description and status are not read.
        cla = JClave.getText();
        try {
            int op = JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar", JOptionPane.YES_NO_OPTION);
            // Any answer other than Yes, including closing the dialog, leaves the row in place and
            // skips the reload.
            if (op == JOptionPane.YES_OPTION) {
                Eliminar();
                Actualizar();
            }
        } catch (SQLException ex) {
            Logger.getLogger(Nomina.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Clears key and description only; the Activo box keeps its state.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        JClave.setText("");
        jDescNom.setText("");
    }

    public void leerCampos() {
        cla = JClave.getText();
        desc = jDescNom.getText();
        // Maps the checkbox to the integer stored in the status column.
        if (JAc.isSelected()) {
            est = 1;
        } else {
            est = 0;
        }
    }

    /**
     * Inserts cla, desc and est as a new row. A repeated id_nom makes the driver throw; the
     * exception is caught here and shown as "Error: " plus its message, and the form is cleared
     * only on success.
     */
    public void Insertar() throws SQLException {
        try {
            String consulta = "insert into nomina (id_nom,descripcion,status) values (?,?,?)";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.setString(2, desc);
            estancia.setInt(3, est);
            estancia.execute();
            JOptionPane.showMessageDialog(this, "Registrado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            // Clearing happens after the success dialog, so a failed insert keeps the typed values
            // for correction.
            JClave.setText("");
            jDescNom.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Builds a new three-column model on every call from all nomina rows ordered by id_nom. The
     * model is installed only after every row has been read, so if the query fails the table keeps
     * its previous contents and the error is discarded.
     */
    public void Actualizar() {
        DefaultTableModel tabla = new DefaultTableModel();
        try {
            tabla.addColumn("ID");
            tabla.addColumn("DESCRIPCION");
            tabla.addColumn("ESTATUS");
            String consulta = "select id_nom,descripcion,status from nomina order by id_nom asc;";
            Statement st = my.Conexion.createStatement();
            rs = st.executeQuery(consulta);
            while (rs.next()) {
                Object[] dato = new Object[3];
                for (int i = 0; i < 3; i++) {
                    // JDBC columns are numbered from 1 while the array starts at 0, hence i + 1.
                    dato[i] = rs.getString(i + 1);
                }
                tabla.addRow(dato);
            }
            Tabla1.setModel(tabla);
        } catch (Exception e) {
        }
    }

    /**
     * Updates description and status of the row whose id_nom equals cla; errors are caught and
     * shown in a dialog just as in Insertar.
     */
    public void Modificar() throws SQLException {
        try {
            String consulta = "update nomina set descripcion=?,status=? where id_nom=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, desc);
            estancia.setInt(2, est);
            // The key is bound third because it fills the placeholder in the where clause, which
            // comes after the two set placeholders.
            estancia.setString(3, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jDescNom.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Deletes the row whose id_nom equals cla, then clears the form and shows a confirmation;
     * errors are shown in a dialog.
     */
    public void Eliminar() throws SQLException {
        try {
            String consulta = "delete from nomina where id_nom=?";
            PreparedStatement estancia = my.Conexion.prepareStatement(consulta);
            estancia.setString(1, cla);
            estancia.executeUpdate();
            JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente", "Atencion", JOptionPane.INFORMATION_MESSAGE);
            JClave.setText("");
            jDescNom.setText("");
        } catch (Exception e) {
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Makes closing the window dispose it and reopen the main menu.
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

    private javax.swing.JCheckBox JAc;
    private javax.swing.JTextField JClave;
    private javax.swing.JTable Tabla1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JTextField jDescNom;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
}
