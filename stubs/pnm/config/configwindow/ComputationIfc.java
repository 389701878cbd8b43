// Stand-in for the configuration engine's class: what the engine calls to compute a field from others.
package pnm.config.configwindow;

import java.util.Vector;

public interface ComputationIfc {

    /** Returns a Boolean flag, the computed value and a background color. */
    Object[] compute(Vector p_oFieldValueList, Object p_oWindow);
}
