/*
 * Stores the install query's custom data as one raw string and parses it again on every read.
 * Nothing is cached, so each getProviderMap call reads the preferences and builds a new map.
 */
package com.ff.sdk.ffinstall.business.util;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The custom data of the last install query, kept in the ffinstall preferences.
 */
public final class ProviderInfo {
    private static final String KEY_PROVIDER_INFO = "provider_info";

    private ProviderInfo() {
    }

    /**
     * Replaces the kept data with customData, which may be "" when the query found nothing.
     */
    public static void saveProviderInfo(Context context, String customData) {
        SpHelper.putString(context, KEY_PROVIDER_INFO, customData);
    }

    /**
     * The top-level entries of the kept data, each value as text (a nested object or array as its
     * JSON). Empty when nothing is kept or it is not a JSON object.
     */
    public static Map<String, String> getProviderMap(Context context) {
        Map<String, String> map = new HashMap<>();
        String data = SpHelper.getString(context, KEY_PROVIDER_INFO, "");
        // The "" saved after a query that found nothing takes this path and yields an empty map
        // without logging.
        if (ObjectChecks.isEmpty(data)) {
            return map;
        }
        try {
            // Text that is not a JSON object, such as [1,2], throws here, so the error is logged
            // and the returned map is empty.
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            map.clear();
        }
        return map;
    }
}
