/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the package name. The name comes first from ActivityManager's running-process list, then
 * from /proc/<pid>/cmdline, and finally defaults to the package name.
 */
package com.ff.sdk.ffinstall.business.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

public final class ProcessUtils {
	private static String getCurrentProcessName(Context context) {
		if (ObjectChecks.isNull(context)) {
			return "";
		}

		String processName = "";
		try {
			ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
			if (am != null) {
				List<RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
				if (processInfoList != null) {
					for (RunningAppProcessInfo app : processInfoList) {
						if (app.pid == android.os.Process.myPid()) {
							processName = app.processName;
							break;
						}
					}
				}
			}
		} catch (Exception e) {
		}

		if (!ObjectChecks.isEmpty(processName)) {
			return processName;
		}

		// Fallback for when the process list is unavailable or lacks this pid.
		processName = readProcessCmdline(android.os.Process.myPid());
		if (!ObjectChecks.isEmpty(processName)) {
			return processName;
		}

		// When both lookups fail, the package name is returned, which makes isMainProcess answer
		// true.
		return context.getPackageName();
	}

	private static String readProcessCmdline(int aPid) {
		BufferedReader cmdlineReader = null;
		try {
			cmdlineReader = new BufferedReader(new FileReader("/proc/" + aPid + "/cmdline"));
			String processName = cmdlineReader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				// cmdline arguments end in NUL bytes. trim removes them along with spaces, since
				// it strips every leading and trailing character at or below U+0020.
				processName = processName.trim();
			}

			return processName;
		} catch (Throwable t) {
		} finally {
			if (cmdlineReader != null) {
				try {
					cmdlineReader.close();
				} catch (Exception e) {
				}
			}
		}

		// Reached only when opening or reading the file throws.
		return null;
	}

	public static synchronized boolean isMainProcess(Context context) {
		if (ObjectChecks.isNull(context)) {
			return false;
		}

		String currProcessName = getCurrentProcessName(context);
		return null != currProcessName && currProcessName.equals(context.getPackageName());
	}
}
