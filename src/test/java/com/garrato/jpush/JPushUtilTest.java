/*
 * Drives JPushUtil through JPushInterface and reads what reached Lua from the
 * Cocos2dxLuaJavaBridge log. Alias and tag calls are answered by broadcast. lua() therefore idles
 * the main looper, then returns only the log lines added since its last call. answer() expects
 * three lines per callback: retain, a call carrying a JSON string, and release; it returns the
 * JSON. Some tests clear JPushUtil's static context by reflection to show that calls made before
 * init do nothing or report failure.
 */
package com.garrato.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JPushUtilTest {

    /** What the Lua side received since the last call, after JPush's answers came back. */
    private static int seen;

    private static List<String> lua() {
        // Idle first, because the answer broadcasts are only delivered when the main looper runs.
        GameHost.idle();
        List<String> calls = GameHost.logs(Cocos2dxLuaJavaBridge.TAG);
        List<String> fresh = calls.subList(seen, calls.size());
        seen = calls.size();
        return fresh;
    }

    private static String answer(int callback) {
        List<String> calls = lua();
        assertEquals("retainLuaFunction " + callback, calls.get(0));
        assertEquals("releaseLuaFunction " + callback, calls.get(2));
        // For callback 7 the lines are "retainLuaFunction 7", "callLuaFunctionWithString 7 {...}"
        // and "releaseLuaFunction 7". Cutting the prefix "callLuaFunctionWithString 7 " leaves the
        // JSON.
        return calls.get(1).substring(("callLuaFunctionWithString " + callback + " ").length());
    }

    private static void start() {
        seen = 0;
        GameHost.start();
    }

    private static void forgetInit() throws Exception {
        java.lang.reflect.Field context = JPushUtil.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, null);
    }

    @Test
    public void pushStopsAndResumes() throws Exception {
        forgetInit();
        // Before init, push reads as stopped, and stop and resume both report failure.
        assertTrue(JPushUtil.isStoped(0));
        assertFalse(JPushUtil.stop());
        assertFalse(JPushUtil.resume());

        start();
        // After start, push runs, and stop and resume each report success and flip the state.
        assertFalse(JPushUtil.isStoped(0));
        assertTrue(JPushUtil.stop());
        assertTrue(JPushUtil.isStoped(0));
        assertTrue(JPushUtil.resume());
        assertFalse(JPushUtil.isStoped(0));
    }

    @Test
    public void aliasIsSetReadAndDeleted() {
        start();
        JPushUtil.setAlias("player_1", 7);
        assertEquals("{\"result\":0,\"alias\":\"player_1\"}", answer(7));
        JPushUtil.getAlias(8);
        assertEquals("{\"result\":0,\"alias\":\"player_1\"}", answer(8));
        JPushUtil.deleteAlias(9);
        assertEquals("{\"result\":0}", answer(9));
        JPushUtil.getAlias(10);
        // Once deleted, the alias is left out of the JSON, not sent as null or "".
        assertEquals("{\"result\":0}", answer(10));
    }

    @Test
    public void tagsAreFilteredAndKept() {
        start();
        // Spaces around tags are trimmed, the Chinese tag is kept, order is kept, and the entry
        // "bad tag!" is dropped.
        JPushUtil.setTags("vip, 等级3 ,bad tag!", 8);
        assertEquals("{\"result\":0,\"tags\":\"vip,等级3\"}", answer(8));
        JPushUtil.addTags("gold,silver", 9);
        // The answer lists only the tags in this request, not the whole stored set.
        assertEquals("{\"result\":0,\"tags\":\"gold,silver\"}", answer(9));
        JPushUtil.deleteTags("vip", 10);
        answer(10);
        JPushUtil.getTags(11);
        // Deleting "vip" leaves the rest in the order they were stored: the Chinese tag first,
        // then gold and silver.
        assertEquals("{\"result\":0,\"tags\":\"等级3,gold,silver\"}", answer(11));
        JPushUtil.cleanTags(12);
        assertEquals("{\"result\":0,\"tags\":\"\"}", answer(12));
    }

    @Test
    public void moreThanAThousandTagsExceedTheLimit() {
        start();
        JPushUtil.setTags("vip", 1);
        answer(1);
        StringBuilder many = new StringBuilder("t0");
        // Builds t0 to t1000, 1001 tags. Added to "vip" that makes 1002, over the 1000 limit, so
        // the answer is 6018 and the stored set stays just "vip".
        for (int i = 1; i <= 1000; i++) {
            many.append(",t").append(i);
        }
        JPushUtil.addTags(many.toString(), 2);
        assertTrue(answer(2).startsWith("{\"result\":6018,"));
        JPushUtil.getTags(3);
        assertEquals("{\"result\":0,\"tags\":\"vip\"}", answer(3));
    }

    @Test
    public void tagBindStateIsChecked() {
        start();
        JPushUtil.setTags("vip", 1);
        answer(1);
        JPushUtil.checkTagBindState("vip", 2);
        // The check answer names the tag and has result 0 once "vip" is bound.
        assertEquals("{\"result\":0,\"tag\":\"vip\"}", answer(2));
    }

    @Test
    public void pushScheduleIsCheckedBeforeItIsSet() throws Exception {
        forgetInit();
        // Before init both schedule calls return false.
        assertFalse(JPushUtil.setPushTime("1,3,5", 9, 21));
        assertFalse(JPushUtil.setSilenceTime(22, 30, 7, 0));

        start();
        assertTrue(JPushUtil.setPushTime("1,3,5", 9, 21));
        // An end hour of 24 and a minute of 60 are refused before anything reaches JPush, while 21
        // and 30 pass.
        assertFalse(JPushUtil.setPushTime("1,3,5", 9, 24));
        assertTrue(JPushUtil.setSilenceTime(22, 30, 7, 0));
        assertFalse(JPushUtil.setSilenceTime(22, 60, 7, 0));
        // Returns nothing; the test only shows that the call does not throw after start.
        JPushUtil.setLatestNotificationNumber(3);
    }

    @Test
    public void appStateAndNotificationsReachJPush() {
        start();
        JPushUtil.onEnterBackground();
        JPushUtil.onEnterForeground();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts a notification directly, so clearAllNotifications has something to remove; the
        // manager is left with none.
        manager.notify(1, new Notification.Builder(app, "push").build());
        JPushUtil.clearAllNotifications();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void registrationIdAndAppKey() {
        start();
        String id = JPushUtil.getRegistrationId();
        assertNotNull(id);
        start();
        // A second start gives the same id, because JPushInterface keeps it in preferences once
        // created.
        assertEquals(id, JPushUtil.getRegistrationId());
        assertEquals("a14567fbf26d1c83e05d7d33", JPushUtil.getAppKey());
    }

    @Test
    public void customMessageReachesLua() {
        start();
        // A custom message broadcast for this package reaches Lua's lintenMsgFromJava as action 1.
        // The extras JSON is passed on as an escaped string inside msg.
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.TITLE", "Event")
                .putExtra("cn.jpush.android.MESSAGE", "Double gold today")
                .putExtra("cn.jpush.android.EXTRA", "{\"gold\":2}")
                .putExtra("cn.jpush.android.MSG_ID", "m-1");
        AppActivity.getGameActivity().sendBroadcast(message);
        assertEquals(Arrays.asList("callLuaGlobalFunctionWithString lintenMsgFromJava "
                + "{\"action\":1,\"msg\":{\"title\":\"Event\",\"message\":\"Double gold today\","
                + "\"extras\":\"{\\\"gold\\\":2}\",\"msgId\":\"m-1\"}}"), lua());
    }

    @Test
    public void connectionBroadcastsSetTheState() {
        start();
        // The CONNECTION broadcast sent during init only arrives when the looper is idled.
        GameHost.idle();
        assertTrue(JPushUtil.isConnected());
        JPushUtil.stop();
        GameHost.idle();
        assertFalse(JPushUtil.isConnected());
        Intent connection = new Intent("cn.jpush.android.intent.CONNECTION")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", true);
        RuntimeEnvironment.getApplication().sendBroadcast(connection);
        GameHost.idle();
        assertTrue(JPushUtil.isConnected());
        // A CONNECTION broadcast without the extra counts as disconnected.
        connection.removeExtra("cn.jpush.android.CONNECTION_CHANGE");
        RuntimeEnvironment.getApplication().sendBroadcast(connection);
        GameHost.idle();
        assertFalse(JPushUtil.isConnected());
    }

    @Test
    public void settingsHelperRemovesWhatItReturns() {
        // put, remove and get are keyed by sequence number: remove returns the bean and drops it,
        // so a later get gives null.
        JPushSettingsHelper helper = JPushSettingsHelper.getInstance();
        JPushSettingsHelper.TagAliasBean bean = new JPushSettingsHelper.TagAliasBean();
        helper.put(500, bean);
        assertEquals(bean, helper.remove(500));
        assertNull(helper.get(500));
    }
}
