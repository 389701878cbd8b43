// Stand-in for the configuration engine's class: keeps what the table cells show in memory.
package pnm.ui;

import java.util.HashMap;
import java.util.Map;

public class PnmField {

    private static final Map c_mapCellValues = new HashMap();

    public static void setTableCellValue(int p_nTableId, int p_nRow, int p_nColumn, String p_sValue) {
        c_mapCellValues.put(p_nTableId + "," + p_nRow + "," + p_nColumn, p_sValue);
    }

    /** What the cell shows, or null. */
    public static String getTableCellValue(int p_nTableId, int p_nRow, int p_nColumn) {
        return (String) c_mapCellValues.get(p_nTableId + "," + p_nRow + "," + p_nColumn);
    }
}
