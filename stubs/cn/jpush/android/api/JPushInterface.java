// Stand-in for the JPush Android client SDK (not served; io.github.jpush:jiguang-sdk is only its
// server REST API). Keeps the push state in the app's SharedPreferences file "jpush_stub" and
// answers each alias/tag call with a RECEIVE_MESSAGE broadcast to the app's own package, which
// JPushMessageReceiver turns into a JPushMessage. init/resumePush/stopPush send CONNECTION.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;

public class JPushInterface {
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS"; // String[], never null
    public static final String EXTRA_CHECK_TAG = "cn.jpush.android.CHECK_TAG";
    public static final String EXTRA_CHECK_STATE = "cn.jpush.android.CHECK_STATE";
    public static final String EXTRA_OPERATOR = "cn.jpush.android.OPERATOR"; // alias, tag or check
    public static final String PREFS = "jpush_stub";
    public static final int MAX_TAGS = 1000, ERROR_TAGS_EXCEED = 6018;
    private static final String TAG = "JPushStub";
    private static boolean debug;

    public static void setDebugMode(boolean enable) { debug = enable; }

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void init(Context c) {
        // Makes a random 19-character registration id locally and keeps it in preferences. The
        // JPush SDK gets its id from the JPush server instead, and it can be empty until
        // registration completes.
        if (prefs(c).getString("registration_id", null) == null) {
            prefs(c).edit().putString("registration_id",
                    UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
        }
        connection(c, true);
    }

    public static void stopPush(Context c) {
        prefs(c).edit().putBoolean("stopped", true).apply();
        connection(c, false);
    }

    public static void resumePush(Context c) {
        prefs(c).edit().putBoolean("stopped", false).apply();
        connection(c, true);
    }

    public static boolean isPushStopped(Context c) { return prefs(c).getBoolean("stopped", false); }

    public static String getRegistrationID(Context c) { return prefs(c).getString("registration_id", ""); }

    public static void setAlias(Context c, int sequence, String alias) {
        prefs(c).edit().putString("alias", alias).apply();
        answer(c, "alias", sequence, 0, alias, null, null, false);
    }

    public static void getAlias(Context c, int sequence) {
        answer(c, "alias", sequence, 0, prefs(c).getString("alias", null), null, null, false);
    }

    public static void deleteAlias(Context c, int sequence) {
        prefs(c).edit().remove("alias").apply();
        answer(c, "alias", sequence, 0, null, null, null, false);
    }

    public static void setTags(Context c, int sequence, Set<String> tags) {
        changeTags(c, sequence, tags, new LinkedHashSet<>(nonNull(tags)));
    }

    public static void addTags(Context c, int sequence, Set<String> tags) {
        Set<String> all = storedTags(c);
        all.addAll(nonNull(tags));
        changeTags(c, sequence, tags, all);
    }

    public static void deleteTags(Context c, int sequence, Set<String> tags) {
        Set<String> all = storedTags(c);
        all.removeAll(nonNull(tags));
        changeTags(c, sequence, tags, all);
    }

    public static void cleanTags(Context c, int sequence) {
        changeTags(c, sequence, null, new LinkedHashSet<>());
    }

    public static void getAllTags(Context c, int sequence) {
        answer(c, "tag", sequence, 0, null, storedTags(c), null, false);
    }

    public static void checkTagBindState(Context c, int sequence, String tag) {
        answer(c, "check", sequence, 0, null, null, tag, storedTags(c).contains(tag));
    }

    /**
     * Only stores the schedule. Nothing here holds back notifications outside it, as JPush's
     * setPushTime does.
     */
    public static void setPushTime(Context c, Set<Integer> weekDays, int startHour, int endHour) {
        prefs(c).edit().putString("push_time", new JSONArray(weekDays == null ? Collections.emptySet() : weekDays)
                + ";" + startHour + ";" + endHour).apply();
    }

    /**
     * Only stores the silence period; no notification is ever silenced.
     */
    public static void setSilenceTime(Context c, int startHour, int startMinute, int endHour, int endMinute) {
        prefs(c).edit().putString("silence_time",
                startHour + ":" + startMinute + "-" + endHour + ":" + endMinute).apply();
    }

    public static void setLatestNotificationNumber(Context c, int maxNum) {
        prefs(c).edit().putInt("notification_number", maxNum).apply();
    }

    /**
     * Logs in debug mode and nothing more, while the JPush SDK's onPause and onResume feed its
     * usage statistics.
     */
    public static void onPause(Context c) { if (debug) Log.d(TAG, "onPause"); }

    public static void onResume(Context c) { if (debug) Log.d(TAG, "onResume"); }

    public static void clearAllNotifications(Context c) {
        NotificationManager nm = (NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.cancelAll();
    }

    private static Set<String> nonNull(Set<String> tags) {
        return tags == null ? Collections.emptySet() : tags;
    }

    /** Tags in stored order; a fresh, mutable copy. */
    private static Set<String> storedTags(Context c) {
        Set<String> tags = new LinkedHashSet<>();
        try {
            JSONArray a = new JSONArray(prefs(c).getString("tags", "[]"));
            for (int i = 0; i < a.length(); i++) tags.add(a.getString(i));
        } catch (org.json.JSONException ignored) {
        }
        return tags;
    }

    /** Stores the new set unless it exceeds MAX_TAGS (error 6018, store unchanged); answers the request's tags. */
    private static void changeTags(Context c, int sequence, Set<String> request, Set<String> result) {
        int code = result.size() > MAX_TAGS ? ERROR_TAGS_EXCEED : 0;
        if (code == 0) prefs(c).edit().putString("tags", new JSONArray(result).toString()).apply();
        answer(c, "tag", sequence, code, null, nonNull(request), null, false);
    }

    private static void answer(Context c, String operator, int sequence, int code, String alias,
                               Set<String> tags, String checkTag, boolean checkState) {
        Intent i = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(c.getPackageName()).addCategory(c.getPackageName())
                .putExtra(EXTRA_OPERATOR, operator).putExtra(EXTRA_SEQUENCE, sequence)
                .putExtra(EXTRA_ERROR_CODE, code).putExtra(EXTRA_ALIAS, alias)
                .putExtra(EXTRA_TAGS, nonNull(tags).toArray(new String[0]))
                .putExtra(EXTRA_CHECK_TAG, checkTag).putExtra(EXTRA_CHECK_STATE, checkState);
        if (debug) Log.d(TAG, operator + " answer seq=" + sequence + " code=" + code);
        c.sendBroadcast(i);
    }

    private static void connection(Context c, boolean connected) {
        c.sendBroadcast(new Intent(ACTION_CONNECTION_CHANGE).setPackage(c.getPackageName()).addCategory(c.getPackageName())
                .putExtra(EXTRA_CONNECTION_CHANGE, connected));
    }
}
