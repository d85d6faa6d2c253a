/*
 * A plain mutable holder: every field has a setter, but only clipParams and version can be read
 * back, through getClipParams and getVersion.
 */
package com.ff.sdk.ffinstall.model;

/**
 * Values parsed from the WebGL page by WebGlInfoParser. The field names do not match what they
 * hold: clipParams carries the WebGL version and version carries the renderer.
 */
public class AppParams {
    private String appKey;
    private String clipParams;
    private String clipTime;
    private String token;
    private String channel;
    private String version;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getClipParams() {
        return clipParams;
    }

    public void setClipParams(String clipParams) {
        this.clipParams = clipParams;
    }

    public void setClipTime(String clipTime) {
        this.clipTime = clipTime;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
