/*
 * Tests for the dining-room check screens, run against the live database with four throwaway
 * employees, 905 to 908, created before each test and removed after it. Checks are inserted
 * straight into `checadas` with status 0. The status the screens then write is read back: the
 * first meal of the day becomes 1 and prints a voucher PDF, and a second one becomes 2 with no
 * voucher. Other tests cover the report filtered by date and the copy into `checada_transact`.
 */
package dorvevio;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.toedter.calendar.JDateChooser;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.Timer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

/** Las pantallas de las checadas: el comedor, el vale a mano, el reporte y la descarga. */
public class ChecadasTest {

    /**
     * Matches the ids 900 + n for n = 5..8 built in the setup insert, written as a ready-made SQL
     * IN list for every cleanup and count.
     */
    static final String EMPLEADOS = "(905, 906, 907, 908)";
    static final File VALE = new File("C:\\Dorvevio_Zeus\\Image.pdf");

    @Before
    public void empleados() throws Exception {
        // Runs the cleanup first so rows left by an interrupted run do not stay next to the four
        // new employees.
        cerrar();
        // The derived table of 5, 6, 7 and 8 yields four rows: ids 905 to 908, names EMPLEADO5 to
        // EMPLEADO8, each with comida = 1.
        ejecutar("insert into empleados (id_empleado, ap_paterno, ap_materno, nombre, nomina, empresa, turno, comida)"
                + " select 900 + n, 'PRUEBA', 'CHECADAS', concat('EMPLEADO', n), 'SEMANAL', 'ACME', 'MATUTINO', 1 from"
                + " (select 5 n union select 6 union select 7 union select 8) x");
    }

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
        // Removes the test employees' rows from both check tables before the employees themselves.
        ejecutar("delete from checada_transact where pin in " + EMPLEADOS, "delete from checadas where pin in " + EMPLEADOS,
                "delete from empleados where id_empleado in " + EMPLEADOS);
    }

    private String texto(Object pantalla, String etiqueta) throws Exception {
        return ((JLabel) campo(pantalla, etiqueta)).getText();
    }

    /**
     * `fecha` is pasted unquoted, so callers pass an SQL expression such as `curdate()`. The
     * returned `max(id_ch)` is the id of this insert only while nothing else writes to the table,
     * and it is the folio printed on the voucher.
     */
    private String checada(int pin, String fecha, int status) throws Exception {
        ejecutar("insert into checadas (pin, date_ch, hora_ch, status) values (" + pin + ", " + fecha + ", curtime(), " + status + ")");
        return valor("select max(id_ch) from checadas");
    }

    /** El vale que quedó escrito lleva ese folio y ese nombre; luego se borra. */
    private void vale(String folio, String nombre) throws Exception {
        // Reads only the first page of the voucher PDF.
        String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(VALE.getPath()), 1);
        assertTrue(pdf, pdf.contains("Folio:" + folio) && pdf.contains(nombre));
        // Deleting the file here means a later `VALE.exists()` shows whether a new voucher was
        // written after this point.
        VALE.delete();
    }

    @Test
    public void elComedorSirveLaComidaPermitidaYRechazaLaSiguiente() throws Exception {
        // Removes any old voucher so it cannot pass as the one this test expects.
        VALE.delete();
        Ciclo c = enSwing(() -> new Ciclo());
        String folio = checada(905, "curdate()", 0);
        llamar(c, "ActualizarRec");
        // `group_concat` ordered by id lists statuses in insertion order; "1" means the single
        // pending check was served.
        assertEquals("1", valor("select group_concat(status order by id_ch) from checadas where pin=905"));
        assertEquals("EMPLEADO5 PRUEBA CHECADAS", texto(c, "jLabel7"));
        assertEquals("Disfruta de tu comida y buen provecho", texto(c, "jLabel16"));
        vale(folio, "EMPLEADO5 PRUEBA CHECADAS");
        checada(905, "curdate()", 0);
        llamar(c, "ActualizarRec");
        // "1,2": the first check keeps 1 and the second, on the same day, is set to 2.
        assertEquals("1,2", valor("select group_concat(status order by id_ch) from checadas where pin=905"));
        assertEquals("Acceso Incorrecto", texto(c, "jLabel16"));
        // The voucher from the first meal was deleted by `vale`, so a missing file means the
        // refused check printed nothing.
        assertFalse(VALE.exists());
    }

    @Test
    public void elComedorAtiendeTodasLasChecadasPendientesYLasCopia() throws Exception {
        Ciclo c = enSwing(() -> new Ciclo());
        checada(906, "curdate()", 0);
        checada(907, "curdate()", 0);
        checada(908, "curdate()", 0);
        llamar(c, "ActualizarRec");
        // One `ActualizarRec` call must clear all three pending checks, not just one.
        assertEquals("0", valor("select count(*) from checadas where status=0 and pin in " + EMPLEADOS));
        llamar(c, "Actualizar");
        llamar(c, "Registro");
        // One copied row per check, three in all.
        assertEquals("3", valor("select count(*) from checada_transact where pin in " + EMPLEADOS));
    }

    @Test
    public void unSoloRelojAunqueLaVentanaSeActiveOtraVez() throws Exception {
        Ciclo c = enSwing(() -> new Ciclo());
        llamar(c, "formWindowActivated");
        // The timer is read after each activation and compared by identity, so the second
        // activation must reuse the first `Reloj`.
        Timer reloj = campo(c, "Reloj");
        llamar(c, "formWindowActivated");
        Timer otro = campo(c, "Reloj");
        // Both timers are stopped on the Swing thread before the assertion, so they never outlive
        // the test.
        enSwing(() -> { reloj.stop(); otro.stop(); return null; });
        assertSame(reloj, otro);
    }

    @Test
    public void laImpresionManualRegistraLaComidaYEscribeElVale() throws Exception {
        VALE.delete();
        Impresion_tickets t = enSwing(() -> new Impresion_tickets());
        escribir(t, "jNumero", "906");
        pulsar(t, "jButton1");
        // The manual button writes a status 1 check for today; its id is the folio expected on the
        // voucher.
        String folio = valor("select id_ch from checadas where pin=906 and status=1 and date_ch=curdate()");
        assertEquals("EMPLEADO6 PRUEBA CHECADAS", texto(t, "jLabel7"));
        vale(folio, "EMPLEADO6 PRUEBA CHECADAS");
        escribir(t, "jNumero", "999999");
        pulsar(t, "jButton1");
        // An unknown number gets one refusal message, no voucher and no `checadas` row.
        assertEquals("[No existe el empleado 999999]", mensajes.toString());
        assertFalse(VALE.exists());
        assertEquals("0", valor("select count(*) from checadas where pin=999999"));
    }

    private List<Object> folios(Reporte_pag r) throws Exception {
        JTable t = campo(r, "Tabla1");
        List<Object> folios = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            // Keeps only rows whose column 1 is the string "907", so other people's meals in the
            // report are ignored.
            if ("907".equals(t.getValueAt(i, 1))) {
                folios.add(t.getValueAt(i, 0));
            }
        }
        return folios;
    }

    @Test
    public void elReporteMuestraLasComidasServidasDelDiaElegido() throws Exception {
        String hoy = checada(907, "curdate()", 1);
        checada(907, "curdate()", 2);
        String ayer = checada(907, "curdate() - interval 1 day", 1);
        Reporte_pag r = enSwing(() -> new Reporte_pag());
        // Today's status 2 check and yesterday's meal are both left out of the default view, which
        // shows only today's served meal.
        assertEquals(List.of(hoy), folios(r));
        JDateChooser fecha = campo(r, "FechaInicial");
        // 86400000 ms is 24 hours, so the chooser moves back one day and the button reloads with
        // yesterday's single meal.
        enSwing(() -> { fecha.setDate(new Date(System.currentTimeMillis() - 86400000L)); return null; });
        pulsar(r, "jButton1");
        assertEquals(List.of(ayer), folios(r));
    }

    @Test
    public void laDescargaCopiaLasChecadasConSusNombres() throws Exception {
        String id = checada(908, "curdate()", 0);
        Descarga_checadas d = enSwing(() -> new Descarga_checadas());
        pulsar(d, "jButton1");
        // The copied row keeps the check's `id_ch` as `id_tr` and adds the employee's names: pin
        // 908, then paternal, maternal and given name.
        assertEquals("908 PRUEBA CHECADAS EMPLEADO8", valor(
                "select concat_ws(' ', pin, ap_paterno, ap_materno, nombre) from checada_transact where id_tr=" + id));
    }
}
