/*
 * Static clipboard helpers that take a Context on each call and swallow every exception, returning
 * "" or doing nothing instead of throwing.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public final class ClipboardUtils {
	/**
	 * 复制文字
	 */
	public static void copyText(Context context, String copyStr) {
		try {
			// A null context or empty text leaves the clipboard unchanged.
			if (ObjectChecks.isNull(context) || TextUtils.isEmpty(copyStr)) {
				return;
			}
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("text", copyStr);
			clipboard.setPrimaryClip(clip);
		} catch (Exception e) {

		}
	}
	
	/**
	 * 获取剪贴板文字
	 */
	public static String getText(Context context) {
		try {
			ClipboardManager clipboard = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData cdata = clipboard.getPrimaryClip();
			if (ObjectChecks.isNull(cdata)
					|| cdata.getItemCount() <= 0) {
				return "";
			}
			ClipData.Item item = cdata.getItemAt(0);
			if (ObjectChecks.isNull(item)) {
				return "";
			}
			// A non-text item has null text, so toString throws and the catch returns "".
			return item.getText().toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String removeWhitespace(String str) {
		try {
			// The \s* alternative also matches empty runs, which replaceAll replaces with nothing,
			// so every whitespace character is removed. Null or empty input gives "".
			if (!TextUtils.isEmpty(str))
				return Pattern.compile("\t|\r|\n|\\s*").matcher(str)
						.replaceAll("");
			return "";
		} catch (Exception e) {
			return "";
		}
	}
}
