/*
 * Keeps login details and opens one JDBC connection on the first getConnection call, then hands
 * that same connection to every later caller.
 */
package com.miftah.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DriverConnection {

    private String url;
    private String user;
    private String password;
    private Connection connection;

    public DriverConnection(String vUrl, String vUser, String vPassword) {
        this.url = vUrl;
        this.user = vUser;
        this.password = vPassword;
    }

    public Connection getConnection() throws SQLException {
        // If opening throws, the field stays null and the next call tries again.
        if (connection == null) {
            connection = DriverManager.getConnection(url, user, password);
        }
        return connection;
    }

}
