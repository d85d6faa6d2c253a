package com.ff.sdk.ffinstall.listener;

/**
 * Receives the WebGL values read by GetWebGLInfo. Called on the WebView's JavaScript thread, not
 * the main thread.
 */
public interface WebGListener {
    /**
     * @param version  the WebGL version string (saved as webgl_gv), "" on failure
     * @param renderer the WebGL renderer (saved as webgl_gr), "" on failure
     */
    void onGetWebFinish(String version, String renderer);
}
