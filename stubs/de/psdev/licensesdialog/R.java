// The served licensesdialog 1.5.0 jar's resource table, given the app's resource ids (what an Android build generates for a library).
package de.psdev.licensesdialog;

public final class R {

	public static final class raw {
		public static int asl_20_full = 0x7f050000;
		public static int asl_20_summary = 0x7f050001;
		public static int bsd3_full = 0x7f050002;
		public static int bsd3_summary = 0x7f050003;
		public static int isc_full = 0x7f050004;
		public static int isc_summary = 0x7f050005;
		public static int mit_full = 0x7f050006;
		public static int mit_summary = 0x7f050007;
		public static int notices = 0x7f050008;
		// Not in the app's resources: these two licences cannot be shown.
		public static int ccand_30_full;
		public static int ccand_30_summary;
		public static int lgpl_21_full;
		public static int lgpl_21_summary;
	}

	public static final class string {
		public static int notices_default_style = 0x7f090063;
		public static int notices_title = 0x7f090064;
		public static int notices_close = 0x7f090065;
	}

	public static final class attr {
	}
}
