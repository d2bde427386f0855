/*
 * Integration tests that drive the Cat_Empleados window against the live database through the
 * Pantallas helpers. Before each test the catalog tables get rows keyed 903 and a shift keyed 904,
 * and employees or shifts left by an earlier run are deleted; after each test every window is
 * closed and those rows are removed. Each test fills fields, picks combo items and presses buttons
 * on the Swing thread, then checks both the dialog texts gathered in mensajes and the stored rows.
 */
package dorvevio;

import com.toedter.calendar.JDateChooser;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import javax.swing.JLabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class Cat_EmpleadosTest {

    @Before
    public void catalogos() throws Exception {
        // replace into makes the seeding repeatable when a crashed run left rows behind; shift 904
        // uses a plain insert, so the delete before it is what prevents a duplicate key.
        ejecutar("delete from empleados where id_empleado in (903, 904)", "delete from turnos where id_turno in (903, 904)",
                "replace into empresas values (903, 'PRUEBA EMPRESA', 'CALLE 1', '555', 1)",
                "replace into departamentos values (903, 'PRUEBA DEPTO', 1)", "replace into puestos values (903, 'PRUEBA PUESTO', 1)",
                "replace into c_costos values (903, 'PRUEBA CENTRO', 1)", "replace into nomina values (903, 'PRUEBA NOMINA', 1)",
                "insert into turnos values (904, 'PRUEBA TURNO', '2026-01-01', '08:00', '16:00', 1)");
    }

    @After
    public void cerrar() throws Exception {
        // Windows are closed before the rows they may still display are deleted.
        cerrarTodo();
        ejecutar("delete from empleados where id_empleado in (903, 904)", "delete from turnos where id_turno in (903, 904)",
                "delete from empresas where id_empr=903", "delete from departamentos where id_dep=903",
                "delete from puestos where id_pst=903", "delete from c_costos where id_cost=903", "delete from nomina where id_nom=903");
    }

    @Test
    public void altaCambioYBajaDeUnEmpleadoConSuNomina() throws Exception {
        // A second employee with comida 2 gives the table another row, so selecting 904 and then
        // 903 shows that the checkboxes follow the chosen employee.
        ejecutar("insert into empleados (id_empleado, nombre, empresa, fotografia, status, comida)"
                + " values (904, 'OTRO', 'PRUEBA EMPRESA', '', 1, 2)");
        Cat_Empleados p = enSwing(() -> new Cat_Empleados());
        pulsar(p, "jButton4");
        // Pressing save on an empty form must only produce the validation message.
        assertEquals("[No. Empleado y No. Tarjeta deben ser numeros]", mensajes.toString());
        mensajes.clear();
        escribir(p, "JClave", "903");
        escribir(p, "jTarjeta", "903");
        escribir(p, "jPaterno", "PEREZ");
        escribir(p, "JMaterno", "LOPEZ");
        escribir(p, "jNomb", "JUAN");
        elegir(p, "jEmp", "PRUEBA EMPRESA");
        elegir(p, "jCcostos", "PRUEBA CENTRO");
        elegir(p, "jEdoCiv", "CASADO");
        elegir(p, "jDep", "PRUEBA DEPTO");
        elegir(p, "jPuesto", "PRUEBA PUESTO");
        elegir(p, "jTurno", "PRUEBA TURNO");
        elegir(p, "jSexo", "MASCULINO");
        elegir(p, "jNom", "PRUEBA NOMINA");
        marcar(p, "JAc", true);
        marcar(p, "JAc2", true);
        pulsar(p, "jButton4");
        // concat_ws joins the stored columns with spaces, so one string checks card number, every
        // catalog choice and the comida value at once.
        assertEquals("903 PRUEBA EMPRESA PRUEBA DEPTO PRUEBA PUESTO PRUEBA TURNO PRUEBA NOMINA 1", valor("select concat_ws(' ',"
                + " id_tarjeta, empresa, departamento, puesto, turno, nomina, comida) from empleados where id_empleado=903"));

        elegirFila(p, "Tabla1", 0, "904"); // dos comidas: las casillas siguen al empleado elegido
        elegirFila(p, "Tabla1", 0, "903");
        escribir(p, "jNomb", "JUAN CARLOS");
        pulsar(p, "jButton2");
        assertEquals("JUAN CARLOS PRUEBA NOMINA 1", valor(
                "select concat_ws(' ', nombre, nomina, comida) from empleados where id_empleado=903"));
        escribir(p, "JClave", "903");
        pulsar(p, "jButton3");
        assertNull(valor("select nombre from empleados where id_empleado=903"));
        // The confirmation prompt is recorded in mensajes along with the result messages, in the
        // order they appeared.
        assertEquals("[Registrado Correctamente, Registro Modificado Correctamente, ¿Seguro que deseas eliminar este registro?,"
                + " Registro Eliminado Correctamente]", mensajes.toString());
    }

    @Test
    public void altaDeUnTurno() throws Exception {
        Cat_Empleados p = enSwing(() -> new Cat_Empleados());
        escribir(p, "JClaveTur", "903");
        escribir(p, "jDescTur", "PRUEBA NOCTURNO");
        pulsar(p, "jButton7");
        // Without a date, saving must warn and store nothing, which the null lookup confirms.
        assertEquals("[Seleccione una fecha]", mensajes.toString());
        assertNull(valor("select id_turno from turnos where id_turno=903"));
        JDateChooser fecha = campo(p, "FechaInicial");
        // The date is set on the Swing thread; the lambda returns null because enSwing expects a
        // value.
        enSwing(() -> { fecha.setDate(new Date()); return null; });
        escribir(p, "jHorai", "22:00");
        escribir(p, "jHoraf", "06:00");
        marcar(p, "JAc1", true);
        pulsar(p, "jButton7");
        // curdate() matches the date set to today in the picker.
        assertEquals("PRUEBA NOCTURNO 22:00 06:00 1", valor(
                "select concat_ws(' ', descripcion, hora_i, hora_f, status) from turnos where id_turno=903 and fecha=curdate()"));
    }

    @Test
    public void importaEmpleadosDeUnArchivo() throws Exception {
        File csv = new File("prueba_empleados.csv").getAbsoluteFile();
        // One header row and one data row for employee 904, whose catalog names match the rows
        // seeded before the test.
        Files.writeString(csv.toPath(), "id_empleado,id_tarjeta,ap_paterno,ap_materno,nombre,empresa,c_costos,ed_civ,"
                + "departamento,puesto,turno,sexo,status\n904,904,GARCIA,RUIZ,ANA,PRUEBA EMPRESA,PRUEBA CENTRO,SOLTER,"
                + "PRUEBA DEPTO,PRUEBA PUESTO,PRUEBA TURNO,FEMENINO,1\n");
        Cat_Empleados p = enSwing(() -> new Cat_Empleados());
        pulsar(p, "jButton6"); // el diálogo de archivo se cancela: no importa nada
        // The label still reading "Turno:" shows the window is intact after the cancelled dialog.
        assertEquals("Turno:", ((JLabel) campo(p, "jLabel16")).getText());
        // importData is called with the path directly, bypassing the file dialog.
        enSwing(() -> { p.importData(csv.getPath()); return null; });
        csv.delete();
        assertEquals("[Importacion Realizada Correctamente]", mensajes.toString());
        assertEquals("ANA GARCIA FEMENINO 1", valor("select concat_ws(' ', nombre, ap_paterno, sexo, status) from empleados where id_empleado=904"));
    }
}
