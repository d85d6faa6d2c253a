/*
 * Uploads one task log record to a fixed endpoint. postTaskLog fills a flat map with the app key,
 * SDK version, device identifiers, the stored channel, the task fields, a timestamp in seconds and
 * whether the notify notification channel is enabled. It merges in the ProviderInfo map and sends
 * the result with a LogReportCallback that ignores the reply. postTaskLogExtended forwards to it
 * and drops its extra argument.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;

import com.ff.sdk.ffinstall.business.network.http.client.HttpRequester;
import com.ff.sdk.ffinstall.business.util.DeviceInfo;
import com.ff.sdk.ffinstall.business.util.NotificationHelper;
import com.ff.sdk.ffinstall.business.util.ObjectChecks;
import com.ff.sdk.ffinstall.business.util.ProviderInfo;
import com.ff.sdk.ffinstall.business.util.SpHelper;
import com.ff.sdk.ffinstall.core.SdkManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 日志上报
 */
public final class LogReporter {
    /**
     * 日志上报，最后一个参数未使用
     *
     * @param context
     * @param appKey        应用的appKey
     * @param operation     操作类型
     * @param generalTaskId 通用任务的id
     * @param configId      配置的id
     * @param taskType      任务类型
     */
    public final void postTaskLogExtended(Context context, String appKey, String operation,
                                          String generalTaskId, String configId, String taskType, String extra) {
        // The extra argument is not passed on.
        this.postTaskLog(context, appKey, operation, generalTaskId, configId,
                taskType);
    }
    
    /**
     * 执行日志上报
     *
     * @param context
     * @param appKey        应用的appKey
     * @param operation     操作类型
     * @param generalTaskId 通用任务的id
     * @param configId      配置的id
     * @param taskType      任务类型
     */
    public final void postTaskLog(Context context, String appKey, String operation,
                                  String generalTaskId, String configId, String taskType) {
        // 参数处理
        if (ObjectChecks.isNull(context)) {
            // A null context is replaced with the one held by SdkManager, and every value below is
            // read from whichever context results.
            context = SdkManager.getInstance().getContext();
        }
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appkey", appKey);
        paramsMap.put("v", "1.2.7");
        paramsMap.put("ime", DeviceInfo.getIme(context));
        paramsMap.put("os", "android");
        paramsMap.put("osver", DeviceInfo.getOsVersion());
        // The channel comes from the sp_si_channel preference and is empty when it was never
        // saved.
        paramsMap.put("channel", SpHelper.getString(context, "sp_si_channel", ""));
        paramsMap.put("type", operation);
        paramsMap.put("configid", configId);
        // Milliseconds are cut down to whole seconds; for example, 1700000000123 ms becomes
        // 1700000000.
        paramsMap.put("configtime", String.valueOf(System.currentTimeMillis() / 1000));
        paramsMap.put("generaltaskid", generalTaskId);
        paramsMap.put("tasktype", taskType);
        // 1 means the notify channel is enabled and 2 means it is not.
        paramsMap.put("isopen",
                NotificationHelper.isChannelEnabled(context,
                        "notify") ? "1"
                        : "2");
        // The location fields are always sent as empty strings.
        paramsMap.put("province", "");
        paramsMap.put("city", "");
        paramsMap.put("country", "");
        Map<String, String> map = ProviderInfo.getProviderMap(context);
        // putAll runs last, so any ProviderInfo key that matches one set above replaces that
        // value.
        paramsMap.putAll(map);
        HttpRequester.request("https://api.service.example/ffinstall_log/task",
                paramsMap, new LogReportCallback(this), true);
    }
}
