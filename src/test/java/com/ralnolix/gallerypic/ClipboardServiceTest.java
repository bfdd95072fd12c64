/*
 * Drives ClipboardService end to end under Robolectric against a local TestServer. Each test
 * starts from TestSupport.reset and a freshly created service, whose onCreate posts notification 1
 * and registers the clipboard listener. The download helper copies a server URL and waits for the
 * service start that the listener triggers. It then runs that DownloadService by hand with the
 * same intent and returns the folder from the path extra once the notification reads Download
 * complete. The last two tests open TransActivity, first without and then with a loaded
 * interstitial.
 */
package com.ralnolix.gallerypic;

import static com.ralnolix.gallerypic.TestSupport.await;
import static com.ralnolix.gallerypic.TestSupport.context;
import static com.ralnolix.gallerypic.TestSupport.notification;
import static com.ralnolix.gallerypic.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** A copied Instagram link downloads the post; the notification stops the service. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {
    private TestServer server;
    private ServiceController<ClipboardService> service;
    private final byte[] media = "the post's media bytes".getBytes();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = new TestServer();
        // create() without startCommand is enough, because the listener and the notification both
        // come from onCreate.
        service = Robolectric.buildService(ClipboardService.class).create();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", text));
    }

    /** Copies the link, then starts the download service as Android would, and waits for it. */
    private File download(String postPath) throws InterruptedException {
        copy(server.url(postPath));
        // The shadow context only records started services; nothing runs until the test builds one
        // itself.
        await(() -> shadowOf(context()).peekNextStartedService() != null);
        Intent intent = shadowOf(context()).getNextStartedService();
        // Robolectric does not launch recorded services, so startCommand(0, 1) delivers the intent
        // as a first start with no flags.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        // Falls back to -1 when the intent has no id extra; otherwise this is the id
        // DownloadService posts its progress under.
        int id = intent.getIntExtra("id", -1);
        await(() -> "Download complete".equals(text(notification(id))));
        return new File(intent.getStringExtra("path"));
    }

    @Test
    public void aCopiedPostLinkDownloadsItsVideo() throws Exception {
        assertEquals("Activated.Click this to stop.", text(notification(1)));
        String video = server.file("/cdn/clip.mp4", media);
        String picture = server.file("/cdn/cover.jpg", "cover".getBytes());
        // Both og:image and og:video are present, and the assertions expect the video file in
        // InstagramVideos, so the video is chosen over the cover picture.
        server.page("/instagram.com/p/video/", "<meta property=\"og:image\" content=\"" + picture + "\">"
                + "<meta property=\"og:video\" content=\"" + video + "\">");
        File dir = download("/instagram.com/p/video/");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "InstagramVideos"), dir);
        // The file is named after the URL's last segment, here clip.mp4.
        assertArrayEquals(media, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
    }

    @Test
    public void aPostWithAPictureAloneGoesToInstagramPics() throws Exception {
        String picture = server.file("/cdn/photo.jpg", media);
        server.page("/instagram.com/p/photo/", "<meta property=\"og:image\" content=\"" + picture + "\">");
        File dir = download("/instagram.com/p/photo/");
        // With og:image alone, the folder is InstagramPics and the file is photo.jpg.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "InstagramPics"), dir);
        assertArrayEquals(media, Files.readAllBytes(new File(dir, "photo.jpg").toPath()));
    }

    @Test
    public void otherCopiedTextOrAClearedClipboardStartsNothing() throws Exception {
        // Fails the http prefix check even though it contains instagram.com.
        copy("see instagram.com later");
        ((ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        // Starts with http but lacks instagram.com, so it is ignored too; the cleared clip between
        // the two copies covers an empty clipboard.
        copy("http://127.0.0.1/elsewhere");
        // Idling, sleeping and idling again gives any background reaction time to post back before
        // the test asserts that nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context()).peekNextStartedService());
    }

    @Test
    public void aServiceStoppedAndStartedAgainFetchesACopiedLinkOnce() throws Exception {
        // Destroying the service removes the first listener, so only the new service's listener
        // may react. Exactly one request for the page proves the copy was handled once.
        service.destroy();
        Robolectric.buildService(ClipboardService.class).create();
        String picture = server.file("/cdn/again.jpg", media);
        server.page("/instagram.com/p/again/", "<meta property=\"og:image\" content=\"" + picture + "\">");
        download("/instagram.com/p/again/");
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Collections.frequency(server.requests, "/instagram.com/p/again/"));
        assertNull(shadowOf(context()).peekNextStartedService());
    }

    @Test
    public void theNotificationStopsTheServiceAtOnceWithoutAnInterstitial() {
        // A new ad that never loaded makes isLoaded false, so TransActivity stops the service
        // during onCreate.
        ClipboardService.interstitialAd = new InterstitialAd(context());
        TransActivity activity = Robolectric.buildActivity(TransActivity.class).setup().get();
        assertNull(notification(1));
        assertEquals(ClipboardService.class.getName(), shadowOf(context()).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theNotificationShowsTheInterstitialThenStopsTheServiceWhenItCloses() {
        assertTrue(ClipboardService.interstitialAd.isLoaded());
        TransActivity activity = Robolectric.buildActivity(TransActivity.class).setup().get();
        // Once shown, the ad is no longer loaded; the stop asserted below comes after that show.
        assertFalse(ClipboardService.interstitialAd.isLoaded());
        assertNull(notification(1));
        assertNotNull(shadowOf(context()).getNextStoppedService());
        assertTrue(activity.isFinishing());
    }
}
