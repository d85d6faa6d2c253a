/*
 * Delivers WeChat replies to WXEntryActivity the way the WeChat app would, through the SDK's
 * MMessageActV2 channel. It then checks the message sent to Lua's onJavaObjcMsg, the toast shown,
 * and that the activity finishes. ThirdSDKWeixin.loginOrShare decides whether a reply is read as a
 * login result or a share result, so it is set before the activity is created.
 */
package com.wellalix.xxyl.game.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.GameHost;
import org.cocos2dx.lua.weixin.ThirdSDKWeixin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** WeChat's reply, sent through the SDK's own channel; answers the intent it starts. */
    private static Intent reply(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response writes its fields into the bundle. The token key and the sendresp content
        // give the intent the same form as a reply from the WeChat app.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // MMessageActV2.send starts an activity in this package. Robolectric records it instead of
        // launching it, so the recorded intent can be passed to buildActivity.
        return shadowOf(app).getNextStartedActivity();
    }

    private static ActivityController<WXEntryActivity> deliver(boolean login, BaseResp resp) {
        GameHost.start();
        // The field is static, so each test sets it for itself.
        ThirdSDKWeixin.loginOrShare = login;
        // Only create() is run, so onCreate alone handles the intent and must finish the activity
        // itself.
        return Robolectric.buildActivity(WXEntryActivity.class, reply(resp)).create();
    }

    private static String lastLuaCall() {
        // Idle first, so that Lua calls posted for later have run before the log is read.
        GameHost.idle();
        List<String> calls = GameHost.logs(Cocos2dxLuaJavaBridge.TAG);
        return calls.get(calls.size() - 1);
    }

    @Test
    public void loginResultReachesLua() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "abc";
        ActivityController<WXEntryActivity> entry = deliver(true, resp);
        // Login replies use the form event_wxlogin#errCode#code#; ERR_OK is 0, followed by the
        // code "abc".
        assertEquals("callLuaGlobalFunctionWithString onJavaObjcMsg event_wxlogin#0#abc#", lastLuaCall());
        assertEquals("微信登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.get().isFinishing());
    }

    @Test
    public void cancelledLoginSendsNoCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.code = "ignored";
        deliver(true, resp);
        // ERR_USER_CANCEL is -2, and the code field stays empty even though the response carried
        // one.
        assertEquals("callLuaGlobalFunctionWithString onJavaObjcMsg event_wxlogin#-2##", lastLuaCall());
        assertEquals("微信登录取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareResultsReachLuaAlsoThroughNewIntent() {
        SendMessageToWX.Resp ok = new SendMessageToWX.Resp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        ActivityController<WXEntryActivity> entry = deliver(false, ok);
        // Share replies have no code part: event_wxshare#errCode#.
        assertEquals("callLuaGlobalFunctionWithString onJavaObjcMsg event_wxshare#0#", lastLuaCall());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.get().isFinishing());

        SendMessageToWX.Resp denied = new SendMessageToWX.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // newIntent reuses the same activity, so onNewIntent must handle a reply just as onCreate
        // does. ERR_AUTH_DENIED is -4.
        entry.newIntent(reply(denied));
        assertEquals("callLuaGlobalFunctionWithString onJavaObjcMsg event_wxshare#-4#", lastLuaCall());
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
