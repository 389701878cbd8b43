package css.metadata.common_sc.validation_ivd;

import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.misc.Constants;

/**
 * Validator for the Tx and Rx frequencies of a channel: a frequency in MHz with at most three
 * digits, then optionally a point and at most six digits.
 */
public class IvdFrequencyValidator implements FieldValidatorIfc, CssConstants, Constants {

    private static final CssLogger LOG = CssLogger.getCssLogger( IvdFrequencyValidator.class );

    private static final String FREQUENCY_INCORRECT = "The frequency must be in MHz, with at most three digits before the point and six after it.";

    /**
     * Checks that the value is a correctly formatted frequency that converts into Hz.
     *
     * @param p_oWindow window we are in
     * @param p_oField field of the frequency
     * @param p_sValue the value that we want to set
     * @return Object[] the first element has a value of true if the validation succeeds, else it has a value of false.
     * the second element has an error message in the case of an error.
     */
    @Override
    public Object[] validate( Object p_oWindow, Object p_oField, String p_sValue )
    {
        LOG.enter( "validate", new Object[]{ p_oWindow, p_oField, p_sValue } );
        Boolean bValidation = Boolean.FALSE;
        String sErrorMessage = FREQUENCY_INCORRECT;

        try
        {
            if( true == ValidationUtilities.isFrequencyCorrectFormat( p_sValue ) )
            {
                ValidationUtilities.frequencyToInt( p_sValue );
                bValidation = Boolean.TRUE;
                sErrorMessage = null;
            }
        }
        catch( Exception e )
        {
            LOG.error( "validate - the frequency cannot be converted: " + p_sValue, e );
        }

        Object[] tabResult = { bValidation, sErrorMessage };
        LOG.exit( "validate", bValidation );
        return tabResult;
    }
}
