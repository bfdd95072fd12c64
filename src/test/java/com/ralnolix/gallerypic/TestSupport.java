/*
 * Shared helpers for Robolectric tests. reset() clears the static singletons and task queues of
 * the download engine, and the static fields of ClipboardService and SharedState, which would
 * otherwise carry over between tests in one process. The other helpers drive the main looper by
 * hand and read notifications. await() and frame() are the two ways to let posted work run:
 * await() steps one message at a time until a condition holds, while frame() moves the looper's
 * clock on and runs all that falls due.
 */
package com.ralnolix.gallerypic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import downloader.engine.lib.core.DownloadDatabase;
import downloader.engine.lib.core.DownloadManager;

final class TestSupport {
    private TestSupport() {
    }

    /** Forgets what an earlier test left in the process's static state. */
    static void reset() {
        // Nulling the singletons makes the next getInstance build them again, with the new test's
        // application context.
        DownloadManager.instance = null;
        DownloadDatabase.instance = null;
        // These maps and the queue are static finals, so they are cleared rather than replaced.
        DownloadManager.downloadingTasks.clear();
        DownloadManager.pausedTasks.clear();
        DownloadManager.waitingQueue.clear();
        ClipboardService.notificationManager = null;
        ClipboardService.interstitialAd = null;
        SharedState.animatedView = null;
    }

    /** Runs the main thread's queue one message at a time until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time, not of the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // With nothing due, sleeping gives worker threads, such as a download on the executor,
            // time to post their results.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                // One task at a time, so the condition is checked after each message and the loop
                // stops at the first point where it holds.
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    static android.app.Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static Notification notification(int id) {
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(id);
    }

    static String text(Notification notification) {
        // A null notification gives null; a notification without text gives the string "null" from
        // String.valueOf.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Lays the main thread's views out, as the next frames would. */
    static void frame() {
        // Moves the main looper's clock on by 100 ms and runs the tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** A finger's tap on the list's child at this position. */
    static void tap(ViewGroup list, int position) {
        // position indexes the list's laid-out children, not its adapter, so the list must be laid
        // out first, for example by frame().
        View cell = list.getChildAt(position);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // Down and up at the child's centre, in the list's coordinates and 50 ms apart, which
        // reads as a tap and not as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts the click itself on ACTION_UP, so the click only runs here.
        frame();
    }
}
