/*
 * An immutable pair of a channel name and the other entries; the map is stored as given, so a
 * caller who changes it later changes what getExtras returns.
 */
package com.ff.sdk.ffinstall.business.helper.reader;

import java.util.Map;

/**
 * The channel data of the APK: the "channel" value and the other entries.
 */
public final class ChannelInfo {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    /**
     * Null when the data has no "channel" entry.
     */
    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
