// Stand-in for the configuration engine's class: its error dialogs. It has no dialogs and never
// blocks: the message goes to standard error.
package pnm.ui;

import java.awt.Component;

public class PnmDialog {

    /** Shows an error over the window with that id. */
    public static void error(int p_nWindowId, String p_sMessage) {
        System.err.println("Error: " + p_sMessage);
    }

    /** Shows an error over the given parent. */
    public static void error(Component p_oParent, String p_sMessage) {
        System.err.println("Error: " + p_sMessage);
    }
}
