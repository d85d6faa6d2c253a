/*
 * Runs each SDK request against a local stub server loaded from stubs/ffinstall-data.json, sending
 * the fixed addresses there through the ffinstall.server property that HttpRequester reads. Every
 * listener appends a string to got; call runs one job and waits until a new string arrives, then
 * returns it. await keeps draining the main looper with GameHost.idle, because HttpRequester posts
 * its callbacks there. root fetches the web-root config first, since the verify, install and
 * delete tests take their URLs from it.
 */
package com.ff.sdk.ffinstall.business.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.ff.sdk.ffinstall.business.util.ProviderInfo;
import com.ff.sdk.ffinstall.core.ResultCallback;
import com.ff.sdk.ffinstall.listener.KeyStatusListener;
import com.ff.sdk.ffinstall.model.SdkConfig;
import com.ff.sdk.ffinstall.stub.InstallServer;

import org.cocos2dx.lua.GameHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FfinstallServerJobsTest {
    /**
     * The custom data the stub returns for ffapp0001; tests compare it both as raw text and as
     * parsed room and inviter entries.
     */
    private static final String CUS = "{\"room\":\"1024\",\"inviter\":\"u77\"}";
    private static final String EVENT = "/ffinstall_log/event";
    private static final String TASK = "/ffinstall_log/task";
    /**
     * Shared by all listeners in arrival order; call reads the entry at the index equal to the
     * list size before the job.
     */
    private final List<String> got = new ArrayList<>();
    private final InstallQuerier q = new InstallQuerier();
    private InstallServer server;
    private Context app;
    private SdkConfig config;

    /**
     * One object serves as three listeners; the overloads onSuccess() and onSuccess(SdkConfig),
     * and onFail with onFailure, mark each kind of answer with its own string.
     */
    private final class L implements KeyStatusListener, SignalConfigFetcher.SignalListener,
            WebRootFetcher.WebRootListener {
        public void onSuccess() { got.add("ok"); }
        public void onFail(String e) { got.add("fail " + e); }
        public void onFailure() { got.add("failure"); }
        public void onSuccess(SdkConfig c) { config = c; got.add("root"); }
    }

    @Before
    public void setUp() throws Exception {
        app = GameHost.start().get();
        // Port 0 lets the system choose a free port; server.url() then gives the real address.
        server = InstallServer.start(0, new File("stubs/ffinstall-data.json"));
        System.setProperty("ffinstall.server", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ffinstall.server");
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // A five-second limit: each round drains the posted callbacks, checks the condition, then
        // sleeps 10 ms.
        long end = System.currentTimeMillis() + 5000;
        for (GameHost.idle(); !done.getAsBoolean(); GameHost.idle()) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    private String call(Runnable job) throws InterruptedException {
        int n = got.size();
        job.run();
        // Waits for any new entry, so if a job answers twice, only its first answer is returned.
        await(() -> got.size() > n);
        return got.get(n);
    }

    private SdkConfig root() throws InterruptedException {
        assertEquals("root", call(() -> new WebRootFetcher().fetchWebRoot("ffapp0001", new L())));
        return config;
    }

    /** Job 22. */
    @Test
    public void webRootGivesTheServerAddresses() throws Exception {
        SdkConfig c = root();
        assertEquals(Arrays.asList(server.url() + "/verify", server.url() + "/install", server.url() + "/delete"),
                Arrays.asList(c.getVerifyUrl(), c.getInstallUrl(), c.getDeleteUrl()));
        // The stub rejects nokey, and the listener gets onFailure instead of a config.
        assertEquals("failure", call(() -> new WebRootFetcher().fetchWebRoot("nokey", new L())));
    }

    /** Job 17. */
    @Test
    public void appKeyCheckAnswersEachStatus() throws Exception {
        String url = root().getVerifyUrl();
        AppKeyVerifier v = new AppKeyVerifier();
        assertEquals("ok", call(() -> v.verifyAppKey(app, "ffapp0001", url, new L())));
        assertEquals("fail 包名与appkey不一致", call(() -> v.verifyAppKey(app, "ffother0001", url, new L())));
        assertEquals("fail appkey已过期", call(() -> v.verifyAppKey(app, "ffexpired01", url, new L())));
        // An empty appkey and an unknown one get different messages, so a missing key can be told
        // from an unregistered one.
        assertEquals("fail apk包中没有填写appkey", call(() -> v.verifyAppKey(app, "", url, new L())));
        assertEquals("fail 没有上传apk包到官网控制台", call(() -> v.verifyAppKey(app, "nokey", url, new L())));
        // A null context is reported through onFail rather than thrown.
        assertEquals("fail context 为空", call(() -> v.verifyAppKey(null, "ffapp0001", url, new L())));
    }

    /** Job 18: the visit in either orientation, kept and reported; no match clears it. */
    @Test
    public void installQueryGivesTheVisitKeepsItAndReportsCollision() throws Exception {
        String url = root().getInstallUrl();
        // Clearing the kept data first means the later getProviderMap result comes from this query
        // alone.
        ProviderInfo.saveProviderInfo(app, "");
        assertEquals(CUS, call(() -> q.queryInstall(app, "ffapp0001", "", "", url, got::add)));
        Map<String, String> p = ProviderInfo.getProviderMap(app);
        assertEquals(Arrays.asList("1024", "u77"), Arrays.asList(p.get("room"), p.get("inviter")));
        // The event comes as its own request, so the test waits separately for the server to
        // record it.
        await(() -> server.reports(EVENT).size() == 1);
        Map<String, String> e = server.reports(EVENT).get(0);
        assertEquals(Arrays.asList("collision", "ffapp0001", CUS),
                Arrays.asList(e.get("type"), e.get("appkey"), e.get("data")));
        // Switching to landscape checks that the query still finds the same visit after a
        // configuration change.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(CUS, call(() -> q.queryInstall(app, "ffapp0001", "", "", url, got::add)));
        await(() -> server.reports(EVENT).size() == 2);
        // An appkey with no match gives "" and overwrites the kept data, so the provider map
        // becomes empty.
        assertEquals("", call(() -> q.queryInstall(app, "ffother0001", "", "", url, got::add)));
        assertTrue(ProviderInfo.getProviderMap(app).isEmpty());
    }

    /** Job 19: only the statistics listener hears, nothing is kept or reported. */
    @Test
    public void statisticsQueryGivesCollisionAndSendsNoEvent() throws Exception {
        String url = root().getInstallUrl();
        ProviderInfo.saveProviderInfo(app, "");
        assertEquals(CUS + " collision", call(() -> q.queryInstallWithStatistics(app, "ffapp0001", "", "",
                url, got::add, (c, t) -> got.add(c + " " + t))));
        // The pause and the extra idle give any late second callback or event time to appear
        // before the counts are checked.
        Thread.sleep(300);
        GameHost.idle();
        assertEquals(2, got.size());
        assertTrue(server.reports(EVENT).isEmpty());
        assertTrue(ProviderInfo.getProviderMap(app).isEmpty());
        // With no context and a null install listener, the statistics listener still gets "" and
        // collision right away, since entry 2 is read without waiting.
        q.queryInstallWithStatistics(null, "ffapp0001", "", "", url, null, (c, t) -> got.add(c + " " + t));
        assertEquals(" collision", got.get(2));
    }

    /** Job 20. */
    @Test
    public void deleteSucceedsOnceThenFails() throws Exception {
        String url = root().getDeleteUrl();
        ResultCallback cb = (ok, info) -> got.add(ok + " " + info);
        assertEquals("true success", call(() -> q.queryInstallWithCallback(app, "ffapp0001", "", "", url, cb)));
        // The stub removes the record on the first call, so a repeat fails with the server's
        // message.
        assertEquals("false delete failed【1】",
                call(() -> q.queryInstallWithCallback(app, "ffapp0001", "", "", url, cb)));
        q.queryInstallWithCallback(null, "ffapp0001", "", "", url, cb);
        q.queryInstallWithCallback(app, null, "", "", url, cb);
        // Both calls fail before any request and answer synchronously, so entries 3 and 4 are
        // checked without waiting.
        assertEquals(Arrays.asList("false context is null!", "false appkey is null!"), got.subList(3, 5));
    }

    /** Job 21: the server flags this app's package only. */
    @Test
    public void signalFollowsTheAppsFlag() throws Exception {
        // Only getPackageName differs, so the same application context stands in for a second app
        // that the server does not flag.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() { return "com.example.other"; }
        };
        assertEquals("ok", call(() -> new SignalConfigFetcher().fetchSignalConfig(app, new L())));
        assertEquals("failure", call(() -> new SignalConfigFetcher().fetchSignalConfig(other, new L())));
    }

    /** Job 23: both calls, the second without a context, carry the kept provider entries. */
    @Test
    public void taskLogsReachTheServerWithProviderEntries() throws Exception {
        ProviderInfo.saveProviderInfo(app, CUS);
        LogReporter r = new LogReporter();
        r.postTaskLog(app, "ffapp0001", "click", "g1", "c1", "t1");
        // With a null context the kept provider entries must still be attached, through the
        // context that SdkManager holds.
        r.postTaskLogExtended(null, "ffapp0001", "show", "g2", "c2", "t2", "x");
        await(() -> server.reports(TASK).size() == 2);
        // A set is compared because the two reports may reach the server in either order.
        HashSet<String> sent = new HashSet<>();
        for (Map<String, String> m : server.reports(TASK)) {
            sent.add(String.join(" ", m.get("appkey"), m.get("type"), m.get("generaltaskid"),
                    m.get("configid"), m.get("tasktype"), m.get("room"), m.get("inviter")));
        }
        assertEquals(new HashSet<>(Arrays.asList("ffapp0001 click g1 c1 t1 1024 u77",
                "ffapp0001 show g2 c2 t2 1024 u77")), sent);
    }

    /** Every job's listener hears of a server that is gone. */
    @Test
    public void withTheServerStoppedEachListenerGetsItsFailure() throws Exception {
        SdkConfig c = root();
        // The config is fetched before the server stops, so each job below gets a real address
        // that now refuses connections.
        server.stop();
        // The text after "fail onFailure:" carries the connection error, which varies, so only the
        // prefix is checked.
        assertTrue(call(() -> new AppKeyVerifier().verifyAppKey(app, "ffapp0001", c.getVerifyUrl(), new L()))
                .startsWith("fail onFailure:"));
        assertEquals("", call(() -> q.queryInstall(app, "ffapp0001", "", "", c.getInstallUrl(), got::add)));
        assertEquals(" collision", call(() -> q.queryInstallWithStatistics(app, "ffapp0001", "", "",
                c.getInstallUrl(), null, (d, t) -> got.add(d + " " + t))));
        assertTrue(call(() -> q.queryInstallWithCallback(app, "ffapp0001", "", "", c.getDeleteUrl(),
                (ok, info) -> got.add(ok + " " + info))).startsWith("false "));
        assertEquals("failure", call(() -> new SignalConfigFetcher().fetchSignalConfig(app, new L())));
        assertEquals("failure", call(() -> new WebRootFetcher().fetchWebRoot("ffapp0001", new L())));
    }
}
