package dorvevio;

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
        marcar(menu, "jCat2", true);
        pulsar(menu, "jButton1");
        assertNotNull(abierta(Cat_Pst_Cst.class));
        SubModulo_Cat propio = enSwing(() -> new SubModulo_Cat());
        marcar(propio, "jCat3", true);
        pulsar(propio, "jButton1");
        assertNotNull(abierta(Nomina.class));
    }

    @Test
    public void checadasSigueLosPerfilesDelUsuario() throws Exception {
        String id = "(select id_usuario from usuarios where usuario='prueba_chec')";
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
