/*
 * Reads channel metadata packed into the app's own installed APK. readChannel asks getApkPath for
 * ApplicationInfo.sourceDir, passes that file to ApkChannelParser, then splits the parsed map into
 * its channel entry and the remaining extras for ChannelInfo. A missing path or an APK the parser
 * returns null for gives null to the caller.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ff.sdk.ffinstall.business.helper.reader.ApkChannelParser;
import com.ff.sdk.ffinstall.business.helper.reader.ChannelInfo;

import java.io.File;
import java.util.Map;

/**
 * 渠道信息读取器
 */
public final class ChannelReader {
    /**
     * 读取Apk中的渠道信息
     *
     * @param context 上下文
     * @return ChannelInfo实例
     */
    @Nullable
    public static ChannelInfo readChannel(@NonNull Context context) {
        String apkPath = getApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        Map<String, String> allChannelMsg = ApkChannelParser.parse(new File(apkPath));
        if (allChannelMsg == null) {
            return null;
        }
        // The channel key is taken out before the map is handed on, so the extras in ChannelInfo
        // never repeat it; if the key is absent, the type is null.
        String type = allChannelMsg.get("channel");
        allChannelMsg.remove("channel");
        return new ChannelInfo(type, allChannelMsg);
    }
    
    /**
     * 从ApplicationInfo中获取Apk文件路径
     *
     * @param context 上下文
     * @return Apk文件路径
     */
    @Nullable
    private static String getApkPath(@NonNull Context context) {
        String sourceDir = null;
        // Any throwable while reading ApplicationInfo is swallowed and leaves sourceDir null,
        // which readChannel treats as no APK.
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo == null) {
                return null;
            }
            sourceDir = appInfo.sourceDir;
        } catch (Throwable ignored) {
        }
        return sourceDir;
    }
}
