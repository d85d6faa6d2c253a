package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity (Cocos2d-x is an engine, not served). It has no GL
 * thread: a GL-thread task runs on the main looper.
 */
public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x queues this task on its GLSurfaceView's render thread. Here it waits instead
        // behind whatever is already queued on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
