package css.metadata.isc.validation;

import css.metadata.common.validation.FieldAccessor;

import pnm.config.configwindow.XField;

/**
 * Gives the fields of the Channel table by row and column.
 */
public class ChannelFieldAccessor implements FieldAccessor {

    /**
     * Returns the field of the Channel table at the given row and column, both counted from 1.
     */
    @Override
    public XField getField(int p_nRow, int p_nColumn) {
        return TableDataStructure.getChannelField(p_nRow, p_nColumn);
    }
}
