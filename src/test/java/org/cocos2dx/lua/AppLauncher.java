/*
 * Launches the app once under Robolectric and prints the game activity, JPush's id and connection
 * state, and every stat SDK call, for reading by hand. It asserts nothing.
 */
package org.cocos2dx.lua;

import com.baidu.mtjstatsdk.StatSDKService;
import com.garrato.jpush.JPushUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app in Robolectric (README: mvn test -Dtest=AppLauncher) and prints what it set going. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        ActivityController<AppActivity> app = GameHost.start();
        // Idle so the connection state is settled before printing; pause so onPause appears in the
        // printed calls.
        GameHost.idle();
        app.pause();
        System.out.println("game activity: " + AppActivity.getGameActivity());
        System.out.println("JPush registration id: " + JPushUtil.getRegistrationId()
                + ", connected: " + JPushUtil.isConnected());
        for (String call : GameHost.logs(StatSDKService.TAG)) {
            System.out.println("stat SDK: " + call);
        }
    }
}
