package tv.wat.playersdk.constants;

/**
 * SDK-wide constants.
 */
public interface Constants
{
	/**
	 * Hosts answered with preemptive HTTP Basic authentication, one row per host:
	 * { host, user name, password }. No host is configured.
	 */
	String[][] DOMAINS = {};
}
