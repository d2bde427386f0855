/*
 * Tests the submenu screens: a checked option opens its catalog, and each submenu's visitor ticket
 * PDF carries the current date. The check submenu follows the user's stored profiles, with the
 * check download button disabled and the manual print option opening the ticket screen.
 */
package dorvevio;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.AbstractButton;
import org.junit.After;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class SubModulosTest {

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
    }

    @Test
    public void losCatalogosAbrenElMarcado() throws Exception {
        SubModulo_Cat1 menu = enSwing(() -> new SubModulo_Cat1());
        // On `SubModulo_Cat1`, option `jCat2` leads to `Cat_Pst_Cst`; on `SubModulo_Cat`, `jCat3`
        // leads to `Nomina`.
        marcar(menu, "jCat2", true);
        pulsar(menu, "jButton1");
        assertNotNull(abierta(Cat_Pst_Cst.class));
        SubModulo_Cat propio = enSwing(() -> new SubModulo_Cat());
        marcar(propio, "jCat3", true);
        pulsar(propio, "jButton1");
        assertNotNull(abierta(Nomina.class));
    }

    /** El boleto de visitante lleva la fecha y la hora en que se escribe. */
    @Test
    public void elBoletoDeVisitanteLlevaFechaYHora() throws Exception {
        // The expected text is "Fecha:" plus the date as yyyy-MM-dd and a trailing space, before
        // the time.
        String hoy = "Fecha:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " ";
        enSwing(() -> { new SubModulo_Cat().CrearPDF("VISITA"); new SubModulo_Cat1().CrearPDF("VISITA");
                new SubModulo_Chec().CrearPDF("VISITA"); return null; });
        // Listed in the same order as the three `CrearPDF` calls above, one ticket file per
        // submenu.
        for (String boleto : new String[] {"C:\\Nexora_Dorvevio\\Image2.pdf", "C:\\Sistema_Dorvevio\\Image2.pdf",
                "C:\\Digisoft_Dorvevio\\Image2.pdf"}) {
            String pdf = PdfTextExtractor.getTextFromPage(new PdfReader(boleto), 1);
            // The file is deleted before the assertion so it is removed even when the check fails.
            new File(boleto).delete();
            // Besides the date, no field may print as the text "null".
            assertTrue(pdf, pdf.contains(hoy) && !pdf.contains("null"));
        }
    }

    @Test
    public void checadasSigueLosPerfilesDelUsuario() throws Exception {
        String id = "(select id_usuario from usuarios where usuario='prueba_chec')";
        // The test user gets two profiles: MANUAL with use 0 and IMPLCT with use 1.
        ejecutar("delete from perfiles where id_usuario=" + id, "delete from usuarios where usuario='prueba_chec'",
                "insert into usuarios (usuario,password,tipo,status) values ('prueba_chec','x','USUARIO',1)",
                "insert into perfiles select id_usuario, p, u from usuarios, (select 'MANUAL' p, 0 u union select 'IMPLCT', 1) x"
                + " where usuario='prueba_chec'");
        entrar("prueba_chec", "x");
        SubModulo_Chec p = enSwing(() -> new SubModulo_Chec());
        assertFalse(((AbstractButton) campo(p, "dChecadas")).isEnabled());
        marcar(p, "iManual", true);
        pulsar(p, "jButton1");
        assertNotNull(abierta(Impresion_tickets.class));
    }
}
