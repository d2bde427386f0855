/*
 * A Swing window keeps the rows of a MySQL "mensajes" table: it lists them in a grid, lets the
 * user insert, update or delete one keyed by a numeric id, and filters the grid by a chosen
 * column. The constructor reads a server address from a text file and connects through
 * MySqlConexion before building the components, then loads the grid. The button handlers copy the
 * form into shared instance fields (cla, nume, desc, est), call an SQL method that reads those
 * fields, and then reload the grid. Clicking a row copies it back into the form. Closing the
 * window returns to the main menu, and one button writes a small PDF voucher.
 */
package dorvevio;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.toedter.calendar.JDateChooser;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import mysql.MySqlConexion;

public class Mensajes extends javax.swing.JFrame {
/**
 * Database helper shared by every query method. Its Conexion member prepares statements, its
 * lower-case conexion member runs plain queries through executeQuery, and its rs field is reused
 * to hold the latest result set.
 */
MySqlConexion my=new MySqlConexion();
String consulta=null;
boolean excepcion=false;
static String server;
   /**
    * Scratch state shared between the handlers and the SQL methods. The handlers set cla to the
    * raw key text and desc to the description before calling into the SQL code.
    */
   public String cla,ap_p,ap_m,nom,c_cos,civ,pst,tur,sex,emp,dep,b,tel,id,foto,tar,desc,horai,horaf;
 /**
  * est holds 1 or 0 from the Activo checkbox, nume holds the key parsed as an int, fil_emp is the
  * grid column the search filter applies to, and f is the counter used by Id.
  */
 public int est,fil_emp,bb,f,nume,numt;
 public ResultSet rs;
 public boolean est1;
 /**
  * Created on the first key typed into the search box. filtro1 dereferences it, so it must exist
  * before any filtering runs.
  */
 public  TableRowSorter trsfiltro;
    /**
     * Permission flags filled by Permisos, where 0 means not allowed. They are static, so every
     * instance of this window shares them.
     */
    public static int visualizar, agregar, actualizar, borrar;
 /**
  * Date text built by fechaInicial in year-month-day order with no zero padding. It keeps its last
  * value between calls.
  */
 String fechIni=null;
 String sql=null;
 // variables globales
   Chunk c;
  /**
   * The reload methods each declare a local model with this same name, so the model shown in the
   * grid comes from Actualizar1, not from this field.
   */
  DefaultTableModel tabla= new DefaultTableModel();
    private JDateChooser FechaInicial;
    private JCheckBox JAc1;
    private JTextField JClaveMen;
    private JComboBox JCom1;
    private JTable Tabla2;
    private JButton jButton10;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JTextField jDescMen;
    private JLabel jLabel1;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JScrollPane jScrollPane2;
    private JTextField jTextField2;
    private JTextField rut;
    private JTextField rut2;

    public Mensajes() {
            // Every line of the file triggers a connection attempt to database "dorvevio" using
            // that line as the host. Any failure, including a missing file, only shows a dialog,
            // and construction carries on with whatever connection state the helper has.
            try (BufferedReader bf = new BufferedReader(new FileReader("C:\\Digisoft_Dorvevio\\Complementos\\ip.txt"))) {
            String sCadena;
            while ((sCadena = bf.readLine())!=null) {
                System.out.println(sCadena);
                String ip=sCadena;
            my.ConectarMySql("dorvevio", ip);
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"Error de conexion"+ex);
        }
      
          this.setResizable(false);
         Image icon=Toolkit.getDefaultToolkit().getImage(getClass().getResource("/imagenes/icono.png"));
        setIconImage(icon);
        initComponents();
          // Must run after initComponents. initComponents sets EXIT_ON_CLOSE, and Cambiar replaces
          // it with DO_NOTHING_ON_CLOSE plus a closing listener. In the reverse order, closing the
          // window would end the whole application.
          Cambiar();
          this.setLocationRelativeTo(null);
            // Actualizar reads the empresas rows into a local model. Actualizar1 loads the message
            // rows and installs that model in Tabla2, replacing the four-row placeholder.
            Actualizar();
      Actualizar1();
    }

  
  
    @SuppressWarnings("unchecked")
   
    private void initComponents() {

        jLabel18 = new javax.swing.JLabel();
        JClaveMen = new javax.swing.JTextField();
        jDescMen = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jButton7 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        Tabla2 = new javax.swing.JTable();
        FechaInicial = new com.toedter.calendar.JDateChooser();
        jLabel23 = new javax.swing.JLabel();
        JAc1 = new javax.swing.JCheckBox();
        jLabel24 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        JCom1 = new javax.swing.JComboBox<>();
        jLabel25 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        rut = new javax.swing.JTextField();
        rut2 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Catalogo de Mensajes");
        setMinimumSize(new java.awt.Dimension(652, 410));
        setPreferredSize(new java.awt.Dimension(652, 410));
        getContentPane().setLayout(null);

        jLabel18.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel18.setText("Clave:");
        getContentPane().add(jLabel18);
        jLabel18.setBounds(159, 240, 60, 19);

        JClaveMen.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JClaveMen.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                JClaveMenKeyTyped(evt);
            }
        });
        getContentPane().add(JClaveMen);
        JClaveMen.setBounds(230, 240, 70, 25);

        jDescMen.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jDescMen.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jDescMenKeyTyped(evt);
            }
        });
        getContentPane().add(jDescMen);
        jDescMen.setBounds(230, 270, 180, 25);

        jLabel19.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel19.setText("Descripcion:");
        getContentPane().add(jLabel19);
        jLabel19.setBounds(120, 270, 90, 19);

        jButton7.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton7.setText("GUARDAR");
        jButton7.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton7.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7);
        jButton7.setBounds(500, 30, 130, 37);

        jButton8.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton8.setText("MODIFICAR");
        jButton8.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton8.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8);
        jButton8.setBounds(500, 80, 130, 37);

        jButton9.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton9.setText("ELIMINAR");
        jButton9.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton9.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9);
        jButton9.setBounds(500, 140, 130, 37);

        jButton10.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jButton10.setText("CANCELAR");
        jButton10.setMaximumSize(new java.awt.Dimension(72, 77));
        jButton10.setMinimumSize(new java.awt.Dimension(72, 77));
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10);
        jButton10.setBounds(500, 200, 130, 37);

        jLabel6.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel6.setText("Fecha:");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(155, 302, 70, 19);

        Tabla2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // Placeholder model only. Actualizar1 swaps it for the real four-column message model when
        // the window is built and after each save.
        Tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
        Tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Tabla2MouseClicked(evt);
            }
        });
        jScrollPane2.setViewportView(Tabla2);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(120, 30, 370, 200);

        // The chooser displays the day without a leading zero. The text written to the database
        // comes from fechaInicial, not from this pattern.
        FechaInicial.setDateFormatString("yyyy-MM-d");
        FechaInicial.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                FechaInicialMouseClicked(evt);
            }
        });
        getContentPane().add(FechaInicial);
        FechaInicial.setBounds(230, 300, 180, 30);

        jLabel23.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel23.setText("Estatus:");
        getContentPane().add(jLabel23);
        jLabel23.setBounds(152, 335, 60, 19);

        JAc1.setBackground(new java.awt.Color(153, 153, 153));
        JAc1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        JAc1.setText("Activo");
        getContentPane().add(JAc1);
        JAc1.setBounds(230, 335, 69, 27);

        jLabel24.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel24.setText("Busqueda");
        getContentPane().add(jLabel24);
        jLabel24.setBounds(30, 90, 100, 30);

        jTextField2.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField2KeyTyped(evt);
            }
        });
        getContentPane().add(jTextField2);
        jTextField2.setBounds(20, 120, 80, 30);

        JCom1.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        // The selected index of this combo becomes the filter column, so the entries must keep the
        // same order as the grid columns ID, DESCRIPCION, FECHA and STATUS.
        JCom1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Clave", "Descripcion", "Fecha", "Status" }));
        getContentPane().add(JCom1);
        JCom1.setBounds(20, 60, 90, 30);

        jLabel25.setFont(new java.awt.Font("Century Gothic", 0, 14)); // NOI18N
        jLabel25.setText("Filtro");
        getContentPane().add(jLabel25);
        jLabel25.setBounds(30, 40, 90, 20);

        jLabel17.setEnabled(false);
        getContentPane().add(jLabel17);
        jLabel17.setBounds(770, 240, 60, 50);

        // Added after the controls on purpose. With a null layout, components added earlier paint
        // on top, so this full-size image stays behind everything else.
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagenes/FondoN.jpg"))); // NOI18N
        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 0, 650, 410);

        // Both fields sit at y 570, below the 410-pixel-high frame, so they are never visible.
        rut.setText("rut");
        getContentPane().add(rut);
        rut.setBounds(460, 570, 70, 20);

        rut2.setText("rut2");
        getContentPane().add(rut2);
        rut2.setBounds(550, 570, 90, 20);

        // The texts of this label and the next one are passed to CrearPDF by the CANCELAR button,
        // as the employee line and the centred line of the voucher.
        jLabel2.setText("3345709");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(480, 290, 42, 14);

        jLabel3.setText("PEDRO RAMOS DIAZ");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(470, 340, 111, 14);

        pack();
        setLocationRelativeTo(null);
    }                     

   
    /**
     * Pattern.quote makes the typed text match literally, and regexFilter matches it anywhere in
     * the cell of column fil_emp. For example, "1.5" matches only cells that contain the
     * characters "1.5". Matching is case-sensitive, and the key listener has already turned the
     * input to upper case.
     */
    public  void filtro1() throws SQLException{
                trsfiltro.setRowFilter(RowFilter.regexFilter(Pattern.quote(jTextField2.getText()), fil_emp)); 
             
                              
       }
   
    private void JClaveMenKeyTyped(KeyEvent evt) {                                   
        
    }                                  
/**
 * Throws a NullPointerException when no date is chosen, so callers check getCalendar first. One is
 * added to the month because Calendar.MONTH counts from zero. For example, month index 2 and day 5
 * produce the text year-3-5.
 */
void fechaInicial(){
        String año=Integer.toString(FechaInicial.getCalendar().get(Calendar.YEAR));
        String mes=Integer.toString(FechaInicial.getCalendar().get(Calendar.MONTH)+1);
        String dia=Integer.toString(FechaInicial.getCalendar().get(Calendar.DAY_OF_MONTH));
        fechIni=año+"-"+mes+"-"+dia;
    }
            
    /**
     * The GUARDAR handler. If the key is empty or not numeric, parseInt throws a
     * NumberFormatException. Only SQLException is caught here, so nothing is inserted and the
     * exception escapes to the event thread.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {                                         
        cla=JClaveMen.getText();
        nume=Integer.parseInt(cla);
        desc=jDescMen.getText();
        if(JAc1.isSelected()){
        est=1;
        }
        else
        {
            est=0;
        }
         try {
             // InsertarMen handles its own errors and its missing-date warning, so the grid reload
             // below runs in every case.
             InsertarMen();
         Actualizar1();
         } catch (SQLException ex) {
             Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
         }
    }                                        

    /**
     * The MODIFICAR handler. It gathers the form exactly as GUARDAR does, so the same
     * NumberFormatException applies to a key that is not numeric.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {                                         
              cla=JClaveMen.getText();
         nume=Integer.parseInt(cla);
        desc=jDescMen.getText();
         if(JAc1.isSelected()){
        est=1;
        }
        else
        {
            est=0;
        }
         try {
         ModificarMen();
         Actualizar1();
             
         } catch (SQLException ex) {
             Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
         }
    }                                        

    /**
     * The ELIMINAR handler. It reads the key as raw text without parsing it, so a non-numeric key
     * reaches the database instead of failing here. Only a YES answer deletes and reloads.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {                                         
         cla=JClaveMen.getText();
         try {
             int op= JOptionPane.showConfirmDialog(this, "¿Seguro que deseas eliminar este registro?", "Eliminar",JOptionPane.YES_NO_OPTION);
             if (op==JOptionPane.YES_OPTION){
             System.out.println(op);          
         EliminarMen();
         Actualizar1();
             }
         } catch (SQLException ex) {
             Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
         }
    }                                        
           // Genera el vale de comida en C:\Image.pdf
           public void CrearPDF(String nom,String prov){
        String sep="*****************";
        Rectangle pagesize = new Rectangle(160, 135);
     
         // The page is 160 by 135 points, with margins of 2 left, 19 right, 3 top and 1 bottom.
         // The empty anonymous subclass behaves exactly like a plain Document.
         Document document = new Document(pagesize, 2, 19,3,1) {
}; 
         try{
    // The date and time are taken once, so the timestamp line reflects the moment the voucher
    // generation started.
    java.util.Date now  =   new java.util.Date(System.currentTimeMillis());
    java.text.SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd");
    java.text.SimpleDateFormat hour=new SimpleDateFormat("HH:mm:ss");
    String fecha=date.format(now);
    String hora=hour.format(now);
    System.out.println(hora);
 // The writer must be attached before open, and open must come before any add. Every call
 // overwrites the same output file.
 PdfWriter.getInstance(document, new FileOutputStream("C:\\Image.pdf"));
 document.open();
     Font fuente = FontFactory.getFont("arial", 8);
Font fuent = FontFactory.getFont("bar", 29);

fuent.getBaseFont();
     // The paragraphs are added in this order: a separator line, the employee line on the left,
     // the timestamp on the right, the second argument centred, two fixed centred lines, and a
     // closing separator.
     Paragraph Parras = new Paragraph(sep, fuente);
            Parras.setAlignment(Element.ALIGN_CENTER);
            document.add(Parras);
 
    c = new Chunk(nom, fuente);
            Paragraph Parra = new Paragraph("Empleado:"+nom, fuente);
            Parra.setAlignment(Element.ALIGN_LEFT);
            document.add(Parra);
             c = new Chunk(prov, fuente);
            Paragraph Parra1 = new Paragraph("Fecha:"+fecha+" "+hora, fuente);
            Parra1.setAlignment(Element.ALIGN_RIGHT);
            document.add(Parra1);
            Paragraph Parra3 = new Paragraph(prov,fuente);
            Parra3.setAlignment(Element.ALIGN_CENTER);
           document.add(Parra3);
            Paragraph Parra6 = new Paragraph("VALE POR 1 COMIDA",fuente);
            Parra6.setAlignment(Element.ALIGN_CENTER);
           document.add(Parra6);
                        Paragraph Parra4 = new Paragraph("BUEN PROVECHO",fuente);
            Parra4.setAlignment(Element.ALIGN_CENTER);
           document.add(Parra4);

     c = new Chunk(sep, fuente);
            Paragraph Parra5 = new Paragraph(sep, fuente);
            Parra5.setAlignment(Element.ALIGN_CENTER);
            document.add(Parra5);
                                            
// close writes out the document. Any exception from the start onward is only printed, so the user
// sees no dialog when the file cannot be written.
document.close();
         }catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * The CANCELAR button generates the voucher from the texts of the two fixed labels. It does
     * not clear the form.
     */
    private void jButton10ActionPerformed(ActionEvent evt) {                                          
        
        CrearPDF(jLabel2.getText(),jLabel3.getText());
       
    }                                         

    /**
     * getSelectedRow and getValueAt both use view indexes, so the values read match the clicked
     * row even while a filter hides other rows. A click that selects no row leaves the form
     * unchanged.
     */
    private void Tabla2MouseClicked(MouseEvent evt) {                                    
        int seleccion = Tabla2.getSelectedRow();
         String chec=null;
        int z=0;
        if (seleccion>=0) {
        JClaveMen.setText(Tabla2.getValueAt(seleccion, 0).toString());
        jDescMen.setText(Tabla2.getValueAt(seleccion, 1).toString());
        // The date is fetched again from the database by key rather than read from column 2. It is
        // then parsed as year-month-day.
        sql="select fecha from mensajes where id_mens=?";
               try {
              PreparedStatement estancia=my.Conexion.prepareStatement(sql);
              estancia.setString(1,JClaveMen.getText());
              my.rs=estancia.executeQuery();
            while(my.rs.next()){
              String fecha=my.rs.getString(1);
               // If the stored date is null or unparsable, the exception is caught and printed,
               // and the chooser keeps its previous date.
               Date date = new SimpleDateFormat("yyyy-MM-dd").parse(fecha);
                 FechaInicial.setDate(date);                
            }
        }catch(Exception ex){
         System.out.println(ex);
              
          }
         // A status text of "1" ticks the checkbox and any other integer clears it. A non-numeric
         // status throws a NumberFormatException here, because this is outside the try.
         chec =Tabla2.getValueAt(seleccion, 3).toString();
        z=Integer.parseInt(chec);
        if(z==1){
        JAc1.isSelected();
        JAc1.setSelected(true);
        }
        else
        {
         JAc1.isSelected();
        JAc1.setSelected(false);
        }
        }
        
    }                                   

    /**
     * The selected combo index is used directly as the filter column, with indexes 0 to 3 each
     * mapping to themselves.
     */
    private void jTextField2KeyTyped(KeyEvent evt) {                                     
         // columna de la tabla sobre la que se aplica el filtro
         fil_emp = JCom1.getSelectedIndex();
         if (fil_emp == 0) {
            fil_emp = 0;
        } else if (fil_emp == 1) {
            fil_emp = 1;
        } else if (fil_emp == 2) {
            fil_emp = 2;
        } else if (fil_emp == 3) {
            fil_emp = 3;
        } else if (fil_emp == 4) {
            fil_emp = 5;
        }
         // Runs on keyTyped, so the sorter created below already exists when this keyReleased
         // listener calls filtro1 for the same keystroke.
         jTextField2.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Runs after the character is already in the field, so the whole text, including
                // the new character, is turned to upper case before filtering.
                String cadena = (jTextField2.getText()).toUpperCase();
                jTextField2.setText(cadena);
                repaint();
               try {
                    filtro1();
                } catch (SQLException ex) {
                    Logger.getLogger(Cat_Empleados.class.getName()).log(Level.SEVERE, null, ex);
                }
                
            }

        });
         // The sorter is bound to whichever model the grid holds at this moment.
         trsfiltro = new TableRowSorter(Tabla2.getModel());
                Tabla2.setRowSorter(trsfiltro);
    }                                    

    /**
     * Registers a listener that turns the description field to upper case on each key release, so
     * descriptions are stored in capitals.
     */
    private void jDescMenKeyTyped(KeyEvent evt) {                                  

        jDescMen.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                String cadena = (jDescMen.getText()).toUpperCase();
                jDescMen.setText(cadena);
                repaint();
                
            }

        });
    }                                 

    private void FechaInicialMouseClicked(MouseEvent evt) {                                          

        
    }                                         

    /**
     * Inserts an empresas row, binding nume, tar, ap_p, ap_m and est in the order of the column
     * list. fechaInicial runs outside the try, so a date must be chosen first. On success it
     * clears the key and description fields; any error is only printed.
     */
    public void Insertar()throws SQLException{
        fechaInicial();
    try{
        String consulta="insert into empresas (id_empr,nombre,domicilio,telefono,status) values (?,?,?,?,?)";
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
        estancia.setInt(1,nume);
        estancia.setString(2,tar);
        estancia.setString(3,ap_p);
        estancia.setString(4,ap_m);
        estancia.setInt(5,est);
        estancia.execute();
        JOptionPane.showMessageDialog(this, "Registrado Correctamente","Atencion",JOptionPane.INFORMATION_MESSAGE);
        JClaveMen.setText("");
        jDescMen.setText("");
       
        } catch(Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
            
        }
      
       
    }
      /**
       * The date guard must come first, because fechaInicial would otherwise throw. On success it
       * clears the key, description and date. Any database error is printed and shown in a dialog,
       * and the form is left as it was.
       */
      public void InsertarMen()throws SQLException{
        if (FechaInicial.getCalendar()==null) {
            JOptionPane.showMessageDialog(this, "Seleccione una fecha","Atencion",JOptionPane.WARNING_MESSAGE);
            return;
        }
        fechaInicial();
    try{
        String consulta="insert into mensajes (id_mens,descripcion,fecha,status) values (?,?,?,?)";
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
       estancia.setInt(1,nume);
        estancia.setString(2,desc);
        estancia.setString(3,fechIni);
        estancia.setInt(4,est);
        estancia.execute();
        JOptionPane.showMessageDialog(this, "Registrado Correctamente","Atencion",JOptionPane.INFORMATION_MESSAGE);
        JClaveMen.setText("");
        jDescMen.setText("");
        FechaInicial.setDate(null);
       
        } catch(Exception e){
            System.err.println("Error");
            System.err.println(e.getMessage());
            JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
            
        }
      
       
    }
    
    /**
     * Reads the id, name and status of every empresas row as strings into a local three-column
     * model. Any exception is silently swallowed.
     */
    public void Actualizar(){
    DefaultTableModel tabla= new DefaultTableModel();
    
        try{
            
              tabla.addColumn("ID");
            tabla.addColumn("NOMBRE");
            tabla.addColumn("ESTATUS");
            
            
            String consulta="select id_empr,nombre,status from empresas;";
           Statement st= my.Conexion.createStatement();
            rs=st.executeQuery(consulta);
             
            
            while(rs.next()){
                Object[] dato=new Object[3];
            
            for(int i=0; i<3;i++){
            dato[i]=rs.getString(i+1);
            
            }
           tabla.addRow(dato);
            }
        }  catch(Exception e){}

    
    }  
    /**
     * Every column is read as a string, and the model is installed only after all rows have been
     * read. If an exception occurs partway through, it is swallowed and the grid keeps its
     * previous model.
     */
    public void Actualizar1(){
    DefaultTableModel tabla= new DefaultTableModel();
    
        try{
            
              tabla.addColumn("ID");
            tabla.addColumn("DESCRIPCION");
            tabla.addColumn("FECHA");
            tabla.addColumn("STATUS");
           
            
            
            String consulta="select id_mens,descripcion,fecha,status from mensajes;";
           Statement st= my.Conexion.createStatement();
            rs=st.executeQuery(consulta);
             
            
            while(rs.next()){
                Object[] dato=new Object[4];
            
            for(int i=0; i<4;i++){
            dato[i]=rs.getString(i+1);
            
            }
           tabla.addRow(dato);
            }  Tabla2.setModel(tabla);
        }  catch(Exception e){}

    
    } 
    
    
   /**
    * Updates an empresas row selected by nume, binding tar, ap_p, ap_m and est in the order of the
    * SET list. On success it clears the form; errors are only printed.
    */
   public void Modificar()throws SQLException{
    
    try{
         String consulta="update empresas set nombre=?,domicilio=?,telefono=?,status=? where id_empr=?";     
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
      estancia.setString(1,tar);
        estancia.setString(2,ap_p);
        estancia.setString(3,ap_m);
        estancia.setInt(4,est);
        estancia.setInt(5,nume);
     estancia.executeUpdate();
        JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente","Atencion",JOptionPane.INFORMATION_MESSAGE);
        JClaveMen.setText("");
        jDescMen.setText("");
        FechaInicial.setDate(null);
       
        } catch(Exception e){
        
    
        System.err.println("Error");
        System.err.println(e.getMessage());
    }
      
       
    }
   /**
    * With no date chosen, fechIni keeps its earlier value, which is null before any date was read.
    * That earlier value is then written as the fecha column.
    */
   public void ModificarMen()throws SQLException{
    if (FechaInicial.getCalendar()!=null) {
        fechaInicial();
    }
    try{
         String consulta="update mensajes set descripcion=?,fecha=?,status=? where id_mens=?";     
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
        estancia.setString(1,desc);
        estancia.setString(2,fechIni);
        estancia.setInt(3,est);
        estancia.setInt(4,nume);
     // An update that matches no row still reaches the success dialog, because the affected-row
     // count is not checked.
     estancia.executeUpdate();
        JOptionPane.showMessageDialog(this, "Registro Modificado Correctamente","Atencion",JOptionPane.INFORMATION_MESSAGE);
        JClaveMen.setText("");
        jDescMen.setText("");
        FechaInicial.setDate(null);
       
        } catch(Exception e){
        
    
        System.err.println("Error");
        System.err.println(e.getMessage());
        JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
    }
      
       
    }
   /**
    * Deletes the empresas row whose key matches the raw text in cla. Errors are only printed.
    */
   public void Eliminar()throws SQLException{
    try{
         String consulta="delete from empresas where id_empr=?";     
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
      estancia.setString(1,cla);
     estancia.executeUpdate();
        JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente","Atencion",JOptionPane.INFORMATION_MESSAGE);
        JClaveMen.setText("");
        jDescMen.setText("");
        FechaInicial.setDate(null);
       
        } catch(Exception e){
        
    
        System.err.println("Error");
        System.err.println(e.getMessage());
    }
      
       
    }
     /**
      * The key is bound as a string from cla. A key that matches nothing still shows the success
      * dialog and clears the form.
      */
     public void EliminarMen()throws SQLException{
    try{
         String consulta="delete from mensajes where id_mens=?";     
        PreparedStatement estancia=my.Conexion.prepareStatement(consulta);
      estancia.setString(1,cla);
     estancia.executeUpdate();
        JOptionPane.showMessageDialog(this, "Registro Eliminado Correctamente","Atencion",JOptionPane.INFORMATION_MESSAGE);
        JClaveMen.setText("");
        jDescMen.setText("");
        FechaInicial.setDate(null);
       
        } catch(Exception e){
        
    
        System.err.println("Error");
        System.err.println(e.getMessage());
        JOptionPane.showMessageDialog(this, "Error: " + e.getMessage(), "Atencion", JOptionPane.ERROR_MESSAGE);
    }
      
       
    }
  
       public  void filtro() throws SQLException{
                              
       } 
      /**
       * Queries the active department descriptions in alphabetical order through the plain-query
       * member and steps through every row. Errors are printed to the console.
       */
      public void llenarDeptos(){
            
            DefaultComboBoxModel modelo = new DefaultComboBoxModel();
            try{
                sql="";
                sql="select descripcion from departamentos where status=1 order by descripcion asc";
               my.rs=my.conexion.executeQuery(sql);
           
             while(my.rs.next()){
              }
            }catch(Exception ex){
             System.out.println(ex);       

          }
        }
        /**
         * Queries the active company names in alphabetical order and steps through every row.
         * Errors are printed to the console.
         */
        public void llenarEmpr(){
            
            DefaultComboBoxModel modelo = new DefaultComboBoxModel();
            try{
                sql="";
                sql="select nombre from empresas where status=1 order by nombre asc";
               my.rs=my.conexion.executeQuery(sql);
           
             while(my.rs.next()){
              }
            }catch(Exception ex){
             System.out.println(ex);       

          }
        }
         /**
          * Queries the active cost-centre descriptions in alphabetical order and steps through
          * every row. Errors are printed to the console.
          */
         public void llenarCcostos(){
            
            DefaultComboBoxModel modelo = new DefaultComboBoxModel();
            try{
                sql="";
                sql="select descripcion from c_costos where status=1 order by descripcion asc";
               my.rs=my.conexion.executeQuery(sql);
           
             while(my.rs.next()){
              }
            }catch(Exception ex){
             System.out.println(ex);       

          }
        } 
         /**
          * Queries the active job-position descriptions in alphabetical order and steps through
          * every row. Errors are printed to the console.
          */
         public void llenarPuestos(){
            
            DefaultComboBoxModel modelo = new DefaultComboBoxModel();
            try{
                sql="";
                sql="select descripcion from puestos where status=1 order by descripcion asc";
               my.rs=my.conexion.executeQuery(sql);
           
             while(my.rs.next()){
              }
            }catch(Exception ex){
             System.out.println(ex);       

          }
        } 
          /**
           * Queries the active shift descriptions in alphabetical order and steps through every
           * row. Errors are printed to the console.
           */
          public void llenarTurnos(){
            
            DefaultComboBoxModel modelo = new DefaultComboBoxModel();
            try{
                sql="";
                sql="select descripcion from turnos where status=1 order by descripcion asc";
               my.rs=my.conexion.executeQuery(sql);
           
             while(my.rs.next()){
              }
            }catch(Exception ex){
             System.out.println(ex);       

          }
        }
          /**
           * Each row overwrites f and id, so the final id comes from whichever row the database
           * returns last, since there is no ORDER BY. For example, a last value of "41" gives
           * "T42". A non-numeric value stops the loop, and id keeps the value built from the
           * previous row.
           */
          public void Id(){
        
            try{
                
                String sql="select numeracion from trabajadores";
                my.rs= my.conexion.executeQuery(sql);
                while(my.rs.next()){
                    f=Integer.parseInt(my.rs.getString(1));
                    f++;
                     id = "T" + f;
                    System.out.println(id);
                 
                }
                
            }catch(Exception ex){
                System.out.println(ex);
            }
    }
      
      /**
       * Replaces the default close action so that the window-closing event goes through pasar. The
       * surrounding catch hides any failure while setting this up.
       */
      public void Cambiar(){
            try {
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                pasar();

            }
        });
        
    } catch (Exception e) {
    }
    
         }
         
         /**
          * Opens a new main menu before disposing of this window. Because the default close action
          * is DO_NOTHING_ON_CLOSE, this is the only way the window closes on the user's request.
          */
         public void pasar() {
        MenuPrincipal win =new  MenuPrincipal();
        win.setVisible(true);
        this.dispose();;
    }
          /**
           * Looks up the insert, edit and delete flags of the current session user for the fixed
           * catalogue name, using a subquery from user name to id. If no row matches, the static
           * flags keep their previous values, which start at 0.
           */
          public void Permisos() {

        sql = "select insertar,editar,eliminar from permisos where catalogo='Catálogo de Empleados' "
                + "and id_usuario=(select id_usuario from usuarios where usuario=?)";
        try {
            PreparedStatement estancia = my.Conexion.prepareStatement(sql);
            estancia.setString(1, Sesion.nombre);
            my.rs = estancia.executeQuery();
            while (my.rs.next()) {
                agregar = Integer.parseInt(my.rs.getString(1));
                actualizar = Integer.parseInt(my.rs.getString(2));
                borrar = Integer.parseInt(my.rs.getString(3));
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
            // Each flag equal to 0 triggers its matching bloquear method, and the three checks are
            // independent of each other.
            if (agregar==0) {
                bloquear_agregar();
            }
        if (actualizar == 0) {
            bloquear_modificar();
        }
        if (borrar == 0) {
            bloquear_eliminar();
        }
    }
          public void bloquear_modificar() {
    }

    public void bloquear_eliminar() {
       
    }
    
    
   
    public void bloquear_agregar() {
        
    }
          
    /**
     * Switches to the Nimbus look and feel when it is installed and otherwise keeps the default.
     * The window is then created and shown on the Swing event thread through invokeLater.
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
            Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(Mensajes.class.getName()).log(Level.SEVERE, null, ex);
        }
       
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Mensajes().setVisible(true);
            }
        });
    }
             
    
}
