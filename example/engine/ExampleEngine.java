/*
 * Drives the validators, computations and form views from the command line, in place of the
 * engine. main picks one of three commands. screen loads a file through openScreen, applies each
 * ROW FIELD VALUE triple through edit, then prints every row. channels loads two windows and runs
 * the channel mapping check. form opens a form on one row and prints that row when the form
 * closes. loadWindow builds every XWindow used here, and getField is the row-and-name lookup
 * shared by edit and printRow.
 */
package engine;

import css.core.util.CSSUtilities;
import css.metadata.common_sc.validation.channel.ScChannelConstants;
import css.metadata.isc.validation.ChannelFormViewMaker;
import css.metadata.isc.validation.ChannelMappingValidator;
import css.metadata.isc.validation.DscAliasValidator;
import css.metadata.isc.validation.DscGroupComputation;
import css.metadata.isc.validation.DscGroupTable;
import css.metadata.isc.validation.DscProfileListComputation;
import css.metadata.isc.validation.DscProfileListValidator;
import css.metadata.isc.validation.TableDataStructure;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.TableRow;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmTable;

/**
 * Does the configuration engine's part for the project's classes: fills windows from screen files,
 * calls the validators and computations as the engine would, and prints what they did.
 *
 * A screen file holds the window name on its first line, the comma-separated field names (columns
 * 1 on) on its second, then one line of values a row (rows 1 on).
 */
public class ExampleEngine {

    /**
     * Printed to standard error when the arguments match no command; the program then exits with
     * status 2.
     */
    private static final String USAGE =
            "usage: screen FILE [ROW FIELD VALUE]...\n" +
            "       channels CHANNELS BANDPLANS ACTION\n" +
            "       form CHANNELS ROW";

    /**
     * Runs one command: screen, channels or form.
     */
    public static void main(String[] p_tabArgs) throws IOException {
        // A remainder of 2 means the file plus whole triples: "screen f 2 dscGroupAlias X" has 5
        // arguments, 5 % 3 = 2, and the loop runs once with i = 2.
        if (p_tabArgs.length >= 2 && p_tabArgs[0].equals("screen") && p_tabArgs.length % 3 == 2) {
            XWindow oWindow = openScreen(p_tabArgs[1]);
            for (int i = 2; i < p_tabArgs.length; i += 3) {
                // Edits are applied in argument order, so each one sees the values accepted before
                // it; a row that is not an integer throws NumberFormatException.
                String sMessage = edit(oWindow, Integer.parseInt(p_tabArgs[i]), p_tabArgs[i + 1], p_tabArgs[i + 2]);
                if (sMessage != null) {
                    System.out.println("Row " + p_tabArgs[i] + " " + p_tabArgs[i + 1] + " refused: " + sMessage);
                }
            }
            printRows(oWindow);
        } else if (p_tabArgs.length == 4 && p_tabArgs[0].equals("channels")) {
            // Following the usage text, the first file holds the channels and the second the band
            // plans; the windows returned are not kept.
            loadWindow(p_tabArgs[1]);
            loadWindow(p_tabArgs[2]);
            boolean bResult = ChannelMappingValidator.validateChannelMapping(p_tabArgs[3]);
            System.out.println("validateChannelMapping: " + bResult);
            // These OTA columns are printed in this order, not in ascending column order.
            int[] tabOtaColumns = {16, 20, 21, 17, 23, 24};
            // Rows 1 to 28 are scanned whatever the files hold, and a row is printed only when its
            // column 1 equals STRING_CONFIGURED.
            for (int nRow = 1; nRow <= 28; nRow++) {
                if (TableDataStructure.getChannelField(nRow, 1).get_current_value().equals(ScChannelConstants.STRING_CONFIGURED)) {
                    StringBuffer oLine = new StringBuffer("Channel " + nRow + " OTA");
                    for (int i = 0; i < tabOtaColumns.length; i++) {
                        XField oField = TableDataStructure.getChannelField(nRow, tabOtaColumns[i]);
                        oLine.append(" " + oField.get_field_name() + "=" + oField.get_current_value());
                    }
                    System.out.println(oLine);
                }
            }
            // Exits with status 0 whatever validateChannelMapping returned.
            System.exit(0);
        } else if (p_tabArgs.length == 3 && p_tabArgs[0].equals("form")) {
            // Declared final so the listener below can print this row after the form closes.
            final XWindow oChannelWindow = loadWindow(p_tabArgs[1]);
            final int nRow = Integer.parseInt(p_tabArgs[2]);
            JFrame oFrame = new ChannelFormViewMaker().open(oChannelWindow, nRow);
            // FormViewMaker disposes the frame on close, which fires windowClosed, so the printed
            // row shows the values edited in the form.
            oFrame.addWindowListener(new WindowAdapter() {
                public void windowClosed(WindowEvent p_oEvent) {
                    printRow(oChannelWindow, nRow);
                    System.exit(0);
                }
            });
        } else {
            System.err.println(USAGE);
            System.exit(2);
        }
    }

    /**
     * Fills a window from a screen file, populating while it loads, each row its own TableRow and
     * every field in a table.
     */
    public static XWindow loadWindow(String p_sFile) throws IOException {
        BufferedReader oReader = new BufferedReader(new FileReader(p_sFile));
        try {
            // The trimmed first line is the window name; the second line gives the field names.
            XWindow oWindow = new XWindow(oReader.readLine().trim());
            // The populating flag stays at 1 for the whole load and is set back to 0 just before
            // returning.
            oWindow.set_populating_window(1);
            String[] tabFieldNames = oReader.readLine().trim().split(",");
            String sLine;
            int nRow = 0;
            while ((sLine = oReader.readLine()) != null) {
                // Blank lines are skipped without taking a row number, so row ids run 1, 2, 3 with
                // no gaps.
                if (sLine.trim().length() == 0) {
                    continue;
                }
                nRow++;
                // The key joins the window id and the row, for example "7:3" for window 7, row 3;
                // edit later finds this row with TableRow.getByKeys on the field's group id.
                String sGroupId = oWindow.get_window_id() + ":" + nRow;
                new TableRow(sGroupId);
                // The limit -1 keeps trailing empty values, so "a,," gives three values; values
                // past the last field name are ignored.
                String[] tabValues = sLine.split(",", -1);
                for (int i = 0; i < tabFieldNames.length; i++) {
                    // A line with fewer values than field names gets "" for the missing columns.
                    String sValue = i < tabValues.length ? tabValues[i].trim() : "";
                    XField oField = new XField();
                    oField.set_field_name(tabFieldNames[i].trim());
                    // Current, default, commit and saved values all start equal to the file's
                    // value.
                    oField.set_current_value(sValue);
                    oField.set_default_value(sValue);
                    oField.set_commit_value(sValue);
                    oField.set_saved_value(sValue);
                    oField.set_table_id(oWindow.get_window_id());
                    oField.set_window_id(oWindow.get_window_id());
                    oField.set_row_id(nRow);
                    // Columns count from 1 in the order of the field-name line.
                    oField.set_column_id(i + 1);
                    oField.set_group_id(sGroupId);
                    oField.set_is_in_a_table(1);
                    oWindow.addField(oField);
                }
            }
            oWindow.set_populating_window(0);
            return oWindow;
        } finally {
            oReader.close();
        }
    }

    /**
     * Fills a window from a screen file and, for the DSC Group screen, does what the engine does
     * when that screen opens.
     */
    public static XWindow openScreen(String p_sFile) throws IOException {
        XWindow oWindow = loadWindow(p_sFile);
        // Only a window named exactly "DSC Group" gets the extra setup below.
        if (oWindow.get_window_name().equals("DSC Group")) {
            Vector oFieldNames = new Vector();
            Enumeration oFields = oWindow.getFieldsInWindow();
            while (oFields.hasMoreElements()) {
                XField oField = (XField) oFields.nextElement();
                // Field names come from row 1 only, in the window's enumeration order.
                if (oField.get_row_id() == 1) {
                    oFieldNames.add(oField.get_field_name());
                }
            }
            DscGroupTable oTable = DscGroupTable.createTable(oWindow, (String[]) oFieldNames.toArray(new String[0]));
            // The table is created first, then its profile list column is initialised, then the
            // alias column.
            oTable.initProfileListColumn();
            DscAliasValidator.initAliasColumn("DSC Group", "dscGroupAlias");
        }
        return oWindow;
    }

    /**
     * Edits a field as the engine does: stores the value and runs the field's validator. A refused
     * value is put back and its message returned; an accepted one is marked modified in its row and
     * the computations that depend on it run.
     *
     * @return null when the value is accepted, else the validator's message
     */
    public static String edit(XWindow p_oWindow, int p_nRow, String p_sFieldName, String p_sValue) {
        XField oField = getField(p_oWindow, p_nRow, p_sFieldName);
        // Kept so that a refused value can be put back.
        String sOldValue = oField.get_current_value();
        // The new value is stored before validation, so the validator sees it in the window as
        // well as in its argument.
        CSSUtilities.setFieldValue(oField, p_sValue);

        FieldValidatorIfc oValidator = null;
        // Only these three field names have validators; any other field is accepted as given.
        if (p_sFieldName.equals("dscGroupAlias") || p_sFieldName.equals("dscProfileAlias")) {
            oValidator = new DscAliasValidator();
        } else if (p_sFieldName.equals("binGroupProfileList")) {
            oValidator = new DscProfileListValidator();
        }
        if (oValidator != null) {
            Object[] tabResult = oValidator.validate(p_oWindow, oField, p_sValue);
            // Only a first element equal to Boolean.FALSE refuses the value; anything else counts
            // as accepted.
            if (Boolean.FALSE.equals(tabResult[0])) {
                CSSUtilities.setFieldValue(oField, sOldValue);
                return (String) tabResult[1];
            }
        }

        // Only an accepted field is recorded as modified, in the TableRow its group id names.
        TableRow.getByKeys(oField.get_group_id()).get_fields_modified().add(oField);
        if (p_sFieldName.equals("binGroupProfileList")) {
            Vector oFieldValueList = new Vector();
            oFieldValueList.add(p_sFieldName);
            oFieldValueList.add(oField.get_current_value());
            // The second element of the computation's result becomes the dscGroupProfileList value
            // of the same row.
            Object[] tabResult = new DscProfileListComputation().compute(oFieldValueList, p_oWindow);
            CSSUtilities.setFieldValue(getField(p_oWindow, p_nRow, "dscGroupProfileList"), (String) tabResult[1]);
        }
        // After every accepted edit in the DSC Group window, DscGroupComputation runs on that
        // row's dscGroupId value.
        if (p_oWindow.get_window_name().equals("DSC Group")) {
            Vector oFieldValueList = new Vector();
            oFieldValueList.add("dscGroupId");
            oFieldValueList.add(getField(p_oWindow, p_nRow, "dscGroupId").get_current_value());
            new DscGroupComputation().compute(oFieldValueList, p_oWindow);
        }
        return null;
    }

    /**
     * Prints each row's values, with the validity of its dscGroupId field and its row indicator.
     */
    public static void printRows(XWindow p_oWindow) {
        int nNumRow = 0;
        Enumeration oFields = p_oWindow.getFieldsInWindow();
        while (oFields.hasMoreElements()) {
            // The number of rows is the largest row id among all fields, and rows 1 up to it are
            // printed.
            nNumRow = Math.max(nNumRow, ((XField) oFields.nextElement()).get_row_id());
        }
        for (int nRow = 1; nRow <= nNumRow; nRow++) {
            printRow(p_oWindow, nRow);
        }
    }

    /**
     * Fields appear in the window's enumeration order; the validity part is added only when the
     * row has a dscGroupId field.
     */
    private static void printRow(XWindow p_oWindow, int p_nRow) {
        StringBuffer oLine = new StringBuffer("Row " + p_nRow + ":");
        Enumeration oFields = p_oWindow.getFieldsInWindow();
        while (oFields.hasMoreElements()) {
            XField oField = (XField) oFields.nextElement();
            if (oField.get_row_id() == p_nRow) {
                oLine.append(" " + oField.get_field_name() + "=" + oField.get_current_value());
            }
        }
        XField oGroupIdField = getField(p_oWindow, p_nRow, "dscGroupId");
        if (oGroupIdField != null) {
            oLine.append(" | valid=" + oGroupIdField.get_is_valid());
        }
        oLine.append(" | indicator=" + PnmTable.getRowIndicator(p_oWindow.get_window_id(), p_nRow));
        System.out.println(oLine);
    }

    /** The field of the row with the given name, or null. */
    public static XField getField(XWindow p_oWindow, int p_nRow, String p_sFieldName) {
        // A linear scan in which the first field matching both row and name wins.
        Enumeration oFields = p_oWindow.getFieldsInWindow();
        while (oFields.hasMoreElements()) {
            XField oField = (XField) oFields.nextElement();
            if (oField.get_row_id() == p_nRow && oField.get_field_name().equals(p_sFieldName)) {
                return oField;
            }
        }
        return null;
    }
}
