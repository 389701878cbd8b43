// Stand-in for the configuration engine's class: one row of a window's table and its edits.
package pnm.config.configwindow;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class TableRow {

    private static final Map c_mapRows = new HashMap();

    private final Vector m_oFieldsModified = new Vector();
    private int m_nIsANewRow = 0;
    private int m_nChangeIndicator = 0;

    /** Makes the row under the given key. */
    public TableRow(String p_sKey) {
        c_mapRows.put(p_sKey, this);
    }

    /** The row made under the key, or null. */
    public static TableRow getByKeys(String p_sKey) {
        return (TableRow) c_mapRows.get(p_sKey);
    }

    /** The fields edited in the row. */
    public Vector get_fields_modified() {
        return m_oFieldsModified;
    }

    public int get_is_a_new_row() {
        return m_nIsANewRow;
    }

    public void set_is_a_new_row(int p_nIsANewRow) {
        m_nIsANewRow = p_nIsANewRow;
    }

    public void set_change_indicator(int p_nChangeIndicator) {
        m_nChangeIndicator = p_nChangeIndicator;
    }
}
