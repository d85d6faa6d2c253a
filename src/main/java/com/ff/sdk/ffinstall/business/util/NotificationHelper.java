/*
 * Checks whether the app may post notifications and builds NotificationCompat.Builder objects that
 * carry a channel on Android 8.0 and later. isChannelEnabled picks a check by API level. On 8.0+
 * it checks per-channel importance, on 7.x the app-wide switch, and on 4.4 to 6.x it queries
 * AppOpsManager through reflection. createBuilder falls back to a channel-less builder whenever
 * the SDK level, the support library constructor or channel creation rules out a channel.
 */
package com.ff.sdk.ffinstall.business.util;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NotificationHelper {

    /**
     * 判断通道是否开启
     *
     * @param context
     * @param channelId by Android 8.0
     * @return true, 开启
     * false, 关闭
     */
    public static boolean isChannelEnabled(Context context,
            String channelId) {
        // On 8.0+ the app-wide switch must be on, and the named channel must exist with an
        // importance other than NONE or UNSPECIFIED. An empty channelId gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!areNotificationsEnabled(context))
                return false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && !TextUtils.isEmpty(channelId)) {
                NotificationManager notificationManger = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = notificationManger
                        .getNotificationChannel(channelId);
                return channel == null ? false
                        : (channel.getImportance() != NotificationManager.IMPORTANCE_NONE && channel
                                .getImportance() != NotificationManager.IMPORTANCE_UNSPECIFIED);
            } else
                return false;
        }

        // 7.x has no channels, so only the app-wide switch is consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return areNotificationsEnabled(context);
        }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	return isOpNotificationAllowed(context);
        }

        // Below 4.4 no check is available here, so the answer is false.
        return false;
    }
    
    @SuppressWarnings("rawtypes")
	private static boolean isOpNotificationAllowed(Context context) {
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    		final AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			final ApplicationInfo appInfo = context.getApplicationInfo();
			final String pkg = context.getApplicationContext().getPackageName();
			final int uid = appInfo.uid;
    		try {
    			Class appOpsClass = Class.forName(AppOpsManager.class.getName());
        	    Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
        	    Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
        	    // OP_POST_NOTIFICATION is static, so the object passed to get is ignored.
        	    int value = (Integer)opPostNotificationValue.get(Integer.class);
        	    return ((Integer)checkOpNoThrowMethod.invoke(mAppOps,value, uid, pkg)==0);
        	} catch (Exception e) {
        	    Logger.logError(e.getMessage());
			}
        }
    	return false;
    }

    @SuppressLint("ObsoleteSdkInt")
    @SuppressWarnings("deprecation")
    private static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat manager = NotificationManagerCompat
                    .from(context);
            return manager == null ? false : manager
                    .areNotificationsEnabled();
        }

        return false;
    }
    
    /**
     * 推荐使用此方法创建对象
     */
    @SuppressWarnings("deprecation")
    public static NotificationCompat.Builder createBuilder(Context context,
                                                           NotificationManager notificationManager) {
        // Returns null only when context or notificationManager is null. Otherwise it returns a
        // builder, which uses the "notify" channel when the device is 8.0+ and the support library
        // has the (Context, String) constructor.
        if (ObjectChecks.isNull(context) || ObjectChecks.isNull(notificationManager))
            return null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(context);
        }

        // An older support library lacks the two-argument constructor, so the channel path is
        // skipped.
        if (!hasChannelConstructor())
            return new NotificationCompat.Builder(context);

        try {
            return createChannelBuilder(context, notificationManager);
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
            return new NotificationCompat.Builder(context);
        }
    }

    /**
     * 适配Android8.0创建渠道
     */
    @SuppressWarnings("deprecation")
    private static NotificationCompat.Builder createChannelBuilder(Context context,
                                                                   NotificationManager notificationManager) {
        // Repeats createBuilder's guards, so a direct call gets the same null and fallback
        // results.
        if (ObjectChecks.isNull(context) || ObjectChecks.isNull(notificationManager))
            return null;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(context);
        }

        if (!hasChannelConstructor())
            return new NotificationCompat.Builder(context);

        try {
            // The channel id "notify" is fixed, so every builder from here posts to the same
            // channel.
            String channelId = "notify";
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "未分类",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);// 设置提示灯
            channel.setLightColor(Color.RED);// 设置提示灯颜色
            channel.enableVibration(true);// 震动
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500,
                    400, 300, 200, 400});// 时间越长，震动越长

            channel.setShowBadge(false);// 关闭小图标
            // Registration runs on every call with the same id and settings.
            notificationManager.createNotificationChannel(channel);

            return new NotificationCompat.Builder(context, channelId);
        } catch (Throwable e) {
            Logger.logError(e.getMessage());
            // Any failure, including channel creation, falls back to a builder without a channel.
            return new NotificationCompat.Builder(context);
        }
    }

    @SuppressWarnings("rawtypes")
    private static boolean hasChannelConstructor() {
        // Probes the support library's NotificationCompat.Builder for a (Context, String)
        // constructor. getConstructor throws when the constructor is missing, so the result is
        // true only when the lookup succeeds.
        try {
            Class builderClass = Class
                    .forName("android.support.v4.app.NotificationCompat$Builder");
            return !ObjectChecks.isNull(builderClass.getConstructor(new Class[]{
                    Context.class, String.class}));
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            return false;
        }
    }
}
