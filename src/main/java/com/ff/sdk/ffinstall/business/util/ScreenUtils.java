/*
 * Reports the default display's width or height in pixels. Each method repeats the same lookup and
 * returns 0 when the context, WindowManager or Display is missing.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {
	public static int getScreenWidth(Context context) {
		if (ObjectChecks.isNull(context)) {
			return 0;
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (ObjectChecks.isNull(wm)) {
			return 0;
		}
		Display display = wm.getDefaultDisplay();
		if (ObjectChecks.isNull(display)) {
			return 0;
		}
		Point point = new Point();
		// From 4.4 on, getRealSize gives the full physical size, including system decoration
		// areas. Earlier versions use getSize, which can exclude those areas.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			display.getRealSize(point);
		} else {
			display.getSize(point);
		}

		return point.x;
	}

	public static int getScreenHeight(Context context) {
		if (ObjectChecks.isNull(context)) {
			return 0;
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (ObjectChecks.isNull(wm)) {
			return 0;
		}
		Display display = wm.getDefaultDisplay();
		if (ObjectChecks.isNull(display)) {
			return 0;
		}
		Point point = new Point();
		// Same branch as getScreenWidth; only the y coordinate is returned.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			display.getRealSize(point);
		} else {
			display.getSize(point);
		}

		return point.y;
	}
}
