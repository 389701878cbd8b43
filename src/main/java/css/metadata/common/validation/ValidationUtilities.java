package css.metadata.common.validation;

import css.core.util.CssConstants;

import java.math.BigDecimal;

import pnm.util.Audit;

/**
 * Conversions of frequency, channel spacing and offset text into Hz, and the frequency format
 * check.
 */
public class ValidationUtilities implements CssConstants {

    private static final String FILE = "ValidationUtilities";

    /**
     * Format of a frequency in MHz: at most three digits, then optionally a point and at most six
     * digits. Every prefix of a good frequency matches, so it can be checked while it is typed.
     */
    private static final String FREQUENCY_FORMAT = "[0-9]{0,3}(\\.[0-9]{0,6})?";

    /**
     * Converts a frequency in MHz, for example "851.0125", into Hz (851012500).
     *
     * @param p_sFrequency the frequency in MHz
     * @return the frequency in Hz
     * @throws NumberFormatException or ArithmeticException when the text cannot be read
     */
    public static int frequencyToInt(String p_sFrequency) {
        Audit.audit(1011, FILE, "Enter frequencyToInt(): p_sFrequency=" + p_sFrequency);
        int nFrequency = new BigDecimal(p_sFrequency).movePointRight(6).intValueExact();
        Audit.audit(1012, FILE, "Exit frequencyToInt(): nFrequency=" + nFrequency);
        return nFrequency;
    }

    /**
     * Converts a channel spacing in kHz, for example "12.5", into Hz (12500).
     *
     * @param p_sChannelSpacing the channel spacing in kHz
     * @return the channel spacing in Hz
     * @throws NumberFormatException or ArithmeticException when the text cannot be read
     */
    public static int channelSpacingToInt(String p_sChannelSpacing) {
        Audit.audit(1011, FILE, "Enter channelSpacingToInt(): p_sChannelSpacing=" + p_sChannelSpacing);
        int nChannelSpacing = new BigDecimal(p_sChannelSpacing).movePointRight(3).intValueExact();
        Audit.audit(1012, FILE, "Exit channelSpacingToInt(): nChannelSpacing=" + nChannelSpacing);
        return nChannelSpacing;
    }

    /**
     * Converts a Tx/Rx offset in MHz with an optional sign, for example "-45", into Hz (-45000000).
     *
     * @param p_sOffset the offset in MHz
     * @return the offset in Hz
     * @throws NumberFormatException or ArithmeticException when the text cannot be read
     */
    public static int offsetToInt(String p_sOffset) {
        Audit.audit(1011, FILE, "Enter offsetToInt(): p_sOffset=" + p_sOffset);
        // An offset is read as a frequency in MHz that may carry a sign.
        int nOffset = frequencyToInt(p_sOffset);
        Audit.audit(1012, FILE, "Exit offsetToInt(): nOffset=" + nOffset);
        return nOffset;
    }

    /**
     * Checks that the text is a frequency in MHz, or the start of one.
     *
     * @param p_sFrequency the text to check
     * @return true when the text has at most three digits, then optionally a point and at most
     * six digits
     */
    public static boolean isFrequencyCorrectFormat(String p_sFrequency) {
        Audit.audit(1011, FILE, "Enter isFrequencyCorrectFormat(): p_sFrequency=" + p_sFrequency);
        boolean bCorrect = p_sFrequency != null && p_sFrequency.matches(FREQUENCY_FORMAT);
        Audit.audit(1012, FILE, "Exit isFrequencyCorrectFormat(): bCorrect=" + bCorrect);
        return bCorrect;
    }
}
