package css.metadata.isc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;
import pnm.util.Audit;

/**
 * This class is to provide an internal representation of the DscGroupTable
 * and basic methods for data access, validation and conversion
 */
public class DscGroupTable implements Constants, CssConstants
{
    /**
     * Name passed as the source tag to every Audit call in this class.
     */
    private static final String FILE = "DscGroupTable";

    /**
     * The single shared table. Each createTable call replaces it, and getTable returns whatever
     * the last call built.
     */
    private static DscGroupTable c_oGroupTable = null;

    private XField[][] m_tabGroupTable = null;
    private String[]   m_tabFieldNames = null;
    private Map        m_mapColumns    = null;

    /**
     * This method constructs an internal representation of the DSC Group table
     * and returns a reference to the created table.
     *
     * @param p_oWindow Reference to the DSC Group configuration window object
     * @param p_tabFieldNames Table of names for available columns in the DSC Group table
     * @return Reference to the created DSC Group table
     */
    public static DscGroupTable createTable(XWindow p_oWindow, String[] p_tabFieldNames)
    {
        Audit.audit(1011, FILE,
                "Enter createTable(): p_oWindow=" + p_oWindow + ", p_tabFieldNames=" + p_tabFieldNames);

        // Cleared before the checks, so a call with a null window or null names leaves getTable
        // returning null rather than an older table.
        c_oGroupTable = null;

        if (p_oWindow != null && p_tabFieldNames != null)
        {
            c_oGroupTable = new DscGroupTable(p_oWindow, p_tabFieldNames);
        }
        else
        {
            Audit.audit(1002, FILE, "Unexpected condition in method createTable()");
        }

        Audit.audit(1012, FILE, "Exit createTable: c_oGroupTable=" + c_oGroupTable);

        return c_oGroupTable;
    }

    /**
     * This method returns a reference to the DSC Group table
     *
     * @return Reference to the DSC Group table
     */
    public static DscGroupTable getTable()
    {
        Audit.audit(1011, FILE, "Enter getTable()");
        Audit.audit(1012, FILE, "Exit getTable: c_oGroupTable=" + c_oGroupTable);

        return c_oGroupTable;
    }

    /**
     * This method initializes member variables of the class
     */
    private void init()
    {
        Audit.audit(1011, FILE, "Enter init()");

        m_tabGroupTable = null;
        m_tabFieldNames = null;
        m_mapColumns    = null;

        Audit.audit(1012, FILE, "Exit init()");
    }

    /**
     * This constructor constructs an internal representation of the DSC Group table
     *
     * @param p_oWindow Reference to the DSC Group configuration window object
     * @param p_tabFieldNames Table of names for available columns in the DSC Group table
     */
    private DscGroupTable(XWindow p_oWindow, String[] p_tabFieldNames)
    {
        Audit.audit(1011, FILE,
                   "Enter two parameters constructor: p_oWindow=" + p_oWindow +
                   ", p_tabFieldNames=" + p_tabFieldNames);

        initTable(p_oWindow, p_tabFieldNames);

        Audit.audit(1012, FILE, "Exit two parameters constructor");
    }

    /**
     * This method constructs an internal representation of the DSC Group table
     *
     * @param p_oWindow Reference to the DSC Group configuration window object
     * @param p_tabFieldNames Table of names for available columns in the DSC Group table
     */
    private void initTable(XWindow p_oWindow, String[] p_tabFieldNames)
    {
        Audit.audit(1011, FILE,
                   "Enter initTable(): p_oWindow=" + p_oWindow +
                   ", p_tabFieldNames=" + p_tabFieldNames);

        // Resets all members first, so the null-argument path leaves an empty table.
        init();

        if (p_oWindow != null && p_tabFieldNames != null)
        {
            // Copy the reference to the list of field names
            m_tabFieldNames = p_tabFieldNames;

            Map mapRows     = new HashMap();
            Map mapGroupIds = new HashMap();

            XField[] tabRow       = null;
            XField   oField       = null;
            String   sFieldName   = null;
            Object   oRowId       = null;
            String   sCurrentValue = null;

            // Get an enumeration of configuration fields in the window
            Enumeration oFields   = p_oWindow.getTableFieldsInWindow();

            while (oFields.hasMoreElements())
            {
                oField = (XField)oFields.nextElement();
                sFieldName = oField.get_field_name();
                oRowId = oField.get_row_id();
                tabRow = null;

                // Compare the field name with specified column names
                for (int i = 0; i < m_tabFieldNames.length; i++)
                {
                    // Names match case-insensitively, and a field takes the first matching column,
                    // so a repeated column name only ever receives fields in its first position.
                    if (sFieldName.equalsIgnoreCase(m_tabFieldNames[i]))
                    {
                        // Get a table row corresponding to specified row_id
                        tabRow = (XField[])mapRows.get(oRowId);

                        // Rows are created on first use and keyed by the field's row id. Columns
                        // with no matching field in the window stay null.
                        if (tabRow == null)
                        {
                            tabRow = new XField[m_tabFieldNames.length];

                            // Create a new row in case it does not exist
                            mapRows.put(oRowId, tabRow);
                        }

                        // Assign a configuration field into an appropriate column
                        tabRow[i] = oField;

                        // Detect a DSC Group Identifier
                        if (sFieldName.equalsIgnoreCase("dscGroupId"))
                        {
                            sCurrentValue = oField.get_current_value();

                            // When two rows carry the same group id value, the later one in the
                            // enumeration replaces the earlier one in the id map.
                            if (sCurrentValue != null)
                            {
                                // Insert or update the current DSC Group Id
                                mapGroupIds.put(sCurrentValue, oRowId);
                            }
                        }

                        break;
                    }
                }
            }

            // The row count is the number of distinct non-null dscGroupId values, not the number
            // of row ids seen. Rows with no dscGroupId value are left out of the table.
            int nNumRow = mapGroupIds.size();
            int nNumCol = m_tabFieldNames.length;

            // Check the number of rows and columns
            if (nNumRow > 0 && nNumCol > 0)
            {
                m_tabGroupTable = new XField[nNumRow][nNumCol];

                // Row i holds the group whose id is the string i + 1. With ids "1", "2" and "4",
                // three rows are built. Rows 0 and 1 are filled, row 2 (id "3") stays all null,
                // and group "4" is left out. Ids are matched as exact strings, so "01" never
                // matches row 0.
                for (int i = 0; i < nNumRow; i++)
                {
                    // Get the row identifier by Group Id (Group Id starts with 1
                    // while row numbering starts with 0)
                    tabRow = (XField[])mapRows.get(mapGroupIds.get(Integer.toString(i + 1)));

                    if (tabRow != null)
                    {
                        for (int j = 0; j < nNumCol; j++)
                        {
                            // Copied element by element into a fresh row array. The XField objects
                            // themselves stay shared with the window.
                            m_tabGroupTable[i][j] = tabRow[j];
                        }
                    }
                    else
                    {
                        Audit.audit(1002, FILE,
                                   "Unexpected condition in method validate(): tabRow not found!");
                    }
                }
            }
        }

        Audit.audit(1012, FILE, "Exit initTable()");
    }

    /**
     * This method returns the number of columns in the DSC Group table.
     *
     * @return The number of columns in the DSC Group table
     */
    public int getNumCol()
    {
        Audit.audit(1011, FILE, "Enter getNumCol()");

        int nNumCol = 0;

        if (m_tabGroupTable != null)
        {
            // Safe to read row 0, because the table is only created when it has at least one row
            // and one column.
            nNumCol = m_tabGroupTable[0].length;
        }

        Audit.audit(1012, FILE, "Exit getNumCol(): nNumCol=" + nNumCol);

        return nNumCol;
    }

    /**
     * This method returns the number of rows in the DSC Group table.
     *
     * @return The number of rows in the DSC Group table
     */
    public int getNumRow()
    {
        Audit.audit(1011, FILE, "Enter getNumCol()");

        int nNumRow = 0;

        if (m_tabGroupTable != null)
        {
            nNumRow = m_tabGroupTable.length;
        }

        Audit.audit(1012, FILE, "Exit getNumCol(): nNumRow=" + nNumRow);

        return nNumRow;
    }

    /**
     * This method returns a reference to the DSC Group table's field specified
     * by the row and column parameters.
     *
     * @param p_nRow Row of the DSC Group table
     * @param p_nCol Column of the DSC Group table
     * @return Reference to the DSC Group table's field specified by the row and column parameters
     */
    public XField getField(int p_nRow, int p_nCol)
    {
        Audit.audit(1011, FILE, "Enter getField(): p_nRow=" + p_nRow + ", p_nCol=" + p_nCol);

        XField oField = null;

        if (m_tabGroupTable != null)
        {
            int nNumRow = getNumRow();
            int nNumCol = getNumCol();

            // Out-of-range indexes return null instead of throwing. This includes -1, which
            // getColumnIndex returns for an unknown name.
            if (p_nRow >= 0 && p_nRow < nNumRow && p_nCol >= 0 && p_nCol < nNumCol)
            {
                oField = m_tabGroupTable[p_nRow][p_nCol];
            }
        }

        Audit.audit(1012, FILE, "Exit getField(): oField=" + oField);

        return oField;
    }

    /**
     * This method returns the current value of the DSC Group table's field
     * specified by the row and column parameters.
     *
     * @param p_nRow Row of the DSC Group table
     * @param p_nCol Column of the DSC Group table
     * @return The current value of the DSC Group table's field specified by the row and column parameters
     */
    public String getFieldValue(int p_nRow, int p_nCol)
    {
        Audit.audit(1011, FILE, "Enter getFieldValue(): p_nRow=" + p_nRow + ", p_nCol=" + p_nCol);

        String sFieldValue = null;

        XField oField = getField(p_nRow, p_nCol);

        if (oField != null)
        {
            sFieldValue = oField.get_current_value();
        }

        Audit.audit(1012, FILE, "Exit getFieldValue(): sFieldValue=" + sFieldValue);

        return sFieldValue;
    }

    /**
     * This method returns a map of column indexes keyed by column names.
     *
     * @return Map of column indexes keyed by column names
     */
    private Map getColumnMap()
    {
        Audit.audit(1011, FILE, "Enter getColumnMap()");

        // Built once, on first use, from m_tabFieldNames. Keys are case-sensitive, unlike the
        // case-insensitive match used in initTable. A repeated name maps to its last index.
        if (m_mapColumns == null && m_tabFieldNames != null)
        {
            m_mapColumns = new HashMap();

            String  sColumnName  = null;
            Integer oColumnIndex = null;

            for (int i = 0; i < m_tabFieldNames.length; i++)
            {
                sColumnName  = m_tabFieldNames[i];
                oColumnIndex = new Integer(i);

                m_mapColumns.put(sColumnName, oColumnIndex);
            }
        }

        Audit.audit(1012, FILE, "Exit getColumnMap()");

        return m_mapColumns;
    }

    /**
     * This method returns the index of the column specified by the column name parameter.
     *
     * @return the index of the column specified by the column name parameter
     */
    public int getColumnIndex(String p_sColumnName)
    {
        Audit.audit(1011, FILE, "Enter getColumnIndex(): p_sColumnName=" + p_sColumnName);

        // Returns -1 when the name is not a column or no names were given. Callers pass this on to
        // getField, which then yields null.
        int  nColumnIndex = -1;
        Map  mapColumns     = null;
        Integer oColumnIndex = null;

        mapColumns = getColumnMap();

        if (mapColumns != null)
        {
            oColumnIndex = (Integer)mapColumns.get(p_sColumnName);

            if (oColumnIndex != null)
            {
                nColumnIndex = oColumnIndex.intValue();
            }
        }

        Audit.audit(1012, FILE, "Exit getColumnIndex(): nColumnIndex=" + nColumnIndex);

        return nColumnIndex;
    }

    /**
     * This method returns the index of the row specified by the field parameter.
     *
     * @param p_oField Reference to the field in the DSC Group configuration window
     * @param p_sColumnName Name of the column where the field is located
     * @return the index of the row where the field specified by the reference to the field parameter
     */
    public int getRowIndex(XField p_oField, String p_sColumnName)
    {
        Audit.audit(1011, FILE,
                "Enter getRowIndex(): p_oField=" + p_oField + ", p_sColumnName=" + p_sColumnName);

        int nRowIndex  = -1;
        int nNumRow    = 0;
        int nNumCol    = 0;
        int nColumnIndex = getColumnIndex(p_sColumnName);

        if (p_oField != null && m_tabGroupTable != null)
        {
            nNumRow = getNumRow();
            nNumCol = getNumCol();

            // Returns -1 when the field is not in the named column, the column is unknown or the
            // table is empty. Fields are compared with equals, one row at a time, and the first
            // match wins.
            if (nColumnIndex >= 0 && nColumnIndex < nNumCol)
            {
                for (int i = 0; i < nNumRow; i++)
                {
                    if (p_oField.equals(m_tabGroupTable[i][nColumnIndex]))
                    {
                        nRowIndex = i;

                        break;
                    }
                }
            }
        }

        Audit.audit(1012, FILE, "Exit getRowIndex(): nRowIndex=" + nRowIndex);

        return nRowIndex;
    }

    /**
     * This method parses the DSC Group's slot size.
     *
     * @param p_sSlotSize The DSC Group's slot size
     * @return Integer interpretation of the DSC Group's slot size
     */
    public int parseSlotSize(String p_sSlotSize)
    {
        Audit.audit(1011, FILE, "Enter parseSlotSize(): p_sSlotSize=" + p_sSlotSize);

        int nSlotSize = DscGroupTable.parseDecInt(p_sSlotSize);

        Audit.audit(1012, FILE, "Exit parseSlotSize(): nSlotSize=" + nSlotSize);

        return nSlotSize;
    }

    /**
     * This method parses the DSC Group's operational mode.
     *
     * @param p_sOperationalMode The DSC Group's operational mode
     * @return Integer interpretation of the DSC Group's operational mode
     */
    public int parseOperationalMode(String p_sOperationalMode)
    {
        Audit.audit(1011, FILE,
                "Enter parseOperationalMode(): p_sOperationalMode=" + p_sOperationalMode);

        int nOperationalMode = DscGroupTable.parseDecInt(p_sOperationalMode);

        Audit.audit(1012, FILE,
                "Exit parseOperationalMode(): nOperationalMode=" + nOperationalMode);

        return nOperationalMode;
    }

    /**
     * This method parses the DSC Group's profile list.
     *
     * @param p_sProfileList The DSC Group's profile list
     * @return Integer interpretation of the DSC Group's profile list
     */
    public int parseProfileList(String p_sProfileList)
    {
        Audit.audit(1011, FILE,
                "Enter parseProfileList(): p_sProfileList=" + p_sProfileList);

        int nProfileList = DscGroupTable.parseBinInt(p_sProfileList);

        Audit.audit(1012, FILE,
                "Exit parseProfileList(): nProfileList=" + nProfileList);

        return  nProfileList;
    }

    /**
     * This method parses the DSC Group's status.
     *
     * @param p_sGroupStatus The DSC Group's status
     * @return Integer interpretation of the DSC Group's status
     */
    public int parseGroupStatus(String p_sGroupStatus)
    {
        Audit.audit(1011, FILE,
                "Enter parseGroupStatus(): p_sGroupStatus=" + p_sGroupStatus);

        int nGroupStatus = DscGroupTable.parseDecInt(p_sGroupStatus);

        Audit.audit(1012, FILE,
                "Exit parseGroupStatus(): nGroupStatus=" + nGroupStatus);

        return nGroupStatus;
    }

    /**
     * This method interprets a String value as a signed binary integer,
     * i.e. the method returns the Integer value specified by String representation
     * of a binary value argument.
     *
     * @param p_sBinValue String interpretation of an integer binary provided value
     * @return Integer value specified by the String representation of a binary value argument
     */
    public static int parseBinInt(String p_sBinValue)
    {
        Audit.audit(1011, FILE, "Enter parseBinInt(): p_sBinValue=" + p_sBinValue);

        // Null or unparsable input returns 0, so a bad value cannot be told apart from "0".
        // Integer.parseInt accepts a leading sign, and at most 31 binary digits fit a positive
        // int.
        int nValue = 0;

        try
        {
            if (p_sBinValue != null)
            {
                nValue = Integer.parseInt(p_sBinValue, 2);
            }
        }
        catch (Exception e)
        {
            Audit.audit(1001, FILE,
                    e.toString() + ": while executing parseBinInt(): p_sBinValue=" + p_sBinValue);
        }

        Audit.audit(1012, FILE, "Exit parseBinInt(): nValue=" + nValue);

        return nValue;
    }

    /**
     * This method interprets a String value as a signed decimal integer,
     * i.e. the method returns the Integer value specified by String representation
     * of a decimal value argument.
     *
     * @param p_sDecValue String interpretation of an integer decimal provided value
     * @return Integer value specified by the String representation of a decimal value argument
     */
    public static int parseDecInt(String p_sDecValue)
    {
        Audit.audit(1011, FILE, "Enter parseDecInt(): p_sDecValue=" + p_sDecValue);

        // Returns 0 for null or unparsable input, and the error is only audited.
        int nValue = 0;

        try
        {
            if (p_sDecValue != null)
            {
                nValue = Integer.parseInt(p_sDecValue, 10);
            }
        }
        catch(Exception e)
        {
            Audit.audit(1001, FILE,
                       e.toString() + ": while executing parseDecInt(): p_sDecValue=" + p_sDecValue);
        }

        Audit.audit(1012, FILE, "Exit parseDecInt(): nValue=" + nValue);

        return nValue;
    }

    /**
     * This method interprets a String value as a signed hexadecimal integer,
     * i.e. the method returns the Integer value specified by String representation
     * of a hexadecimal value argument.
     *
     * @param p_sHexValue String interpretation of an integer hexadecimal provided value
     * @return Integer value specified by the String representation of a hexadecimal value argument
     */
    public static int parseHexInt(String p_sHexValue)
    {
        Audit.audit(1011, FILE, "Enter parseHexInt(): p_sHexValue=" + p_sHexValue);

        // Returns 0 for null or unparsable input. For example, "00a5" gives 165.
        int nValue = 0;

        try
        {
            if (p_sHexValue != null)
            {
                nValue = Integer.parseInt(p_sHexValue, 16);
            }
        }
        catch (Exception e)
        {
            Audit.audit(1001, FILE,
                    e.toString() + ": while executing parseHexInt(): p_sHexValue=" + p_sHexValue);
        }

        Audit.audit(1012, FILE, "Exit parseHexInt(): nValue=" + nValue);

        return nValue;
    }

    /**
     * This method converts the value into a binary string with specified number of digits.
     *
     * @param p_nValue The value to be converted into a binary string
     * @param p_nDigitsNumber The number of digits in the resulting binary string
     * @return Resulting binary string representing provided value.
     */
    public static String convertToBinString(int p_nValue, int p_nDigitsNumber)
    {
        Audit.audit(1011, FILE,
                "Enter convertToBinString(): p_nValue=" + p_nValue +
                ", p_nDigitsNumber=" + p_nDigitsNumber);

        // Pads but never truncates. For example, 5 with 16 digits gives "0000000000000101". A
        // negative value gives all 32 two's-complement digits.
        String sBinString = DscGroupTable.extendLeftWithZeroes(Integer.toBinaryString(p_nValue),
                p_nDigitsNumber);

        Audit.audit(1012, FILE, "Exit convertToBinString(): sBinString=" + sBinString);

        return sBinString;
    }

    /**
     * This method converts the value into a hex string with specified number of digits.
     *
     * @param p_nValue The value to be converted into a hex string
     * @param p_nDigitsNumber The number of digits in the resulting hex string
     * @return Resulting hex string representing provided value.
     */
    public static String convertToHexString(int p_nValue, int p_nDigitsNumber)
    {
        Audit.audit(1011, FILE,
                "Enter convertToHexString(): p_nValue=" + p_nValue +
                ", p_nDigitsNumber=" + p_nDigitsNumber);

        // Lowercase digits, padded but never truncated. For example, 165 with 4 digits gives
        // "00a5".
        String sHexString = DscGroupTable.extendLeftWithZeroes(Integer.toHexString(p_nValue),
                p_nDigitsNumber);

        Audit.audit(1012, FILE, "Exit convertToHexString(): sHexString=" + sHexString);

        return sHexString;
    }

    /**
     * This method extends specified string with an appropriate number of zero digits
     * from the left side in order to reach the specified length.
     *
     * @param p_sValue The value to be processed
     * @param p_nDigitsNumber Specifies the desired length of the resulting string
     * @return Resulting string extended with an appropriate number of zero digits
     * from the left side in order to reach the specified length
     */
    public static String extendLeftWithZeroes(String p_sValue, int p_nDigitsNumber)
    {
        Audit.audit(1011, FILE,
                "Enter extendLeftWithZeroes(): p_sValue=" + p_sValue +
                ", p_nDigitsNumber=" + p_nDigitsNumber);

        String sValue = p_sValue;

        // Null input is returned as null. When the value already has p_nDigitsNumber or more
        // characters, it is returned unchanged. For example, "101" with 6 gives "000101".
        if (p_sValue != null && p_sValue.length() < p_nDigitsNumber)
        {
            char[] tabString = new char[p_nDigitsNumber - p_sValue.length()];

            Arrays.fill(tabString, '0');

            sValue = String.valueOf(tabString) + p_sValue;
        }

        Audit.audit(1012, FILE, "Exit extendLeftWithZeroes(): sValue=" + sValue);

        return sValue;
    }

    /**
     * This method returns the slot size specified by the DSC Group table's row.
     *
     * @param p_nRow The DSC Group table's row number
     * @return the slot size specified by the DSC Group table's row number
     */
    public int getSlotSize(int p_nRow)
    {
        Audit.audit(1011, FILE, "Enter getSlotSize(): p_nRow=" + p_nRow);

        // An unknown column or empty cell gives a null value, which parses to 0.
        int nSlotSize = parseSlotSize(getFieldValue(p_nRow,
                               getColumnIndex("dscGroupSlotSize")));

        Audit.audit(1012, FILE, "Exit getSlotSize(): nSlotSize=" + nSlotSize);

        return nSlotSize;
    }

    /**
     * This method returns the operational mode specified by the DSC Group table's row.
     *
     * @param p_nRow The DSC Group table's row number
     * @return The operational mode specified by the DSC Group table's row number
     */
    public int getOperationalMode(int p_nRow)
    {
        Audit.audit(1011, FILE, "Enter getOperationalMode(): p_nRow=" + p_nRow);

        int nOperationalMode = parseOperationalMode(getFieldValue(p_nRow,
                                    getColumnIndex("dscGroupOperationalMode")));

        Audit.audit(1012, FILE,
                "Exit getOperationalMode(): nOperationalMode=" + nOperationalMode);

        return nOperationalMode;
    }

    /**
     * This method returns the profile list specified by the DSC Group table's row.
     *
     * @param p_nRow The DSC Group table's row number
     * @return The profile list specified by the DSC Group table's row number
     */
    public int getProfileList(int p_nRow)
    {
        Audit.audit(1011, FILE, "Enter getProfileList(): p_nRow=" + p_nRow);

        // Reads the binary column, not the hex dscGroupProfileList column.
        int nProfileList = parseProfileList(getFieldValue(p_nRow,
                                    getColumnIndex("binGroupProfileList")));

        Audit.audit(1012, FILE, "Exit getProfileList(): nProfileList=" + nProfileList);

        return nProfileList;
    }

    /**
     * This method returns the status specified by the DSC Group table's row.
     *
     * @param p_nRow The DSC Group table's row number
     * @return The status specified by the DSC Group table's row number
     */
    public int getGroupStatus(int p_nRow)
    {
        Audit.audit(1011, FILE, "Enter getGroupStatus(): p_nRow=" + p_nRow);

        int nGroupStatus = parseGroupStatus(getFieldValue(p_nRow,
                                    getColumnIndex("dscGroupRowStatus")));

        Audit.audit(1012, FILE, "Exit getGroupStatus(): nGroupStatus=" + nGroupStatus);

        return nGroupStatus;
    }

    /**
     * This method initializes the DSC Group Profile list column in the DSC group table.
     */
    public void initProfileListColumn()
    {
        Audit.audit(1011, FILE, "Enter initProfileListColumn()");

        int nGroupProfileListColIndex    = getColumnIndex("dscGroupProfileList");
        int nBinGroupProfileListColIndex = getColumnIndex("binGroupProfileList");

        int nNumRow = getNumRow();

        String sHexProfileList = null;
        String sBinProfileList = null;
        String sDefaultValue   = null;
        XField oField          = null;

        for (int i = 0; i < nNumRow; i++)
        {
            // A null or unparsable hex value becomes sixteen zeros. For example, "00a5" becomes
            // "0000000010100101". A hex value above "ffff" produces more than 16 digits.
            sHexProfileList = getFieldValue(i, nGroupProfileListColIndex);

            sBinProfileList = DscGroupTable.convertToBinString(
                    DscGroupTable.parseHexInt(sHexProfileList), 16);

            oField = getField(i, nBinGroupProfileListColIndex);

            if (oField != null)
            {
                // Fills the binary column from the hex column, so getProfileList sees values in
                // the same bit layout.
                CSSUtilities.setFieldValue(oField, sBinProfileList);

                sDefaultValue = DscGroupTable.extendLeftWithZeroes(
                        oField.get_default_value(), 16);

                oField.set_default_value(sDefaultValue);
            }
            else
            {
                Audit.audit(1002, FILE,
                        "Unexpected field object in method initProfileListColumn(): oField=" + oField);
            }
        }

        Audit.audit(1012, FILE, "Exit initProfileListColumn()");
    }
}
