/*
 * Drives the message catalog screen. A save without a date is refused with a prompt and leaves no
 * row 901. With today's date set, the shared catalog routine adds, modifies and deletes row 901,
 * and the print button must write a non-empty PDF.
 */
package dorvevio;

import com.toedter.calendar.JDateChooser;
import java.io.File;
import java.util.Date;
import org.junit.After;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class MensajesTest {

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
    }

    @Test
    public void altaCambioBajaYValeEnPdf() throws Exception {
        ejecutar("delete from mensajes where id_mens=901");
        Mensajes p = enSwing(() -> new Mensajes());
        escribir(p, "JClaveMen", "901");
        pulsar(p, "jButton7");
        assertEquals("[Seleccione una fecha]", mensajes.toString());
        assertNull(valor("select id_mens from mensajes where id_mens=901"));
        mensajes.clear();
        JDateChooser fecha = campo(p, "FechaInicial");
        enSwing(() -> { fecha.setDate(new Date()); return null; });
        catalogo(p, "JClaveMen", "jDescMen", "JAc1", "jButton7", "jButton8", "jButton9", "mensajes", "id_mens", "descripcion");
        File vale = new File("C:\\Image.pdf");
        // The file is deleted first; `File.length()` returns 0 for a missing file, so a positive
        // length proves a new PDF was written.
        vale.delete();
        pulsar(p, "jButton10");
        assertTrue(vale.length() > 0);
    }
}
