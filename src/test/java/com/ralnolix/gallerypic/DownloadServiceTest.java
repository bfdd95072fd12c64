/*
 * Tests the download engine through DownloadService, using a TestServer that can hold, cut and log
 * requests. start() sends DownloadLauncher's intent, builds the service with it and returns the
 * notification id the intent carries. awaitComplete waits for that notification to read Download
 * complete. The engine's static tables downloadingTasks, waitingQueue and pausedTasks are
 * inspected directly, and each test begins with TestSupport.reset.
 */
package com.ralnolix.gallerypic;

import static com.ralnolix.gallerypic.TestSupport.await;
import static com.ralnolix.gallerypic.TestSupport.context;
import static com.ralnolix.gallerypic.TestSupport.notification;
import static com.ralnolix.gallerypic.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import downloader.engine.lib.core.DownloadManager;

/** DownloadService, started with DownloadLauncher's intent, drives the download engine. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private TestServer server;
    /**
     * nanoTime makes the folder name unique per run, so files from earlier runs do not collide.
     */
    private final File dir = new File(System.getProperty("java.io.tmpdir"), "downloads-" + System.nanoTime());
    private final byte[] data = new byte[50000];

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = new TestServer();
        for (int i = 0; i < data.length; i++) {
            // Values wrap modulo 256; for example, i = 40 gives 280, stored as 24. Bytes written
            // at a wrong offset therefore would not compare equal.
            data[i] = (byte) (i * 7);
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Starts DownloadService as Android would with the intent that DownloadLauncher sends. */
    private int start(String url, String path) {
        DownloadLauncher.startDownload(context(), url, path);
        Intent intent = shadowOf(context()).getNextStartedService();
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        return intent.getIntExtra("id", -1);
    }

    private void awaitComplete(int id) throws InterruptedException {
        await(() -> "Download complete".equals(text(notification(id))));
    }

    @Test
    public void downloadsTheFileWithProgressInTheIntentsNotification() throws Exception {
        int id = start(server.file("/media/clip.mp4", data), dir.getPath());
        await(() -> {
            Notification n = notification(id);
            // The final progress and the maximum both equal the 50000 bytes served.
            return n != null && n.extras.getInt(Notification.EXTRA_PROGRESS) == data.length
                    && n.extras.getInt(Notification.EXTRA_PROGRESS_MAX) == data.length;
        });
        awaitComplete(id);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));
        // A finished task leaves the downloading table.
        assertTrue(DownloadManager.downloadingTasks.isEmpty());
    }

    @Test
    public void aSecondStartOfADownloadingUrlFetchesNothingMore() throws Exception {
        String url = server.file("/media/twice.mp4", data);
        // The gate holds the first response open, so the second start finds the URL still
        // downloading.
        CountDownLatch gate = server.hold("/media/twice.mp4");
        int id = start(url, dir.getPath());
        await(() -> server.requests.size() == 1);
        start(url, dir.getPath());
        gate.countDown();
        awaitComplete(id);
        assertEquals(Arrays.asList("/media/twice.mp4"), server.requests);
    }

    @Test
    public void pastMaxTaskCountATaskWaitsUntilOneEnds() throws Exception {
        // Overrides the limit of 3 that ClipboardService sets, so only one task may run.
        DownloadManager.getInstance(context()).maxTaskCount = 1;
        CountDownLatch gate = server.hold("/media/first.mp4");
        int first = start(server.file("/media/first.mp4", data), dir.getPath());
        await(() -> server.requests.size() == 1);
        int second = start(server.file("/media/second.jpg", data), dir.getPath());
        // The pause gives a second request time to appear; the count staying at 1 and the queue
        // holding one task show that the task is waiting.
        Thread.sleep(200);
        assertEquals(1, server.requests.size());
        assertEquals(1, DownloadManager.waitingQueue.size());
        gate.countDown();
        awaitComplete(first);
        awaitComplete(second);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "second.jpg").toPath()));
    }

    @Test
    public void aDownloadCutShortResumesFromItsBytesDone() throws Exception {
        String url = server.file("/media/cut.mp4", data);
        // The server ends the first response after 20000 bytes, so the task is paused with 20000
        // bytes done.
        server.cut("/media/cut.mp4", 20000);
        start(url, dir.getPath());
        await(() -> DownloadManager.pausedTasks.containsKey(url));
        // Resumed from memory, cut again, then from the database as after a restart.
        server.cut("/media/cut.mp4", 10000);
        // This resume asks for bytes=20000- and is cut after 10000 more, leaving 30000 done.
        start(url, dir.getPath());
        await(() -> DownloadManager.pausedTasks.containsKey(url) && !DownloadManager.downloadingTasks.containsKey(url));
        // Emptying pausedTasks forces the third start to read the 30000 done from the database,
        // hence bytes=30000-.
        DownloadManager.pausedTasks.clear();
        int id = start(url, dir.getPath());
        awaitComplete(id);
        assertEquals(Arrays.asList("/media/cut.mp4", "/media/cut.mp4 bytes=20000-", "/media/cut.mp4 bytes=30000-"),
                server.requests);
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "cut.mp4").toPath()));
    }

    @Test
    public void anEmptyPathSavesIntoTheCacheDirectory() throws Exception {
        // An empty path string makes the engine save into the context's cache directory.
        int id = start(server.file("/media/cached.jpg", data), "");
        awaitComplete(id);
        assertArrayEquals(data, Files.readAllBytes(new File(context().getCacheDir(), "cached.jpg").toPath()));
    }
}
