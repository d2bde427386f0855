package dorvevio;

import javax.swing.JTextField;
import org.junit.After;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class SesionTest {

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
    }

    @Test
    public void elProgramaAbreElLogin() throws Exception {
        Dorvevio.main(new String[0]);
        for (int i = 0; i < 100 && abierta(Sesion.class) == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(abierta(Sesion.class));
    }

    @Test
    public void unaContrasenaIncorrectaLimpiaLosCampos() throws Exception {
        Sesion s = enSwing(() -> new Sesion());
        escribir(s, "tfusuario", "admin");
        escribir(s, "tfpass", "otra");
        pulsar(s, "btnlogin");
        assertEquals("", ((JTextField) campo(s, "tfusuario")).getText());
        assertEquals("", ((JTextField) campo(s, "tfpass")).getText());
        assertEquals("[]", mensajes.toString());
        assertNull(abierta(MenuPrincipal.class));
    }

    @Test
    public void sinFilaDeLicenciaElLoginNoEntra() throws Exception {
        assertNull(valor("select date_ch from checadas where id_ch=1"));
        Sesion s = enSwing(() -> new Sesion());
        escribir(s, "tfusuario", "admin");
        escribir(s, "tfpass", "ADMIN_PASSWORD");
        pulsar(s, "btnlogin");
        assertEquals(1, mensajes.size());
        assertNull(abierta(MenuPrincipal.class));
    }
}
