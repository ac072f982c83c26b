/*
 * Shows two ComboUI boxes over an in-memory H2 table, one listing city names and one codes. They
 * are linked both ways, and a label shows the key for the chosen name.
 */
package example;

import com.miftah.db.DriverConnection;

import java.awt.FlowLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;

import ui.ComboUI;

public class ComboExample {

    public static void main(String[] args) {
        // INIT creates and fills the table when the connection opens, and the escaped semicolon
        // keeps both statements inside the INIT setting.
        DriverConnection driver = new DriverConnection("jdbc:h2:mem:example;INIT=CREATE TABLE city(code CHAR(3), name"
                + " VARCHAR(9))\\;INSERT INTO city VALUES ('BDG', 'Bandung'), ('JKT', 'Jakarta'), ('SBY', 'Surabaya')", "sa", "");
        JFrame frame = new JFrame("ComboUI");
        frame.setLayout(new FlowLayout());
        ComboUI[] combos = new ComboUI[2];
        for (int i = 0; i < 2; i++) {
            combos[i] = new ComboUI();
            combos[i].setDriver(driver);
            combos[i].setQueryList("SELECT code, name FROM city");
            // 2 - i gives column 2, the names, to the first box and column 1, the codes, to the
            // second.
            combos[i].setColumnList(2 - i);
            combos[i].iniCombo();
            frame.add(combos[i]);
        }
        combos[0].setLinkedCombo(combos[1]);
        combos[1].setLinkedCombo(combos[0]);
        JLabel key = new JLabel(combos[0].getSelectedKey());
        combos[0].addItemListener(evt -> key.setText(combos[0].getSelectedKey()));
        frame.add(key);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

}
