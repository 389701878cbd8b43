package css.metadata.common.validation;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import pnm.config.configwindow.XWindow;
import pnm.util.Audit;

/**
 * Base of the form views, windows that show and edit the fields of one row of a configuration
 * window. A subclass sets the title and size and adds the fields to m_gui in initialize().
 */
public abstract class FormViewMaker {

    private static final String FILE = "FormViewMaker";

    protected String m_title = null;
    protected JFrame m_window = null;
    protected XWindow m_xwindow = null;
    protected ScreenBuilder m_gui = null;

    /**
     * Sets the window's title and size, adds the fields to m_gui and builds the screen.
     */
    public abstract void initialize();

    /**
     * Opens the form for one row of a window.
     *
     * @param p_oWindow the window whose fields the form edits
     * @param p_nRow the row, from 1
     * @return the form's window, shown; it is disposed when closed
     */
    public JFrame open(XWindow p_oWindow, int p_nRow) {
        Audit.audit(1011, FILE, "Enter open(): p_oWindow=" + p_oWindow + ", p_nRow=" + p_nRow);

        m_xwindow = p_oWindow;
        m_window = new JFrame();
        m_window.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        m_gui = new ScreenBuilder(p_nRow);
        initialize();
        m_window.setVisible(true);

        Audit.audit(1012, FILE, "Exit open()");
        return m_window;
    }
}
