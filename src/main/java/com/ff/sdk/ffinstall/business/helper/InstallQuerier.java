/*
 * Requests install attribution data from a server and delivers it to listeners. buildRequestParams
 * packs the following into one JSON object: screen density, the WebGL readings saved by
 * GetWebGLInfo (with caller values as fallback), OS and SDK version, locale, screen size in dp and
 * the app key. It encodes that object with XorBase64Codec and sends it as the single code
 * parameter. queryInstallWithStatistics pairs the request with InstallCallback and
 * queryInstallWithCallback pairs it with DeleteCallback; both callbacks come back through
 * notifyInstallFinish or notifyCallback.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;
import android.text.TextUtils;

import com.ff.sdk.ffinstall.business.network.http.client.HttpRequester;
import com.ff.sdk.ffinstall.business.util.DeviceInfo;
import com.ff.sdk.ffinstall.business.util.LocaleInfo;
import com.ff.sdk.ffinstall.business.util.Logger;
import com.ff.sdk.ffinstall.business.util.ObjectChecks;
import com.ff.sdk.ffinstall.business.util.ProviderInfo;
import com.ff.sdk.ffinstall.business.util.ScreenUtils;
import com.ff.sdk.ffinstall.business.util.SpHelper;
import com.ff.sdk.ffinstall.business.util.StringUtils;
import com.ff.sdk.ffinstall.business.util.XorBase64Codec;
import com.ff.sdk.ffinstall.core.ResultCallback;
import com.ff.sdk.ffinstall.listener.AppGetInstallListener;
import com.ff.sdk.ffinstall.listener.AppGetStatisticsListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 安装数据请求
 */
public final class InstallQuerier {
    /**
     * 回调历史安装参数
     */
    static void notifyInstallFinish(Context ctx, String customData, AppGetInstallListener installDataListener,
                                    AppGetStatisticsListener appGetStatisticsListener) {
        // The shared InstallHelper.state is reset before any listener runs, so a listener that
        // starts a new query already sees 0.
        InstallHelper.state = 0;
        // A statistics listener takes precedence: the install listener is skipped and nothing is
        // saved to ProviderInfo.
        if (appGetStatisticsListener != null) {
            appGetStatisticsListener.onGetStatisticsFinish(customData, "collision");
            return;
        }
        if (installDataListener != null) {
            installDataListener.onGetInstallFinish(customData);
        }
        if (ObjectChecks.isNull(ctx)) {
            return;
        }
        // The data is saved after the install listener has run, including the empty string that
        // the failure paths pass.
        ProviderInfo.saveProviderInfo(ctx, customData);
    }

    static void notifyCallback(ResultCallback callback, boolean result, String info) {
        if (ObjectChecks.isNull(callback)) {
            return;
        }
        callback.onResult(result, info);
    }

    /**
     * 获取历史安装参数
     *
     * @param context         用于获取参数的上下文
     * @param appKey          appKey
     * @param eCode           本地无webgl_gv时使用的gv值
     * @param webglInfo       本地无webgl_gr时使用的gr值
     * @param sourceIpUrl     请求地址
     * @param installListener 安装数据获取回调
     */
    public final void queryInstall(Context context, String appKey, String eCode,
                                   String webglInfo, String sourceIpUrl,
                                   AppGetInstallListener installListener) {
        // Works like queryInstallWithStatistics with no statistics listener, so results reach
        // installListener and are saved.
        queryInstallWithStatistics(context, appKey, eCode, webglInfo, sourceIpUrl, installListener, null);
    }

    public final void queryInstallWithCallback(Context context, String appKey, String eCode, String webglInfo,
                                               String sourceIpUrl, ResultCallback callback) {
        // Unlike the install path, this one rejects a null context or a null appKey with a false
        // result before any request is sent.
        if (ObjectChecks.isNull(context)) {
            notifyCallback(callback, false, "context is null!");
            return;
        }
        if (ObjectChecks.isNull(appKey)) {
            notifyCallback(callback, false, "appkey is null!");
            return;
        }
        Map<String, String> params = buildRequestParams(context, appKey, eCode, webglInfo);
        Logger.logInfo("d s p: url = " + sourceIpUrl);
        // DeleteCallback judges the reply by its status field only.
        HttpRequester.request(sourceIpUrl, params, new DeleteCallback(this, callback), true);
    }

    private static Map<String, String> buildRequestParams(Context context, String appKey, String eCode, String webglInfo) {
        Map<String, String> params = new HashMap<>();
        // With no context an empty map is returned, so the request carries no code parameter.
        if (ObjectChecks.isNull(context)) {
            return params;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // Values stored by the bridge in GetWebGLInfo win over the caller's eCode and webglInfo;
        // an empty stored value falls back to the caller's value.
        String webglClipParams = SpHelper.getString(context, "webgl_gv", "");
        String webglVersion = SpHelper.getString(context, "webgl_gr", "");
        JSONObject codeJson = new JSONObject();
        try {
            codeJson.put("sp", "" + density);
            if (!TextUtils.isEmpty(webglClipParams)) {
                codeJson.put("gv", StringUtils.removeWhitespace(webglClipParams));
            } else {
                codeJson.put("gv", StringUtils.removeWhitespace(eCode));
            }
            if (!TextUtils.isEmpty(webglVersion)) {
                codeJson.put("gr", StringUtils.removeWhitespace(webglVersion));
            } else {
                codeJson.put("gr", StringUtils.removeWhitespace(webglInfo));
            }
            codeJson.put("os", "android");
            codeJson.put("osver", DeviceInfo.getOsVersion());
            codeJson.put("v", "1.2.7");
            codeJson.put("li", LocaleInfo.getLocaleInfo(true));
            // 横竖屏 取整处理
            int width = (int) Math.ceil(ScreenUtils.getScreenWidth(context) / density);
            int height = (int) Math.ceil(ScreenUtils.getScreenHeight(context) / density);
            // The smaller side always goes to sw and the larger to sh, so portrait and landscape
            // send the same pair; 800 by 393 sends sw 393 and sh 800.
            if (width > height) {
                codeJson.put("sw", String.valueOf(height));
                codeJson.put("sh", String.valueOf(width));
            } else {
                codeJson.put("sw", String.valueOf(width));
                codeJson.put("sh", String.valueOf(height));
            }
            // org.json drops a key put with a null value, so a null appKey is simply left out of
            // the JSON.
            codeJson.put("appkey", appKey);
        } catch (Exception e) {
        }
        // If a JSON error occurs, codeJson keeps whatever was put before it, and that partial
        // object is still encoded and sent.
        params.put("code", XorBase64Codec.encode(codeJson.toString()));
        return params;
    }

    public final void queryInstallWithStatistics(Context context, String appKey, String eCode, String webglInfo,
                                                 String sourceIpUrl, AppGetInstallListener appGetInstallListener,
                                                 AppGetStatisticsListener appGetStatisticsListener) {
        // context为空时直接回调空数据
        if (ObjectChecks.isNull(context)) {
            // The null context is passed on, so notifyInstallFinish calls the listeners with empty
            // data and then returns before saving.
            notifyInstallFinish(context, "", appGetInstallListener, appGetStatisticsListener);
            return;
        }
        HttpRequester.request(sourceIpUrl, buildRequestParams(context, appKey, eCode, webglInfo),
                new InstallCallback(this, context, appGetInstallListener,
                        appGetStatisticsListener, appKey), true);
    }
}
