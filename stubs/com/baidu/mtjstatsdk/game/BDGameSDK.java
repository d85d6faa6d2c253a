/*
 * Each call only logs its arguments, and initGame is the only one that reads its Context, to log
 * the package name; unlike the Baidu game stat SDK, no account, recharge, item or task data is
 * stored or uploaded.
 */
package com.baidu.mtjstatsdk.game;

import android.content.Context;

import com.baidu.mtjstatsdk.StatSDKService;

/**
 * Stand-in for the Baidu MTJ game stat SDK, an analytics service that is not served. Each call is
 * written as one log line through StatSDKService.log.
 */
public class BDGameSDK {

    public static void initGame(Context context, String appKey) {
        StatSDKService.log("initGame", appKey, context.getPackageName());
    }

    public static void setAccount(Context context, String account, String appKey) {
        StatSDKService.log("setAccount", appKey, account);
    }

    public static void setAccountName(Context context, String name, String appKey) {
        StatSDKService.log("setAccountName", appKey, name);
    }

    public static void setAccountType(Context context, int type, String appKey) {
        StatSDKService.log("setAccountType", appKey, type);
    }

    public static void setLevel(Context context, int level, String appKey) {
        StatSDKService.log("setLevel", appKey, level);
    }

    public static void setGender(Context context, int gender, String appKey) {
        StatSDKService.log("setGender", appKey, gender);
    }

    public static void setAge(Context context, int age, String appKey) {
        StatSDKService.log("setAge", appKey, age);
    }

    public static void setServer(Context context, String server, String appKey) {
        StatSDKService.log("setServer", appKey, server);
    }

    public static void onRechargeRequest(String orderId, String productName, float currencyAmount,
                                         int virtualCurrencyAmount, int payChannelType, String appKey) {
        StatSDKService.log("onRechargeRequest", appKey, orderId, productName, currencyAmount,
                virtualCurrencyAmount, payChannelType);
    }

    public static void onRechargeSuccess(String orderId, String appKey) {
        StatSDKService.log("onRechargeSuccess", appKey, orderId);
    }

    public static void onPurchase(String itemId, int itemCount, int itemType, String appKey) {
        StatSDKService.log("onPurchase", appKey, itemId, itemCount, itemType);
    }

    public static void onUse(String itemId, int itemCount, String appKey) {
        StatSDKService.log("onUse", appKey, itemId, itemCount);
    }

    public static void onTaskStart(String taskId, String appKey) {
        StatSDKService.log("onTaskStart", appKey, taskId);
    }

    public static void onTaskFinished(String taskId, String appKey) {
        StatSDKService.log("onTaskFinished", appKey, taskId);
    }

    public static void onTaskFailed(String taskId, String cause, String appKey) {
        StatSDKService.log("onTaskFailed", appKey, taskId, cause);
    }
}
