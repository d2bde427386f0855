package dorvevio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Ayudas de las pruebas: las pantallas se crean y se usan en el hilo de Swing, un hilo aparte
 * anota y cierra sus mensajes modales (con el primer botón: Aceptar o Sí) y cancela los diálogos de
 * archivo, y la base se lee por JDBC.
 */
public class Pantallas {

    /**
     * Synchronized because the closer thread appends while the test thread reads and clears.
     */
    static final List<String> mensajes = Collections.synchronizedList(new ArrayList<>());
    /**
     * Compares windows by identity and remembers dialogs already recorded, so a dialog still
     * showing on the next 50 ms pass is not recorded twice.
     */
    private static final Map<Window, Boolean> vistos = Collections.synchronizedMap(new IdentityHashMap<>());
    private static Connection base;

    static {
        // Polls every 50 ms. It is a daemon thread, so it never keeps the JVM alive.
        Thread cerrador = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    // Only dialogs on screen are searched; the JOptionPane may sit at any depth.
                    JOptionPane panel = w instanceof JDialog && w.isShowing() ? buscar((Container) w, JOptionPane.class) : null;
                    if (panel != null && vistos.put(w, true) == null) {
                        mensajes.add(String.valueOf(panel.getMessage()));
                        // Set on the Swing thread. YES_OPTION equals OK_OPTION (0), the first
                        // button, so plain OK messages close as well.
                        SwingUtilities.invokeLater(() -> panel.setValue(JOptionPane.YES_OPTION));
                    }
                    JFileChooser selector = w instanceof JDialog && w.isShowing() ? buscar((Container) w, JFileChooser.class) : null;
                    if (selector != null) {
                        // File choosers are cancelled on every pass until they close, and they are
                        // never recorded.
                        SwingUtilities.invokeLater(selector::cancelSelection);
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop.
                    return;
                }
            }
        });
        cerrador.setDaemon(true);
        cerrador.start();
    }

    /**
     * Depth-first search that returns the first match in component order, or null.
     */
    private static <T> T buscar(Container c, Class<T> clase) {
        for (Component hijo : c.getComponents()) {
            T p = clase.isInstance(hijo) ? clase.cast(hijo)
                    : hijo instanceof Container ? buscar((Container) hijo, clase) : null;
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    static <T> T enSwing(Callable<T> tarea) throws Exception {
        // One-slot array so the lambda can hand its result back.
        Object[] resultado = new Object[1];
        try {
            // invokeAndWait throws if it is called on the Swing thread, so enSwing must never be
            // nested inside another enSwing.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    resultado[0] = tarea.call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // Checked exceptions are wrapped so they can leave the Runnable. The catch
                    // below unwraps them, and the caller sees the original cause inside an
                    // Exception.
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            throw new Exception(e.getCause());
        }
        @SuppressWarnings("unchecked")
        T t = (T) resultado[0];
        return t;
    }

    /** El componente o valor que la pantalla guarda con ese nombre. */
    @SuppressWarnings("unchecked")
    static <T> T campo(Object pantalla, String nombre) throws Exception {
        // Looks only at the screen's own class, not its superclasses.
        Field f = pantalla.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        // Unchecked cast: a wrong type fails at the caller's assignment with ClassCastException.
        return (T) f.get(pantalla);
    }

    static void escribir(Object pantalla, String nombre, String texto) throws Exception {
        JTextField t = campo(pantalla, nombre);
        enSwing(() -> { t.setText(texto); return null; });
    }

    static void marcar(Object pantalla, String nombre, boolean si) throws Exception {
        AbstractButton b = campo(pantalla, nombre);
        enSwing(() -> { b.setSelected(si); return null; });
    }

    static void elegir(Object pantalla, String nombre, Object opcion) throws Exception {
        JComboBox<?> c = campo(pantalla, nombre);
        enSwing(() -> { c.setSelectedItem(opcion); return null; });
    }

    /** Selecciona la fila de la tabla cuya columna tiene ese valor y corre el clic de la tabla. */
    static void elegirFila(Object pantalla, String tabla, int columna, String valor) throws Exception {
        JTable t = campo(pantalla, tabla);
        enSwing(() -> {
            for (int i = 0; i < t.getRowCount(); i++) {
                if (valor.equals(t.getValueAt(i, columna))) {
                    // If several rows match, the last one stays selected.
                    t.setRowSelectionInterval(i, i);
                }
            }
            return null;
        });
        // The click handler runs in its own Swing task, after the selection is done.
        llamar(pantalla, tabla + "MouseClicked");
    }

    /** Pulsa el botón, la casilla o la opción de menú: corre su manejador como lo haría el usuario. */
    static void pulsar(Object pantalla, String nombre) throws Exception {
        AbstractButton b = campo(pantalla, nombre);
        // doClick runs the listeners on the Swing thread. A modal message opened there blocks
        // until the closer thread answers it.
        enSwing(() -> { b.doClick(); return null; });
    }

    /** Llama al manejador o método sin argumentos, o al manejador de eventos con evento nulo. */
    static void llamar(Object pantalla, String metodo) throws Exception {
        for (Method m : pantalla.getClass().getDeclaredMethods()) {
            if (m.getName().equals(metodo)) {
                m.setAccessible(true);
                // Every parameter is passed as null. The first declared method with that name is
                // used, and overloads are not told apart.
                enSwing(() -> m.invoke(pantalla, new Object[m.getParameterCount()]));
                return;
            }
        }
        throw new NoSuchMethodException(metodo);
    }

    /** La ventana de esa clase que está a la vista, o null. */
    static <T extends Window> T abierta(Class<T> clase) {
        for (Window w : Window.getWindows()) {
            // isShowing leaves out disposed and hidden windows.
            if (clase.isInstance(w) && w.isShowing()) {
                return clase.cast(w);
            }
        }
        return null;
    }

    static void cerrarTodo() throws Exception {
        enSwing(() -> {
            for (Window w : Window.getWindows()) {
                // Disposes every window, including hidden ones left over from earlier tests.
                w.dispose();
            }
            return null;
        });
        mensajes.clear();
    }

    /** Lo que hace el login tras la licencia: valida al usuario y carga sus permisos. */
    static void entrar(String usuario, String clave) throws Exception {
        enSwing(() -> {
            Sesion s = new Sesion();
            // A failed assertion here reaches the test as the cause of the Exception thrown by
            // enSwing.
            assertTrue(s.verificarUsuario(usuario, clave));
            s.accesos();
            s.dispose();
            return null;
        });
    }

    static Connection base() throws Exception {
        if (base == null) {
            // Opened once on first use, then shared by every test and never closed.
            base = DriverManager.getConnection("jdbc:mysql://localhost/dorvevio", "root", "CHANGE_ME");
        }
        return base;
    }

    /** La primera columna de la primera fila, o null. */
    static String valor(String sql) throws Exception {
        try (Statement st = base().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            // Also null when the first column holds SQL NULL.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static void ejecutar(String... sentencias) throws Exception {
        try (Statement st = base().createStatement()) {
            for (String s : sentencias) {
                // Run in order; the first failing statement stops the rest.
                st.executeUpdate(s);
            }
        }
    }

    /**
     * Alta, cambio y baja de una fila de catálogo con los botones de la pantalla (GUARDAR, MODIFICAR,
     * ELIMINAR), comprobando la tabla de la base y los mensajes tras cada paso.
     */
    static void catalogo(Object pantalla, String clave, String descripcion, String activo, String guardar,
            String modificar, String eliminar, String tabla, String id, String columna) throws Exception {
        // Every catalog test uses the fixed key 901.
        String fila = "select " + columna + " from " + tabla + " where " + id + "=901";
        ejecutar("delete from " + tabla + " where " + id + "=901");
        escribir(pantalla, clave, "901");
        escribir(pantalla, descripcion, "PRUEBA ALTA");
        marcar(pantalla, activo, true);
        pulsar(pantalla, guardar);
        assertEquals("PRUEBA ALTA", valor(fila));
        // The key is written again before each button, so each step does not depend on what the
        // previous action left in the field.
        escribir(pantalla, clave, "901");
        escribir(pantalla, descripcion, "PRUEBA CAMBIO");
        pulsar(pantalla, modificar);
        assertEquals("PRUEBA CAMBIO", valor(fila));
        escribir(pantalla, clave, "901");
        pulsar(pantalla, eliminar);
        assertEquals(null, valor(fila));
        // The delete confirmation is recorded as a message too; the closer answers it with its
        // first button.
        assertEquals("[Registrado Correctamente, Registro Modificado Correctamente, ¿Seguro que deseas eliminar este registro?,"
                + " Registro Eliminado Correctamente]", mensajes.toString());
        mensajes.clear();
    }
}
