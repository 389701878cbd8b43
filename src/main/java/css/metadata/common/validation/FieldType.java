package css.metadata.common.validation;

/**
 * Type of the text of a form's text field.
 */
public interface FieldType {

    /**
     * Checks the text.
     *
     * @param p_sText the text to check
     * @return null when the text is of this type, else the error message
     */
    String check(String p_sText);
}
