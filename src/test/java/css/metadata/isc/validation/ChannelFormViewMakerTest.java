/*
 * Opens the Channel Configuration form for row 1 of the example Channel window before each test,
 * then drives it through its Swing components as a user would. Components are found by a recursive
 * search in layout order, so each test picks a field or label by its position among components of
 * the same class. The tests check the group box titles, that an accepted Tx frequency edit reaches
 * field (1, 10), that a refused column 7 edit leaves both the field and the text box at "1", and
 * that the frequency text box's document drops insertions that would break the frequency format.
 */
package css.metadata.isc.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import css.metadata.common_sc.validation_ivd.IvdFrequencyValidator;

import java.awt.Component;
import java.awt.Container;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pnm.config.configwindow.XWindow;

/**
 * Opens the Channel Configuration window on the example's Channel window and edits it as a user
 * would.
 */
public class ChannelFormViewMakerTest {

    /**
     * Loaded and opened anew by setUp for each test, then released by tearDown, so every test
     * starts from the example file.
     */
    private XWindow m_oWindow;
    private JFrame m_oFrame;

    @Before
    public void setUp() throws Exception {
        m_oWindow = engine.ExampleEngine.loadWindow("example/channels.txt");
        m_oFrame = new ChannelFormViewMaker().open(m_oWindow, 1);
    }

    @After
    public void tearDown() {
        m_oFrame.dispose();
        m_oWindow.close();
    }

    /** The components of the given class in the frame, in the order laid out. */
    private Vector find(Container p_oContainer, Class p_oClass, Vector p_oFoundList) {
        // Searches depth first: a matching component is added before its own children, and a
        // match's children are searched too, so the order follows nesting and layout. The
        // container passed in is never added itself.
        Component[] tabComponents = p_oContainer.getComponents();
        for (int i = 0; i < tabComponents.length; i++) {
            if (p_oClass.isInstance(tabComponents[i])) {
                p_oFoundList.add(tabComponents[i]);
            }
            if (tabComponents[i] instanceof Container) {
                find((Container) tabComponents[i], p_oClass, p_oFoundList);
            }
        }
        return p_oFoundList;
    }

    /** The text field of the given index: 1 is column 7 (1 to 4), 2 the Tx frequency. */
    private JTextField textfield(int p_nIndex) {
        // Vector.get counts from 0, so p_nIndex 1 is the second text field in search order.
        return (JTextField) find(m_oFrame, JTextField.class, new Vector()).get(p_nIndex);
    }

    @Test
    public void showsTheChannelWithItsGroupBoxes() {
        assertEquals("Channel Configuration", m_oFrame.getTitle());

        Vector oTitleList = new Vector();
        // Collects the title of each titled border in search order; exactly these three must
        // appear, in this order.
        Vector oComponentList = find(m_oFrame, JComponent.class, new Vector());
        for (int i = 0; i < oComponentList.size(); i++) {
            JComponent oComponent = (JComponent) oComponentList.get(i);
            if (oComponent.getBorder() instanceof TitledBorder) {
                oTitleList.add(((TitledBorder) oComponent.getBorder()).getTitle());
            }
        }
        assertEquals("[Channel Capabilities, Tx Configuration, Rx Configuration]", oTitleList.toString());
        assertEquals("Channel 1", ((JLabel) find(m_oFrame, JLabel.class, new Vector()).get(0)).getText());

        // Column 1 stores "1" for channel 1.
        assertEquals("Configured", ((JComboBox) find(m_oFrame, JComboBox.class, new Vector()).get(0)).getSelectedItem());
    }

    @Test
    public void storesOnlyAcceptedEdits() {
        JTextField oTxFrequency = textfield(2);
        // postActionEvent fires the field's action listeners as pressing Enter would; the value is
        // expected in the field exactly as typed, not converted into Hz.
        oTxFrequency.setText("852.5");
        oTxFrequency.postActionEvent();
        assertEquals("852.5", TableDataStructure.getChannelField(1, 10).get_current_value());

        JTextField oPriority = textfield(1);
        // "9" lies outside 1 to 4, so the field keeps "1" and the text box is put back to "1".
        oPriority.setText("9");
        oPriority.postActionEvent();
        assertEquals("1", TableDataStructure.getChannelField(1, 7).get_current_value());
        assertEquals("1", oPriority.getText());

        // "8510.25" has four digits before the point, so the format check fails and the result
        // holds false with a message.
        Object[] tabResult = new IvdFrequencyValidator().validate(m_oWindow, TableDataStructure.getChannelField(1, 10), "8510.25");
        assertEquals(Boolean.FALSE, tabResult[0]);
        assertNotNull(tabResult[1]);
    }

    @Test
    public void frequencyDocumentDropsMalformedInsertions() throws Exception {
        JTextField oTxFrequency = textfield(2);
        Document oDocument = oTxFrequency.getDocument();

        // "8515.0250" would have four digits before the point.
        oDocument.insertString(3, "5", null);
        assertEquals("851.0250", oTxFrequency.getText());

        // Offset 8 is the end of "851.0250"; the added digit makes five digits after the point,
        // within the six allowed, so it is kept.
        oDocument.insertString(8, "5", null);
        assertEquals("851.02505", oTxFrequency.getText());
    }
}
