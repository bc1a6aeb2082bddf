package tv.wat.playersdk.constants;

/**
 * LOG_FORCE_GLOBAL replaces a class's local log level only when it is larger.
 */
public interface DebugConstants {

	/** Global setting for debug log cat use. */
	public static final int LOG_FORCE_GLOBAL = 0;

	/** Log level used by the SDK. */
	public static final int LOG_LEVEL = 4;

}
