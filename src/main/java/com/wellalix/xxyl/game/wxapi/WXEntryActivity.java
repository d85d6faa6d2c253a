/*
 * Receives the WeChat SDK's login and share responses and forwards them to the Lua game. On
 * create, and again for each new intent, it hands the intent to the WeChat API, which calls
 * onResp. onResp picks login or share handling from ThirdSDKWeixin.loginOrShare, shows a toast,
 * builds a '#'-separated message and calls the Lua global onJavaObjcMsg on the game's GL thread,
 * then finishes the activity.
 */
package com.wellalix.xxyl.game.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.tool.Utils;
import org.cocos2dx.lua.weixin.ThirdSDKWeixin;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{
    private IWXAPI api;
    /**
     * Static reference to the most recently created instance; onResp finishes the activity through
     * it.
     */
    public static WXEntryActivity mWXEntryActivity;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        mWXEntryActivity = this;
        Log.i("weixin", "WXEntryActivity zhaocaimao onCreate");
        // The WeChat app id comes from the manifest meta-data key "com.garrato.wechat.appid".
        // handleIntent dispatches to onReq/onResp with this activity as the handler.
        api = WXAPIFactory.createWXAPI(this, Utils.getApplicationMetaData("com.garrato.wechat.appid"), false);
        if(getIntent() != null){
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null){
            // setIntent is needed because the login branch of onResp reads the auth code from
            // getIntent(), which would otherwise still return the first intent.
            setIntent(intent);
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq)
    {
    }

    @Override
    public void onResp(BaseResp resp)
    {
        String result = "";
        StringBuilder sb = new StringBuilder();
        Log.i("weixin", "zhaocaimao resp.errCode = " + resp.errCode);
        // A true flag means the response belongs to a login; otherwise it is handled as a share
        // result.
        if(ThirdSDKWeixin.loginOrShare){
            //微信登录
            String token = "";
            switch (resp.errCode)
            {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "微信登录失败";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "微信登录取消";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    result = "微信不支持";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "微信登录成功";
                    // The auth code is rebuilt from the current intent's extras instead of read
                    // from resp; only this branch sets token, so every other login outcome sends
                    // an empty token field.
                    SendAuth.Resp res = new SendAuth.Resp(this.getIntent().getExtras());
                    Log.i("weixin", "weixin token received");
                    token = res.code;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = "普通错误类型";
                    break;
                default:
                    result = "微信登录出现异常";
                    break;
            }
            // The login message is the event name, the error code and the token, each followed by
            // '#', e.g. event_wxlogin#0#abc# for ERR_OK (0) with code abc.
            sb.append("event_wxlogin#");
            sb.append(resp.errCode + "#");
            sb.append(token + "#");
        }else{
            //微信分享
            switch (resp.errCode)
            {
                case BaseResp.ErrCode.ERR_OK:
                    result = "分享成功";
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "分享失败";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "分享取消";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    result = "微信不支持";
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = "普通错误类型";
                    break;
                default:
                    result = "分享出现异常";
                    break;
            }
            // The share message has no token field, e.g. event_wxshare#0# for ERR_OK.
            sb.append("event_wxshare#");
            sb.append(resp.errCode + "#");
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        // The Lua call is posted to the game activity's GL thread rather than run on this UI
        // thread, because Cocos2d-x drives its Lua state from that thread.
        final Cocos2dxActivity activity = (Cocos2dxActivity) AppActivity.getGameActivity();
        activity.runOnGLThread(new Runnable() {

            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onJavaObjcMsg", sb.toString());
            }
        });
        mWXEntryActivity.finish();
    }
}
