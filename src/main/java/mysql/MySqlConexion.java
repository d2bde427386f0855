package mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySqlConexion {

    public Connection Conexion;
    public Statement conexion;
    public ResultSet rs;

    public void ConectarMySql(String usuario, String password, String base, String host) throws SQLException {
        Conexion = DriverManager.getConnection("jdbc:mysql://" + host + "/" + base, usuario, password);
        conexion = Conexion.createStatement();
    }
}
