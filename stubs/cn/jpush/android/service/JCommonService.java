// Stand-in for the JPush Android client SDK (not served; io.github.jpush:jiguang-sdk is only its
// server REST API). The SDK's long-lived push service; here a plain Service that does nothing
// and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
