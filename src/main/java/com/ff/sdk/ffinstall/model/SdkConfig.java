/*
 * Holds the three server addresses from the web-root answer; only fromJson sets the fields, so an
 * instance does not change once it is built.
 */
package com.ff.sdk.ffinstall.model;

import org.json.JSONObject;

/**
 * wwwroot配置：校验、安装、删除请求地址
 */
public class SdkConfig {
    private String verifyUrl;
    private String installUrl;
    private String deleteUrl;

    /**
     * 从wwwroot返回的data对象构建配置，缺少的地址为空字符串
     */
    public static SdkConfig fromJson(JSONObject data) {
        SdkConfig config = new SdkConfig();
        // optString gives "" for a missing key and turns a value that is not a string into its
        // text.
        config.verifyUrl = data.optString("verify");
        config.installUrl = data.optString("install");
        config.deleteUrl = data.optString("delete");
        return config;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public String getDeleteUrl() {
        return deleteUrl;
    }
}
