/*
 * Tests reading install parameters from the clipboard, and the plain clipboard helpers. The read
 * helper puts the Base64 form of a JSON clip on the system clipboard and asks ClipboardHelper to
 * parse it. Only a code with this app's key and a recent timestamp yields an answer: the clip
 * without its FFInstallCode part. That answer is also stored, together with the clip's time.
 */
package com.ff.sdk.ffinstall.business.util;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardHelperTest {

    private static String read(Context app, String clip) {
        // Base64.DEFAULT ends its output with a newline, so each read also shows that the reader
        // copes with that trailing line break.
        ClipboardUtils.copyText(app, Base64.encodeToString(clip.getBytes(), Base64.DEFAULT));
        return ClipboardHelper.getInstance().readClipboardParams();
    }

    /**
     * Builds clips of the form
     * {"FFInstallCode":{"appkey":"ffapp0001","timestamp":"T"},"room":"9"}. The timestamp is in
     * seconds and written as a JSON string.
     */
    private static String code(String appkey, long seconds, String room) {
        return "{\"FFInstallCode\":{\"appkey\":\"" + appkey + "\",\"timestamp\":\"" + seconds
                + "\"},\"room\":\"" + room + "\"}";
    }

    /** Job 26: a fresh install code of this app is answered and stored; stale, foreign or non-JSON clips are not. */
    @Test
    public void installCodeIsReadOnlyWhenFreshAndOurs() {
        GameHost.start();
        Context app = RuntimeEnvironment.getApplication();
        SpHelper.clearFile(app, "ffinstall");
        ClipboardHelper helper = ClipboardHelper.getInstance();
        helper.init(AppActivity.getGameActivity());
        // Seconds, to match the clip's timestamp field.
        long now = System.currentTimeMillis() / 1000;
        assertEquals("{\"room\":\"9\"}", read(app, code("ffapp0001", now, "9")));
        // A code 7201 seconds old is refused, so the accepted age ends at or below that.
        assertEquals("", read(app, code("ffapp0001", now - 7201, "1")));
        // Refused cases: a foreign app key, a clip with no FFInstallCode object, and text that is
        // not JSON all answer "".
        assertEquals("", read(app, code("ffapp0002", now, "2")));
        assertEquals("", read(app, "{\"room\":\"3\"}"));
        assertEquals("", read(app, "not json"));
        // Only the first, accepted read is stored; the refused reads left clip_params and
        // clip_time alone.
        assertEquals("{\"room\":\"9\"}", SpHelper.getString(app, "clip_params", null));
        // now * 1000 drops the milliseconds, so clip_time holds the clip's own timestamp in
        // milliseconds, not the moment it was read.
        assertEquals(now * 1000, SpHelper.getLong(app, "clip_time", 0));

        // After clearClipboard the clipboard reads as "", and a further parse answers "".
        helper.clearClipboard();
        assertEquals("", ClipboardUtils.getText(app));
        assertEquals("", helper.readClipboardParams());
    }

    /** Job 27: copy and read back text; empty text, a null context and a non-text clip change or answer nothing. */
    @Test
    public void clipboardUtilsCopyReadAndStrip() {
        GameHost.start();
        Context app = RuntimeEnvironment.getApplication();
        ClipboardUtils.copyText(app, "房间 9");
        // The empty copy and the copy with a null context both change nothing, so the first text
        // is still there.
        ClipboardUtils.copyText(app, "");
        ClipboardUtils.copyText(null, "x");
        assertEquals("房间 9", ClipboardUtils.getText(app));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newIntent("i", new Intent("go")));
        // A clip that holds an intent instead of text reads as "".
        assertEquals("", ClipboardUtils.getText(app));
        // Spaces, tabs, CR and LF are removed wherever they occur, including between Chinese
        // characters; null gives "".
        assertEquals("ab房间9", ClipboardUtils.removeWhitespace(" a\tb\r\n房间 9 "));
        assertEquals("", ClipboardUtils.removeWhitespace(null));
    }
}
