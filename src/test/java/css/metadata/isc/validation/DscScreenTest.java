/*
 * Opens the example DSC Group and DSC Profile screens through ExampleEngine, edits fields by name
 * and checks the returned message, the stored values, the validity of each row and its row
 * indicator. Some tests capture standard error to read the messages shown there. After each test
 * the original standard error is restored and every open window is closed, so each test opens its
 * screens from the example files again.
 */
package css.metadata.isc.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import engine.ExampleEngine;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import org.junit.After;
import org.junit.Test;

import pnm.config.configwindow.TableRow;
import pnm.config.configwindow.Window;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.ui.PnmField;
import pnm.ui.PnmTable;

/**
 * Tests the DSC Group and DSC Profile screens, filled and edited as the example does.
 */
public class DscScreenTest {

    /**
     * Message expected whenever a binary profile list is refused.
     */
    private static final String BINARY_ONLY = "Only binary value is allowed.";

    /**
     * Read when JUnit creates the test instance, before any test redirects the stream.
     */
    private final PrintStream m_oErr = System.err;

    @After
    public void closeWindows() {
        System.setErr(m_oErr);
        // The instances are fetched again after each close, so the loop ends only once closing has
        // emptied Window.getInstances().
        Enumeration oInstances = Window.getInstances();
        while (oInstances.hasMoreElements()) {
            ((Window) oInstances.nextElement()).close();
            oInstances = Window.getInstances();
        }
    }

    private static String value(XWindow p_oWindow, int p_nRow, String p_sFieldName) {
        return ExampleEngine.getField(p_oWindow, p_nRow, p_sFieldName).get_current_value();
    }

    /**
     * Observed values here are 0 for an untouched row, 1 for the edited one, 2 for a conflicting
     * one and 3 for a new one.
     */
    private static int indicator(XWindow p_oWindow, int p_nRow) {
        return PnmTable.getRowIndicator(p_oWindow.get_window_id(), p_nRow);
    }

    /**
     * Read from the dscGroupId field: 1 valid, 0 invalid.
     */
    private static int validity(XWindow p_oWindow, int p_nRow) {
        return ExampleEngine.getField(p_oWindow, p_nRow, "dscGroupId").get_is_valid();
    }

    @Test
    public void aliasMustBeUniqueWithinItsScreen() throws Exception {
        XWindow oGroups = ExampleEngine.openScreen("example/dsc-group.txt");
        // The duplicate is refused with the message and the old alias stays; a unique alias
        // returns null, meaning accepted.
        assertEquals("Entered Data Steering Group Alias already exists.",
                ExampleEngine.edit(oGroups, 2, "dscGroupAlias", "Main Office"));
        assertEquals("Branch A", value(oGroups, 2, "dscGroupAlias"));
        assertNull(ExampleEngine.edit(oGroups, 2, "dscGroupAlias", "Branch C"));

        XWindow oProfiles = ExampleEngine.openScreen("example/dsc-profile.txt");
        assertEquals("Entered Data Steering Profile Alias already exists.",
                ExampleEngine.edit(oProfiles, 3, "dscProfileAlias", "Voice"));
        assertEquals("Telemetry", value(oProfiles, 3, "dscProfileAlias"));
        // A group alias is not compared with the profile aliases.
        assertNull(ExampleEngine.edit(oGroups, 2, "dscGroupAlias", "Data"));
    }

    @Test
    public void groupAliasesShowSpacesWhenTheScreenOpens() throws Exception {
        XWindow oGroups = ExampleEngine.openScreen("example/dsc-group.txt");
        XField oAlias = ExampleEngine.getField(oGroups, 1, "dscGroupAlias");
        // The alias must be the same in each of the field's values and in the table cell.
        assertEquals("Main Office", oAlias.get_current_value());
        assertEquals("Main Office", oAlias.get_default_value());
        assertEquals("Main Office", oAlias.get_commit_value());
        assertEquals("Main Office", oAlias.get_saved_value());
        assertEquals("Main Office", PnmField.getTableCellValue(oAlias.get_table_id(), 1, oAlias.get_column_id()));
    }

    @Test
    public void binaryProfileListIsPaddedAndGivesTheHexList() throws Exception {
        XWindow oGroups = ExampleEngine.openScreen("example/dsc-group.txt");
        // Six digits are padded on the left to 16; 0000 0000 0010 0000 gives the hex list 0020.
        assertNull(ExampleEngine.edit(oGroups, 3, "binGroupProfileList", "100000"));
        assertEquals("0000000000100000", value(oGroups, 3, "binGroupProfileList"));
        assertEquals("0020", value(oGroups, 3, "dscGroupProfileList"));
    }

    @Test
    public void malformedProfileListsAreRefused() throws Exception {
        XWindow oGroups = ExampleEngine.openScreen("example/dsc-group.txt");
        // A non-binary digit, an empty value and 17 digits, one over 16, are each refused, and
        // both columns keep their previous values.
        String[] tabBadValues = { "102", "", "10000000000000000" };
        for (int i = 0; i < tabBadValues.length; i++) {
            assertEquals(tabBadValues[i], BINARY_ONLY, ExampleEngine.edit(oGroups, 3, "binGroupProfileList", tabBadValues[i]));
            assertEquals("0000000000010000", value(oGroups, 3, "binGroupProfileList"));
            assertEquals("0010", value(oGroups, 3, "dscGroupProfileList"));
        }
    }

    @Test
    public void hexProfileListGivesTheBinaryColumnWhenTheScreenOpens() throws Exception {
        XWindow oGroups = ExampleEngine.openScreen("example/dsc-group.txt");
        // Row 1's hex list gives 0000000000000101.
        assertEquals("0000000000000101", value(oGroups, 1, "binGroupProfileList"));
        assertEquals("0000000000000001", value(oGroups, 4, "binGroupProfileList"));
    }

    @Test
    public void activeGroupsSharingAProfileMustAgree() throws Exception {
        XWindow oGroups = ExampleEngine.openScreen("example/dsc-group.txt");
        // Captured to read the conflict message; closeWindows restores the stream.
        ByteArrayOutputStream oErr = new ByteArrayOutputStream();
        System.setErr(new PrintStream(oErr, true));

        // Group 3 (slot size 3) takes profile 3, which the active groups 1 and 2 (slot size 2) use.
        assertNull(ExampleEngine.edit(oGroups, 3, "binGroupProfileList", "100"));
        assertTrue(oErr.toString().contains("Two or more groups with different Slot Size or Operational Mode cannot use the same profile."));
        for (int nRow = 1; nRow <= 3; nRow++) {
            assertEquals(0, validity(oGroups, nRow));
            assertEquals(2, indicator(oGroups, nRow));
        }
        // Group 4 is inactive: it shares profile 1 with group 1 but conflicts with none.
        assertEquals(1, validity(oGroups, 4));
        assertEquals(0, indicator(oGroups, 4));

        // A group already invalid raises no second error.
        oErr.reset();
        assertNull(ExampleEngine.edit(oGroups, 3, "dscGroupAlias", "Branch C"));
        assertEquals("", oErr.toString());

        // Back to its own profile: every group is valid, the edited row shows 1, the others 0, a new row 3.
        TableRow.getByKeys(ExampleEngine.getField(oGroups, 4, "dscGroupId").get_group_id()).set_is_a_new_row(1);
        // "10000" is row 3's earlier profile list, so the conflict goes away and every row becomes
        // valid again.
        assertNull(ExampleEngine.edit(oGroups, 3, "binGroupProfileList", "10000"));
        assertEquals(1, validity(oGroups, 3));
        assertEquals(1, indicator(oGroups, 3));
        assertEquals(1, validity(oGroups, 1));
        assertEquals(0, indicator(oGroups, 1));
        assertEquals(3, indicator(oGroups, 4));
    }
}
