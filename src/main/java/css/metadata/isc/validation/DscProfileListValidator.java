package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.TableRow;
import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;
import pnm.ui.PnmTable;
import pnm.util.Audit;

/**
 * This class provides means for validation of the DSC Group Profile List field
 *
 * NOTE: This class implements validation of the DSC Group Profile List field
 */
public class DscProfileListValidator implements FieldValidatorIfc, Constants, CssConstants
{
    private static final String FILE = "DscProfileListValidator";

    private static final String NOT_ALLOWED_BIN_CHARS =
                                       "Only binary value is allowed.";

    /**
     * This method validates that the profile list value is a binary value
     * and normalizes it to its full-length binary representation.
     *
     * @param p_oGroupWindow Reference to the DSC Group configuration window object
     * @param p_oBinProfileListField Reference to the field configuration object of the type XField
     * @param p_sBinProfileListValue Current value of the DSC Group profile list field
     * @return Result of the profile list validation. The first element holds the
     * validation result as a Boolean object, the second holds an error message
     * when the validation failed
     */
    public Object[] validate(Object p_oGroupWindow, Object p_oBinProfileListField, String p_sBinProfileListValue)
    {
        Audit.audit(1011, FILE, "Enter validate(): p_oWindow=" + p_oGroupWindow +
           ", p_oField=" + p_oBinProfileListField + ", p_sValue=" + p_sBinProfileListValue);

        Object tabResult[]   = new Object[2];
        // Starts as valid, so a null window or field, an unexpected field name or an exception
        // before the check all report success.
        Boolean   bValidate    = Boolean.TRUE;
        String sValidateMsg  = null;

        try
        {
            if (p_oGroupWindow != null && p_oBinProfileListField != null)
            {
                XField oField = (XField)p_oBinProfileListField;
                String sFieldName = oField.get_field_name();

                if (sFieldName.equals("binGroupProfileList"))
                {
                    // A simple binary validation for profile list
                    bValidate = validateBinValue(p_sBinProfileListValue,
                        16);

                    sValidateMsg = NOT_ALLOWED_BIN_CHARS;

                    // Identity comparison works because validateBinValue only ever returns the
                    // Boolean.TRUE or Boolean.FALSE constants.
                    if (Boolean.TRUE == bValidate)
                    {
                        // Converted value of the provided binary value
                        String sValue = DscGroupTable.convertToBinString(
                               DscGroupTable.parseBinInt(p_sBinProfileListValue),
                               16);

                        if (!p_sBinProfileListValue.equals(sValue))
                        {
                            // Replace original DSC Group profile list value
                            // with its normalized representation
                            CSSUtilities.setFieldCurrentValue(oField, sValue);
                        }
                    }
                }
                else
                {
                    Audit.audit(1002, FILE,
                    "Unexpected field name in method validate(): sFieldName=" + sFieldName);
                }
            }
            else
            {
                Audit.audit(1002, FILE, "Unexpected condition in method validate()");
            }
        }
        catch(Exception e)
        {
            Audit.audit(1001, FILE, e.toString() + ": while executing validate()");
        }

        tabResult[0] = bValidate;

        // The message is only returned when validation failed.
        if (bValidate == Boolean.FALSE)
        {
            tabResult[1] = sValidateMsg;
        }

        Audit.audit(1012, FILE, "Exit validate(): tabResult[0]=" + tabResult[0]);

        return tabResult;
    }

    /**
     * This method validates a given field value for conformance to binary format
     *
     * @param p_sBinValue Current field value
     * @param p_nMaxAllowedLength Specifies the maximum allowed length of the field value
     * @return 'true' if a field value conform to binary format, 'false' otherwise
     */
    private Boolean validateBinValue(String p_sBinValue, int p_nMaxAllowedLength)
    {
        Audit.audit(1011, FILE, "Enter validateBinValue(): p_sBinValue=" +
                p_sBinValue +", p_nMaxAllowedLength=" + p_nMaxAllowedLength);

        Boolean bValidate = Boolean.FALSE;
        char[] tabValue;
        int    nChar;

        // Accepts 1 to p_nMaxAllowedLength characters, each '0' or '1'. Null, empty, overlong
        // input or any sign character is rejected.
        if (p_sBinValue != null && p_sBinValue.length() >= 1 &&
            p_sBinValue.length() <= p_nMaxAllowedLength)
        {
            tabValue = p_sBinValue.toCharArray();
            nChar    = 0;
            bValidate  = Boolean.TRUE;

            for (int i = 0; i < tabValue.length; i++)
            {
                nChar = "01".indexOf(tabValue[i]);

                if (nChar == -1)
                {
                    bValidate = Boolean.FALSE;

                    break;
                }
            }
        }

        Audit.audit(1012, FILE, "Exit validateBinValue(): bValidate=" + bValidate);

        return bValidate;
    }

    /**
     * This method validates all profile list field values in the DSC group table
     */
    public void validateAllProfileLists()
    {
        Audit.audit(1011, FILE, "Enter validateAllProfileLists()");

        DscGroupTable oTable = DscGroupTable.getTable();

        if (oTable != null)
        {
            int nProfileListColIndex = oTable.getColumnIndex("binGroupProfileList");
            int nGroupIdColIndex     = oTable.getColumnIndex("dscGroupId");

            XField oProfileListField;
            XField oField;
            int    nGroupStatus;
            boolean bCorrectField;
            Integer oIndicator = null;
            TableRow oTableRow;

            for (int i = 0; i < oTable.getNumRow(); i++)
            {
                oProfileListField = oTable.getField(i, nProfileListColIndex);

                if (oProfileListField != null)
                {
                    nGroupStatus = oTable.getGroupStatus(i);
                    bCorrectField = true;

                    // Status 1 marks an active group
                    if (1 == nGroupStatus)
                    {
                        if (false == validateProfileList (oTable, oProfileListField))
                        {
                            // 2 is the indicator used for a conflicting profile list. Only this
                            // value clears bCorrectField below.
                            oIndicator = new Integer(2);
                        }
                        else
                        {
                            // The indicator is reassigned in every branch, so nothing carries over
                            // from the previous row.
                            oIndicator = detectTableRowIndicator(oProfileListField);
                        }
                    }
                    else
                    {
                        oIndicator = detectTableRowIndicator(oProfileListField);
                    }

                    // A null indicator means the field is not in a table or its TableRow was not
                    // found. In that case no indicator is set, and the group id stays marked
                    // valid.
                    if (null != oIndicator)
                    {
                        int nValue = oIndicator.intValue();

                        if (2 == nValue)
                        {
                            bCorrectField = false;
                        }

                        // Set indicator into the associated table row
                        oTableRow = TableRow.getByKeys(oProfileListField.get_group_id());

                        if (null != oTableRow)
                        {
                            PnmTable.setRowIndicator(oProfileListField.get_table_id(),
                                                     oProfileListField.get_row_id(), nValue);

                            // Change indicator type in a table row
                            oTableRow.set_change_indicator(nValue);
                        }
                        else
                        {
                            Audit.audit(1002, FILE,
                                       "Cannot find the TableRow for group_id = " +
                                       oProfileListField.get_group_id());
                        }
                    }

                    // Set the group identifier flag
                    oField = oTable.getField(i, nGroupIdColIndex);

                    if (null != oField)
                    {
                       // The validity flag goes on the group id field of the same row, not on the
                       // profile list field.
                       int nIsValid = bCorrectField ? 1 : 0;

                       oField.set_is_valid(nIsValid);
                    }
                    else
                    {
                        Audit.audit(1002, FILE,
                                "Cannot find the XField for nRowIndex = " + i +
                                ", nCol = " + nProfileListColIndex);
                    }
                }
            }
        }
        else
        {
            Audit.audit(1002, FILE,
                   "Unexpected object in method validateAllProfileLists(): oTable = " + oTable);
        }

        Audit.audit(1012, FILE, "Exit validateAllProfileLists()");
    }

    /**
     * This method validates the profile list field specified by the profile list field object.
     * The field is valid unless its profiles intersect with those of another active
     * DSC Group that has a different slot size or operational mode.
     *
     * @param p_oTable Reference to the DSC Group configuration table
     * @param p_oBinProfileField Reference to the DSC Group profile list field to be checked
     * @return 'true' if the specified profile list field is valid, 'false' otherwise
     */
    private boolean validateProfileList(DscGroupTable p_oTable, XField p_oBinProfileField)
    {
        Audit.audit(1011, FILE,
        "Enter validateProfileList(): p_oTable=" + p_oTable + ", p_oField=" + p_oBinProfileField);

        boolean bValidate         = true;
        int     nProfileList        = 0;
        int     nComparedSlotSize   = 0;
        int     nComparedProfileList= 0;
        int     nComparedStatus     = 0;
        int     nRow                = p_oTable.getRowIndex(p_oBinProfileField,
                                                          "binGroupProfileList");

        // A field not found in the binGroupProfileList column reports valid.
        if (p_oBinProfileField != null && nRow >= 0)
        {
            int nNumRow = 0;
            nProfileList = p_oTable.parseProfileList(p_oBinProfileField.get_current_value());
            int nSlotSize = p_oTable.getSlotSize(nRow);
            int nOpMode = p_oTable.getOperationalMode(nRow);
            int nComparedOpMode   = 0;

            nNumRow = p_oTable.getNumRow();

            for (int i = 0; i < nNumRow; i++)
            {
                nComparedSlotSize    = p_oTable.getSlotSize(i);
                nComparedOpMode      = p_oTable.getOperationalMode(i);
                nComparedProfileList = p_oTable.getProfileList(i);
                nComparedStatus      = p_oTable.getGroupStatus(i);

                // Conflict rule: another row with status 1 shares at least one profile bit, but
                // differs in slot size or operational mode. For example, 0101 and 0100 share bit
                // 0100, so slot sizes 2 and 3 conflict. Profile lists are at most 16 bits, so the
                // AND is never negative.
                if (nRow != i && 1 == nComparedStatus &&
                    (nProfileList & nComparedProfileList) > 0                &&
                    (nSlotSize != nComparedSlotSize || nOpMode != nComparedOpMode))
                {
                    bValidate = false;

                    break;
                }
            }
       }
       else
       {
            Audit.audit(1002, FILE, "Unexpected condition in method validateProfileList()");
       }

        Audit.audit(1012, FILE, "Exit validateProfileList(): bValidate=" + bValidate);

       return bValidate;
    }

    /**
     * This method detects the current status of the table row represented by the Profile List field
     *
     * @param p_oBinProfileField Reference to the DSC Group profile list field to be checked
     * @return Indicator of the associated table row
     */
    private Integer detectTableRowIndicator(XField p_oBinProfileField)
    {
        Audit.audit(1011, FILE,
        "Enter: detectTableRowIndicator(): p_oField = " + p_oBinProfileField);

        Integer oIndicator  = null;
        TableRow oTableRow = null;
        Vector oVectorModified;

        if (null != p_oBinProfileField &&
            p_oBinProfileField.get_is_in_a_table() == 1)
        {
            oTableRow = TableRow.getByKeys(p_oBinProfileField.get_group_id());

            if (null != oTableRow)
            {
                oVectorModified = (Vector)(oTableRow.get_fields_modified());

                if (null != oVectorModified)
                {
                    // An empty modified list gives 3 for a new row and 0 otherwise, and any
                    // modified field gives 1. Null is returned when the field is not in a table or
                    // has no TableRow or list.
                    if (oVectorModified.isEmpty())
                    {
                        // Define the type of the entire row
                        if (1 == oTableRow.get_is_a_new_row())
                        {
                            oIndicator = new Integer(3);
                        }
                        else
                        {
                            oIndicator = new Integer(0);
                        }
                    }
                    else
                    {
                        oIndicator = new Integer(1);
                    }
                }
            }
        }

        Audit.audit(1012, FILE, "Exit: detectTableRowIndicator(): " + oIndicator);

        return oIndicator;
    }
}
