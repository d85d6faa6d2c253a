/*
 * Asks a fixed endpoint whether the signal switch is on for this device and app. fetchSignalConfig
 * sends the DeviceInfo device value, the OS version, the application id and the SDK version. The
 * answer arrives later through SignalConfigCallback as a SignalListener call.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;

import com.ff.sdk.ffinstall.business.network.http.client.HttpRequester;
import com.ff.sdk.ffinstall.business.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * signal接口请求
 */
public final class SignalConfigFetcher {
    /**
     * 请求接口 返回是否打开signal开关
     *
     * @param context          上下文
     * @param signalListener   监听器
     */
    public final void fetchSignalConfig(Context context,
                                        SignalListener signalListener) {
        // 组装请求参数
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("device", DeviceInfo.getDevice());
        paramsMap.put("os_version", DeviceInfo.getOsVersion());
        paramsMap.put("os", "android");
        paramsMap.put("application_id", DeviceInfo.getApplicationId(context));
        paramsMap.put("v", "1.2.7");
        // 发送请求
        HttpRequester.request("https://api.service.example/signal/config", paramsMap,
                new SignalConfigCallback(this, signalListener), true);
    }

    /**
     * SignalConfigCallback calls onSuccess only when the server's vs_flag is true and calls
     * onFailure for every other outcome.
     */
    public interface SignalListener {
        /**
         * 成功回调
         */
        void onSuccess();

        /**
         * 失败回调
         */
        void onFailure();
    }

}
