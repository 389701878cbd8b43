// Stand-in for the configuration engine's class: one field of a configuration window.
package pnm.config.configwindow;

/**
 * Holds one field's name, its current, default, commit and saved values, its table, row, column,
 * window and group ids and two int flags, each read and written through plain accessors.
 */
public class XField {

    private String m_sFieldName;
    private String m_sCurrentValue;
    private String m_sDefaultValue;
    private String m_sCommitValue;
    private String m_sSavedValue;
    private int m_nTableId;
    private int m_nRowId;
    private int m_nColumnId;
    private int m_nWindowId;
    private String m_sGroupId;
    private int m_nIsInATable = 0;
    private int m_nIsValid = 1;

    public String get_field_name() { return m_sFieldName; }
    public void set_field_name(String p_sFieldName) { m_sFieldName = p_sFieldName; }

    public String get_current_value() { return m_sCurrentValue; }
    public void set_current_value(String p_sValue) { m_sCurrentValue = p_sValue; }

    public String get_default_value() { return m_sDefaultValue; }
    public void set_default_value(String p_sValue) { m_sDefaultValue = p_sValue; }

    public String get_commit_value() { return m_sCommitValue; }
    public void set_commit_value(String p_sValue) { m_sCommitValue = p_sValue; }

    public String get_saved_value() { return m_sSavedValue; }
    public void set_saved_value(String p_sValue) { m_sSavedValue = p_sValue; }

    public int get_table_id() { return m_nTableId; }
    public void set_table_id(int p_nTableId) { m_nTableId = p_nTableId; }

    public int get_row_id() { return m_nRowId; }
    public void set_row_id(int p_nRowId) { m_nRowId = p_nRowId; }

    public int get_column_id() { return m_nColumnId; }
    public void set_column_id(int p_nColumnId) { m_nColumnId = p_nColumnId; }

    public int get_window_id() { return m_nWindowId; }
    public void set_window_id(int p_nWindowId) { m_nWindowId = p_nWindowId; }

    /** The key of the field's TableRow. */
    public String get_group_id() { return m_sGroupId; }
    public void set_group_id(String p_sGroupId) { m_sGroupId = p_sGroupId; }

    public int get_is_in_a_table() { return m_nIsInATable; }
    public void set_is_in_a_table(int p_nIsInATable) { m_nIsInATable = p_nIsInATable; }

    public int get_is_valid() { return m_nIsValid; }
    public void set_is_valid(int p_nIsValid) { m_nIsValid = p_nIsValid; }
}
