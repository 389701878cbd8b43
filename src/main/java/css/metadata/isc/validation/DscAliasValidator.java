package css.metadata.isc.validation;

import css.core.util.CssConstants;

import java.util.Enumeration;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.ui.PnmField;
import pnm.util.Audit;

/**
 * Validator for DSC Group and Profile aliases
 *
 * Validation performed:
 *     Alias must be unique
 *     In Group screen:
 *          Alias may contain "_" instead of spaces. The "_" characters are converted to spaces
 *          in the current, default, commit and saved values.
 */
public class DscAliasValidator implements FieldValidatorIfc, Constants, CssConstants {

    private static final String FILE = "DscAliasValidator";

    private static final String PROFILE_ALIAS_ALREADY_EXIST = "Entered Data Steering Profile Alias already exists.";
    private static final String GROUP_ALIAS_ALREADY_EXIST = "Entered Data Steering Group Alias already exists.";


    /**
     * Checks that the value is not already used by another field of the same name.
     * In our case the group alias will be compared against other group aliases
     * the profile alias against other profile aliases.
     *
     * @param p_oWindow window we are in
     * @param p_oField field of table
     * @param p_sValue the value that we want to set
     * @return Object[] the first element has a value of true if the validation succeeds, else it has a value of false.
     * the second element has an error message in the case of an error.
     */
    @Override
    public Object[] validate(Object p_oWindow, Object p_oField, String p_sValue) {
        Audit.audit( 1011, FILE, "Enter validate(): p_oWindow=" + p_oWindow + ", p_oField=" + p_oField + ", p_sValue=" + p_sValue );
        String sErrorMessage = null;
        // The result starts as valid. Null arguments, an exception, or a duplicate under an
        // unexpected field name all leave it valid with a null message.
        Boolean bValidation = Boolean.TRUE;

        Object[] tabResult = new Object[2];

        try {
            if (p_oWindow != null && p_oField != null) {
                XWindow oWindow = (XWindow) p_oWindow;
                XField oField = (XField) p_oField;

                String sFieldName = oField.get_field_name();

                /**
                 * get the group/profile alias field of the table
                 * and compare with the value that we want to add
                 */
                Enumeration oFieldsInWindow = oWindow.getFieldsInWindow();
                while (oFieldsInWindow.hasMoreElements()) {
                    XField oAnotherField = (XField) oFieldsInWindow.nextElement();

                    // Compares against every other field in the window with the same name, for
                    // example the alias column of every other row. The identity check skips the
                    // field being edited.
                    if ((oAnotherField.get_field_name().compareTo(sFieldName) == 0) && (oAnotherField != oField)) {
                        String sAnotherFieldValue = oAnotherField.get_current_value();

                        // the values are the same
                        if ( (sAnotherFieldValue == null && p_sValue == null) || ( sAnotherFieldValue != null && p_sValue != null && sAnotherFieldValue.compareTo( p_sValue ) == 0) ) {
                            if ( sFieldName.compareTo( "dscProfileAlias" ) == 0 ) {
                                bValidation = Boolean.FALSE;
                                sErrorMessage = PROFILE_ALIAS_ALREADY_EXIST;
                                break;
                            } else if ( sFieldName.compareTo( "dscGroupAlias" ) == 0 ) {
                                bValidation = Boolean.FALSE;
                                sErrorMessage = GROUP_ALIAS_ALREADY_EXIST;
                                break;
                            } else {
                                Audit.audit( 1002, FILE, "Unexpected field name in method validate(), sFieldName=" + sFieldName);
                                break;
                            }
                        }
                    }
                }
            } else {
                Audit.audit( 1002, FILE, "Unexpected condition in method validate()");
            }
        } catch (Exception ex) {
            Audit.audit( 1001, FILE, ex.toString() + ": while executing validate()");
        }

        // Always two elements: a Boolean, then the error message or null.
        tabResult[0] = bValidation;
        tabResult[1] = sErrorMessage;
        Audit.audit( 1012, FILE, "Exit validate(): tabResult[0]=" + tabResult[0] );
        return tabResult;
    }


    /**
     * Convert the group alias containing "_" instead of spaces
     */
    public static void initAliasColumn( String p_sScreenName, String p_sColumnName ) {
        Audit.audit( 1011, FILE, "Enter initAliasColumn(): p_sScreenName=" + p_sScreenName + ", p_sColumnName=" + p_sColumnName );

        try {
            XWindow oWindow = null;
            XWindow oTmpWindow;

            // A null screen or column name makes the method do nothing.
            if( p_sScreenName != null ) {
                Enumeration oInstances = Window.getInstances();
                while( oInstances.hasMoreElements() ) {
                    oTmpWindow = (XWindow)oInstances.nextElement();
                    if( oTmpWindow.get_window_name().equalsIgnoreCase(p_sScreenName) ) {
                        // we found the instance window
                        oWindow = oTmpWindow;
                        break;
                    }
                }
            }

            if( oWindow != null && p_sColumnName != null ) {
                Enumeration oFieldsInWindow = oWindow.getFieldsInWindow();
                while (oFieldsInWindow.hasMoreElements()) {
                    XField oField = (XField) oFieldsInWindow.nextElement();
                    if( oField.get_field_name().compareTo( p_sColumnName ) == 0 ) {
                        // we have found the column
                        String sCurrentValue = oField.get_current_value();
                        if( sCurrentValue != null ) {
                            String sNewCurrentValue = sCurrentValue.replace('_', ' ');
                            oField.set_current_value( sNewCurrentValue );
                            // Update the current value in the table cell
                            int nTableID = oField.get_table_id();
                            int nRow = oField.get_row_id();
                            int nCol = oField.get_column_id();
                            PnmField.setTableCellValue( nTableID, nRow, nCol, sNewCurrentValue );
                        }
                        String sDefaultValue = oField.get_default_value();
                        if ( sDefaultValue != null ) {
                            String sNewDefaultValue = sDefaultValue.replace('_', ' ');
                            oField.set_default_value( sNewDefaultValue );
                        }
                        String sCommitValue = oField.get_commit_value();
                        if ( sCommitValue != null ) {
                            String sNewCommitValue = sCommitValue.replace('_', ' ');
                            oField.set_commit_value( sNewCommitValue );
                        }
                        String sSavedValue = oField.get_saved_value();
                        if ( sSavedValue != null ) {
                            String sNewSavedValue = sSavedValue.replace('_', ' ');
                            oField.set_saved_value( sNewSavedValue );
                        }
                    }
                }


            }
        }  catch (Exception ex) {
            Audit.audit( 1001, FILE, ex.toString() + ": while executing initAliasColumn()");
        }

        Audit.audit( 1012, FILE, "Exit initAliasColumn()");
    }

}
