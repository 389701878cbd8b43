package css.metadata.common_sc.validation.channel;

import css.core.util.CssConstants;
import css.core.util.CssLogger;

/**
 * Checks that the Tx and Rx frequencies of a channel map onto the band plans it was given and
 * computes the channel's OTA channel numbers. Frequencies are in Hz.
 */
public class CommonChannelMappingValidator implements CssConstants {

    private static final CssLogger LOG = CssLogger.getCssLogger( CommonChannelMappingValidator.class );

    /** The highest channel number a band plan gives: 12 bits. */
    private static final int MAX_CHANNEL_NUMBER = 4095;

    /**
     * The frequencies and assignment of a channel, and its OTA channel numbers: the Tx single slot,
     * slot 1 and slot 2 numbers, then the same for Rx.
     */
    public static class ChannelInfo {
        /** 1 FDMA, 2 TDMA */
        public int m_nChannelType;
        public int m_nTxFrequency;
        public int m_nRxFrequency;
        public boolean m_bExplicit;
        public int[] m_tabOtaChannelNumbers = new int[ 6 ];
    }

    /**
     * The parameters of a band plan.
     */
    public static class BandPlanElement {
        /** 1 enabled, 2 disabled */
        public int m_nEnabled;
        public int m_nBaseFrequency;
        public int m_nChannelSpacing;
        public int m_nOffset;
        /** Slots per carrier, 1 or 2 */
        public int m_nChannelType;
        /** 0 Tx, 1 Rx */
        public int m_nBandPlanType;
    }

    private final ChannelInfo m_oChannelInfo;
    private final BandPlanElement m_oTxBandPlan;
    private final BandPlanElement m_oTxSecondBandPlan;
    private final BandPlanElement m_oRxBandPlan;
    private final BandPlanElement m_oRxSecondBandPlan;

    /**
     * Takes the channel and the band plans it uses, null where it uses none: the second band plans
     * for FDMA channels, the Rx band plans for implicit ones.
     */
    public CommonChannelMappingValidator( ChannelInfo p_oChannelInfo, BandPlanElement p_oTxBandPlan, BandPlanElement p_oTxSecondBandPlan,
                                          BandPlanElement p_oRxBandPlan, BandPlanElement p_oRxSecondBandPlan )
    {
        m_oChannelInfo = p_oChannelInfo;
        m_oTxBandPlan = p_oTxBandPlan;
        m_oTxSecondBandPlan = p_oTxSecondBandPlan;
        m_oRxBandPlan = p_oRxBandPlan;
        m_oRxSecondBandPlan = p_oRxSecondBandPlan;
    }

    /**
     * Maps the Tx frequency onto the Tx band plans and, without Rx band plans, checks that the Rx
     * frequency is the Tx frequency plus the offset of each Tx band plan; with them, maps the Rx
     * frequency onto the Rx band plans. Fills the OTA channel numbers of the channel info.
     *
     * @return null when the mapping holds, else a description of the first error
     */
    public String validate()
    {
        LOG.enter("validate", new Object[]{ m_oChannelInfo } );
        int nTxFrequency = m_oChannelInfo.m_nTxFrequency;
        int nRxFrequency = m_oChannelInfo.m_nRxFrequency;

        String sError = mapFrequency( "Tx band plan", nTxFrequency, m_oTxBandPlan, 1, 0 );
        if( sError == null && m_oTxSecondBandPlan != null )
        {
            sError = mapFrequency( "Tx second band plan", nTxFrequency, m_oTxSecondBandPlan, 2, 1 );
        }

        if( sError == null && m_oRxBandPlan == null
            && ( nRxFrequency != nTxFrequency + m_oTxBandPlan.m_nOffset
                 || ( m_oTxSecondBandPlan != null && nRxFrequency != nTxFrequency + m_oTxSecondBandPlan.m_nOffset ) ) )
        {
            sError = "Rx frequency is not the Tx frequency plus the Tx band plan offset";
        }
        if( sError == null && m_oRxBandPlan != null )
        {
            sError = mapFrequency( "Rx band plan", nRxFrequency, m_oRxBandPlan, 1, 3 );
        }
        if( sError == null && m_oRxSecondBandPlan != null )
        {
            sError = mapFrequency( "Rx second band plan", nRxFrequency, m_oRxSecondBandPlan, 2, 4 );
        }

        LOG.exit("validate", sError );
        return sError;
    }

    /**
     * Maps p_nFrequency onto a band plan with p_nSlots slots per carrier. Channel number n counts
     * the channel spacings from the base frequency; a two-slot band plan gives 2n and 2n + 1, and
     * the highest of them may not exceed 4095. They are stored in the OTA channel numbers from
     * p_nIndex on.
     *
     * @return null when the frequency maps, else a description naming p_sBandPlan
     */
    private String mapFrequency( String p_sBandPlan, int p_nFrequency, BandPlanElement p_oBandPlan, int p_nSlots, int p_nIndex )
    {
        LOG.enter("mapFrequency", new Object[]{ p_sBandPlan, Integer.toString( p_nFrequency ), p_oBandPlan, Integer.toString( p_nSlots ), Integer.toString( p_nIndex ) } );
        String sError = null;
        int nDifference = p_nFrequency - p_oBandPlan.m_nBaseFrequency;
        int nChannelNumber = nDifference / p_oBandPlan.m_nChannelSpacing;

        if( p_oBandPlan.m_nEnabled != 1 )
        {
            sError = p_sBandPlan + " is disabled";
        }
        else if( p_oBandPlan.m_nChannelType != p_nSlots )
        {
            sError = p_sBandPlan + " is not " + ( p_nSlots == 1 ? "single slot" : "two slots" );
        }
        else if( nDifference < 0 || nDifference % p_oBandPlan.m_nChannelSpacing != 0
                 || nChannelNumber * p_nSlots + p_nSlots - 1 > MAX_CHANNEL_NUMBER )
        {
            sError = "Frequency does not map onto the " + p_sBandPlan;
        }
        else
        {
            for( int i = 0 ; i < p_nSlots ; i++ )
            {
                m_oChannelInfo.m_tabOtaChannelNumbers[ p_nIndex + i ] = nChannelNumber * p_nSlots + i;
            }
        }

        LOG.exit("mapFrequency", sError );
        return sError;
    }
}
