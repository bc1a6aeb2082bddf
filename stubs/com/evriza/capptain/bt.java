// Stand-in for the Capptain SDK's obfuscated hashing helper: a SHA-1 hex digest (the SDK's own hash is not known).
package com.evriza.capptain;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class bt {

	private bt() {
	}

	public static String e(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
				hex.append(String.format("%02x", b & 0xff));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
