package dorvevio;

import javax.swing.AbstractButton;
import org.junit.After;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class ParametrosTest {

    static final String ID = "(select id_usuario from usuarios where usuario='PRUEBA_USR')";

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
    }

    private boolean marcada(Parametros p, String casilla) throws Exception {
        return ((AbstractButton) campo(p, casilla)).isSelected();
    }

    @Test
    public void altaPermisosPerfilesYBajaDeUnUsuario() throws Exception {
        ejecutar("delete from permisos where id_usuario=" + ID, "delete from perfiles where id_usuario=" + ID,
                "delete from usuarios where usuario='PRUEBA_USR'");
        Parametros p = enSwing(() -> new Parametros());
        pulsar(p, "jbagregar");
        escribir(p, "jUser", "PRUEBA_USR");
        escribir(p, "jPass", "x");
        escribir(p, "jcPass", "x");
        marcar(p, "JAc", true);
        elegir(p, "cbtipo", "USUARIO");
        pulsar(p, "jButton4");
        assertEquals("[Usuario guardado correctamente]", mensajes.toString());
        assertEquals("1", valor("select status from usuarios where usuario='PRUEBA_USR'"));
        assertEquals("6", valor("select count(*) from permisos where ver=1 and id_usuario=" + ID));
        String id = valor("select id_usuario from usuarios where usuario='PRUEBA_USR'");

        Parametros q = enSwing(() -> new Parametros());
        elegir(q, "jTip", "USUARIO");
        elegir(q, "JCom1", "PRUEBA_USR");
        assertTrue(marcada(q, "repver"));
        marcar(q, "repver", false);
        pulsar(q, "jButton8");
        assertEquals("0", valor("select ver from permisos where catalogo='REPORTES' and id_usuario=" + ID));
        elegir(q, "jTip", "PERFILADO");
        elegir(q, "JCom1", "PRUEBA_USR");
        marcar(q, "ch_m", true);
        marcar(q, "ch_snimp", true);
        pulsar(q, "jButton7");
        assertEquals("1", valor("select uso from perfiles where perfil='SNLCTIMP' and id_usuario=" + ID));
        elegir(q, "JCom1", "Usuario");
        elegir(q, "JCom1", "PRUEBA_USR");
        assertFalse(marcada(q, "repver"));
        assertTrue(marcada(q, "checaver"));
        assertTrue(marcada(q, "ch_m"));
        assertFalse(marcada(q, "ch_imp"));
        assertTrue(marcada(q, "ch_snimp"));

        mensajes.clear();
        elegirFila(q, "Tabla1", 1, "PRUEBA_USR");
        pulsar(q, "jButton3");
        assertEquals("[¿Seguro que deseas eliminar este registro?, Registro Eliminado Correctamente]", mensajes.toString());
        assertEquals("0", valor("select count(*) from usuarios where usuario='PRUEBA_USR'"));
        assertEquals("0", valor("select (select count(*) from permisos where id_usuario=" + id + ")"
                + " + (select count(*) from perfiles where id_usuario=" + id + ")"));
    }
}
