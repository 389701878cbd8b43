package css.core.util;

import pnm.config.configwindow.XField;
import pnm.ui.PnmField;
import pnm.util.Audit;

/**
 * Helpers for setting the values of configuration fields.
 */
public class CSSUtilities implements CssConstants
{
    private static final String FILE = "CSSUtilities";

    /**
     * Sets the current value of the field and shows it in the field's table cell
     * when the field is in a table.
     *
     * @param p_oField the field to set
     * @param p_sValue the new current value
     */
    public static void setFieldValue(XField p_oField, String p_sValue)
    {
        Audit.audit(1011, FILE, "Enter setFieldValue(): p_oField=" + p_oField + ", p_sValue=" + p_sValue);

        p_oField.set_current_value(p_sValue);

        if (p_oField.get_is_in_a_table() == 1)
        {
            PnmField.setTableCellValue(p_oField.get_table_id(), p_oField.get_row_id(),
                                       p_oField.get_column_id(), p_sValue);
        }

        Audit.audit(1012, FILE, "Exit setFieldValue()");
    }

    /**
     * Sets the current value of the field only, as for the value being edited.
     *
     * @param p_oField the field to set
     * @param p_sValue the new current value
     */
    public static void setFieldCurrentValue(XField p_oField, String p_sValue)
    {
        Audit.audit(1011, FILE, "Enter setFieldCurrentValue(): p_oField=" + p_oField + ", p_sValue=" + p_sValue);

        p_oField.set_current_value(p_sValue);

        Audit.audit(1012, FILE, "Exit setFieldCurrentValue()");
    }
}
