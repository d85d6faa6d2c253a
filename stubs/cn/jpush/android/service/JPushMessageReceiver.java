// Stand-in for the JPush Android client SDK (not served; io.github.jpush:jiguang-sdk is only its
// server REST API). Turns the RECEIVE_MESSAGE broadcast sent by the stub JPushInterface into a
// JPushMessage and hands it to the alias, tag or check-tag callback; the callbacks do nothing here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import java.util.Arrays;
import java.util.LinkedHashSet;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        JPushMessage m = new JPushMessage();
        m.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
        m.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
        m.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
        String[] tags = intent.getStringArrayExtra(JPushInterface.EXTRA_TAGS);
        m.setTags(tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags)));
        m.setCheckTag(intent.getStringExtra(JPushInterface.EXTRA_CHECK_TAG));
        m.setTagCheckStateResult(intent.getBooleanExtra(JPushInterface.EXTRA_CHECK_STATE, false));
        String op = intent.getStringExtra(JPushInterface.EXTRA_OPERATOR);
        if ("alias".equals(op)) onAliasOperatorResult(context, m);
        else if ("tag".equals(op)) onTagOperatorResult(context, m);
        else if ("check".equals(op)) onCheckTagOperatorResult(context, m);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {}

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {}

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {}

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {}
}
