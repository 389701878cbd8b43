/*
 * Loads the example Channel and Band Plan windows before each test and closes them after it. The
 * first three tests run ChannelMappingValidator.validateChannelMapping over the whole windows and
 * check the OTA number columns, the error printed when no channel is configured, and the dialog
 * that asks the user about a failing channel. The last test drives CommonChannelMappingValidator
 * directly through IvdChannelMappingFactory, with channels and band plans built by the helpers, to
 * break each rule once.
 */
package css.metadata.isc.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.BandPlanElement;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator.ChannelInfo;
import css.metadata.common_sc.validation_ivd.channel.IvdChannelMappingFactory;

import engine.ExampleEngine;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pnm.config.configwindow.XWindow;

/**
 * Tests the channel mapping check on the example's Channel and Band Plan windows, and its rules.
 */
public class ChannelMappingValidatorTest {

    /**
     * Action text handed to every validateChannelMapping call.
     */
    private static final String WRITE = "write configuration to device";

    private XWindow m_oChannelWindow;
    private XWindow m_oBandPlanWindow;

    @Before
    public void setUp() throws Exception {
        m_oChannelWindow = ExampleEngine.loadWindow("example/channels.txt");
        m_oBandPlanWindow = ExampleEngine.loadWindow("example/bandplans.txt");
    }

    @After
    public void tearDown() {
        m_oChannelWindow.close();
        m_oBandPlanWindow.close();
    }

    @Test
    public void testExampleChannelsMapAndGetTheirOtaNumbers() {
        // Row 2 shows the two-slot rule: channel number 40 gives slot numbers 2 × 40 = 80 and 2 ×
        // 40 + 1 = 81, for Tx and Rx alike. Row 1 keeps 0 in its slot columns.
        assertTrue(ChannelMappingValidator.validateChannelMapping(WRITE));
        assertOtaNumbers(1, "1", "0", "0", "1", "0", "0");
        assertOtaNumbers(2, "40", "80", "81", "40", "80", "81");
    }

    @Test
    public void testNoConfiguredChannelRefusesTheWrite() {
        // Writes "0" into column 1 of rows 1 to 4, so no row holds the "Configured" value "1".
        for (int nRow = 1; nRow <= 4; nRow++) {
            CSSUtilities.setFieldValue(TableDataStructure.getChannelField(nRow, 1), "0");
        }
        // Standard error is captured to read the message and is restored in finally, so a failing
        // assertion cannot leave it redirected.
        PrintStream oErr = System.err;
        ByteArrayOutputStream oErrBuffer = new ByteArrayOutputStream();
        System.setErr(new PrintStream(oErrBuffer, true));
        try {
            assertFalse(ChannelMappingValidator.validateChannelMapping(WRITE));
        } finally {
            System.setErr(oErr);
        }
        assertTrue(oErrBuffer.toString().contains("No Channels Are Currently Configured"));
    }

    /**
     * The timeout ends the test if the dialog is never answered and validation keeps waiting.
     */
    @Test(timeout = 20000)
    public void testFailingChannelAsksTheUserWhoseAnswerIsTheResult() {
        // channel 3's Rx frequency half a spacing off its band plan
        CSSUtilities.setFieldValue(TableDataStructure.getChannelField(3, 11), "807.01875");
        // Started before validation, because the validating thread waits on the dialog until a
        // button is clicked.
        clickWhenShown("Yes");
        assertTrue(ChannelMappingValidator.validateChannelMapping(WRITE));
        // The failing channel 3 is left with OTA number 0, while channel 1 still gets its number
        // 1.
        assertEquals("0", TableDataStructure.getChannelField(3, 16).get_current_value());
        assertEquals("1", TableDataStructure.getChannelField(1, 16).get_current_value());
    }

    @Test
    public void testEachRuleBrokenGivesItsError() {
        // a: each band plan used is enabled
        assertEquals("Tx band plan is disabled", fdmaImplicit(851025000, 806025000, bandPlan(2, 1)));
        // b: single-slot first band plan, two-slot second one
        assertEquals("Tx band plan is not single slot", fdmaImplicit(851025000, 806025000, bandPlan(1, 2)));
        // The first Tx band plan is single slot and maps, so the error comes from the second one.
        assertEquals("Tx second band plan is not two slots", tdmaImplicit(851025000, 806025000, bandPlan(1, 1)));
        // c: at or above the base, on the spacing grid, channel number at most 4095
        assertEquals("Frequency does not map onto the Tx band plan", fdmaImplicit(851018750, 806018750, bandPlan(1, 1)));
        // 851000000 lies 12500 below the base, so the difference is negative.
        assertEquals("Frequency does not map onto the Tx band plan", fdmaImplicit(851000000, 806000000, bandPlan(1, 1)));
        // Channel number 4096 is above 4095.
        assertEquals("Frequency does not map onto the Tx band plan", fdmaImplicit(851012500 + 4096 * 12500, 806012500 + 4096 * 12500, bandPlan(1, 1)));
        // n = 2047: the second band plan gives 4094 and 4095, the highest allowed, stored in index
        // 2 for Tx slot 2. The Rx frequency is the Tx frequency minus 45 MHz, which matches both
        // offsets.
        ChannelInfo oInfo = channel(2, 851012500 + 2047 * 12500, 806012500 + 2047 * 12500, false);
        assertNull(IvdChannelMappingFactory.createTdmaImplicitMappingValidation(oInfo, bandPlan(1, 1), bandPlan(1, 2)).validate());
        assertEquals(4095, oInfo.m_tabOtaChannelNumbers[2]);
        // n = 2048 still maps on the single-slot plan, but 2 × 2048 + 1 = 4097 exceeds 4095 on the
        // two-slot one.
        assertEquals("Frequency does not map onto the Tx second band plan", tdmaImplicit(851012500 + 2048 * 12500, 806012500 + 2048 * 12500, bandPlan(1, 2)));
        // d: implicit Rx is Tx plus the offset of each Tx band plan; explicit Rx maps onto its band plans
        assertEquals("Rx frequency is not the Tx frequency plus the Tx band plan offset", fdmaImplicit(851025000, 806037500, bandPlan(1, 1)));
        // The first plan's offset matches, but the second's gives 851025000 − 39000000 =
        // 812025000, so the second half of the condition reports the error.
        BandPlanElement oOtherOffset = bandPlan(1, 2);
        oOtherOffset.m_nOffset = -39000000;
        assertEquals("Rx frequency is not the Tx frequency plus the Tx band plan offset", tdmaImplicit(851025000, 806025000, oOtherOffset));
        // Tx maps as channel 1, then Rx 806018750 lies 6250 above this base, off the grid.
        BandPlanElement oRxBandPlan = bandPlan(1, 1);
        oRxBandPlan.m_nBaseFrequency = 806012500;
        assertEquals("Frequency does not map onto the Rx band plan", IvdChannelMappingFactory.createFdmaExplicitMappingValidation(
                channel(1, 851025000, 806018750, true), bandPlan(1, 1), oRxBandPlan).validate());
    }

    /** An FDMA implicit channel's error on the given Tx band plan. */
    private static String fdmaImplicit(int p_nTxFrequency, int p_nRxFrequency, BandPlanElement p_oTxBandPlan) {
        // Channel type 1 with implicit Rx, so the validator uses a single Tx band plan.
        return IvdChannelMappingFactory.createFdmaImplicitMappingValidation(channel(1, p_nTxFrequency, p_nRxFrequency, false), p_oTxBandPlan).validate();
    }

    /** A TDMA implicit channel's error on a good first Tx band plan and the given second one. */
    private static String tdmaImplicit(int p_nTxFrequency, int p_nRxFrequency, BandPlanElement p_oTxSecondBandPlan) {
        return IvdChannelMappingFactory.createTdmaImplicitMappingValidation(channel(2, p_nTxFrequency, p_nRxFrequency, false),
                bandPlan(1, 1), p_oTxSecondBandPlan).validate();
    }

    /**
     * The OTA numbers start at 0, the defaults of the new int[6].
     */
    private static ChannelInfo channel(int p_nChannelType, int p_nTxFrequency, int p_nRxFrequency, boolean p_bExplicit) {
        ChannelInfo oInfo = new ChannelInfo();
        oInfo.m_nChannelType = p_nChannelType;
        oInfo.m_nTxFrequency = p_nTxFrequency;
        oInfo.m_nRxFrequency = p_nRxFrequency;
        oInfo.m_bExplicit = p_bExplicit;
        return oInfo;
    }

    /** A band plan like the example's first two: 851.0125 MHz base, 12.5 kHz spacing, -45 MHz offset. */
    private static BandPlanElement bandPlan(int p_nEnabled, int p_nSlots) {
        // The band plan type stays 0, since mapFrequency never reads it.
        BandPlanElement oBandPlan = new BandPlanElement();
        oBandPlan.m_nEnabled = p_nEnabled;
        oBandPlan.m_nBaseFrequency = 851012500;
        oBandPlan.m_nChannelSpacing = 12500;
        oBandPlan.m_nOffset = -45000000;
        oBandPlan.m_nChannelType = p_nSlots;
        return oBandPlan;
    }

    /** Checks the OTA numbers in the Tx columns 16, 20, 21 and the Rx columns 17, 23, 24 of the channel. */
    private static void assertOtaNumbers(int p_nRow, String... p_tabOtaNumbers) {
        // Ordered as the channel info's OTA array: Tx single slot, slot 1, slot 2, then the same
        // for Rx.
        int[] tabColumns = {16, 20, 21, 17, 23, 24};
        for (int i = 0; i < tabColumns.length; i++) {
            assertEquals(p_tabOtaNumbers[i], TableDataStructure.getChannelField(p_nRow, tabColumns[i]).get_current_value());
        }
    }

    /** Clicks the button of the dialog once it shows, as the user answers it. */
    private static void clickWhenShown(final String p_sButtonText) {
        // Polls every 50 ms from its own thread, since the test thread is blocked in validation
        // while the dialog shows; the loop has no limit of its own.
        Thread oUser = new Thread() {
            public void run() {
                try {
                    JButton oButton = null;
                    while (oButton == null) {
                        Thread.sleep(50);
                        java.awt.Window[] tabWindows = java.awt.Window.getWindows();
                        for (int i = 0; i < tabWindows.length && oButton == null; i++) {
                            if (tabWindows[i] instanceof JDialog && tabWindows[i].isShowing()) {
                                oButton = findButton(tabWindows[i], p_sButtonText);
                            }
                        }
                    }
                    // the option pane clears its answer on the dialog's shown event: let that pass
                    Thread.sleep(300);
                    final JButton oAnswer = oButton;
                    // The click is made on the event dispatch thread, where Swing components are
                    // handled.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            oAnswer.doClick();
                        }
                    });
                } catch (InterruptedException e) {
                    // the test is over
                }
            }
        };
        // As a daemon it cannot keep the JVM alive if the button never appears.
        oUser.setDaemon(true);
        oUser.start();
    }

    /**
     * Depth first, returning the first button whose text equals p_sText, or null when none does.
     */
    private static JButton findButton(Container p_oContainer, String p_sText) {
        Component[] tabComponents = p_oContainer.getComponents();
        for (int i = 0; i < tabComponents.length; i++) {
            if (tabComponents[i] instanceof JButton && p_sText.equals(((JButton) tabComponents[i]).getText())) {
                return (JButton) tabComponents[i];
            }
            JButton oButton = tabComponents[i] instanceof Container ? findButton((Container) tabComponents[i], p_sText) : null;
            if (oButton != null) {
                return oButton;
            }
        }
        return null;
    }
}
