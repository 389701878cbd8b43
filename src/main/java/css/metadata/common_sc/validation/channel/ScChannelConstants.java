package css.metadata.common_sc.validation.channel;

/**
 * Values stored in the fields of the Channel screen.
 */
public interface ScChannelConstants {

    /** What the channel configuration column stores for "Configured". */
    String STRING_CONFIGURED = "1";
}
