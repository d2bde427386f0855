/*
 * Each call of the Pantallas catalogo helper runs the add, change and delete cycle for one form,
 * given the key, description and checkbox field names, its three buttons, and the table and
 * columns used to check the result. The other tests check that a repeated key is reported by both
 * Cat_Pst_Cst and Nomina, and that a nomina added here appears in the Cat_Empleados payroll combo.
 */
package dorvevio;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import org.junit.After;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

/** Los catálogos de una clave y una descripción: alta, cambio y baja por sus botones. */
public class CatalogosTest {

    @After
    public void cerrar() throws Exception {
        // Closes every window opened by the test so the next test starts with none.
        cerrarTodo();
    }

    @Test
    public void empresasYDepartamentos() throws Exception {
        Cat_Emp_Dep p = enSwing(() -> new Cat_Emp_Dep());
        catalogo(p, "JClave", "jNomb", "JAc", "jButton4", "jButton2", "jButton3", "empresas", "id_empr", "nombre");
        catalogo(p, "JClaveDep", "jDescDep", "JAc1", "jButton7", "jButton8", "jButton9", "departamentos", "id_dep", "descripcion");
    }

    @Test
    public void puestosYCentrosDeCostos() throws Exception {
        Cat_Pst_Cst p = enSwing(() -> new Cat_Pst_Cst());
        catalogo(p, "JClave", "jDescPst", "JAc", "jButton4", "jButton2", "jButton3", "puestos", "id_pst", "descripcion");
        catalogo(p, "JClaveCost", "jDescCost", "JAc1", "jButton7", "jButton8", "jButton9", "c_costos", "id_cost", "descripcion");
    }

    @Test
    public void unaClaveRepetidaSeAvisa() throws Exception {
        // Rows with key 901 are stored first so that saving 901 from each window collides with
        // them.
        ejecutar("replace into puestos values (901, 'PRUEBA', 1)", "replace into nomina values (901, 'PRUEBA', 1)");
        Cat_Pst_Cst puestos = enSwing(() -> new Cat_Pst_Cst());
        escribir(puestos, "JClave", "901");
        pulsar(puestos, "jButton4");
        Nomina nomina = enSwing(() -> new Nomina());
        escribir(nomina, "JClave", "901");
        pulsar(nomina, "jButton4");
        ejecutar("delete from puestos where id_pst=901", "delete from nomina where id_nom=901");
        // Exactly one message per window, each beginning with MySQL's duplicate key text for 901.
        assertEquals(2, mensajes.size());
        for (String m : mensajes) {
            assertTrue(m, m.startsWith("Error: Duplicate entry '901'"));
        }
    }

    @Test
    public void nominaYSuComboEnEmpleados() throws Exception {
        Nomina p = enSwing(() -> new Nomina());
        catalogo(p, "JClave", "jDescNom", "JAc", "jButton4", "jButton2", "jButton3", "nomina", "id_nom", "descripcion");
        // Removed first so the insert of 902 cannot collide with a leftover row.
        ejecutar("delete from nomina where id_nom=902");
        escribir(p, "JClave", "902");
        escribir(p, "jDescNom", "PRUEBA QUINCENAL");
        marcar(p, "JAc", true);
        pulsar(p, "jButton4");
        JComboBox<?> combo = campo(enSwing(() -> new Cat_Empleados()), "jNom");
        // getIndexOf gives -1 when the item is missing; the test requires an index above 0.
        assertTrue(((DefaultComboBoxModel<?>) combo.getModel()).getIndexOf("PRUEBA QUINCENAL") > 0);
        ejecutar("delete from nomina where id_nom=902");
    }
}
