package tv.wat.playersdk;

/**
 * Compile-time String constants; classes reading them get the values inlined when compiled.
 */
public class BuildInfo {
	
	/** Version of the build */
	public final static String BUILD_VERSION = "1.3-27-g313a50a";

	/** Timestamp of build */
	public final static String BUILD_TIMESTAMP = "2014-08-26 17:35:43 CEST";
	
}
