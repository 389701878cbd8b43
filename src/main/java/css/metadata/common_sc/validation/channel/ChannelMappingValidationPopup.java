package css.metadata.common_sc.validation.channel;

import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.util.Vector;

import javax.swing.JOptionPane;

import pnm.util.EngineUtilities;

/**
 * Lists the channels whose frequencies do not map onto their band plans and asks whether to go on
 * with the action.
 */
public class ChannelMappingValidationPopup implements CssConstants {

    private static final CssLogger LOG = CssLogger.getCssLogger( ChannelMappingValidationPopup.class );

    private final String m_sAction;
    private final int m_nNumberOfConfiguredChannels;
    private final Vector m_oChannelErrorList;

    /**
     * Takes the action, the number of configured channels and the failing channels, each a
     * String[]{ channel, description }.
     */
    public ChannelMappingValidationPopup( String p_sAction, int p_nNumberOfConfiguredChannels, Vector p_oChannelErrorList )
    {
        m_sAction = p_sAction;
        m_nNumberOfConfiguredChannels = p_nNumberOfConfiguredChannels;
        m_oChannelErrorList = p_oChannelErrorList;
    }

    /**
     * Shows the failing channels in a modal dialog over the main application window.
     *
     * @return true when the user answers Yes to going on with the action
     */
    public boolean showPopup()
    {
        LOG.enter("showPopup", new Object[]{ m_sAction } );
        StringBuffer oMessage = new StringBuffer();
        for( int i = 0 ; i < m_oChannelErrorList.size() ; i++ )
        {
            String[] tabChannelError = (String[]) m_oChannelErrorList.get( i );
            oMessage.append( "Channel " + tabChannelError[ 0 ] + ": " + tabChannelError[ 1 ] + "\n" );
        }
        oMessage.append( "\n" + m_oChannelErrorList.size() + " of " + m_nNumberOfConfiguredChannels
                         + " configured channels do not map onto their band plans.\n"
                         + "Do you want to go on with the action \"" + m_sAction + "\"?" );

        boolean bResult = JOptionPane.showConfirmDialog( EngineUtilities.getMainApplicationWindow(), oMessage.toString(),
                                                         "Channel Mapping Validation", JOptionPane.YES_NO_OPTION,
                                                         JOptionPane.WARNING_MESSAGE ) == JOptionPane.YES_OPTION;
        LOG.exit("showPopup", Boolean.toString( bResult ) );
        return bResult;
    }
}
