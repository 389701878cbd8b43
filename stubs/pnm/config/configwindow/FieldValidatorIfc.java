// Stand-in for the configuration engine's class: what the engine calls to check a field's new value.
package pnm.config.configwindow;

public interface FieldValidatorIfc {

    /** Returns a Boolean result, then the error message or null. */
    Object[] validate(Object p_oWindow, Object p_oField, String p_sValue);
}
