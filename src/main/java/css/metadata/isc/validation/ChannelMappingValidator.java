/*
 * Checks the channel-to-band-plan mapping of each configured channel among rows 1 to 28 of the
 * channel table before the action named by the caller. For each configured row it reads the
 * frequency, assignment-type and slot-count fields, plus one to four band plan rows via
 * getBandPlanParameters, into ChannelInfo and BandPlanElement objects. It then picks one of four
 * IvdChannelMappingFactory validators by FDMA/TDMA and implicit/explicit, and runs it. Failures
 * are collected as channel-number/message pairs; each success writes the six OTA channel numbers
 * back to the table. The outcome is then decided either by a ChannelMappingValidationPopup or by a
 * check for zero configured channels.
 */
package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_sc.validation.channel.ChannelMappingValidationPopup;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.ScChannelConstants;
import css.metadata.common_sc.validation_ivd.channel.IvdChannelMappingFactory;

import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

public class ChannelMappingValidator implements CssConstants, Constants {

    private static final CssLogger LOG = CssLogger.getCssLogger( ChannelMappingValidator.class );

    /**
     * Returns true when every configured channel converts and validates, unless no channel is
     * configured and p_sAction is the write-to-device action; when any channel fails, the result
     * is whatever the popup returns.
     */
    public static boolean validateChannelMapping( String p_sAction )
    {
        LOG.enter("validateChannelMapping", new Object[]{ p_sAction } );
        // Set to false by any conversion or mapping error and never set back to true inside the
        // loop.
        boolean bResult = true;
        // Counts every configured row, including rows that later fail, and feeds both the popup
        // and the empty-site check.
        int nNumberOfConfiguredChannels = 0;

        // Holds String[2] entries: channel number, then error text.
        Vector oChannelErrorList = new Vector();

        /* Verify the channel data */
        for( int i = 1 ; i <= 28 ; i++ )
        {
            // Rows whose column 1 is not the configured string are skipped entirely, with no
            // validation and no write-back.
            if( true == TableDataStructure.getChannelField( i, 1 ).get_current_value().equalsIgnoreCase( ScChannelConstants.STRING_CONFIGURED ) )
            {
                // Reset to null for each channel so that plans from a previous channel can never
                // leak in; second plans stay null for one-slot channels, and Rx plans stay null
                // for implicit ones.
                String sChannelErrorDescription = null;

                CommonChannelMappingValidator.ChannelInfo oChannelInfo = null;
                CommonChannelMappingValidator.BandPlanElement oTxBandPlan = null;
                CommonChannelMappingValidator.BandPlanElement oTxSecondBandPlan = null;
                CommonChannelMappingValidator.BandPlanElement oRxBandPlan = null;
                CommonChannelMappingValidator.BandPlanElement oRxSecondBandPlan = null;
                CommonChannelMappingValidator oChannelMappingValidator = null;

                // Incremented before conversion, so channels with unreadable values still count as
                // configured.
                nNumberOfConfiguredChannels++;

                /* Convert the input values into internal structures in order to be able to validate the channel mapping */
                try
                {
                    XField oMcpTxFrequencyField = TableDataStructure.getChannelField( i, 10 );
                    XField oMcpRxFrequencyField = TableDataStructure.getChannelField( i, 11 );
                    XField oChannelAssignmentTypeField = TableDataStructure.getChannelField( i, 15 );
                    XField oNumberOfSlotsField = TableDataStructure.getChannelField( i, 19 );

                    oChannelInfo = new CommonChannelMappingValidator.ChannelInfo();

                    // two slots means TDMA (2), otherwise FDMA (1)
                    oChannelInfo.m_nChannelType = ( Integer.parseInt( oNumberOfSlotsField.get_current_value() ) == 2 ? 2 : 1 );
                    // Frequency text is converted to int here; any exception from this conversion
                    // is caught below.
                    oChannelInfo.m_nTxFrequency = ValidationUtilities.frequencyToInt( oMcpTxFrequencyField.get_current_value() );
                    oChannelInfo.m_nRxFrequency = ValidationUtilities.frequencyToInt( oMcpRxFrequencyField.get_current_value() );
                    // Only "2" means explicit; "1", or any other value, is treated as implicit.
                    oChannelInfo.m_bExplicit = oChannelAssignmentTypeField.get_current_value().equalsIgnoreCase( "2" );

                    oTxBandPlan = new CommonChannelMappingValidator.BandPlanElement();
                    // Column 13 holds a band plan row index, not a value; an empty or non-numeric
                    // entry throws NumberFormatException, which is caught below.
                    getBandPlanParameters( oTxBandPlan, Integer.parseInt( TableDataStructure.getChannelField( i, 13 ).get_current_value() ) );
                    // Set after getBandPlanParameters, which does not touch this field: 0 marks Tx
                    // plans and 1 marks Rx plans.
                    oTxBandPlan.m_nBandPlanType = 0;

                    if( oChannelInfo.m_nChannelType == 2 )
                    {
                        oTxSecondBandPlan = new CommonChannelMappingValidator.BandPlanElement();
                        getBandPlanParameters( oTxSecondBandPlan, Integer.parseInt( TableDataStructure.getChannelField( i, 22 ).get_current_value() ) );
                        oTxSecondBandPlan.m_nBandPlanType = 0;
                    }

                    // Implicit channels never read Rx plans; the factory derives them from the Tx
                    // side.
                    if( true == oChannelInfo.m_bExplicit )
                    {
                        oRxBandPlan = new CommonChannelMappingValidator.BandPlanElement();
                        getBandPlanParameters( oRxBandPlan, Integer.parseInt( TableDataStructure.getChannelField( i, 14 ).get_current_value() ) );
                        oRxBandPlan.m_nBandPlanType = 1;

                        if( oChannelInfo.m_nChannelType == 2 )
                        {
                            oRxSecondBandPlan = new CommonChannelMappingValidator.BandPlanElement();
                            getBandPlanParameters( oRxSecondBandPlan, Integer.parseInt( TableDataStructure.getChannelField( i, 25 ).get_current_value() ) );
                            oRxSecondBandPlan.m_nBandPlanType = 1;
                        }
                    }
                }
                catch( Exception e )
                {
                    // Any exception during conversion records one generic error for the channel,
                    // and the continue skips its validation and write-back.
                    LOG.error( "validateChannelMapping - unexpected condition while converting to numeric values!", e );
                    bResult = false;
                    String[] oInvalidChannelData = new String[ 2 ];

                    oInvalidChannelData[0] = String.valueOf( i );
                    oInvalidChannelData[1] = "Unable to perform validations due to invalid field values";

                    oChannelErrorList.add( oInvalidChannelData );

                    // skip to the next channel
                    continue;
                }

                /* Verify the channel mapping */
                if( false == oChannelInfo.m_bExplicit )
                {
                    // For example, a one-slot implicit channel uses the FDMA implicit validator
                    // with only the Tx plan, while a two-slot explicit channel uses the TDMA
                    // explicit validator with all four plans.
                    if( oChannelInfo.m_nChannelType == 1 )
                    {
                        oChannelMappingValidator = IvdChannelMappingFactory.createFdmaImplicitMappingValidation( oChannelInfo, oTxBandPlan );
                    }
                    else
                    {
                        oChannelMappingValidator = IvdChannelMappingFactory.createTdmaImplicitMappingValidation( oChannelInfo, oTxBandPlan, oTxSecondBandPlan );
                    }
                }
                else
                {
                    if( oChannelInfo.m_nChannelType == 1 )
                    {
                        oChannelMappingValidator = IvdChannelMappingFactory.createFdmaExplicitMappingValidation( oChannelInfo, oTxBandPlan, oRxBandPlan );
                    }
                    else
                    {
                        oChannelMappingValidator = IvdChannelMappingFactory.createTdmaExplicitMappingValidation( oChannelInfo, oTxBandPlan, oTxSecondBandPlan, oRxBandPlan, oRxSecondBandPlan );
                    }
                }

                // A null result means the mapping is valid; otherwise the result is the message
                // shown to the user.
                sChannelErrorDescription = oChannelMappingValidator.validate();
                if( sChannelErrorDescription != null )
                {
                    // validation failed
                    bResult = false;
                    String[] oInvalidChannelData = new String[ 2 ];

                    oInvalidChannelData[ 0 ] = String.valueOf( i );
                    oInvalidChannelData[ 1 ] = sChannelErrorDescription;

                    oChannelErrorList.add( oInvalidChannelData );

                    LOG.error( "validateChannelMapping - channel mapping error; channel:" + oInvalidChannelData[ 0 ] + " " + sChannelErrorDescription );
                }
                else
                {
                    // with implicit assignment the Rx OTA channel numbers are the same as the Tx ones
                    if( false == oChannelInfo.m_bExplicit )
                    {
                        // Indexes 0 to 2 hold the Tx numbers and indexes 3 to 5 the Rx numbers,
                        // matching the columns written below.
                        oChannelInfo.m_tabOtaChannelNumbers[3] = oChannelInfo.m_tabOtaChannelNumbers[0];
                        oChannelInfo.m_tabOtaChannelNumbers[4] = oChannelInfo.m_tabOtaChannelNumbers[1];
                        oChannelInfo.m_tabOtaChannelNumbers[5] = oChannelInfo.m_tabOtaChannelNumbers[2];
                    }


                    // Maps array index to column as 0→16, 1→20, 2→21, 3→17, 4→23, 5→24; for
                    // example, {5,6,7,8,9,10} writes 5 to column 16 and 8 to column 17.
                    CSSUtilities.setFieldValue( TableDataStructure.getChannelField( i, 16 ), Integer.toString( oChannelInfo.m_tabOtaChannelNumbers[0] ) );
                    CSSUtilities.setFieldValue( TableDataStructure.getChannelField( i, 20 ), Integer.toString( oChannelInfo.m_tabOtaChannelNumbers[1] ) );
                    CSSUtilities.setFieldValue( TableDataStructure.getChannelField( i, 21 ), Integer.toString( oChannelInfo.m_tabOtaChannelNumbers[2] ) );
                    CSSUtilities.setFieldValue( TableDataStructure.getChannelField( i, 17 ), Integer.toString( oChannelInfo.m_tabOtaChannelNumbers[3] ) );
                    CSSUtilities.setFieldValue( TableDataStructure.getChannelField( i, 23 ), Integer.toString( oChannelInfo.m_tabOtaChannelNumbers[4] ) );
                    CSSUtilities.setFieldValue( TableDataStructure.getChannelField( i, 24 ), Integer.toString( oChannelInfo.m_tabOtaChannelNumbers[5] ) );
                }
            }
        }

        // The popup's return value replaces the false result, so its answer decides whether the
        // action goes ahead.
        if( false == bResult )
        {
            ChannelMappingValidationPopup oPopup = new ChannelMappingValidationPopup( p_sAction, nNumberOfConfiguredChannels, oChannelErrorList );
            bResult = oPopup.showPopup();
        }
        else if ( nNumberOfConfiguredChannels == 0 && p_sAction.equalsIgnoreCase("write configuration to device") )
        {
            // Reached only when every configured channel passed; zero configured channels block
            // only the "write configuration to device" action (matched ignoring case), and all
            // other actions still return true.
            PnmDialog.error( EngineUtilities.getMainApplicationWindow(), "No Channels Are Currently Configured For The Site.\n" +
                                                                         "Please Make Sure That Channels Are Properly Configured\n" +
                                                                         "Before Writing To The Site Controller." );
            bResult = false;
        }

        LOG.exit("validateChannelMapping", Boolean.toString(bResult) );
        return bResult;
    }

    /**
     * Fills the element from band plan table row p_nRow, reading columns 1, 2, 3, 4 and 7; parse
     * failures propagate to the caller's catch.
     */
    private static void getBandPlanParameters( CommonChannelMappingValidator.BandPlanElement p_oBandPlanElement, int p_nRow )
    {
        LOG.enter("getBandPlanParameters", new Object[]{ p_oBandPlanElement, Integer.toString( p_nRow ) } );
        XField oBandPlanEnableDisableField = TableDataStructure.getBandPlanField( p_nRow, 1 );
        XField oBandPlanBaseFrequencyField = TableDataStructure.getBandPlanField( p_nRow, 2 );
        XField oBandPlanChannelSpaceField = TableDataStructure.getBandPlanField( p_nRow, 3 );
        XField oBandPlanTxRxOffsetField = TableDataStructure.getBandPlanField( p_nRow, 4 );
        XField oBandPlanChannelTypeSlotSizeField = TableDataStructure.getBandPlanField( p_nRow, 7 );

        // The enable, base frequency, spacing, offset and channel type values are each converted
        // by their own routine, so malformed text in any of them aborts the whole element.
        p_oBandPlanElement.m_nEnabled = Integer.parseInt( oBandPlanEnableDisableField.get_current_value() );
        p_oBandPlanElement.m_nBaseFrequency = ValidationUtilities.frequencyToInt( oBandPlanBaseFrequencyField.get_current_value() );
        p_oBandPlanElement.m_nChannelSpacing = ValidationUtilities.channelSpacingToInt( oBandPlanChannelSpaceField.get_current_value() );
        p_oBandPlanElement.m_nOffset = ValidationUtilities.offsetToInt( oBandPlanTxRxOffsetField.get_current_value() );
        p_oBandPlanElement.m_nChannelType = Integer.parseInt( oBandPlanChannelTypeSlotSizeField.get_current_value() );

        LOG.exit("getBandPlanParameters");
    }
}
