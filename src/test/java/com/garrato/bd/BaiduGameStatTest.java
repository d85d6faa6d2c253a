/*
 * Checks that each BaiduGameStat call reaches StatSDKService with its arguments in order and with
 * the app key, by reading what the SDK logged under its tag. Every test but the last starts
 * AppActivity first, which logs four set-up calls, so only later calls are compared. The last test
 * clears the static context by reflection to show that calls made before set-up are dropped and
 * the cuid is empty.
 */
package com.garrato.bd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.mtjstatsdk.StatSDKService;

import org.cocos2dx.lua.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduGameStatTest {
    /**
     * Suffix that every logged call carries after its argument list.
     */
    private static final String KEY = " key=bd7f3e21c9";

    private static List<String> callsAfterStart() {
        List<String> calls = GameHost.logs(StatSDKService.TAG);
        // Skips the four entries from GameHost.start: initGame, setAppChannel, setAppVersionName
        // and the first onResume, the same ones AppActivityTest lists.
        return calls.subList(4, calls.size());
    }

    @Test
    public void eventsAndPagesReachTheSdk() {
        GameHost.start();
        BaiduGameStat.onEvent("level_up", "stage 3", 2);
        BaiduGameStat.onEventStart("battle", "boss");
        BaiduGameStat.onEventEnd("battle", "boss");
        // The duration arrives as given, 1500, with no unit change.
        BaiduGameStat.onEventDuration("load", "map", 1500);
        BaiduGameStat.onPageStart("shop");
        BaiduGameStat.onPageEnd("shop");
        assertEquals(Arrays.asList(
                "onEvent[level_up, stage 3, 2]" + KEY,
                "onEventStart[battle, boss]" + KEY,
                "onEventEnd[battle, boss]" + KEY,
                "onEventDuration[load, map, 1500]" + KEY,
                "onPageStart[shop]" + KEY,
                "onPageEnd[shop]" + KEY), callsAfterStart());
    }

    @Test
    public void playerProfileReachesTheSdkAndCuidIsKept() {
        GameHost.start();
        BaiduGameStat.setAccount("10086");
        BaiduGameStat.setAccountName("hero");
        BaiduGameStat.setAccountType(1);
        BaiduGameStat.setLevel(30);
        BaiduGameStat.setGender(2);
        BaiduGameStat.setAge(18);
        BaiduGameStat.setServer("s1");
        assertEquals(Arrays.asList(
                "setAccount[10086]" + KEY,
                "setAccountName[hero]" + KEY,
                "setAccountType[1]" + KEY,
                "setLevel[30]" + KEY,
                "setGender[2]" + KEY,
                "setAge[18]" + KEY,
                "setServer[s1]" + KEY), callsAfterStart());
        // The cuid is non-empty and the same on a second call.
        String cuid = BaiduGameStat.getCuid();
        assertNotEquals("", cuid);
        assertEquals(cuid, BaiduGameStat.getCuid());
    }

    @Test
    public void economyAndTasksReachTheSdk() {
        GameHost.start();
        // The float 6.0f is logged as "6.0". Order id, item, amounts and the last int keep their
        // order.
        BaiduGameStat.onRechargeRequest("order-42", "gems", 6.0f, 60, 1);
        BaiduGameStat.onRechargeSuccess("order-42");
        BaiduGameStat.onPurchase("sword", 1, 3);
        BaiduGameStat.onUse("potion", 2);
        BaiduGameStat.onTaskStart("boss");
        BaiduGameStat.onTaskFinished("boss");
        BaiduGameStat.onTaskFailed("boss", "timeout");
        assertEquals(Arrays.asList(
                "onRechargeRequest[order-42, gems, 6.0, 60, 1]" + KEY,
                "onRechargeSuccess[order-42]" + KEY,
                "onPurchase[sword, 1, 3]" + KEY,
                "onUse[potion, 2]" + KEY,
                "onTaskStart[boss]" + KEY,
                "onTaskFinished[boss]" + KEY,
                "onTaskFailed[boss, timeout]" + KEY), callsAfterStart());
    }

    @Test
    public void beforeInitContextCallsSendNothing() throws Exception {
        // mContext is static, so Field.set with a null owner clears it for the whole class,
        // undoing any init.
        java.lang.reflect.Field context = BaiduGameStat.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, null);
        BaiduGameStat.onEvent("level_up", "stage 3", 2);
        BaiduGameStat.setLevel(3);
        assertEquals("", BaiduGameStat.getCuid());
        // No GameHost.start ran and Robolectric's log is fresh for each test, so an empty log
        // proves the calls sent nothing.
        assertTrue(GameHost.logs(StatSDKService.TAG).isEmpty());
    }
}
