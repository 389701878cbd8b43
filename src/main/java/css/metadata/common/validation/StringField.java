package css.metadata.common.validation;

import pnm.util.Audit;

/**
 * Text field type of a text from a minimum to a maximum number of characters.
 */
public class StringField implements FieldType {

    private static final String FILE = "StringField";

    private final int m_nMaxLength;
    private final int m_nMinLength;

    /**
     * @param p_nMaxLength the most characters accepted
     * @param p_nMinLength the fewest characters accepted
     */
    public StringField(int p_nMaxLength, int p_nMinLength) {
        m_nMaxLength = p_nMaxLength;
        m_nMinLength = p_nMinLength;
    }

    /**
     * Checks the number of characters of the text.
     *
     * @param p_sText the text to check
     * @return null when the text has from the minimum to the maximum number of characters, else
     * the error message
     */
    @Override
    public String check(String p_sText) {
        Audit.audit(1011, FILE, "Enter check(): p_sText=" + p_sText);
        String sErrorMessage = null;

        if (p_sText.length() < m_nMinLength || p_sText.length() > m_nMaxLength) {
            sErrorMessage = "The text must have from " + m_nMinLength + " to " + m_nMaxLength + " characters.";
        }

        Audit.audit(1012, FILE, "Exit check(): sErrorMessage=" + sErrorMessage);
        return sErrorMessage;
    }
}
