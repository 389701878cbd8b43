package css.metadata.isc.validation;

import css.core.util.CssConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.ui.PnmDialog;
import pnm.util.Audit;

/**
 * Revalidates every DSC group's profile list when a group is added or changed, and tells the user
 * if the change made this group invalid.
 */
public class DscGroupComputation implements ComputationIfc, CssConstants, Constants {

    private static final String FILE = "DscGroupComputation";

    private static final String NOT_ALLOWED_PROFILE_LIST = "Two or more groups with different Slot Size or Operational Mode cannot use the same profile.";

    private final static DscProfileListValidator VALIDATOR = new DscProfileListValidator();


    /**
     * This method is called when we add, change a group in group Screen.
     * A profile can only have the same Slot Size and Operational Mode.
     * In other words all the groups which uses the profile must have the same slot size and operational mode.
     * Checks the profile list field to make sure that the profiles in the list all have the same slot size and operational mode.
     * If the profile list fields of the other groups are not valid, then they will be marked as invalid.
     * The user will be informed of this by a popup.
     * @param p_oFieldValueList the list of field names and values to compute
     * @param p_oGivenWindow the window object
     * @return Object[] 0 - flag to indicate whether value should be changed (always False)
     *                  1 - the value to be set
     *                  2 - new background color, if needed
     */
    public Object[] compute( Vector p_oFieldValueList, Object p_oGivenWindow ) {
        Audit.audit( 1011, FILE, "Enter compute(): fieldValueList=" + p_oFieldValueList +
                                        ", givenWindow=" + p_oGivenWindow );

        //                               0 - Boolean.FALSE, 1-"1", 2-Integer(0)
        Object[] tabResult = { Boolean.FALSE, "1",   new Integer(0) };

        try {
            // Nothing is done while the window is populating, so loading data raises no popups.
            if ( 0 == ((XWindow)p_oGivenWindow).get_populating_window() ) {
                String sFieldName = null;
                String sFieldValue = null;
                String sRowId = null;
                /**
                 * The first entry of the list is the field name, the second its value.
                 * If the field is dscGroupId, its value is our group id.
                 */
                sFieldName = (String) p_oFieldValueList.get(0);
                sFieldValue = (String) p_oFieldValueList.get(1);
                if ((null != sFieldName) && (null != sFieldValue) && (sFieldName.equals("dscGroupId"))) {
                    // we got our group id
                    sRowId = sFieldValue;
                }
                if (null != sRowId) {
                    // Group ids start at 1 and table rows at 0, so id "3" is row 2. A non-numeric
                    // id is caught below and logged.
                    int nRow = Integer.parseInt(sRowId) - 1;
                    // Get the group table to take the Field (or row)
                    DscGroupTable oTable = DscGroupTable.getTable();
                    if (null != oTable) {
                        int nCol = oTable.getColumnIndex("dscGroupId");
                        XField oField = oTable.getField(nRow, nCol);
                        if (null != oField) {
                            // Validity is compared before and after, so the popup appears only
                            // when this change turned a valid group invalid (1 to 0). A group that
                            // was already invalid raises no popup again.
                            int nBefore = oField.get_is_valid();
                            // Verify the group
                            VALIDATOR.validateAllProfileLists();
                            int nAfter = oField.get_is_valid();
                            // If the group id was valid and now it is invalid then we show the message to the user
                            if ((1 == nBefore) && (0 == nAfter)) {

                                PnmDialog.error(oField.get_window_id(), NOT_ALLOWED_PROFILE_LIST);
                            }
                        } else {
                            Audit.audit(1002, FILE, "Cannot find the XField for nRow = " + nRow + ", nCol  = " + nCol);
                        }
                    } else {
                        Audit.audit(1002, FILE, "Cannot find the DscGroupTable!");
                    }
                } else {
                    Audit.audit(1002, FILE, "Unexpected condition in method compute():  sRowId = null");
                }
            } else {
                Audit.audit( 1003, FILE, "Window is populating now - do nothing" );
            }
        } catch ( Exception ex ) {
            Audit.audit( 1001, FILE, ex.toString() + ": while executing compute()");
        }
        Audit.audit( 1012, FILE, "Exit compute(): tabResult=" + tabResult );
        return tabResult;
    }
}
