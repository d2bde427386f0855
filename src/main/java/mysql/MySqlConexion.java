package mysql;

import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class MySqlConexion {

    public Connection Conexion;
    public Statement conexion;
    public ResultSet rs;

    public void ConectarMySql(String usuario, String password, String base, String host) throws SQLException {
        // Each call replaces both Conexion and conexion with objects from the new connection.
        Conexion = DriverManager.getConnection("jdbc:mysql://" + host + "/" + base, usuario, password);
        conexion = Conexion.createStatement();
    }

    // Consulta con el valor dado como parametro de la sentencia
    public ResultSet consultar(String sentencia, String valor) throws SQLException {
        // sentencia must contain a ? placeholder, since valor is bound to parameter 1.
        PreparedStatement estancia = Conexion.prepareStatement(sentencia);
        estancia.setString(1, valor);
        return estancia.executeQuery();
    }

    // Entra con la cuenta de la configuracion (usuario=..., password=...), junto al ip.txt del servidor
    public void ConectarMySql(String base, String host) throws SQLException {
        Properties cuenta = new Properties();
        try (FileReader archivo = new FileReader("C:\\Dorvevio_Zeus\\Complementos\\bd.properties")) {
            cuenta.load(archivo);
        } catch (IOException ex) {
            // File errors are wrapped as SQLException so callers handle a single exception type;
            // the windows show it as "Error de conexion".
            throw new SQLException("No se pudo leer la cuenta de la base", ex);
        }
        // A key missing from the file comes back from getProperty as null and is passed on as a
        // null user or password.
        ConectarMySql(cuenta.getProperty("usuario"), cuenta.getProperty("password"), base, host);
    }
}
