/*
 * Pins the small util helpers to fixed answers. These cover the exact output and round trip of
 * XorBase64Codec, a 16-character MD5, string checks, creation of the notification channel, the
 * brand name from Build.MANUFACTURER, the main-process and screen-size checks, and the two
 * preference stores. Each assertion fixes an encoded or stored form, so a change in any helper's
 * rule fails here first.
 */
package com.ff.sdk.ffinstall.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import org.cocos2dx.lua.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /** Job 28: the codec matches its wire form and round-trips Chinese; short MD5; string rules. */
    @Test
    public void codecDigestAndStringRules() {
        GameHost.start();
        // These encoded strings are the form other code must read back, so they must not change.
        // The "_" in the longer one shows a URL-safe Base64 alphabet in use.
        assertEquals("cC42fxcF96c=", XorBase64Codec.encode("渠道a1"));
        // One input character gives four output characters ending in "==", so padding is kept, not
        // stripped.
        assertEquals("9w==", XorBase64Codec.encode("a"));
        String text = "安装渠道 ok é";
        assertEquals("czgffjUTcC42fxcFtvn9tlU_", XorBase64Codec.encode(text));
        // The round trip covers Chinese and é, so decoding reverses encoding for multi-byte UTF-8
        // text.
        assertEquals(text, XorBase64Codec.decode(XorBase64Codec.encode(text)));
        assertEquals("a", XorBase64Codec.decode("9w=="));

        // 16 hex characters, half the 32 of a full MD5 hex digest.
        assertEquals("da9c09b935143f4d", Md5Util.shortMd5("ffinstall"));

        // null and a blank-padded "{}" count as short, while the five-character {"a"} does not, so
        // the threshold lies between those lengths.
        assertTrue(StringUtils.isShort(null));
        assertTrue(StringUtils.isShort(" {} "));
        assertFalse(StringUtils.isShort("{\"a\"}"));
        // Every backslash is removed: \" becomes " and \/ becomes /. null gives "".
        assertEquals("{\"a\":\"b/c\"}", StringUtils.removeBackslashes("{\\\"a\\\":\\\"b\\/c\\\"}"));
        assertEquals("", StringUtils.removeBackslashes(null));
        // isEqual compares content across CharSequence types. Two nulls are equal, one null is
        // not, and a differing character or length is not.
        assertTrue(StringUtils.isEqual("ab", new StringBuilder("ab")));
        assertTrue(StringUtils.isEqual(null, null));
        assertFalse(StringUtils.isEqual("ab", null));
        assertFalse(StringUtils.isEqual("ab", new StringBuilder("ac")));
        assertFalse(StringUtils.isEqual("ab", "abc"));
    }

    /** Job 29: the "notify" channel is off until createBuilder makes it; no manager gives no builder. */
    @Test
    public void notificationChannelIsMadeByTheBuilder() {
        GameHost.start();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel does not exist before createBuilder, so it reads as off; an empty id also
        // reads as off.
        assertFalse(NotificationHelper.isChannelEnabled(app, "notify"));
        assertNull(NotificationHelper.createBuilder(app, null));
        NotificationCompat.Builder builder = NotificationHelper.createBuilder(app, manager);
        // The built notification carries channel id "notify", and the check after shows the
        // channel now exists and is enabled.
        assertEquals("notify", builder.build().getChannelId());
        assertTrue(NotificationHelper.isChannelEnabled(app, "notify"));
        assertFalse(NotificationHelper.isChannelEnabled(app, ""));
    }

    /** Job 30: brand names, main process and screen size. */
    @Test
    public void brandProcessAndScreen() {
        GameHost.start();
        Context app = RuntimeEnvironment.getApplication();
        // ShadowBuild sets Build.MANUFACTURER for this test only. A known maker maps to its own
        // name; an unknown maker and an empty one get the same fallback label.
        ShadowBuild.setManufacturer("Xiaomi");
        // The answer changes between calls on what getInstance returns, so the manufacturer is
        // read on every call, not cached.
        assertEquals("小米", BrandNameResolver.getInstance().getBrandName());
        ShadowBuild.setManufacturer("Acme");
        assertEquals("其他", BrandNameResolver.getInstance().getBrandName());
        ShadowBuild.setManufacturer("");
        assertEquals("其他", BrandNameResolver.getInstance().getBrandName());

        // The Robolectric process counts as the main process; a null context answers false.
        assertTrue(ProcessUtils.isMainProcess(app));
        assertFalse(ProcessUtils.isMainProcess(null));
        // 320 by 470 is Robolectric's default screen size. A null context gives 0 for both
        // dimensions.
        assertEquals(320, ScreenUtils.getScreenWidth(app));
        assertEquals(470, ScreenUtils.getScreenHeight(app));
        assertEquals(0, ScreenUtils.getScreenWidth(null));
        assertEquals(0, ScreenUtils.getScreenHeight(null));
    }

    /** Job 31: SpHelper in ffinstall and named files, and TaskDataStore in task_data. */
    @Test
    public void preferencesStoreReadAndRemove() {
        GameHost.start();
        Context app = RuntimeEnvironment.getApplication();
        // Starts from an empty "ffinstall" file, so the reads below return their defaults.
        assertTrue(SpHelper.clearFile(app, "ffinstall"));
        assertEquals("d", SpHelper.getString(app, "k", "d"));
        assertEquals(7L, SpHelper.getLong(app, "n", 7));
        assertTrue(SpHelper.getBoolean(app, "b", true));
        assertTrue(SpHelper.putString(app, "k", "v") && SpHelper.putLong(app, "n", 5)
                && SpHelper.putBoolean(app, "b", false));
        assertEquals("v", SpHelper.getString(app, "k", "d"));
        // A null context still reads the stored 5, so SpHelper reaches its preferences without the
        // passed context.
        assertEquals(5L, SpHelper.getLong(null, "n", 7));
        assertFalse(SpHelper.getBoolean(app, "b", true));
        assertTrue(SpHelper.contains(app, "k") && SpHelper.remove(app, "k"));
        assertFalse(SpHelper.contains(app, "k"));
        // An empty key is refused: put returns false and contains is false. getBoolean returns
        // false even with a default of true, while getString below still returns its default.
        assertFalse(SpHelper.putString(app, "", "v") || SpHelper.contains(app, "") || SpHelper.getBoolean(app, "", true));
        assertEquals("d", SpHelper.getString(app, "", "d"));

        // Writes to the named file "other". The same key stays absent from the default "ffinstall"
        // file.
        assertTrue(SpHelper.putStringInFile(app, "other", "k", "w"));
        assertFalse(SpHelper.contains(app, "k"));
        assertEquals("w", SpHelper.getStringInFile(app, "other", "k", null));
        assertTrue(SpHelper.clearFile(app, "other"));
        // clearFile with an empty name returns false.
        assertFalse(SpHelper.containsInFile(app, "other", "k") || SpHelper.clearFile(app, ""));

        // TaskDataStore keeps its own file, so removeTaskData resets it to defaults. Its keys,
        // such as "t", never appear through SpHelper.
        assertTrue(TaskDataStore.removeTaskData(app));
        assertTrue(TaskDataStore.readBoolean(app, "t", true));
        assertEquals(9L, TaskDataStore.readLong(app, "l", 9));
        assertTrue(TaskDataStore.saveBoolean(app, "t", false) && TaskDataStore.saveLong(app, "l", 3));
        assertFalse(TaskDataStore.readBoolean(app, "t", true));
        assertEquals(3L, TaskDataStore.readLong(app, "l", 9));
        assertTrue(TaskDataStore.saveString(app, "s", "x"));
        assertEquals("x", TaskDataStore.readString(app, "s", "d"));
        assertFalse(SpHelper.contains(app, "t"));
        assertTrue(TaskDataStore.removeTaskData(app));
        assertTrue(TaskDataStore.readBoolean(app, "t", true));
        assertEquals("d", TaskDataStore.readString(app, "s", "d"));
    }
}
