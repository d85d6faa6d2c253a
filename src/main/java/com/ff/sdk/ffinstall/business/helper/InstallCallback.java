/*
 * Handles the reply to the install-data request sent by InstallQuerier. onSuccess parses the
 * whitespace-stripped JSON, and when status is 0 it passes the cus value through
 * InstallQuerier.notifyInstallFinish. Only when no statistics listener is present does it then
 * report a collision event with that value through EventReporter. A non-zero status, a parse error
 * or a transport failure finishes with empty data instead.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;

import com.ff.sdk.ffinstall.business.network.http.client.HttpCallbacks;
import com.ff.sdk.ffinstall.business.util.StringUtils;
import com.ff.sdk.ffinstall.listener.AppGetInstallListener;
import com.ff.sdk.ffinstall.listener.AppGetStatisticsListener;

import org.json.JSONObject;

/**
 * 安装管理回调
 */
final class InstallCallback extends HttpCallbacks.ResponseCallback {
    final InstallQuerier querier;
    final Context context;
    final AppGetInstallListener installListener;
    final AppGetStatisticsListener statisticsListener;
    /**
     * The app key is kept only for the collision report.
     */
    final String appKey;

    InstallCallback(InstallQuerier querier, Context context, AppGetInstallListener appGetInstallListener,
                    AppGetStatisticsListener appGetStatisticsListener, String appKey) {
        this.querier = querier;
        this.context = context;
        this.installListener = appGetInstallListener;
        this.statisticsListener = appGetStatisticsListener;
        this.appKey = appKey;
    }
    
    @Override
    public final void onSuccess(Object result) {
        String response = (String) result;
        response = StringUtils.removeWhitespace(response);
        try {
            JSONObject resultObject = new JSONObject(response);
            String status = resultObject.optString("status");
            // status=0 go on
            if ("0".equals(status)) {
                String customData = resultObject.optString("cus");
                // Custom data that StringUtils.isShort flags is sent as an empty string; longer
                // data has its backslashes removed first.
                InstallQuerier.notifyInstallFinish(context, StringUtils.isShort(customData) ? "" :
                                StringUtils.removeBackslashes(customData),
                        this.installListener, this.statisticsListener);
                // A statistics listener marks this as a statistics query, and the collision report
                // is then skipped.
                if (this.statisticsListener != null) {
                    return;
                }
                // 上报collision事件
                EventReporter reporter = new EventReporter();
                // The report sends customData with backslashes removed but without the isShort
                // check above, so it can carry data that the listener received as empty.
                reporter.report(context, appKey, StringUtils.removeBackslashes(customData),
                        "collision");
                return;
            } else {
                InstallQuerier.notifyInstallFinish(context, "", this.installListener, this.statisticsListener);
            }
        } catch (Exception e) {
            InstallQuerier.notifyInstallFinish(context, "", this.installListener, this.statisticsListener);
        }
    }
    
    @Override
    public final void onFailure(int statusCode, String message) {
        InstallQuerier.notifyInstallFinish(context, "", this.installListener, this.statisticsListener);
    }
}
