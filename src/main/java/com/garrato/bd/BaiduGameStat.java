/*
 * Wraps the Baidu statistics and game SDKs behind static methods, so callers pass only event data
 * and never the app key. init must run first: it stores the Context in mContext, reads the app key
 * and channel from the manifest meta-data and the version code from the package, then hands all
 * three to the SDKs. Every later call forwards APP_KEY, and the methods that pass a stored Context
 * skip the SDK call while mContext is still null. onResume and onPause use the Context they are
 * given instead of the stored one.
 */
package com.garrato.bd;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.baidu.mtjstatsdk.StatSDKService;
import com.baidu.mtjstatsdk.game.BDGameSDK;

public class BaiduGameStat
{
    public final static String TAG = "BDGS";
    /**
     * Filled by init from the meta-data key bd.game.stat and passed with every SDK call; it is
     * public and static, so all callers share one value.
     */
    public static String APP_KEY = "";
    /**
     * Set only by init; while it is null, the guards below treat init as not yet run.
     */
    private static Context mContext = null;

    public static void init(Context context)
    {
        mContext = context;
        String version = "";
        String metaChannel = "";
        try
        {
            PackageManager pm = mContext.getPackageManager();
            // GET_META_DATA is needed here, or appInfo.metaData would not be loaded.
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);

            APP_KEY = appInfo.metaData.getString("bd.game.stat");
            // The channel is stored as an integer in the manifest and turned into text here, e.g.
            // 1001 becomes "1001"; Bundle.getInt yields 0 when the key is absent.
            metaChannel = appInfo.metaData.getInt("CHANNEL_ID") + "";
            // A version code of 12 becomes "12", and this string is what the SDK receives as the
            // version name.
            version = packageInfo.versionCode + "";
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // Runs even after a NameNotFoundException, with version and channel still at their initial
        // values and APP_KEY at whatever it held before.
        BDGameSDK.initGame(mContext, APP_KEY);
        StatSDKService.setAppChannel(mContext, metaChannel, true, APP_KEY);
        StatSDKService.setAppVersionName(version, APP_KEY);
        Log.i(TAG, APP_KEY + ", " + version + ", " + metaChannel);
    }

    //当一个Activity的 onResume 方法执行时，请调用此函数
    public static void onResume(Context context)
    {
        // Uses the caller's Context rather than mContext, so it has no null guard and works before
        // init as far as the Context is concerned.
        StatSDKService.onResume(context, APP_KEY);
    }

    //当 Activity 的 onPause 方法执行时，请调用此函数
    public static void onPause(Context context)
    {
        StatSDKService.onPause(context, APP_KEY);
    }

    //自定义计数事件
    public static void onEvent(String event_id,String label,int acc)
    {
        if (mContext == null)
            return;
        StatSDKService.onEvent(mContext, event_id, label, acc, APP_KEY);
    }

    //自定义计时事件开始，需和 onEventEnd 配对使用
    public static void onEventStart(String event_id,String label)
    {
        if (mContext == null)
            return;
        StatSDKService.onEventStart(mContext, event_id, label, APP_KEY);
    }

    //自定义计时事件结束，需和 onEventStart 配对使用
    public static void onEventEnd(String event_id,String label)
    {
        if (mContext == null)
            return;
        StatSDKService.onEventEnd(mContext, event_id, label, APP_KEY);
    }

    //自定义具有时长属性的事件
    public static void onEventDuration(String event_id,String label, int duration)
    {
        if (mContext == null)
            return;
        StatSDKService.onEventDuration(mContext, event_id, label, duration, APP_KEY);
    }

    //自定义页面打开事件
    //pageName 由使用者自定义 页面分析的维度名称
    public static void onPageStart(String pageName)
    {
        if (mContext == null)
            return;
        StatSDKService.onPageStart(mContext, pageName, APP_KEY);
    }

    //自定义页面结束事件，与 onPageStart 成对出现
    //pageName 由使用者自定义 页面分析的维度名称
    public static void onPageEnd(String pageName)
    {
        if (mContext == null)
            return;
        StatSDKService.onPageEnd(mContext, pageName, APP_KEY);
    }

    //获得cuid
    public static  String getCuid()
    {
        // Returns an empty string before init instead of calling the SDK.
        if (mContext == null)
            return "";
        return StatSDKService.getCuid(mContext);
    }

    //设置账户
    public static void setAccount(String account)
    {
        if (mContext == null)
            return;
        BDGameSDK.setAccount(mContext, account, APP_KEY);
    }

    //设置账户名称
    public static void setAccountName(String name)
    {
        if (mContext == null)
            return;
        BDGameSDK.setAccountName(mContext, name, APP_KEY);
    }

    //设置账户类型
    public static void setAccountType(int type)
    {
        if (mContext == null)
            return;
        BDGameSDK.setAccountType(mContext, type, APP_KEY);
    }

    //设置用户等级
    public static void setLevel(int level)
    {
        if (mContext == null)
            return;
        BDGameSDK.setLevel(mContext, level, APP_KEY);
    }

    //设置用户性别
    public static void setGender(int gender)
    {
        if (mContext == null)
            return;
        BDGameSDK.setGender(mContext, gender, APP_KEY);
    }

    //设置用户年龄
    public static void setAge(int age)
    {
        if (mContext == null)
            return;
        BDGameSDK.setAge(mContext, age, APP_KEY);
    }

    //设置用户游戏服
    public static void setServer(String server)
    {
        if (mContext == null)
            return;
        BDGameSDK.setServer(mContext, server, APP_KEY);
    }

    //充值开始
    public static void onRechargeRequest(String kaka_orderId,String productName,float currencyAm,int virtualCurrencyAm,int KA_PAY_CHANNEL_TYPE)
    {
        // Recharge, item and task reports pass no Context, so they have no mContext guard and
        // depend only on APP_KEY having been set by init.
        BDGameSDK.onRechargeRequest(kaka_orderId, productName, currencyAm, virtualCurrencyAm, KA_PAY_CHANNEL_TYPE, APP_KEY);
    }

    //充值成功
    public static void onRechargeSuccess(String kaka_orderId)
    {
        BDGameSDK.onRechargeSuccess(kaka_orderId, APP_KEY);
    }

    //玩家购买物品
    public static void onPurchase(String itemId,int itemCount, int itemType)
    {
        BDGameSDK.onPurchase(itemId, itemCount, itemType, APP_KEY);
    }

    //玩家使用／消耗物品
    public static void onUse(String itemId,int itemCount)
    {
        BDGameSDK.onUse(itemId, itemCount, APP_KEY);
    }

    //任务开始
    public static void onTaskStart(String taskId)
    {
        BDGameSDK.onTaskStart(taskId, APP_KEY);
    }

    //任务完成
    public static void onTaskFinished(String taskId)
    {
        BDGameSDK.onTaskFinished(taskId, APP_KEY);
    }

    //任务失败
    public static void onTaskFailed(String taskId,String cause)
    {
        BDGameSDK.onTaskFailed(taskId, cause, APP_KEY);
    }
}
