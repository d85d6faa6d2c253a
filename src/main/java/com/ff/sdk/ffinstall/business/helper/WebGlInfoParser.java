/*
 * Parses the JSON string sent from the WebGL page into an AppParams, and also exposes channel
 * reading. Each of the six JSON fields goes to an AppParams setter whose name does not match the
 * field, and GetWebGLInfo depends on that mapping when it stores clipParams and version. Parse
 * errors are rethrown as they are rather than wrapped.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;

import com.ff.sdk.ffinstall.business.helper.reader.ChannelInfo;
import com.ff.sdk.ffinstall.model.AppParams;

import org.json.JSONObject;

/**
 * JS提取的参数解析器
 */
public class WebGlInfoParser {
    private static WebGlInfoParser instance;

    private WebGlInfoParser() {
    }

    /**
     * Lazily creates the single instance and locks only while the field is still null; the static
     * methods below do not use it.
     */
    public static WebGlInfoParser getInstance() {
        if (instance == null) {
            synchronized (WebGlInfoParser.class) {
                if (instance == null) {
                    instance = new WebGlInfoParser();
                }
            }
        }
        return instance;
    }
    
    /**
     * 解析js提取的参数
     *
     * @param paramsString 待解析的字符串
     * @return 解析结果
     */
    public static AppParams parseWebGlInfo(String paramsString) {
        AppParams appParams = new AppParams();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(paramsString);
            // optString reads missing fields as empty strings, so only malformed JSON makes this
            // method throw.
            String contextName = jsonObject.optString("context");
            String version = jsonObject.optString("version");
            String vendor = jsonObject.optString("vendor");
            String slVersion = jsonObject.optString("sl_version");
            String maxTextureSize = jsonObject.optString("max_texture_size");
            String renderer = jsonObject.optString("renderer");

            // The mapping is fixed: context to appKey, version to clipParams, vendor to clipTime,
            // sl_version to token, max_texture_size to channel and renderer to version.
            appParams.setAppKey(contextName);
            appParams.setClipParams(version);
            appParams.setClipTime(vendor);
            appParams.setToken(slVersion);
            appParams.setChannel(maxTextureSize);
            appParams.setVersion(renderer);
            return appParams;
        } catch (Throwable throwable) {
            // rethrow never returns normally, so the original exception, for example a
            // JSONException, reaches the caller unchanged.
            throw rethrow(throwable);
        }
    }
    
    public static ChannelInfo getChannelInfo(Context context) {
        // Reads the channel with the application context and returns null in the same cases as
        // ChannelReader.
        return ChannelReader.readChannel(context.getApplicationContext());
    }

    // 将受检异常原样抛出，无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave without being declared in a
        // throws clause of its own type.
        throw (T) thrown;
    }
}
