/*
 * Main menu window of a Swing desktop program, opened with the shared MySqlConexion connected to a
 * host read from a local text file. The constructor connects, builds the tiles and menu bar, and
 * swaps the close action so that closing returns to the Sesion window instead of exiting. When the
 * window opens, bloqueo_menu copies Sesion's static permission strings into the public static
 * clik* flags and into the enabled state of the tile labels. Menu-bar handlers test those flags,
 * while the capture, catalog and report tiles query the permisos table each time they are clicked.
 * Most handlers that grant access open another window and dispose this one, so only one main
 * screen is live at a time.
 */
package dorvevio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import mysql.MySqlConexion;

public class MenuPrincipal extends javax.swing.JFrame {

    /**
     * Single connection object shared by every handler; the constructor connects it, and the
     * database-checked tile handlers store each query's result in its rs field, so each query
     * replaces the previous ResultSet.
     */
    MySqlConexion my = new MySqlConexion();
    /**
     * Access flags, all true until bloqueo_menu runs. They are static, so they are shared by every
     * MenuPrincipal instance and keep their values after this window is disposed and another is
     * created. The menu-bar handlers read them, and the usuarios, captura, empresas,
     * departamentos, empleados, reportes and ayuda helpers write them. clikproveedores is written
     * by none of these helpers, so it stays true.
     */
    public static boolean clikusuarios = true;
    public static boolean clikcaptura = true;
    public static boolean clikempresas = true;
    public static boolean clikdepartamentos = true;
    public static boolean clikempleados = true;
    public static boolean clikproveedores = true;
    public static boolean clikreportes = true;
    public static boolean clikayuda = true;

    public String perf = "MANUAL";
    public String perf1 = "IMPLCT";
    public String perf2 = "SNLCT";
    public String perf3 = "SNLCTIMP";
    /**
     * Filled from Sesion.nombre by the database-checked tile handlers just before the user id
     * lookup.
     */
    public String user;
    /**
     * Result of the user id lookup. It starts empty and is overwritten only when a row is found,
     * so a name with no match leaves the id from an earlier click in place.
     */
    public String userid = "";
    String sql;
    /**
     * Last permisos.ver value read by any tile handler. Because it is a field, a query that
     * returns no row leaves the earlier value in force: on a first click with no matching row it
     * is still 0 and access is refused, but after an earlier successful check it may still be 1.
     */
    int ver = 0;

    /**
     * Sets the title through the JFrame constructor, then connects, builds the components,
     * installs the close handler, and finally replaces the logo.
     */
    public MenuPrincipal() {
        super("Menú Principal");
        
        // Each line of the file is treated as a host address and passed to ConectarMySql with the
        // dorvevio database, so a file with several lines connects once per line in order. An
        // empty file makes no connection attempt. Any exception, including a missing file, only
        // shows a dialog, and construction continues.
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
        
        // The window icon comes from the classpath, not from the absolute folders used for the
        // logo below.
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        this.setIconImage(icon);
        // The frame is made visible before initComponents creates its contents and registers the
        // windowOpened listener that calls bloqueo_menu.
        this.setVisible(true);
        initComponents();
        // Must follow initComponents, because initComponents sets EXIT_ON_CLOSE. Running Cambiar
        // first would let that call replace DO_NOTHING_ON_CLOSE, so closing the window would end
        // the program instead of returning to Sesion.
        Cambiar();
        // The extra panel is added to the content pane after initComponents has already installed
        // its GroupLayout.
        PnlVentanas pnlventana = new PnlVentanas();
        add(pnlventana, BorderLayout.CENTER);
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        String logos = "C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Temps_Negro.png";
        Image image = toolkit.getImage(logos);
        // The 183 by 90 scale matches the width given to jLabel1 in the horizontal group and the
        // height given to it in the vertical group, so the logo fills its slot.
        Image scaledImage = image.getScaledInstance(183, 90, java.awt.Image.SCALE_DEFAULT);
        ImageIcon icono = new ImageIcon(scaledImage);
        jLabel1.setIcon(icono);
        
        // This second load runs last, so its scaled .jpg icon replaces the .png icon set just
        // above.
        String logos1 = "C:\\Dorvevio_Zeus\\Dorvevio\\src\\imagenes\\Temps_Negro.jpg";
        ImageIcon img2 = new ImageIcon(logos1);
        jLabel1.setIcon(new ImageIcon(img2.getImage().getScaledInstance(183, 90, java.awt.Image.SCALE_DEFAULT)));

    }

    /**
     * For each section, the Sesion value "0" disables it and any other string enables it. Each
     * value must be non-null, because equals is called on it. For example, verreportes "0"
     * disables lbreportes and lbreportes1 and sets clikreportes to false, while "1" enables both
     * labels and sets the flag to true.
     */
    public void bloqueo_menu() {
        if (Sesion.verusuario.equals("0")) {
            usuarios(false);
            lbusuarios.setEnabled(false);
        } else {
            usuarios(true);
            lbusuarios.setEnabled(true);
        }
        // The extra setEnabled calls after each helper repeat what the helper already did for its
        // first label.
        if (Sesion.vercaptura.equals("0")) {
            captura(false);
            lbcaptura.setEnabled(false);
        } else {
            captura(true);
            lbcaptura.setEnabled(true);
        }
        if (Sesion.verempresas.equals("0")) {
            empresas(false);
            lbempresa.setEnabled(false);
        } else {
            empresas(true);
            lbempresa.setEnabled(true);
        }
        // This block has to run after the empresas block. empresas() also sets lbempresa1, while
        // departamentos() sets only a flag, so this direct call decides lbempresa1's final state.
        // For example, with verempresas "1" and verdepartamentos "0", lbempresa1 ends up disabled.
        if (Sesion.verdepartamentos.equals("0")) {
            departamentos(false);
            lbempresa1.setEnabled(false);
        } else {
            departamentos(true);
            lbempresa1.setEnabled(true);
        }
        // Employees have no tile of their own, so only clikempleados changes here.
        if (Sesion.verempleados.equals("0")) {
            empleados(false);
        } else {
            empleados(true);
        }
        if (Sesion.verreportes.equals("0")) {
            reportes(false);
            lbreportes.setEnabled(false);
        } else {
            reportes(true);
            lbreportes.setEnabled(true);
        }
        if (Sesion.verayuda.equals("0")) {
            ayuda(false);
            lbayuda.setEnabled(false);
        } else {
            ayuda(true);
            lbayuda.setEnabled(true);
        }
    }

    /**
     * Sets the administration tile, its caption and clikusuarios together, so that clicks through
     * the tile and through the menu follow the same state.
     */
    public void usuarios(boolean estado) {
        lbusuarios.setEnabled(estado);
        lbusuarios1.setEnabled(estado);
        clikusuarios = estado;
    }

    public void captura(boolean estado) {
        lbcaptura.setEnabled(estado);
        lbcaptura1.setEnabled(estado);
        clikcaptura = estado;
    }

    /**
     * Covers three labels: the employee-icon tile lbempresa, its caption lbempresas1, and
     * lbempresa1, the tile that opens Cat_Emp_Dep.
     */
    public void empresas(boolean estado) {
        lbempresa.setEnabled(estado);
        lbempresa1.setEnabled(estado);
        lbempresas1.setEnabled(estado);
        clikempresas = estado;
    }

    /**
     * Changes only the flag, which the Alta Departamento menu item and the lbempresa1 tile both
     * check. The tile's enabled state is set separately in bloqueo_menu.
     */
    public void departamentos(boolean estado) {
        clikdepartamentos = estado;
    }

    public void empleados(boolean estado) {
        clikempleados = estado;
    }

    /**
     * Enables or disables the reports tile and its caption, and sets the flag read by the Reportes
     * menu item.
     */
    public void reportes(boolean estado) {
        lbreportes.setEnabled(estado);
        lbreportes1.setEnabled(estado);
        clikreportes = estado;
    }

    public void ayuda(boolean estado) {
        lbayuda.setEnabled(estado);
        lbayuda1.setEnabled(estado);
        clikayuda = estado;
    }

    /**
     * Creates every component, wires each listener to a handler method in this class, builds the
     * menu bar, and lays out the content pane with GroupLayout. The icon resources must be on the
     * classpath, because getResource is passed straight into ImageIcon.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPopupMenu1 = new javax.swing.JPopupMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jPopupMenu2 = new javax.swing.JPopupMenu();
        lbcaptura = new javax.swing.JLabel();
        lbempresa = new javax.swing.JLabel();
        lbusuarios = new javax.swing.JLabel();
        lbreportes = new javax.swing.JLabel();
        lbayuda = new javax.swing.JLabel();
        lbusuarios1 = new javax.swing.JLabel();
        lbcaptura1 = new javax.swing.JLabel();
        lbempresas1 = new javax.swing.JLabel();
        lbreportes1 = new javax.swing.JLabel();
        lbayuda1 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbempresa1 = new javax.swing.JLabel();
        lbempresas2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jMenuBar1 = new javax.swing.JMenuBar();
        jmarchivo = new javax.swing.JMenu();
        jmcerrar = new javax.swing.JMenuItem();
        jmopciones = new javax.swing.JMenu();
        jmaltausuarios = new javax.swing.JMenuItem();
        jmcaptura = new javax.swing.JMenuItem();
        jmaltaempresa = new javax.swing.JMenuItem();
        jmaltadepto = new javax.swing.JMenuItem();
        jmaltaempleado = new javax.swing.JMenuItem();
        jmaltaprov = new javax.swing.JMenuItem();
        jmreportes = new javax.swing.JMenuItem();
        jmayuda = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jmparametros = new javax.swing.JMenu();
        jMenuItem2 = new javax.swing.JMenuItem();

        jMenuItem1.setText("jMenuItem1");

        // Cambiar later replaces this setting with DO_NOTHING_ON_CLOSE.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        // windowOpened is the only caller of bloqueo_menu here, so permissions are applied when
        // the window first opens, not on each click.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        lbcaptura.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Boton de Captura.jpg"))); // NOI18N
        lbcaptura.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbcaptura.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbcapturaMouseClicked(evt);
            }
        });

        lbempresa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Boton de Empleados.jpg"))); // NOI18N
        lbempresa.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbempresa.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbempresaMouseClicked(evt);
            }
        });

        lbusuarios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Boton de Seguridad.jpg"))); // NOI18N
        lbusuarios.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        // The preferred size is fixed here, while the horizontal group below gives this tile a
        // preferred width of 202.
        lbusuarios.setPreferredSize(new java.awt.Dimension(111, 117));
        lbusuarios.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbusuariosMouseClicked(evt);
            }
        });

        lbreportes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Boton de Reportes.jpg"))); // NOI18N
        lbreportes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbreportes.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbreportesMouseClicked(evt);
            }
        });

        lbayuda.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Boton de Ayuda.jpg"))); // NOI18N
        lbayuda.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbayuda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbayudaMouseClicked(evt);
            }
        });

        lbusuarios1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbusuarios1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbusuarios1.setText("ADMINISTRACION");
        lbusuarios1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        lbcaptura1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbcaptura1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbcaptura1.setText("CATALOGO DE USO DE CHECADAS");
        lbcaptura1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        lbempresas1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbempresas1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbempresas1.setText("CATALOGOS ADMINISTRATIVOS");
        lbempresas1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        lbreportes1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbreportes1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbreportes1.setText("REPORTES");
        lbreportes1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        lbayuda1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbayuda1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbayuda1.setText("AYUDA");
        lbayuda1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        // Style value 3 is Font.BOLD combined with Font.ITALIC.
        jLabel5.setFont(new java.awt.Font("Century Gothic", 3, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(51, 51, 255));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("www.empresa.example");
        // Clicking the address label opens the same address in the system browser through
        // jLabel5MouseClicked.
        jLabel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel5MouseClicked(evt);
            }
        });

        lbempresa1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Boton de Empresas.jpg"))); // NOI18N
        lbempresa1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbempresa1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lbempresa1MouseClicked(evt);
            }
        });

        lbempresas2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        lbempresas2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbempresas2.setText("CATALOGO EMPRESAS/DEPARTAMENTOS");
        lbempresas2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        // This classpath logo shows only until the constructor replaces the icon with the scaled
        // file from disk.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/Temps Negro.png"))); // NOI18N
        jLabel1.setText("jLabel1");

        jmarchivo.setText("Archivo");

        jmcerrar.setText("Cerrar Sesion");
        jmcerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmcerrarActionPerformed(evt);
            }
        });
        jmarchivo.add(jmcerrar);

        jMenuBar1.add(jmarchivo);

        jmopciones.setText("Opciones");

        jmaltausuarios.setText("Alta Usuarios");
        jmaltausuarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmaltausuariosActionPerformed(evt);
            }
        });
        jmopciones.add(jmaltausuarios);

        jmcaptura.setText("Captura");
        jmcaptura.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmcapturaActionPerformed(evt);
            }
        });
        jmopciones.add(jmcaptura);

        jmaltaempresa.setText("Alta Empresa");
        jmaltaempresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmaltaempresaActionPerformed(evt);
            }
        });
        jmopciones.add(jmaltaempresa);

        jmaltadepto.setText("Alta Departamento");
        jmaltadepto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmaltadeptoActionPerformed(evt);
            }
        });
        jmopciones.add(jmaltadepto);

        jmaltaempleado.setText("Alta Empleado");
        jmaltaempleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmaltaempleadoActionPerformed(evt);
            }
        });
        jmopciones.add(jmaltaempleado);

        jmaltaprov.setText("Alta Proveedor");
        jmaltaprov.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmaltaprovActionPerformed(evt);
            }
        });
        jmopciones.add(jmaltaprov);

        jmreportes.setText("Reportes");
        jmreportes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmreportesActionPerformed(evt);
            }
        });
        jmopciones.add(jmreportes);

        jmayuda.setText("Ayuda");
        jmopciones.add(jmayuda);

        jMenuItem3.setText("Vuelos");
        jmopciones.add(jMenuItem3);

        jMenuItem4.setText("Vehiculos");
        jmopciones.add(jMenuItem4);

        jMenuBar1.add(jmopciones);

        // The listener is attached to the Parametros menu itself. Its child item below performs
        // the same admin check and opens the same window.
        jmparametros.setText("Parametros");
        jmparametros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmparametrosActionPerformed(evt);
            }
        });

        jMenuItem2.setText("Asignar Parametros");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jmparametros.add(jMenuItem2);

        jMenuBar1.add(jmparametros);

        setJMenuBar(jMenuBar1);

        // Horizontally, after a 237-pixel left gap, there are three columns: usuarios and captura,
        // then reportes and lbempresa, then ayuda, lbempresa1 and the logo. The address label sits
        // on its own row at a 42-pixel indent. Vertically, two rows of tiles 181 pixels tall with
        // captions under them are separated by a 40-pixel gap, and the address row is 20 pixels
        // tall.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(237, 237, 237)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(lbusuarios, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lbusuarios1, GroupLayout.PREFERRED_SIZE, 202, GroupLayout.PREFERRED_SIZE))
                    .addComponent(lbcaptura1, GroupLayout.PREFERRED_SIZE, 241, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbcaptura))
                .addGap(38, 38, 38)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(lbreportes)
                    .addComponent(lbreportes1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbempresas1, GroupLayout.PREFERRED_SIZE, 220, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbempresa, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE))
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(47, 47, 47)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(lbayuda, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                .addGap(335, 335, 335))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lbayuda1, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(lbempresas2))
                                .addGap(314, 314, 314))))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(lbempresa1, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addGap(73, 73, 73)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                        .addGap(78, 78, 78))))
            .addGroup(layout.createSequentialGroup()
                .addGap(42, 42, 42)
                .addComponent(jLabel5)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(53, Short.MAX_VALUE)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(lbcaptura, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                                .addGap(29, 29, 29))
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lbempresa1, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGap(30, 30, 30)
                                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(lbempresas2)
                            .addComponent(lbcaptura1)))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lbempresa, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                        .addGap(29, 29, 29)
                        .addComponent(lbempresas1)))
                .addGap(40, 40, 40)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lbreportes, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbreportes1))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lbusuarios, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbusuarios1))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lbayuda, GroupLayout.PREFERRED_SIZE, 181, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbayuda1, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)))
                .addGap(39, 39, 39)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38))
        );

        // pack sizes the frame from the layout's preferred sizes, and only then can
        // setLocationRelativeTo(null) centre it on screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Menu route to the administration screen. It checks the static flag set by bloqueo_menu and
     * opens Parametros, the same window the lbusuarios tile opens.
     */
    private void jmaltausuariosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmaltausuariosActionPerformed
        if (!clikusuarios) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {
            new Parametros().setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_jmaltausuariosActionPerformed

    private void jmcapturaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmcapturaActionPerformed
        if (!clikcaptura) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {
            new SubModulo_Chec().setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_jmcapturaActionPerformed

    private void jmaltaempleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmaltaempleadoActionPerformed
        if (!clikempleados) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);

        } else {

            new Cat_Empleados().setVisible(true);
            this.dispose();
        }

    }//GEN-LAST:event_jmaltaempleadoActionPerformed

    /**
     * Checks the database instead of the static flags. It first maps Sesion.nombre to id_usuario,
     * then reads permisos.ver for catalog 'CHECADA'. Each while loop keeps the last row, so
     * duplicate rows resolve to the final one returned. A SQLException is only logged, and the
     * decision then uses whatever ver and userid already hold. The Captura menu item tests
     * clikcaptura instead, so the two entry points rest on different sources.
     */
    private void lbcapturaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbcapturaMouseClicked
        user = Sesion.nombre;
        try {
            sql = "select id_usuario from usuarios where usuario = ?";
            my.rs = my.consultar(sql, user);
            while (my.rs.next()) {
                userid = my.rs.getString(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            sql = "select ver from permisos where catalogo='CHECADA' and id_usuario=?";
            my.rs = my.consultar(sql, userid);
            while (my.rs.next()) {
                ver = my.rs.getInt(1);

            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A value of 0 refuses access and any other value opens the capture module. For example,
        // ver 1 creates SubModulo_Chec and disposes this menu.
        if (ver == 0) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {

            SubModulo_Chec checa = new SubModulo_Chec();
            checa.setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_lbcapturaMouseClicked

    /**
     * The department and company menu items both open Cat_Emp_Dep, but each checks its own flag.
     */
    private void jmaltadeptoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmaltadeptoActionPerformed
        if (!clikdepartamentos) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);

        } else {

            new Cat_Emp_Dep().setVisible(true);
            this.dispose();
        }

    }//GEN-LAST:event_jmaltadeptoActionPerformed

    /**
     * When permitted, this handler only disposes the menu, without opening another window.
     */
    private void jmaltaprovActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmaltaprovActionPerformed
        if (!clikproveedores) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);

        } else {
            this.dispose();
        }
    }//GEN-LAST:event_jmaltaprovActionPerformed

    private void jmaltaempresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmaltaempresaActionPerformed
        if (!clikempresas) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {

            new Cat_Emp_Dep().setVisible(true);
            this.dispose();
        }

    }//GEN-LAST:event_jmaltaempresaActionPerformed

    /**
     * Tile route to administration, gated by the flag from bloqueo_menu instead of a database
     * query.
     */
    private void lbusuariosMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbusuariosMouseClicked
        if (!clikusuarios) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {
            Parametros para = new Parametros();
            para.setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_lbusuariosMouseClicked

    /**
     * Same two-step lookup as the capture tile, but against catalog 'CATALOGOS'. ver other than 0
     * opens SubModulo_Cat1, and no row leaves the previous ver in effect.
     */
    private void lbempresaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbempresaMouseClicked
        user = Sesion.nombre;
        try {
            sql = "select id_usuario from usuarios where usuario = ?";
            my.rs = my.consultar(sql, user);
            while (my.rs.next()) {
                userid = my.rs.getString(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            sql = "select ver from permisos where catalogo='CATALOGOS' and id_usuario=?";
            my.rs = my.consultar(sql, userid);
            while (my.rs.next()) {
                ver = my.rs.getInt(1);

            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (ver == 0) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {
            SubModulo_Cat1 catalog = new SubModulo_Cat1();
            catalog.setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_lbempresaMouseClicked

    /**
     * Same two-step lookup against catalog 'REPORTES'. When access is allowed it opens
     * Reporte_pag, the same screen the Reportes menu item opens after checking clikreportes.
     */
    private void lbreportesMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbreportesMouseClicked
        user = Sesion.nombre;
        try {
            sql = "select id_usuario from usuarios where usuario = ?";
            my.rs = my.consultar(sql, user);
            while (my.rs.next()) {
                userid = my.rs.getString(1);
            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            sql = "select ver from permisos where catalogo='REPORTES' and id_usuario=?";
            my.rs = my.consultar(sql, userid);
            while (my.rs.next()) {
                ver = my.rs.getInt(1);

            }
        } catch (SQLException ex) {
            Logger.getLogger(Parametros.class.getName()).log(Level.SEVERE, null, ex);
        }
        if (ver == 0) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
        } else {
            Reporte_pag repor = new Reporte_pag();
            repor.setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_lbreportesMouseClicked

    private void jmreportesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmreportesActionPerformed
        if (!clikreportes) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);

        } else {
            new Reporte_pag().setVisible(true);
            this.dispose();
        }
    }//GEN-LAST:event_jmreportesActionPerformed

    /**
     * The gate here is the literal user name "admin", not a permission flag. Sesion.nombre must be
     * non-null because equals is called on it.
     */
    private void jmparametrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmparametrosActionPerformed
        if (Sesion.nombre.equals("admin")) {
            Mensajes mensaje = new Mensajes();
            mensaje.setVisible(true);
            this.dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Usted no tiene permiso para ver este catalogo");
        }
    }//GEN-LAST:event_jmparametrosActionPerformed

    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jMenuItem2ActionPerformed
        if (Sesion.nombre.equals("admin")) {
            new Mensajes().setVisible(true);
            this.dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Usted no tiene permiso para ver este catalogo");
        }
    }//GEN-LAST:event_jMenuItem2ActionPerformed

    /**
     * Applies the session's permissions to the tiles and flags once the window has opened.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        bloqueo_menu();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Returns to the login window. The Sesion constructor can throw IOException, which is only
     * logged, and this window is disposed either way, so a failure leaves no window from this
     * path.
     */
    private void jmcerrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmcerrarActionPerformed
        try {
            Sesion var = new Sesion();
            var.setVisible(true);
        } catch (IOException ex) {
            Logger.getLogger(MenuPrincipal.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.dispose();
    }//GEN-LAST:event_jmcerrarActionPerformed

    /**
     * The help tile checks its flag, then asks the desktop to open the PDF manual at a fixed path.
     * An IOException, such as a missing file, shows an error dialog, and this window stays open.
     */
    private void lbayudaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbayudaMouseClicked
        if (!clikayuda) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        try {
            Desktop.getDesktop().open(new File("C:/Dorvevio_Zeus/MANUAL.pdf"));
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "No se encontro el documento", "ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }//GEN-LAST:event_lbayudaMouseClicked

    /**
     * Hands the address to the Windows rundll32 URL handler, so this only works on Windows. Any
     * exception is shown in a dialog, and the menu stays open.
     */
    private void jLabel5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jLabel5MouseClicked
        String direccion = "http://www.empresa.example/";
        try {
            //Pasamos la URL al Runtime para que se pueda ejecutar
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + direccion);
        } catch (Exception err) {
            //Mostramos el mensaje de error si algo sale mal
            JOptionPane.showMessageDialog(null, "Error: " + err);
        }
    }//GEN-LAST:event_jLabel5MouseClicked

    /**
     * The company/department tile uses clikdepartamentos, the flag set by departamentos(), and
     * returns early when it is false.
     */
    private void lbempresa1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_lbempresa1MouseClicked
        if (!clikdepartamentos) {
            JOptionPane.showMessageDialog(null, "No tiene permiso para entrar a este Catálogo", "Asignación de Permisos", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Cat_Emp_Dep div = new Cat_Emp_Dep();
        div.setVisible(true);
        this.dispose();
    }//GEN-LAST:event_lbempresa1MouseClicked

    /**
     * Replaces the default close action with DO_NOTHING_ON_CLOSE and adds a windowClosing listener
     * that calls pasar, so the close button reopens the login window instead of exiting. Any
     * exception during setup is swallowed.
     */
    public void Cambiar() {
        try {
            this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
            this.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    try {
                        pasar();

                    } catch (IOException ex) {
                        Logger.getLogger(MenuPrincipal.class.getName()).log(Level.SEVERE, null, ex);

                    }
                }
            });
        } catch (Exception e1) {
        }
    }

    /**
     * Opens a new Sesion window before disposing this one. If the Sesion constructor throws
     * IOException, the exception propagates and this window is not disposed.
     */
    public void pasar() throws IOException {
        Sesion win = new Sesion();
        win.setVisible(true);
        this.dispose();
    }

    /**
     * Selects the Nimbus look and feel when it is installed, and otherwise keeps the default,
     * logging any failure. It then creates and shows the menu on the event dispatch thread.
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
            Logger.getLogger(MenuPrincipal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(MenuPrincipal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(MenuPrincipal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(MenuPrincipal.class.getName()).log(Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new MenuPrincipal().setVisible(true);
            }
        });
    }

    /**
     * Component fields, assigned in initComponents. The constructor, bloqueo_menu and the helpers
     * use them, so those calls are only valid once initComponents has run.
     */
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JPopupMenu jPopupMenu1;
    private javax.swing.JPopupMenu jPopupMenu2;
    private javax.swing.JMenuItem jmaltadepto;
    private javax.swing.JMenuItem jmaltaempleado;
    private javax.swing.JMenuItem jmaltaempresa;
    private javax.swing.JMenuItem jmaltaprov;
    private javax.swing.JMenuItem jmaltausuarios;
    private javax.swing.JMenu jmarchivo;
    private javax.swing.JMenuItem jmayuda;
    private javax.swing.JMenuItem jmcaptura;
    private javax.swing.JMenuItem jmcerrar;
    private javax.swing.JMenu jmopciones;
    private javax.swing.JMenu jmparametros;
    private javax.swing.JMenuItem jmreportes;
    private javax.swing.JLabel lbayuda;
    private javax.swing.JLabel lbayuda1;
    private javax.swing.JLabel lbcaptura;
    private javax.swing.JLabel lbcaptura1;
    private javax.swing.JLabel lbempresa;
    private javax.swing.JLabel lbempresa1;
    private javax.swing.JLabel lbempresas1;
    private javax.swing.JLabel lbempresas2;
    private javax.swing.JLabel lbreportes;
    private javax.swing.JLabel lbreportes1;
    private javax.swing.JLabel lbusuarios;
    private javax.swing.JLabel lbusuarios1;
}
