/*
 * Opens the APK as a zip, reads its archive comment and flattens the JSON object found there into
 * a string map. Every failure, from a missing file to bad JSON, ends in null rather than an
 * exception, and the zip is closed on every path.
 */
package com.ff.sdk.ffinstall.business.helper.reader;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Reads the channel data written into an APK: a JSON object in the APK's zip comment, such as
 * {"channel":"huawei","campaign":"spring"}.
 */
public final class ApkChannelParser {
    private ApkChannelParser() {
    }

    /**
     * @return the object's top-level entries, each value as text, in a map the caller may change;
     * null when the file is missing or unreadable, or its comment is empty or not a JSON object
     */
    public static Map<String, String> parse(File apk) {
        if (apk == null || !apk.isFile()) {
            return null;
        }
        ZipFile zip = null;
        try {
            zip = new ZipFile(apk);
            String comment = zip.getComment();
            // A comment of only spaces counts as none, and the trimmed text is what gets parsed,
            // so whitespace around the JSON is allowed.
            if (comment == null || comment.trim().length() == 0) {
                return null;
            }
            JSONObject json = new JSONObject(comment.trim());
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns numbers and booleans into text, so {"n":3} gives "3".
                map.put(key, json.optString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
