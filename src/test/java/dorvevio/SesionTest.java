/*
 * Tests the login window. Startup must show it, and the window connects with the account written
 * in the configuration file. A wrong password clears both fields silently, and a correct login is
 * blocked when the license check row is absent.
 */
package dorvevio;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import javax.swing.JTextField;
import mysql.MySqlConexion;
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
        // Polls up to 100 times at 50 ms, about five seconds, because `main` may show the window
        // later on the event thread.
        for (int i = 0; i < 100 && abierta(Sesion.class) == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(abierta(Sesion.class));
    }

    @Test
    public void lasPantallasEntranConLaCuentaDeLaConfiguracion() throws Exception {
        Path cuenta = Path.of("C:\\Dorvevio_Zeus\\Complementos\\bd.properties");
        // The original file content is kept so the `finally` block can restore it even if the test
        // fails.
        String original = Files.readString(cuenta);
        // The account is created for both host names, since MySQL matches the user and host pair
        // and either may be used for `localhost`.
        for (String maquina : new String[] {"localhost", "127.0.0.1"}) {
            ejecutar("create user if not exists 'prueba_cuenta'@'" + maquina + "' identified by 'prueba'",
                    "grant all on dorvevio.* to 'prueba_cuenta'@'" + maquina + "'");
        }
        try {
            Files.writeString(cuenta, "usuario=prueba_cuenta\npassword=prueba\n");
            MySqlConexion my = campo(enSwing(() -> new Sesion()), "my");
            ResultSet rs = my.conexion.executeQuery("select current_user()");
            rs.next();
            // `current_user()` returns "user@host", so only the prefix is checked.
            assertTrue(rs.getString(1), rs.getString(1).startsWith("prueba_cuenta@"));
        } finally {
            Files.writeString(cuenta, original);
            ejecutar("drop user 'prueba_cuenta'@'localhost', 'prueba_cuenta'@'127.0.0.1'");
        }
    }

    @Test
    public void unaContrasenaIncorrectaLimpiaLosCampos() throws Exception {
        Sesion s = enSwing(() -> new Sesion());
        escribir(s, "tfusuario", "admin");
        escribir(s, "tfpass", "otra");
        pulsar(s, "btnlogin");
        assertEquals("", ((JTextField) campo(s, "tfusuario")).getText());
        assertEquals("", ((JTextField) campo(s, "tfpass")).getText());
        // No dialog is shown; only the fields are cleared.
        assertEquals("[]", mensajes.toString());
        assertNull(abierta(MenuPrincipal.class));
    }

    @Test
    public void sinFilaDeLicenciaElLoginNoEntra() throws Exception {
        // Precondition: there is no check row with id 1, which the login needs.
        assertNull(valor("select date_ch from checadas where id_ch=1"));
        Sesion s = enSwing(() -> new Sesion());
        escribir(s, "tfusuario", "admin");
        escribir(s, "tfpass", "ADMIN_PASSWORD");
        pulsar(s, "btnlogin");
        // Exactly one message, the refusal, and no menu opens.
        assertEquals(1, mensajes.size());
        assertNull(abierta(MenuPrincipal.class));
    }
}
