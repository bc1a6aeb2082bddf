// Stand-in for the GarleLio ad SDK's log wrapper: hands each line to android.util.Log.
package com.garlelio;

public final class Log {

	private Log() {
	}

	public static void i(String tag, String msg) {
		android.util.Log.i(tag, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void v(String tag, String msg) {
		android.util.Log.v(tag, String.valueOf(msg));
	}
}
