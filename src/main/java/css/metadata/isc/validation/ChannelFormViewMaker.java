/*
 * Builds the Channel Configuration window by setting its title and size and then registering combo
 * boxes and text fields, each bound to a numbered channel-table column and some grouped under a
 * heading. The full field set is then handed, with a ChannelFieldAccessor, to buildScreen.
 * ChannelMappingValidator later reads many of these same columns and writes computed values back
 * into others. The Tx and Rx frequency fields get a FrequencyDocument, which drops any keystroke
 * whose resulting text fails the frequency format check.
 */
package css.metadata.isc.validation;

import css.core.util.CssConstants;
import css.metadata.common.validation.FormViewMaker;
import css.metadata.common.validation.NumericField;
import css.metadata.common.validation.StringField;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_sc.validation_ivd.IvdFrequencyValidator;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import pnm.util.Audit;

public class ChannelFormViewMaker extends FormViewMaker implements CssConstants {

    /**
     * Name passed to every Audit call in this class, including those made from the inner
     * FrequencyDocument.
     */
    private final static String FILE = "ChannelFormViewMaker";
    /**
     * Each list pairs a label in row 0 with the value stored for it at the same index in row 1, so
     * both rows must stay the same length and in the same order.
     */
    private final String[][] ENABLED_DISABLED_LIST =
            {
                    {"Enabled", "Disabled"},
                    {"1", "2"}
            };

    /**
     * ChannelMappingValidator treats a stored "2" (Explicit) as explicit assignment and any other
     * value as implicit.
     */
    private final String[][] ASSIGNMENT_TYPE_LIST =
            {
                    {"Implicit", "Explicit"},
                    {"1", "2"}
            };

    private final String[][] ENABLED_DISABLED_CHANNEL_CONFIGURATION_LIST =
            {
                    {"Unconfigured", "Configured"},
                    {"0", "1"}
            };

    /**
     * A stored "2" (Two) makes ChannelMappingValidator treat the channel as two-slot TDMA; any
     * other value means FDMA.
     */
    private final String[][] NUMBER_OF_SLOTS_LIST =
            {
                    {"One", "Two"},
                    {"1", "2"}
            };


    @Override
    public void initialize() {
        Audit.audit(1011, FILE, "Enter initialize()");

        ChannelFieldAccessor oChannelFieldAccessor = new ChannelFieldAccessor();

        // Window Title
        m_title = "Channel Configuration";
        m_window.setTitle(m_title);

        // Set the window's size.
        m_window.setSize(450, 780);

        /* Add Fields (the second argument is the channel table column) */
        m_gui.addComboBox(null, 1, ENABLED_DISABLED_CHANNEL_CONFIGURATION_LIST);
        m_gui.addTextfield(null, 18, new StringField(20, 2), null);
        m_gui.addTextfield(null, 7, new NumericField(1.0, 4.0), null);
        m_gui.addComboBox(null, 12, this.ENABLED_DISABLED_LIST);
        // Column 19 decides whether the second band plan columns 22 and 25 are read during mapping
        // validation.
        m_gui.addComboBox(null, 19, this.NUMBER_OF_SLOTS_LIST);
        // Column 15 decides whether the Rx band plan columns 14 and 25 are read during mapping
        // validation.
        m_gui.addComboBox(null, 15, this.ASSIGNMENT_TYPE_LIST);


        // Channel Capabilities group box
        m_gui.addComboBox("Channel Capabilities", 3, this.ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", 4, this.ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", 5, this.ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", 6, this.ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", 8, this.ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", 9, this.ENABLED_DISABLED_LIST);

        // Tx Configuration Capabilities group box
        m_gui.addTextfield("Tx Configuration", 10, new NumericField(0.0, Integer.MAX_VALUE), new IvdFrequencyValidator(), new FrequencyDocument());
        // Columns 16, 20 and 21 are overwritten by ChannelMappingValidator with the computed Tx
        // OTA channel numbers once a channel's mapping validates.
        m_gui.addTextfield("Tx Configuration", 16, new NumericField(0.0, Integer.MAX_VALUE), null);
        m_gui.addTextfield("Tx Configuration", 20, new NumericField(0.0, Integer.MAX_VALUE), null);
        m_gui.addTextfield("Tx Configuration", 21, new NumericField(0.0, Integer.MAX_VALUE), null);
        // Column 13 holds a band plan row number, which the mapping validator parses as an int and
        // uses to look up the Tx band plan; column 22 is the second Tx band plan, used only for
        // two-slot channels.
        m_gui.addTextfield("Tx Configuration", 13, new NumericField(1.0, 16.0), null);
        m_gui.addTextfield("Tx Configuration", 22, new NumericField(1.0, 16.0), null);

        // Rx Configuration Capabilities group box
        m_gui.addTextfield("Rx Configuration", 11, new NumericField(0.0, Integer.MAX_VALUE), new IvdFrequencyValidator(), new FrequencyDocument());
        // Columns 17, 23 and 24 receive the computed Rx OTA channel numbers; for implicit channels
        // these copy the Tx numbers.
        m_gui.addTextfield("Rx Configuration", 17, new NumericField(0.0, Integer.MAX_VALUE), null);
        m_gui.addTextfield("Rx Configuration", 23, new NumericField(0.0, Integer.MAX_VALUE), null);
        m_gui.addTextfield("Rx Configuration", 24, new NumericField(0.0, Integer.MAX_VALUE), null);
        // Columns 14 and 25 are read only for explicit channels, so their values are ignored while
        // assignment is implicit.
        m_gui.addTextfield("Rx Configuration", 14, new NumericField(1.0, 16.0), null);
        m_gui.addTextfield("Rx Configuration", 25, new NumericField(1.0, 16.0), null);

        // Called after all fields are registered, with "Channel" as the table name.
        m_gui.buildScreen(m_window, m_xwindow, "Channel", oChannelFieldAccessor);

        Audit.audit(1012, FILE, "Exit initialize()");
    }

    /**
     * Document model for the frequency fields that validates the text as it would look after each
     * insertion, rather than the inserted fragment alone.
     */
    class FrequencyDocument extends PlainDocument {
        private static final long serialVersionUID = 1L;

        @Override
        public void insertString(int p_nOffset, String p_sText, AttributeSet p_oAttributes)
                throws BadLocationException {
            Audit.audit(1011, FILE, "Enter insertString(): p_nOffset = " + p_nOffset +
                    ", p_sText = " + p_sText + ", p_oAttributes = " + p_oAttributes);

            // Snapshot of the whole current text, so the candidate can be built without touching
            // the real document.
            StringBuffer oFinalString = new StringBuffer(getText(0, getLength()));

            try {
                // For example, with "851.0" already present and "2" typed at offset 5, the
                // candidate is "851.02"; an offset past the current length makes StringBuffer
                // throw StringIndexOutOfBoundsException.
                oFinalString.insert(p_nOffset, p_sText);
                // A rejected candidate is simply not inserted and no exception is raised, so the
                // field keeps its old text.
                if (true == ValidationUtilities.isFrequencyCorrectFormat(oFinalString.toString())) {
                    super.insertString(p_nOffset, p_sText, p_oAttributes);
                }
            } catch (BadLocationException e) {
                throw e;
            } catch (StringIndexOutOfBoundsException e) {
                // Converts the StringBuffer range error into the Swing exception that insertString
                // declares.
                throw new BadLocationException(p_sText, p_nOffset);
            }

            Audit.audit(1012, FILE, "Exit insertString()");
        }

    }

}
