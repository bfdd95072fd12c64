/*
 * Checks MainActivity's navigation and the HomeFragment controls under Robolectric. shown() idles
 * the main looper before asking which fragment fills the container, because commit() only
 * schedules the transaction. The status label reads DE-Activated when no ClipboardService is
 * running and Activated when ActivityManager lists one. Tapping logo and logo1 switches it to the
 * dotted forms with a leading space.
 */
package com.ralnolix.gallerypic;

import static com.ralnolix.gallerypic.TestSupport.context;
import static com.ralnolix.gallerypic.TestSupport.notification;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The main screen and its home screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void click(int id) {
        // performClick runs the listener synchronously, but fragment changes still need shown() to
        // idle the looper.
        activity.findViewById(id).performClick();
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.activatetext)).getText().toString();
    }

    @Test
    public void homeShowsAndTheButtonsReachTheGalleryAndTheVideos() {
        open();
        assertTrue(shown() instanceof HomeFragment);
        // The plain DE-Activated, with no leading space or dot, is the state shown on open.
        assertEquals("DE-Activated", status());
        click(R.id.pictures);
        assertTrue(shown() instanceof GalleryFragment);
        click(R.id.videos);
        assertTrue(shown() instanceof VideoGridFragment);
        click(R.id.home);
        assertTrue(shown() instanceof HomeFragment);
    }

    @Test
    public void theLogoStartsTheServiceAndLogo1StopsIt() {
        // Created first so that the static notification manager and the loaded interstitial exist
        // and notification 1 is posted.
        Robolectric.buildService(ClipboardService.class).create();
        open();
        click(R.id.logo);
        assertEquals(ClipboardService.class.getName(), shadowOf(context()).getNextStartedService().getComponent().getClassName());
        assertEquals(" Activated.", status());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.logo).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo1).getVisibility());
        assertNotNull(notification(1));

        // logo1 stops the service, cancels notification 1 and shows the interstitial loaded by the
        // service above.
        click(R.id.logo1);
        assertEquals(ClipboardService.class.getName(), shadowOf(context()).getNextStoppedService().getComponent().getClassName());
        assertNull(notification(1));
        assertEquals(" DE-Activated.", status());
        View logo = activity.findViewById(R.id.logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        // Alpha is checked too: the logo comes back fully opaque.
        assertEquals(1f, logo.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.logo1).getVisibility());
        // The loaded interstitial was shown.
        assertFalse(ClipboardService.interstitialAd.isLoaded());
    }

    @Test
    public void aRunningServiceShowsActivated() {
        // Faking the running-services list is enough to make the home screen show the running
        // state on open.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context(), ClipboardService.class);
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        open();
        assertEquals("Activated", status());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo1).getVisibility());
    }

    @Test
    public void theGuideButtonShowsTheGuide() {
        open();
        click(R.id.homeguide);
        // The guide replaces the home screen in the same container.
        assertTrue(shown() instanceof GuideFragment);
    }

    @Test
    public void instaOpensInstagramOnlyWhenItIsInstalled() {
        open();
        click(R.id.insta);
        // With no launcher activity registered for the Instagram package, the tap starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.instagram.android");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.instagram.android";
        app.activityInfo.name = "com.instagram.android.Main";
        // Registering a launcher ResolveInfo for the package makes its launch intent resolve, so
        // the second tap opens it.
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(launcher, app);
        click(R.id.insta);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", opened.getComponent().getPackageName());
    }
}
