/*
 * Runs each HTTP request on a new background thread and hands the outcome back on the main looper.
 * request only starts the thread; execute builds the query string or form body, sends it and posts
 * exactly one callback: onFailure for a status of 400 or more or for an IOException, and onSuccess
 * with the UTF-8 body otherwise. encode builds the form text and read collects the response body.
 */
package com.ff.sdk.ffinstall.business.network.http.client;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 网络请求
 */
public final class HttpRequester {
    /**
     * The prefix that the ffinstall.server property may replace; only URLs that begin with it are
     * redirected.
     */
    private static final String DEFAULT_SERVER = "https://api.service.example";

    /**
     * Sends the request on a new thread; the callback is called on the main looper.
     *
     * @param url      请求地址
     * @param params   form parameters: the body when post is true, the query otherwise
     * @param callback 回调
     * @param post     true for POST, false for GET
     */
    public static void request(final String url, final Map<String, String> params,
                               final HttpCallbacks.ResponseCallback callback, final boolean post) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                execute(url, params, callback, post);
            }
        }).start();
    }

    private static void execute(String url, Map<String, String> params,
                                final HttpCallbacks.ResponseCallback callback, boolean post) {
        // -Dffinstall.server=http://127.0.0.1:8765 sends the fixed addresses to that server.
        String server = System.getProperty("ffinstall.server");
        // With the property set to S, DEFAULT_SERVER + "/ffinstall_log/event" becomes S +
        // "/ffinstall_log/event"; a URL with any other prefix is left unchanged.
        if (server != null && url.startsWith(DEFAULT_SERVER)) {
            url = server + url.substring(DEFAULT_SERVER.length());
        }
        // Created on the worker thread but bound to the main looper, so every posted callback runs
        // on the main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        HttpURLConnection connection = null;
        try {
            String form = encode(params);
            // For GET the form becomes the query string: params {a=1} on .../x give .../x?a=1, and
            // an empty map adds no "?".
            if (!post && form.length() > 0) {
                url = url + "?" + form;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes(StandardCharsets.UTF_8));
                // The body must be fully written before getResponseCode, which sends the request
                // and reads the status line.
                out.close();
            }
            final int status = connection.getResponseCode();
            // Every status below 400 counts as success, and its body is read.
            if (status >= 400) {
                final String message = connection.getResponseMessage();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(status, message);
                    }
                });
                return;
            }
            final String body = read(connection.getInputStream());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(body);
                }
            });
        } catch (final IOException e) {
            // Only an IOException becomes onFailure(-1, message); other exceptions are not caught
            // here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(-1, e.getMessage());
                }
            });
        } finally {
            // disconnect runs once the callback is posted, not after it has run; by then the body
            // is already held as a String.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String encode(Map<String, String> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            // A null value is sent as empty ("key="); keys and values are percent-encoded, with a
            // space becoming "+", so "a b" gives a+b.
            String value = entry.getValue() == null ? "" : entry.getValue();
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(value, "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The whole body is buffered in memory and decoded as UTF-8, whatever charset the server
        // declares.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
