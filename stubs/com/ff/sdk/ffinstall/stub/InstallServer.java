// A stand-in for the ffinstall attribution server, whose real one cannot be had: it answers the
// SDK's requests from a JSON data file (registered apps, install visits) and the request itself.
// Run: java -cp <classes>:<android-all.jar> com.ff.sdk.ffinstall.stub.InstallServer PORT DATA_FILE
package com.ff.sdk.ffinstall.stub;

import com.ff.sdk.ffinstall.business.util.XorBase64Codec;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InstallServer {
    private final HttpServer server;
    private final JSONArray apps;
    private final JSONArray visits;
    private final Map<String, List<Map<String, String>>> reports = new HashMap<>();

    private InstallServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.apps = data.optJSONArray("apps") != null ? data.optJSONArray("apps") : new JSONArray();
        this.visits = data.optJSONArray("visits") != null ? data.optJSONArray("visits") : new JSONArray();
    }

    /** Starts serving on 127.0.0.1:port (0 = any free port) with the apps and visits of data. */
    public static InstallServer start(int port, File data) throws IOException, JSONException {
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        InstallServer stub = new InstallServer(http, json);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for -Dffinstall.server. */
    public String url() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The parameters of each report kept for "/ffinstall_log/task" or "/ffinstall_log/event". */
    public synchronized List<Map<String, String>> reports(String path) {
        List<Map<String, String>> kept = reports.get(path);
        return kept == null ? new ArrayList<>() : new ArrayList<>(kept);
    }

    public static void main(String[] args) throws Exception {
        InstallServer stub = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("InstallServer listening on " + stub.url());
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int code = 200;
        String answer;
        try {
            Map<String, String> params = params(exchange);
            answer = answer(path, params);
            if (answer == null) {
                code = 404;
                answer = "{\"status\":\"-1\"}";
            }
        } catch (RuntimeException | JSONException e) {
            code = 400;
            answer = "{\"status\":\"-1\"}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(String path, Map<String, String> params) throws JSONException {
        switch (path) {
            case "/wwwroot":
                if (findApp(params.get("appkey")) == null) {
                    return status("1").toString();
                }
                return status("0").put("data", new JSONObject().put("verify", url() + "/verify")
                        .put("install", url() + "/install").put("delete", url() + "/delete")).toString();
            case "/verify":
                return verify(params.get("appkey"), params.get("applicationid")).toString();
            case "/install": {
                int visit = findVisit(params.get("code"));
                if (visit < 0) {
                    return status("1").toString();
                }
                return status("0").put("cus", visits.getJSONObject(visit).getJSONObject("cus").toString()).toString();
            }
            case "/delete": {
                int visit = findVisit(params.get("code"));
                if (visit < 0) {
                    return status("1").toString();
                }
                visits.remove(visit);
                return status("0").toString();
            }
            case "/signal/config": {
                // True when an app registered for the application id has its signal flag on.
                boolean flag = false;
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = apps.getJSONObject(i);
                    flag |= app.optString("applicationid").equals(params.get("application_id"))
                            && app.optBoolean("signal");
                }
                return new JSONObject().put("data", new JSONObject().put("vs_flag", flag)).toString();
            }
            case "/ffinstall_log/task":
            case "/ffinstall_log/event":
                System.out.println("report " + path + " " + params);
                reports.computeIfAbsent(path, k -> new ArrayList<>()).add(params);
                return status("0").toString();
            default:
                return null;
        }
    }

    private JSONObject verify(String appKey, String applicationId) throws JSONException {
        if (appKey == null || appKey.isEmpty()) {
            return status("-3");
        }
        JSONObject app = findApp(appKey);
        if (app == null) {
            return status("-2");
        }
        if (!app.optString("applicationid").equals(applicationId)) {
            return status("1");
        }
        if (app.optBoolean("expired")) {
            return status("-4");
        }
        return status("0").put("appkey", true);
    }

    private JSONObject findApp(String appKey) throws JSONException {
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).optString("appkey").equals(appKey)) {
                return apps.getJSONObject(i);
            }
        }
        return null;
    }

    /** Index of the visit whose appkey, sw and sh match the decoded install code, or -1. */
    private int findVisit(String code) throws JSONException {
        JSONObject device = new JSONObject(XorBase64Codec.decode(code));
        for (int i = 0; i < visits.length(); i++) {
            JSONObject visit = visits.getJSONObject(i);
            if (visit.optString("appkey").equals(device.optString("appkey"))
                    && visit.optString("sw").equals(device.optString("sw"))
                    && visit.optString("sh").equals(device.optString("sh"))) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject status(String status) throws JSONException {
        return new JSONObject().put("status", status);
    }

    /** Form parameters of the query string and the body, UTF-8 decoded. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String form : new String[]{query, body}) {
            if (form == null || form.isEmpty()) {
                continue;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
