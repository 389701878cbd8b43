// Stand-in for the configuration engine's class: the configuration windows open now.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Vector;

public class Window {

    private static final Vector c_oInstances = new Vector();

    protected Window() {
        c_oInstances.add(this);
    }

    /** The windows open now. */
    public static Enumeration getInstances() {
        return c_oInstances.elements();
    }

    /** Takes the window out of the open ones. */
    public void close() {
        c_oInstances.remove(this);
    }
}
