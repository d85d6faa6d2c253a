/*
 * Reads an install payload from the system clipboard and persists it through SpHelper. The first
 * clip item is Base64-decoded, parsed as JSON, and checked against the app key from DeviceInfo and
 * a two-hour timestamp window. A process-wide singleton holds the application Context and
 * ClipboardManager, so init must run before clearClipboard or readClipboardParams. Without init,
 * readClipboardParams returns "" and clearClipboard dereferences a null manager.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import org.json.JSONObject;

public class ClipboardHelper {
    private static final String TAG = "FFInstall";

    /**
     * Application context set by init and kept instead of the caller's context; it is also passed
     * to DeviceInfo and SpHelper.
     */
    private Context appContext;

    private ClipboardManager clipboardManager;

    private static ClipboardHelper instance;

    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }

        return instance;
    }

    public final void init(Context context) {
        appContext = context.getApplicationContext();
        clipboardManager = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Replaces the primary clip with an empty plain-text clip. It needs init first, because
     * clipboardManager is only set there.
     */
    public final void clearClipboard() {
        ClipData clip = ClipData.newPlainText("clear clipboard", "");
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * Returns "" unless the clip decodes to JSON whose "FFInstallCode" object has an appkey equal
     * to DeviceInfo.getAppKey and a timestamp no more than 2 hours old. On success the JSON, less
     * "FFInstallCode", is also stored under "clip_params", and the timestamp in milliseconds under
     * "clip_time". Exceptions are logged and the current clipParams is returned.
     */
    public final String readClipboardParams() {
        // Stays "" on every early return and on any exception thrown before the final assignment,
        // so a failed parse never returns partial data.
        String clipParams = "";
        if (clipboardManager == null) {
            Log.d(TAG, "mClipboardManager == null");
            return clipParams;
        }

        ClipData clipData = null;
        if (clipboardManager.hasPrimaryClip()) {
            clipData = clipboardManager.getPrimaryClip();
        }

        if (clipData == null || TextUtils.isEmpty(clipData.getItemAt(0).getText())) {
            Log.d(TAG, "TextUtils.isEmpty(clipData.getItemAt(0).getText())");
            return "";
        }

        try {
            ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
            String mimeType = clipDescription.getMimeType(0);
            Log.d(TAG, "mimeType = " + mimeType);
            // Only plain-text and HTML clips are parsed. Any other MIME type skips straight to
            // returning "".
            if (!"text/plain".equals(mimeType) && !"text/html".equals(mimeType)) {
                Logger.logUnsupported();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    String clipBoardParams = clipData.getItemAt(0).getText().toString();
                    Log.d(TAG, "clipBoardParams length = " + clipBoardParams.length());
                    // Uses Android Base64 DEFAULT decoding. Text that is not valid Base64 throws
                    // IllegalArgumentException, which the catch below turns into a "" result.
                    byte[] decoded = Base64.decode(clipBoardParams.getBytes(), Base64.DEFAULT);
                    String decodeParams = new String(decoded);
                    Log.d(TAG, "decodeParams length = " + decodeParams.length());
                    if (!TextUtils.isEmpty(decodeParams)) {
                        // Payloads of two or fewer non-blank characters, such as "{}", are ignored
                        // without parsing.
                        if (!StringUtils.isShort(decodeParams)) {
                            JSONObject jsonObject = new JSONObject(decodeParams);
                            if (!jsonObject.has("FFInstallCode")) {
                                Log.d(TAG, "不包含FFInstallCode 返回");
                                return "";
                            }

                            // If FFInstallCode exists but is not an object, optJSONObject returns
                            // null and the next line throws, which the catch turns into "".
                            JSONObject ffInstallCode = jsonObject.optJSONObject("FFInstallCode");
                            String key = ffInstallCode.optString("appkey");
                            String timestamp = ffInstallCode.optString("timestamp");

                            if (TextUtils.isEmpty(DeviceInfo.getAppKey(appContext))
                                    || TextUtils.isEmpty(key)) {
                                Log.d(TAG, "appkey == null");
                                return "";
                            } else {
                                if (!DeviceInfo.getAppKey(appContext).equals(key)
                                        || TextUtils.isEmpty(timestamp)) {
                                    Log.d(TAG, "校验appkey失败  key = " + key + " timestamp = " + timestamp);
                                    return "";
                                }

                                //时间有效期为2小时=2*60*60*1000
                                long limit = Long.valueOf(timestamp + "000") + 7200000;
                                // limit is the timestamp in milliseconds plus 7200000, where
                                // milliseconds come from appending "000" to the seconds text. For
                                // example, timestamp "5" gives 5000 + 7200000 = 7205000, so the
                                // payload counts as expired once the clock passes that value. A
                                // non-numeric timestamp has already thrown NumberFormatException,
                                // which is caught below.
                                if (limit < System.currentTimeMillis()) {
                                    Log.d(TAG, "校验过期时间");
                                    return "";
                                }
                            }
                            // The verification block is stripped before storing, so clip_params
                            // and the return value hold only the remaining fields.
                            jsonObject.remove("FFInstallCode");
                            clipParams = jsonObject.toString();

                            SpHelper.putString(appContext, "clip_params", clipParams);
                            // "clip_time" stores the same seconds-to-milliseconds conversion that
                            // the expiry check uses.
                            SpHelper.putLong(appContext, "clip_time", Long.valueOf(timestamp + "000"));
                        }
                    }
                } else {
                    Logger.logUnsupported();
                }
            }
        } catch (Exception e) {
            // Logger.logError has an empty body, so failures here are silent; the method then
            // returns whatever clipParams holds.
            Logger.logError(e.getMessage());
        }
        return clipParams;
    }
}
