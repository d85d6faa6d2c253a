/*
 * Helpers shared by every test. start() runs AppActivity through create, start and resume. idle()
 * drains the main looper so broadcasts and posted work run. logs() turns Robolectric's captured
 * log for one tag into plain messages, the form the tests compare. Tests call start before
 * anything that needs the activity, and idle before reading log lines written by posted work.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The host's part in tests: Android starting the game, and what reached Lua or a stand-in SDK. */
public final class GameHost {

    /** Creates, starts and resumes AppActivity, as Android does at launch. */
    public static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs what is posted to the main looper (broadcasts, GL-thread tasks, HTTP answers). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages logged under tag, oldest first. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Robolectric clears captured logs between tests, so this list holds only the current
        // test's entries.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
