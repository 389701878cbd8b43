package css.metadata.isc.validation;

import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * This class is used to convert binary value of the DSC Group profile list field to hex.
 *
 * NOTE: This class implements computation of the DSC Group Profile List field
 */
public class DscProfileListComputation implements ComputationIfc, CssConstants, Constants
{
    private static final String FILE = "DscProfileListComputation";

    private static final String DEFAULT_HEX_VALUE = "0";

    /**
     * This method converts the binary value of the profile list field
     * into a hex string.
     *
     * @param p_oGroupFieldValueList List holding the field name and its binary value
     * @param p_oGroupWindow Reference to the DSC Group configuration window object
     * @return Result of the hex profile value computation
     */
    public Object[] compute(Vector p_oGroupFieldValueList, Object p_oGroupWindow)
    {
        Audit.audit(1011, FILE, "Enter compute(): fieldValueList=" +
                p_oGroupFieldValueList + ", givenWindow=" + p_oGroupWindow);

        // Default result: element 1 stays "0" if the field name differs, or if anything throws,
        // such as a list shorter than two entries.
        Object tabResult[]  = {Boolean.FALSE,
                               DEFAULT_HEX_VALUE,       // computed hex string
                               new Integer(0)};

        try
        {
            String sFieldName = (String)p_oGroupFieldValueList.get(0);
            String sBinValue  = (String)p_oGroupFieldValueList.get(1);

            if (sFieldName.equals("binGroupProfileList"))
            {
                // A 16-digit binary string maps to four hex digits. For example,
                // "0000000010100101" gives "00a5".
                int    nBinValue         = DscGroupTable.parseBinInt(sBinValue);
                String sHexStringResult  = DscGroupTable.convertToHexString(
                        nBinValue, 4);

                if (null == sHexStringResult)
                {
                    Audit.audit(1002, FILE, "Cannot convert to hex value: " + nBinValue);

                    sHexStringResult = DEFAULT_HEX_VALUE;
                }

                tabResult[1] = sHexStringResult;
            }
            else
            {
                Audit.audit(1002, FILE,
                        "Unexpected condition in method compute():  sFieldName=" + sFieldName);
            }
        }
        catch (Exception e)
        {
            Audit.audit(1001, FILE, e.toString() + ": while executing compute()");
        }

        Audit.audit(1012, FILE, "Exit compute(): tabResult=" + tabResult);

        return tabResult;
    }
}
