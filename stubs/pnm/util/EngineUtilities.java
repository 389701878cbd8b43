// Stand-in for the configuration engine's class: the engine's main window, which the stand-in
// does not have.
package pnm.util;

import javax.swing.JFrame;

public class EngineUtilities {

    /** The main application window: null, as there is none. */
    public static JFrame getMainApplicationWindow() {
        return null;
    }
}
