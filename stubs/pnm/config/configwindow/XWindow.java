// Stand-in for the configuration engine's class: a configuration window and its fields.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class XWindow extends Window {

    private static int c_nLastWindowId = 0;

    private final String m_sWindowName;
    private final int m_nWindowId = ++c_nLastWindowId;
    private final Vector m_oFieldList = new Vector();
    private int m_nPopulatingWindow = 0;

    public XWindow(String p_sWindowName) {
        m_sWindowName = p_sWindowName;
    }

    public String get_window_name() {
        return m_sWindowName;
    }

    public int get_window_id() {
        return m_nWindowId;
    }

    /** 1 while the window is being loaded, else 0. */
    public int get_populating_window() {
        return m_nPopulatingWindow;
    }

    public void set_populating_window(int p_nPopulatingWindow) {
        m_nPopulatingWindow = p_nPopulatingWindow;
    }

    public void addField(XField p_oField) {
        m_oFieldList.add(p_oField);
    }

    /** All the fields of the window. */
    public Enumeration getFieldsInWindow() {
        return m_oFieldList.elements();
    }

    /** The fields of the window that are in a table. */
    public Enumeration getTableFieldsInWindow() {
        Vector oTableFieldList = new Vector();
        for (int i = 0; i < m_oFieldList.size(); i++) {
            XField oField = (XField) m_oFieldList.get(i);
            if (oField.get_is_in_a_table() == 1) {
                oTableFieldList.add(oField);
            }
        }
        return oTableFieldList.elements();
    }
}
