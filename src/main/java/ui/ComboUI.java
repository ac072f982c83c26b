/*
 * Fills a Swing combo box from a query run through DBCombo, using the column set by setColumnList,
 * which defaults to 1. iniCombo passes the driver and query set earlier to DBCombo and builds the
 * list, and ResetComboFill rebuilds it from the current query. Focus listeners record whether this
 * box has focus. While it does, each item change moves a linked combo's result set to the same row
 * and selects that row's value there. getSelectedKey reads column 1 of the row at the selected
 * index.
 */
package ui;

import com.miftah.db.DBCombo;
import com.miftah.db.DriverConnection;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;

public class ComboUI extends JComboBox {

    private DriverConnection driver;
    private DBCombo dBCombo = new DBCombo();
    private int ColumnList = 1;
    private String queryList = "";
    private ComboUI objLinked;
    /**
     * ItemChanged reacts only while this is true, so a box whose selection is set by its partner's
     * ItemChanged does not react in turn.
     */
    private boolean isInFocus = false;

    public ComboUI() {
        addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {
                ItemChanged(evt);
            }
        });

        addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent evt) {
                ToFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                ToFocusLost(evt);
            }

        });

    }

    public boolean getInFocus() {
        return isInFocus;
    }

    public void setLinkedCombo(ComboUI vCombo) {
        this.objLinked = vCombo;
    }

    public void setResultSet(ResultSet vrs) {
        dBCombo.setResultSet(vrs);
    }

    public ResultSet getResultSet() {
        return dBCombo.getResultSet();
    }

    public void setQueryList(String vQuery) {
        queryList = vQuery;
    }

    public String getQueryList() {
        return queryList;
    }

    public void setColumnList(int vColumn) {
        ColumnList = vColumn;
    }

    public int getColumnList() {
        return ColumnList;
    }

    public void setDriver(DriverConnection vDriver) {
        this.driver = vDriver;
    }

    private void ToFocusGained(FocusEvent evt) {
        this.isInFocus = true;
    }

    private void ToFocusLost(FocusEvent evt) {
        this.isInFocus = false;
    }

    // Keeps the linked combo on the same row when the user changes this one
    private void ItemChanged(ItemEvent evt) {
        if (objLinked == null) {
            return;
        }
        if (!getInFocus()) {
            return;
        }
        try {
            // Result set rows are 1-based, so list index 0 maps to row 1 and index 2 maps to row
            // 3.
            objLinked.getResultSet().absolute(getSelectedIndex() + 1);
            objLinked.setSelectedItem(objLinked.getResultSet().getString(objLinked.getColumnList()));
        } catch (SQLException ex) {
            System.out.print(ex);
        }
    }

    public void iniCombo() {
        dBCombo.setDriver(driver);
        dBCombo.setStrSql(queryList);
        dBCombo.buildCombo(this, ColumnList);
    }

    /**
     * Unlike iniCombo, this does not pass the driver again and calls makeActive(true) before
     * rebuilding.
     */
    public void ResetComboFill() {
        try {
            dBCombo.setStrSql(queryList);
            dBCombo.makeActive(true);
            dBCombo.buildCombo(this, ColumnList);
        } catch (SQLException ex) {
            System.out.print(ex);
        }
    }

    /**
     * Returns an empty string if reading the row throws, after printing the exception.
     */
    public String getSelectedKey() {
        String result = "";
        try {

            dBCombo.absolute(getSelectedIndex() + 1);
            result = dBCombo.getString(1);
        } catch (SQLException ex) {
            System.out.print(ex);
        }

        return result;
    }

}
