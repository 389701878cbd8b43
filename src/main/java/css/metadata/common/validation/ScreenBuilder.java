package css.metadata.common.validation;

import css.core.util.CSSUtilities;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.text.Document;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmDialog;
import pnm.util.Audit;

/**
 * Builds the screen of a form view: a combo box or a text field for each column of one row,
 * labelled with the name of its field, and the fields of each group in a titled box.
 */
public class ScreenBuilder {

    private static final String FILE = "ScreenBuilder";

    private final int m_nRow;

    /**
     * One Object[] a field, in the order added: the group, the column, the list of a combo box or
     * the field type of a text field, the validator and the document.
     */
    private final Vector m_oFieldList = new Vector();

    /**
     * @param p_nRow the row, from 1, whose fields the screen shows
     */
    public ScreenBuilder(int p_nRow) {
        m_nRow = p_nRow;
    }

    /**
     * Adds a combo box. Row 0 of the list holds the labels shown and row 1 the value stored for
     * the label at the same index.
     *
     * @param p_sGroup the group box, or null for the top of the screen
     * @param p_nColumn the column of the field
     * @param p_tabList the labels and their values
     */
    public void addComboBox(String p_sGroup, int p_nColumn, String[][] p_tabList) {
        m_oFieldList.add(new Object[] {p_sGroup, Integer.valueOf(p_nColumn), p_tabList, null, null});
    }

    /**
     * Adds a text field whose text is checked by the field type, then by the validator if any.
     */
    public void addTextfield(String p_sGroup, int p_nColumn, FieldType p_oFieldType, FieldValidatorIfc p_oValidator) {
        addTextfield(p_sGroup, p_nColumn, p_oFieldType, p_oValidator, null);
    }

    /**
     * Adds a text field on the given document, whose text is checked by the field type, then by
     * the validator if any.
     */
    public void addTextfield(String p_sGroup, int p_nColumn, FieldType p_oFieldType, FieldValidatorIfc p_oValidator,
                             Document p_oDocument) {
        m_oFieldList.add(new Object[] {p_sGroup, Integer.valueOf(p_nColumn), p_oFieldType, p_oValidator, p_oDocument});
    }

    /**
     * Lays the fields out in the window in the order added, the table name and the row at the top,
     * then the fields with no group, then each group in its own titled box.
     *
     * @param p_oWindow the form's window
     * @param p_oXWindow the window whose fields the form edits
     * @param p_sTableName the name of the table
     * @param p_oAccessor gives the field of the row for each column
     */
    public void buildScreen(JFrame p_oWindow, XWindow p_oXWindow, String p_sTableName, FieldAccessor p_oAccessor) {
        Audit.audit(1011, FILE, "Enter buildScreen(): p_sTableName=" + p_sTableName + ", m_nRow=" + m_nRow);

        JPanel oPanel = new JPanel(new GridBagLayout());
        Map mapGroupPanels = new LinkedHashMap();
        GridBagConstraints oConstraints = new GridBagConstraints();
        oConstraints.fill = GridBagConstraints.HORIZONTAL;
        oConstraints.insets = new Insets(2, 4, 2, 4);
        oConstraints.gridwidth = GridBagConstraints.REMAINDER;
        oPanel.add(new JLabel(p_sTableName + " " + m_nRow), oConstraints);

        for (int i = 0; i < m_oFieldList.size(); i++) {
            Object[] tabField = (Object[]) m_oFieldList.get(i);
            JPanel oGroupPanel = oPanel;
            if (tabField[0] != null) {
                oGroupPanel = (JPanel) mapGroupPanels.get(tabField[0]);
                if (oGroupPanel == null) {
                    oGroupPanel = new JPanel(new GridBagLayout());
                    oGroupPanel.setBorder(new TitledBorder((String) tabField[0]));
                    mapGroupPanels.put(tabField[0], oGroupPanel);
                }
            }

            XField oField = p_oAccessor.getField(m_nRow, ((Integer) tabField[1]).intValue());
            JComponent oComponent;
            if (tabField[2] instanceof FieldType) {
                oComponent = makeTextfield(p_oXWindow, oField, (FieldType) tabField[2], (FieldValidatorIfc) tabField[3],
                                           (Document) tabField[4]);
            } else {
                oComponent = makeComboBox(oField, (String[][]) tabField[2]);
            }

            oConstraints.gridwidth = 1;
            oConstraints.weightx = 0.0;
            oGroupPanel.add(new JLabel(oField.get_field_name()), oConstraints);
            oConstraints.gridwidth = GridBagConstraints.REMAINDER;
            oConstraints.weightx = 1.0;
            oGroupPanel.add(oComponent, oConstraints);
        }

        Iterator oGroupPanels = mapGroupPanels.values().iterator();
        while (oGroupPanels.hasNext()) {
            oPanel.add((JPanel) oGroupPanels.next(), oConstraints);
        }
        p_oWindow.getContentPane().add(oPanel, BorderLayout.NORTH);

        Audit.audit(1012, FILE, "Exit buildScreen()");
    }

    /**
     * Makes a combo box that shows the label of the field's value and stores the value of the
     * label chosen.
     */
    private JComboBox makeComboBox(final XField p_oField, final String[][] p_tabList) {
        final JComboBox oComboBox = new JComboBox(p_tabList[0]);
        int nSelected = -1;
        for (int i = 0; i < p_tabList[1].length; i++) {
            if (p_tabList[1][i].equals(p_oField.get_current_value())) {
                nSelected = i;
            }
        }
        oComboBox.setSelectedIndex(nSelected);

        oComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent p_oEvent) {
                CSSUtilities.setFieldValue(p_oField, p_tabList[1][oComboBox.getSelectedIndex()]);
            }
        });
        return oComboBox;
    }

    /**
     * Makes a text field that shows the field's value and, on Enter or on leaving it, stores its
     * text when the field type and the validator accept it. Otherwise the error is shown and the
     * text field shows the stored value again.
     */
    private JTextField makeTextfield(final XWindow p_oXWindow, final XField p_oField, final FieldType p_oFieldType,
                                     final FieldValidatorIfc p_oValidator, Document p_oDocument) {
        final JTextField oTextField = new JTextField(p_oDocument, p_oField.get_current_value(), 0);

        oTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent p_oEvent) {
                String sText = oTextField.getText();
                Audit.audit(1011, FILE, "Enter actionPerformed(): field=" + p_oField.get_field_name() + ", sText=" + sText);

                String sErrorMessage = p_oFieldType.check(sText);
                Object[] tabResult = {Boolean.valueOf(sErrorMessage == null), sErrorMessage};
                if (sErrorMessage == null && p_oValidator != null) {
                    tabResult = p_oValidator.validate(p_oXWindow, p_oField, sText);
                }

                if (Boolean.TRUE.equals(tabResult[0])) {
                    CSSUtilities.setFieldValue(p_oField, sText);
                } else {
                    PnmDialog.error(p_oField.get_window_id(), (String) tabResult[1]);
                    oTextField.setText(p_oField.get_current_value());
                }

                Audit.audit(1012, FILE, "Exit actionPerformed(): tabResult[0]=" + tabResult[0]);
            }
        });
        oTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent p_oEvent) {
                oTextField.postActionEvent();
            }
        });
        return oTextField;
    }
}
