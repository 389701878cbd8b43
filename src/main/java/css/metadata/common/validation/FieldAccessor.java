package css.metadata.common.validation;

import pnm.config.configwindow.XField;

/**
 * Gives the fields of a table by row and column.
 */
public interface FieldAccessor {

    /**
     * Returns the field at the given row and column, both counted from 1.
     *
     * @param p_nRow the row
     * @param p_nColumn the column
     * @return the field, or null when it is not found
     */
    XField getField(int p_nRow, int p_nColumn);
}
