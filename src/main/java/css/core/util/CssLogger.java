package css.core.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Logs the entry, exit and errors of a class's methods through java.util.logging.
 */
public class CssLogger {

    private final Logger m_oLogger;
    private final String m_sClassName;

    private CssLogger( Class p_oClass )
    {
        m_sClassName = p_oClass.getName();
        m_oLogger = Logger.getLogger( m_sClassName );
    }

    /**
     * Returns a logger for the given class.
     */
    public static CssLogger getCssLogger( Class p_oClass )
    {
        return new CssLogger( p_oClass );
    }

    /**
     * Logs the entry of a method with its arguments.
     */
    public void enter( String p_sMethod, Object[] p_tabArgs )
    {
        m_oLogger.entering( m_sClassName, p_sMethod, p_tabArgs );
    }

    /**
     * Logs the exit of a method.
     */
    public void exit( String p_sMethod )
    {
        m_oLogger.exiting( m_sClassName, p_sMethod );
    }

    /**
     * Logs the exit of a method with its result.
     */
    public void exit( String p_sMethod, Object p_oResult )
    {
        m_oLogger.exiting( m_sClassName, p_sMethod, p_oResult );
    }

    /**
     * Logs an error.
     */
    public void error( String p_sMessage )
    {
        m_oLogger.logp( Level.SEVERE, m_sClassName, null, p_sMessage );
    }

    /**
     * Logs an error with the exception that caused it.
     */
    public void error( String p_sMessage, Throwable p_oThrowable )
    {
        m_oLogger.logp( Level.SEVERE, m_sClassName, null, p_sMessage, p_oThrowable );
    }
}
