/*
 * Checks what launching AppActivity sets going. It is recorded as the game activity, JPush gets an
 * id and connects, and ffinstall's SdkManager holds the application context. Set-up and session
 * calls reach the stat SDK in a fixed order.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.baidu.mtjstatsdk.StatSDKService;
import com.ff.sdk.ffinstall.core.SdkManager;
import com.garrato.jpush.JPushUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Jobs 1 and 11: the start sets JPush, the stat SDK and ffinstall going; resume and pause reach the stat SDK. */
    @Test
    public void startSetsSdksGoingAndReportsTheSession() {
        ActivityController<AppActivity> app = GameHost.start();
        // Idle so the CONNECTION broadcast from JPush's init arrives before isConnected is
        // checked.
        GameHost.idle();
        assertSame(app.get(), AppActivity.getGameActivity());
        assertNotNull(JPushUtil.getRegistrationId());
        assertTrue(JPushUtil.isConnected());
        assertSame(app.get().getApplicationContext(), SdkManager.getInstance().getContext());

        // Pause then resume adds onPause and a second onResume after the one logged during setup.
        app.pause().resume();
        assertEquals(Arrays.asList(
                "initGame[com.wellalix.xxyl.game] key=bd7f3e21c9",
                "setAppChannel[1001, true] key=bd7f3e21c9",
                "setAppVersionName[12] key=bd7f3e21c9",
                "onResume[AppActivity] key=bd7f3e21c9",
                "onPause[AppActivity] key=bd7f3e21c9",
                "onResume[AppActivity] key=bd7f3e21c9"), GameHost.logs(StatSDKService.TAG));
    }
}
