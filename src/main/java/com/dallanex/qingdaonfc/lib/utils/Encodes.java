/*
 * Base64-encodes a string's default-charset bytes, returning an empty string when encoding throws,
 * for example on null input.
 */
package com.dallanex.qingdaonfc.lib.utils;

import android.util.Base64;

public class Encodes {
	public static String encodeBase64(String mString) {
		String result = "";
		try {
			result = Base64.encodeToString(mString.getBytes(), Base64.DEFAULT);
		} catch (Exception e) {
			result = "";
		}
		return result;
	}
}
