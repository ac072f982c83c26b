/*
 * Runs a query through a shared DriverConnection and holds its rows in one result set. buildCombo
 * copies one column of those rows into a JComboBox, and absolute and getString read single rows
 * afterwards. A query or a ready result set must be set first.
 */
package com.miftah.db;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;

public class DBCombo {

    private DriverConnection driver;
    private String strSql = "";
    private ResultSet rs;

    public void setDriver(DriverConnection vDriver) {
        this.driver = vDriver;
    }

    public void setStrSql(String vSql) {
        strSql = vSql;
    }

    public void setResultSet(ResultSet vrs) {
        rs = vrs;
    }

    public ResultSet getResultSet() {
        return rs;
    }

    // Scrollable, since ComboUI moves the rows with absolute()
    public void makeActive(boolean vActive) throws SQLException {
        // Passing false drops the rows, so the next buildCombo runs the query again.
        rs = vActive ? driver.getConnection()
                .createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY)
                .executeQuery(strSql) : null;
    }

    public void buildCombo(JComboBox vCombo, int vColumn) {
        try {
            if (rs == null) {
                makeActive(true);
            }
            vCombo.removeAllItems();
            // This reads the rows to the end, so building again needs makeActive(true) or
            // setResultSet first, or the combo is left empty.
            while (rs.next()) {
                vCombo.addItem(rs.getString(vColumn));
            }
        } catch (SQLException ex) {
            System.out.print(ex);
        }
    }

    public boolean absolute(int vRow) throws SQLException {
        return rs.absolute(vRow);
    }

    public String getString(int vColumn) throws SQLException {
        return rs.getString(vColumn);
    }

}
