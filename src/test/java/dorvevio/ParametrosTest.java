/*
 * Walks the user administration screen through one user's whole life. A user whose name holds an
 * apostrophe is created and starts with six visible permissions. One permission is then revoked
 * and profiles are saved, the screen reloads the check boxes from the database, and a mismatched
 * password change is refused. Deleting the user finally removes its permissions and profiles too.
 */
package dorvevio;

import javax.swing.AbstractButton;
import org.junit.After;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class ParametrosTest {

    /** Un nombre con apóstrofo, como O'Brien: viaja como parámetro en cada consulta. */
    static final String USUARIO = "PRUEBA_O'USR";
    /**
     * The apostrophe is doubled to escape it inside the SQL literal; the subquery resolves the
     * user's numeric id wherever it is pasted.
     */
    static final String ID = "(select id_usuario from usuarios where usuario='PRUEBA_O''USR')";

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
    }

    private boolean marcada(Parametros p, String casilla) throws Exception {
        return ((AbstractButton) campo(p, casilla)).isSelected();
    }

    @Test
    public void altaPermisosPerfilesYBajaDeUnUsuario() throws Exception {
        // Profiles and permissions are deleted before the user, since `ID` needs the user row to
        // find them.
        ejecutar("delete from permisos where id_usuario=" + ID, "delete from perfiles where id_usuario=" + ID,
                "delete from usuarios where usuario='PRUEBA_O''USR'");
        Parametros p = enSwing(() -> new Parametros());
        pulsar(p, "jbagregar");
        escribir(p, "jUser", USUARIO);
        escribir(p, "jPass", "x");
        escribir(p, "jcPass", "x");
        marcar(p, "JAc", true);
        elegir(p, "cbtipo", "USUARIO");
        pulsar(p, "jButton4");
        assertEquals("[Usuario guardado correctamente]", mensajes.toString());
        assertEquals("1", valor("select status from usuarios where usuario='PRUEBA_O''USR'"));
        // A new user starts with one visible permission for each of six catalogs.
        assertEquals("6", valor("select count(*) from permisos where ver=1 and id_usuario=" + ID));
        // The numeric id is kept now because `ID` returns nothing once the user is deleted at the
        // end.
        String id = valor(ID);

        Parametros q = enSwing(() -> new Parametros());
        elegir(q, "jTip", "USUARIO");
        elegir(q, "JCom1", USUARIO);
        assertTrue(marcada(q, "repver"));
        marcar(q, "repver", false);
        pulsar(q, "jButton8");
        assertEquals("0", valor("select ver from permisos where catalogo='REPORTES' and id_usuario=" + ID));
        elegir(q, "jTip", "PERFILADO");
        elegir(q, "JCom1", USUARIO);
        marcar(q, "ch_m", true);
        marcar(q, "ch_snimp", true);
        pulsar(q, "jButton7");
        assertEquals("1", valor("select uso from perfiles where perfil='SNLCTIMP' and id_usuario=" + ID));
        mensajes.clear();
        // Choosing the placeholder entry must not save the profiles still checked from the
        // previous user.
        elegir(q, "JCom1", "Usuario"); // sin usuario elegido no se guardan perfiles del anterior
        pulsar(q, "jButton7");
        assertEquals("[Seleccione un usuario]", mensajes.toString());
        // The profile rows saved a moment ago stay at four; the refused save added none.
        assertEquals("4", valor("select count(*) from perfiles where id_usuario=" + ID));
        elegir(q, "JCom1", USUARIO);
        // Reselecting the user reloads the boxes from the database: REPORTES is now off, and the
        // two saved profiles are on.
        assertFalse(marcada(q, "repver"));
        assertTrue(marcada(q, "checaver"));
        assertTrue(marcada(q, "ch_m"));
        assertFalse(marcada(q, "ch_imp"));
        assertTrue(marcada(q, "ch_snimp"));

        mensajes.clear();
        elegirFila(q, "Tabla1", 1, USUARIO);
        pulsar(q, "jButton2");
        escribir(q, "jPass", "nueva");
        escribir(q, "jcPass", "otra");
        // Mismatched passwords are refused and the stored password stays "x".
        pulsar(q, "jButton4");
        assertEquals("[Los password no coinciden. Por favor vuelva a escribirlos]", mensajes.toString());
        assertEquals("x", valor("select password from usuarios where id_usuario=" + ID));

        mensajes.clear();
        elegirFila(q, "Tabla1", 1, USUARIO);
        pulsar(q, "jButton3");
        assertEquals("[¿Seguro que deseas eliminar este registro?, Registro Eliminado Correctamente]", mensajes.toString());
        assertEquals("0", valor("select count(*) from usuarios where usuario='PRUEBA_O''USR'"));
        // Uses the saved numeric id, since the user row is gone; the sum of both counts must be
        // zero.
        assertEquals("0", valor("select (select count(*) from permisos where id_usuario=" + id + ")"
                + " + (select count(*) from perfiles where id_usuario=" + id + ")"));
    }
}
