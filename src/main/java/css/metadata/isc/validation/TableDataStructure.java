package css.metadata.isc.validation;

import css.core.util.CssConstants;

import java.util.Enumeration;

import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * Gives the fields of the Channel and Band Plan tables by row and column, both counted from 1.
 */
public class TableDataStructure implements Constants, CssConstants {

    private static final String FILE = "TableDataStructure";

    /**
     * Returns the field of the Channel table at the given row and column.
     *
     * @param p_nRow the channel, from 1
     * @param p_nColumn the column, from 1
     * @return the field, or null when the window or the field is not found
     */
    public static XField getChannelField(int p_nRow, int p_nColumn) {
        return getField("Channel", p_nRow, p_nColumn);
    }

    /**
     * Returns the field of the Band Plan table at the given row and column.
     *
     * @param p_nRow the band plan, from 1
     * @param p_nColumn the column, from 1
     * @return the field, or null when the window or the field is not found
     */
    public static XField getBandPlanField(int p_nRow, int p_nColumn) {
        return getField("Band Plan", p_nRow, p_nColumn);
    }

    /**
     * Returns the field at the given row and column of the open window with the given name.
     */
    private static XField getField(String p_sWindowName, int p_nRow, int p_nColumn) {
        Audit.audit(1011, FILE, "Enter getField(): p_sWindowName=" + p_sWindowName + ", p_nRow=" + p_nRow + ", p_nColumn=" + p_nColumn);

        XField oResultField = null;
        Enumeration oInstances = Window.getInstances();
        while (oInstances.hasMoreElements() && oResultField == null) {
            XWindow oWindow = (XWindow) oInstances.nextElement();
            if (oWindow.get_window_name().equalsIgnoreCase(p_sWindowName)) {
                Enumeration oFieldsInWindow = oWindow.getFieldsInWindow();
                while (oFieldsInWindow.hasMoreElements()) {
                    XField oField = (XField) oFieldsInWindow.nextElement();
                    if (oField.get_row_id() == p_nRow && oField.get_column_id() == p_nColumn) {
                        oResultField = oField;
                        break;
                    }
                }
            }
        }
        if (oResultField == null) {
            Audit.audit(1002, FILE, "Cannot find the XField in " + p_sWindowName + " for p_nRow=" + p_nRow + ", p_nColumn=" + p_nColumn);
        }

        Audit.audit(1012, FILE, "Exit getField(): oResultField=" + oResultField);
        return oResultField;
    }
}
