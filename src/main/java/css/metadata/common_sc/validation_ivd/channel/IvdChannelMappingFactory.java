package css.metadata.common_sc.validation_ivd.channel;

import css.core.util.CssConstants;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;

/**
 * Creates the channel mapping validator for each kind of channel: FDMA or TDMA, with implicit or
 * explicit Rx assignment.
 */
public class IvdChannelMappingFactory implements CssConstants {

    /**
     * Returns a validator for an FDMA channel whose Rx frequency follows from the Tx band plan.
     */
    public static CommonChannelMappingValidator createFdmaImplicitMappingValidation( ChannelInfo p_oChannelInfo, BandPlanElement p_oTxBandPlan )
    {
        return new CommonChannelMappingValidator( p_oChannelInfo, p_oTxBandPlan, null, null, null );
    }

    /**
     * Returns a validator for a TDMA channel whose Rx frequency follows from the Tx band plans.
     */
    public static CommonChannelMappingValidator createTdmaImplicitMappingValidation( ChannelInfo p_oChannelInfo, BandPlanElement p_oTxBandPlan,
                                                                                     BandPlanElement p_oTxSecondBandPlan )
    {
        return new CommonChannelMappingValidator( p_oChannelInfo, p_oTxBandPlan, p_oTxSecondBandPlan, null, null );
    }

    /**
     * Returns a validator for an FDMA channel with its own Rx band plan.
     */
    public static CommonChannelMappingValidator createFdmaExplicitMappingValidation( ChannelInfo p_oChannelInfo, BandPlanElement p_oTxBandPlan,
                                                                                     BandPlanElement p_oRxBandPlan )
    {
        return new CommonChannelMappingValidator( p_oChannelInfo, p_oTxBandPlan, null, p_oRxBandPlan, null );
    }

    /**
     * Returns a validator for a TDMA channel with its own Rx band plans.
     */
    public static CommonChannelMappingValidator createTdmaExplicitMappingValidation( ChannelInfo p_oChannelInfo, BandPlanElement p_oTxBandPlan,
                                                                                     BandPlanElement p_oTxSecondBandPlan, BandPlanElement p_oRxBandPlan,
                                                                                     BandPlanElement p_oRxSecondBandPlan )
    {
        return new CommonChannelMappingValidator( p_oChannelInfo, p_oTxBandPlan, p_oTxSecondBandPlan, p_oRxBandPlan, p_oRxSecondBandPlan );
    }
}
