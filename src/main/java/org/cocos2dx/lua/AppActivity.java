/*
 * Stores itself in a static field at creation so that other code, such as Utils, can reach the
 * game activity. It then starts the two third-party SDKs and the install SDK, in that order.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.ff.sdk.ffinstall.core.SdkManager;
import com.garrato.bd.BaiduGameStat;
import com.garrato.jpush.JPushUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: starts JPush, the Baidu game stat and the ffinstall SDK, and reports its
 * resume and pause to the stat SDK.
 */
public class AppActivity extends Cocos2dxActivity {
    private static Activity gameActivity;

    public static Activity getGameActivity() {
        return gameActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameActivity = this;
        JPushUtil.init(this);
        BaiduGameStat.init(this);
        SdkManager.getInstance().init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lifecycle hooks forward to the stat SDK after the superclass call.
        BaiduGameStat.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BaiduGameStat.onPause(this);
    }
}
