/*
 * Checks that building the WebGL-info view loads a bundled page with JavaScript enabled and
 * records a start mark. It then sends answers straight into the bridge the view registered as
 * "android". A good JSON answer passes version and renderer to the listener and into preferences.
 * An answer with empty fields, and text that is not JSON, each pass a pair of empty strings and
 * leave the saved values from the first answer unchanged.
 */
package com.ff.sdk.ffinstall.business.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.ff.sdk.ffinstall.R;
import com.ff.sdk.ffinstall.business.util.SpHelper;

import org.cocos2dx.lua.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetWebGLInfoTest {

    /** Job 24: the page loads with the bridge; its answer is saved and reaches the listener, bad ones give "". */
    @Test
    public void pageAnswerIsSavedAndReachesTheListener() throws Exception {
        GameHost.start();
        Context app = RuntimeEnvironment.getApplication();
        // Clears the "ffinstall" preferences so the stats keys checked below can only come from
        // building this view.
        SpHelper.clearFile(app, "ffinstall");
        GetWebGLInfo view = new GetWebGLInfo(app, "e1");
        WebView web = view.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/webgl_info.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // Building the view for id "e1" writes only the start key. The end key is still absent, so
        // construction alone does not mark the job finished.
        assertTrue(SpHelper.contains(app, "stats_start_e1"));
        assertFalse(SpHelper.contains(app, "stats_end_e1"));
        // Reads the page from the app's assets to show that its script calls jsToApp on the same
        // "android" name the view registers.
        try (InputStream page = app.getAssets().open("webgl_info.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8)
                    .contains("window.android.jsToApp(JSON.stringify(info))"));
        }

        List<String> got = new ArrayList<>();
        view.setWebGListener((version, renderer) -> got.addAll(Arrays.asList(version, renderer)));
        // Robolectric's WebView shadow keeps the interfaces passed to addJavascriptInterface, so
        // the test can call the bridge without running the page's script.
        GetWebGLInfo.JSBridge bridge = (GetWebGLInfo.JSBridge) shadowOf(web).getJavascriptInterface("android");
        bridge.jsToApp("{\"context\":\"webgl\",\"version\":\"WebGL 1.0\",\"vendor\":\"ARM\","
                + "\"sl_version\":\"1.0\",\"max_texture_size\":\"8192\",\"renderer\":\"Mali-G78\"}");
        bridge.jsToApp("{\"context\":\"\",\"version\":\"\",\"vendor\":\"\",\"sl_version\":\"\","
                + "\"max_texture_size\":\"\",\"renderer\":\"\"}");
        bridge.jsToApp("not json");
        // Three calls give three pairs: the real values, then an empty pair for the blank fields
        // and another for the parse failure.
        assertEquals(Arrays.asList("WebGL 1.0", "Mali-G78", "", "", "", ""), got);
        assertEquals("WebGL 1.0", SpHelper.getString(app, "webgl_gv", null));
        assertEquals("Mali-G78", SpHelper.getString(app, "webgl_gr", null));
    }
}
