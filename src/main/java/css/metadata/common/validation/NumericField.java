package css.metadata.common.validation;

import java.math.BigDecimal;

import pnm.util.Audit;

/**
 * Text field type of a number from a minimum to a maximum.
 */
public class NumericField implements FieldType {

    private static final String FILE = "NumericField";

    private final BigDecimal m_oMin;
    private final BigDecimal m_oMax;

    /**
     * @param p_dMin the smallest number accepted
     * @param p_dMax the largest number accepted
     */
    public NumericField(double p_dMin, double p_dMax) {
        m_oMin = BigDecimal.valueOf(p_dMin);
        m_oMax = BigDecimal.valueOf(p_dMax);
    }

    /**
     * Checks that the text is a number from the minimum to the maximum.
     *
     * @param p_sText the text to check
     * @return null when the text is such a number, else the error message
     */
    @Override
    public String check(String p_sText) {
        Audit.audit(1011, FILE, "Enter check(): p_sText=" + p_sText);
        String sErrorMessage = null;

        try {
            BigDecimal oValue = new BigDecimal(p_sText);
            if (oValue.compareTo(m_oMin) < 0 || oValue.compareTo(m_oMax) > 0) {
                sErrorMessage = "The value must be from " + m_oMin.toPlainString() + " to " + m_oMax.toPlainString() + ".";
            }
        } catch (NumberFormatException ex) {
            sErrorMessage = "The value must be a number.";
        }

        Audit.audit(1012, FILE, "Exit check(): sErrorMessage=" + sErrorMessage);
        return sErrorMessage;
    }
}
