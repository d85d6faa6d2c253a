/*
 * A Robolectric test that writes a one-entry zip as a fake APK, optionally sets its archive
 * comment and points the test application's sourceDir at it, so the channel readers find that
 * file. It then checks that the "channel" entry is split from the other JSON entries and that an
 * archive without a comment yields null.
 */
package com.ff.sdk.ffinstall.business.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.ff.sdk.ffinstall.business.helper.reader.ChannelInfo;

import org.cocos2dx.lua.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelReaderTest {

    private static Context apk(String comment) throws Exception {
        File file = File.createTempFile("app", ".apk");
        file.deleteOnExit();
        // The zip must be closed before use, because the comment is written with the central
        // directory on close.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(1);
            zip.closeEntry();
            if (comment != null) zip.setComment(comment);
        }
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().sourceDir = file.getPath();
        return app;
    }

    /** Job 25: the zip comment gives the channel and the extras; no comment gives null. */
    @Test
    public void apkCommentGivesTheChannel() throws Exception {
        GameHost.start();
        ChannelInfo info = WebGlInfoParser.getChannelInfo(apk("{\"channel\":\"huawei\",\"campaign\":\"spring\"}"));
        assertEquals("huawei", info.getChannel());
        // The extras hold every entry except "channel", so only campaign remains.
        assertEquals(Collections.singletonMap("campaign", "spring"), info.getExtras());
        assertNull(ChannelReader.readChannel(apk(null)));
    }
}
