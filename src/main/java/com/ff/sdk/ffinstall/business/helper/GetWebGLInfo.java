/*
 * Hosts a WebView that loads a bundled HTML page and receives the page's WebGL readings through a
 * JavaScript bridge. Construction inflates the layout, enables JavaScript, registers JSBridge
 * under the name android and starts the load. When the page calls jsToApp, WebGlInfoParser parses
 * the JSON, two of its fields are saved to shared preferences under webgl_gv and webgl_gr, and the
 * listener is told. InstallQuerier reads those same two keys when it builds its request.
 */
package com.ff.sdk.ffinstall.business.helper;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ff.sdk.ffinstall.R;
import com.ff.sdk.ffinstall.business.stats.StatsTracker;
import com.ff.sdk.ffinstall.business.util.Logger;
import com.ff.sdk.ffinstall.business.util.ObjectChecks;
import com.ff.sdk.ffinstall.business.util.SpHelper;
import com.ff.sdk.ffinstall.listener.WebGListener;
import com.ff.sdk.ffinstall.model.AppParams;

public class GetWebGLInfo extends LinearLayout {
    private WebView webView;
    private WebGListener listener;
    private Context context;

    public GetWebGLInfo(Context context, String eCode) {
        this(context, null, eCode);
    }

    private GetWebGLInfo(Context context, @Nullable AttributeSet attrs, String eCode) {
        this(context, null, 0, eCode);
    }

    private GetWebGLInfo(final Context context, @Nullable AttributeSet attrs, int defStyleAttr, final String eCode) {
        super(context, attrs, 0);
        // Keeps the application context, so the preference writes the bridge makes later do not
        // hold on to the caller's context.
        this.context = context.getApplicationContext();
        // Timing for eCode starts here, and the catch below ends it only when the setup throws.
        StatsTracker.getInstance().trackStart(eCode);
        try {
            LayoutInflater.from(context).inflate(R.layout.si_activity_translucent, this, true);
            webView = findViewById(R.id.web_view);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The page reaches jsToApp through the global name android.
            webView.addJavascriptInterface(new JSBridge(), "android");
            webView.loadUrl("file:///android_asset/webgl_info.html");
        } catch (Exception e) {
            Logger.logStop();
            StatsTracker.getInstance().trackEnd(eCode);
        }
    }

    /**
     * Set this before the page reports back; if the listener is set after jsToApp has run, it
     * misses the result.
     */
    public void setWebGListener(WebGListener listener) {
        this.listener = listener;
    }

    public class JSBridge {
        @JavascriptInterface
        public void jsToApp(String paramsString) {
            try {
                AppParams params = WebGlInfoParser.parseWebGlInfo(paramsString);
                // Given the field mapping in WebGlInfoParser, clipParams holds the page's version
                // field and getVersion holds its renderer field. Only non-empty values are stored,
                // so an empty reading never overwrites one saved earlier.
                if (!ObjectChecks.isEmpty(params.getClipParams())) {
                    SpHelper.putString(context, "webgl_gv", params.getClipParams());
                }
                if (!ObjectChecks.isEmpty(params.getVersion())) {
                    SpHelper.putString(context, "webgl_gr", params.getVersion());
                }
                if (listener != null) {
                    // The listener gets the raw values even when they were empty and not stored.
                    listener.onGetWebFinish(params.getClipParams(), params.getVersion());
                }
            } catch (Exception e) {
                Logger.logStop();
                // 结束任务
                if (listener != null) {
                    // A parse failure still finishes the task, reporting two empty strings.
                    listener.onGetWebFinish("", "");
                }
            }
        }
    }
}
