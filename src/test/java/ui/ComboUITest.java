/*
 * Checks ComboUI against an in-memory H2 city table. It covers filling from a query or from a
 * given result set, refilling after the query changes, reading the key from column one, and moving
 * a linked combo only while the source combo has focus. All tests share one DriverConnection and
 * so read the same table.
 */
package ui;

import static org.junit.Assert.assertEquals;

import com.miftah.db.DriverConnection;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.SQLException;

import org.junit.Test;

public class ComboUITest {

    /**
     * Ordering by name gives Bandung, Jakarta, Surabaya, which differs from the insert order, so
     * the fill order can be checked.
     */
    private static final String CITIES = "SELECT code, name FROM city ORDER BY name";
    private static DriverConnection driver = new DriverConnection("jdbc:h2:mem:test;INIT=CREATE TABLE city"
            + "(code CHAR(3), name VARCHAR(9))\\;INSERT INTO city VALUES ('SBY', 'Surabaya'), ('BDG', 'Bandung'), ('JKT', 'Jakarta')", "sa", "");

    private static ComboUI combo(int vColumn) {
        ComboUI combo = new ComboUI();
        combo.setDriver(driver);
        combo.setQueryList(CITIES);
        combo.setColumnList(vColumn);
        combo.iniCombo();
        return combo;
    }

    private static String items(ComboUI vCombo) {
        String items = "";
        for (int i = 0; i < vCombo.getItemCount(); i++) {
            // Each item is followed by a space, so every expected string ends in one.
            items += vCombo.getItemAt(i) + " ";
        }
        return items;
    }

    @Test
    public void fillsWithTheColumnInQueryOrderThenRefills() {
        ComboUI combo = combo(2);
        assertEquals("Bandung Jakarta Surabaya ", items(combo));
        combo.setQueryList(CITIES + " DESC LIMIT 2");
        combo.ResetComboFill();
        assertEquals("Surabaya Jakarta ", items(combo));
        // The query "?" cannot run, and the test expects the key from the previous fill: SBY, for
        // Surabaya.
        combo.setQueryList("?");
        combo.ResetComboFill();
        assertEquals("SBY", combo.getSelectedKey());
    }

    @Test
    public void fillsFromGivenRows() throws SQLException {
        ComboUI combo = new ComboUI();
        combo.setResultSet(driver.getConnection().createStatement().executeQuery(CITIES));
        combo.iniCombo();
        // No column was set, and the test expects the codes, column one.
        assertEquals("BDG JKT SBY ", items(combo));
    }

    @Test
    public void selectedKeyIsColumnOneOrEmpty() {
        ComboUI combo = combo(2);
        combo.setSelectedItem("Jakarta");
        assertEquals("JKT", combo.getSelectedKey());
        combo.setSelectedIndex(-1);
        assertEquals("", combo.getSelectedKey());
    }

    @Test
    public void onlyAFocusedChangeMovesTheLinkedCombo() {
        ComboUI names = combo(2);
        ComboUI codes = combo(1);
        names.setLinkedCombo(codes);
        codes.setLinkedCombo(names);
        FocusEvent focus = new FocusEvent(names, FocusEvent.FOCUS_GAINED);
        FocusListener[] listeners = names.getFocusListeners();
        FocusListener own = listeners[listeners.length - 1]; // ComboUI's, added last
        // Calling the listener directly gives the combo focus without showing a window.
        own.focusGained(focus);
        names.setSelectedItem("Surabaya");
        assertEquals("SBY", codes.getSelectedItem());
        own.focusLost(focus);
        names.setSelectedItem("Jakarta");
        // After focusLost, the names combo changes alone and codes stays at SBY.
        assertEquals("SBY", codes.getSelectedItem());
    }

}
