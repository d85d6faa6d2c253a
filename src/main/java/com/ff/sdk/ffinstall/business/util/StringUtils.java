/*
 * Null-tolerant string helpers. isShort is what ClipboardHelper uses to skip near-empty decoded
 * payloads.
 */
package com.ff.sdk.ffinstall.business.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class StringUtils {
	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * Compares two CharSequences.
	 */
	public static boolean isEqual(CharSequence first, CharSequence second) {
		// Identical references, including two nulls, are equal. CharSequences of equal length that
		// are not both Strings are compared char by char, so a StringBuilder holding "ab" equals
		// "ab".
		if (first == second)
			return true;
		if (first == null || second == null)
			return false;
		int length = first.length();
		if (length == second.length()) {
			if (first instanceof String && second instanceof String)
				return first.equals(second);
			for (int i = 0; i < length; i++) {
				if (first.charAt(i) != second.charAt(i))
					return false;
			}
			return true;
		}
		return false;
	}

	public static String removeWhitespace(String str) {
		if (str != null)
			return Pattern.compile("\t|\r|\n|\\s*").matcher(str)
					.replaceAll("");
		return "";
	}

	public static boolean isShort(String input) {
		// A trimmed length of 2 or less counts as short; for example, " {} " trims to "{}" and is
		// short.
		if (input == null || input.trim().length() <= 2) {
			return true;
		}
		return false;
	}

	public static String removeBackslashes(String rawContent) {
		if (TextUtils.isEmpty(rawContent)) {
			return "";
		}

		return rawContent.replace("\\", "");
	}
}
