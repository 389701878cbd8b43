// Stand-in for the configuration engine's class: keeps the row indicators the tables show in memory.
package pnm.ui;

import java.util.HashMap;
import java.util.Map;

public class PnmTable {

    private static final Map c_mapRowIndicators = new HashMap();

    public static void setRowIndicator(int p_nTableId, int p_nRow, int p_nIndicator) {
        c_mapRowIndicators.put(p_nTableId + "," + p_nRow, Integer.valueOf(p_nIndicator));
    }

    /** The indicator the row shows, 0 when none was set. */
    public static int getRowIndicator(int p_nTableId, int p_nRow) {
        Integer oIndicator = (Integer) c_mapRowIndicators.get(p_nTableId + "," + p_nRow);
        return oIndicator == null ? 0 : oIndicator.intValue();
    }
}
