/*
 * Checks that the main menu honours per-catalog permissions. A test user is created with view
 * rights only for REPORTES and AYUDA, logged in through `Sesion`, and then each menu entry is
 * tried. Denied entries must show a refusal and open no window. Allowed ones open their screen,
 * and opening the report also disposes the menu.
 */
package dorvevio;

import javax.swing.JLabel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import static dorvevio.Pantallas.*;
import static org.junit.Assert.*;

public class MenuPrincipalTest {

    /**
     * Cross-joins the user row with six catalog names, giving one permission row per catalog: view
     * 0 for the first four and 1 for REPORTES and AYUDA.
     */
    static final String PERMISOS = "insert into permisos select id_usuario, c, v from usuarios, (select 'CHECADA' c, 0 v"
            + " union select 'ADMINISTRACION', 0 union select 'CATALOGOS', 0 union select 'PERFILADO', 0"
            + " union select 'REPORTES', 1 union select 'AYUDA', 1) p where usuario='prueba_menu'";

    @Before
    public void usuarioSinAdministracionNiCatalogos() throws Exception {
        // Permissions are deleted first because their subquery finds the id through the user row,
        // which the next statement removes.
        ejecutar("delete from permisos where id_usuario=(select id_usuario from usuarios where usuario='prueba_menu')",
                "delete from usuarios where usuario='prueba_menu'",
                "insert into usuarios (usuario,password,tipo,status) values ('prueba_menu','x','USUARIO',1)", PERMISOS);
    }

    @After
    public void cerrar() throws Exception {
        cerrarTodo();
        // Puts back the administrator password that
        // `asignarParametrosAbreMensajesSoloAlAdministrador` changes.
        ejecutar("update usuarios set password='ADMIN_PASSWORD' where id_usuario=1");
    }

    private MenuPrincipal menu(String usuario, String clave) throws Exception {
        // Login must run before the menu is built so the menu reads the permissions just loaded.
        entrar(usuario, clave);
        MenuPrincipal m = enSwing(() -> new MenuPrincipal());
        enSwing(() -> null); // deja pasar el evento de ventana abierta
        return m;
    }

    @Test
    public void lasCasillasSiguenLosPermisos() throws Exception {
        MenuPrincipal.clikusuarios = true;
        MenuPrincipal m = menu("prueba_menu", "x");
        assertFalse(((JLabel) campo(m, "lbusuarios")).isEnabled());
        llamar(m, "lbusuariosMouseClicked");
        llamar(m, "lbempresaMouseClicked");
        llamar(m, "lbempresa1MouseClicked"); // la etiqueta deshabilitada aún recibe el clic
        pulsar(m, "jmcaptura");
        // One refusal per attempt: three label clicks plus the capture menu item, four messages in
        // all.
        assertEquals("[No tiene permiso para entrar a este Catálogo, No tiene permiso para entrar a este Catálogo,"
                + " No tiene permiso para entrar a este Catálogo, No tiene permiso para entrar a este Catálogo]",
                mensajes.toString());
        assertNull(abierta(Parametros.class));
        assertNull(abierta(SubModulo_Cat1.class));
        assertNull(abierta(Cat_Emp_Dep.class));
        assertNull(abierta(SubModulo_Chec.class));
        llamar(m, "lbreportesMouseClicked");
        assertNotNull(abierta(Reporte_pag.class));
        // Opening the report leaves the menu no longer displayable, so it was disposed.
        assertFalse(m.isDisplayable());
    }

    @Test
    public void unaOpcionAbreSuPantalla() throws Exception {
        pulsar(menu("admin", "ADMIN_PASSWORD"), "jmaltaempleado");
        assertNotNull(abierta(Cat_Empleados.class));
    }

    @Test
    public void asignarParametrosAbreMensajesSoloAlAdministrador() throws Exception {
        pulsar(menu("prueba_menu", "x"), "jMenuItem2");
        assertEquals("[Usted no tiene permiso para ver este catalogo]", mensajes.toString());
        assertNull(abierta(Mensajes.class));
        // With a changed password the administrator still gets the screen, so access follows the
        // user rather than one fixed password.
        ejecutar("update usuarios set password='otra' where id_usuario=1"); // el administrador cambió su contraseña
        pulsar(menu("admin", "otra"), "jMenuItem2");
        assertNotNull(abierta(Mensajes.class));
    }
}
