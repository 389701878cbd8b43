// Stand-in for the configuration engine's class: its audit trail, kept in java.util.logging at
// FINE, so quiet by default.
package pnm.util;

import java.util.logging.Logger;

public class Audit {

    public static void audit(int p_nLevel, String p_sFile, String p_sMessage) {
        Logger.getLogger(p_sFile).fine(p_nLevel + " " + p_sMessage);
    }
}
