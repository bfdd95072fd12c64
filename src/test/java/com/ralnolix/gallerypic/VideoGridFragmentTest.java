/*
 * Robolectric tests of the video flow in MainActivity. Each test writes small .mp4 files under
 * external storage's InstagramVideos folder, opens the grid through the videos button, and taps a
 * cell, which puts a VideoPlayerFragment in the container. The first test checks that the player
 * gets the tapped file's URI and starts, that the grid is hidden, and that the cancel button stops
 * playback and brings back a visible grid. The second recreates the activity while the player
 * shows and checks that the restored player still holds the same file.
 */
package com.ralnolix.gallerypic;

import static com.ralnolix.gallerypic.TestSupport.frame;
import static com.ralnolix.gallerypic.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

/** The video grid and its player. */
@RunWith(RobolectricTestRunner.class)
public class VideoGridFragmentTest {
    @Before
    public void setUp() {
        // Clears static state left by earlier tests in the same process before any activity is
        // built.
        TestSupport.reset();
    }

    @Test
    public void aTappedVideoPlaysAndTheCloseButtonBringsTheGridBack() throws Exception {
        File videos = new File(Environment.getExternalStorageDirectory(), "InstagramVideos");
        videos.mkdirs();
        // Two files give two cells, which the child-count assertion below expects.
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            Files.write(new File(videos, name).toPath(), new byte[]{1, 2, 3});
        }
        // setup() takes the activity through create, start, resume and visible, so its views
        // exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.videos).performClick();
        // Runs the fragment transaction and lays out the grid, so its cells exist as children.
        frame();
        // Kept so that the grid's videoPaths can still be read after the player replaces it.
        VideoGridFragment grid = (VideoGridFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView cells = (RecyclerView) activity.findViewById(R.id.recycler_view_video);
        assertEquals(2, cells.getChildCount());

        tap(cells, 1);
        VideoPlayerFragment player = (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ShadowVideoView video = shadowOf((VideoView) player.getView().findViewById(R.id.videoView));
        // Compares against the grid's own path for position 1, so the test does not depend on the
        // order the files are listed in.
        assertEquals(Uri.fromFile(new File((String) grid.videoPaths.get(1))).toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // isShown is false once the view or any ancestor is not visible.
        assertFalse(cells.isShown());

        player.getView().findViewById(R.id.cancelvideo).performClick();
        frame();
        // video is the shadow of the player's view, taken before the close, so this checks that
        // the cancel button stopped that view.
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());
        // findFragmentById gives whatever fragment the container holds now, which must be a grid
        // again.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof VideoGridFragment);
        assertEquals(View.VISIBLE, shown.getView().getVisibility());
    }

    @Test
    public void aPlayerRecreatedByTheFrameworkPlaysTheSameVideo() throws Exception {
        File videos = new File(Environment.getExternalStorageDirectory(), "InstagramVideos");
        videos.mkdirs();
        Files.write(new File(videos, "a.mp4").toPath(), new byte[]{1, 2, 3});
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.videos).performClick();
        frame();
        // With a single file, position 0 is a.mp4.
        tap((RecyclerView) controller.get().findViewById(R.id.recycler_view_video), 0);
        // recreate() destroys the activity and builds a new one from saved state, so the player
        // found next is one restored by the fragment manager, not the one the tap made.
        controller.recreate();
        frame();
        VideoPlayerFragment player = (VideoPlayerFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        ShadowVideoView video = shadowOf((VideoView) player.getView().findViewById(R.id.videoView));
        // The expected URI is built from the file itself, since this test keeps no grid to read
        // paths from.
        assertEquals(Uri.fromFile(new File(videos, "a.mp4")).toString(), video.getVideoURIString());
    }
}
