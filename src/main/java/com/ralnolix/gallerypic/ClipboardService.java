/*
 * Runs as a background service that watches the clipboard and keeps an ongoing notification up
 * while it lives. onCreate builds an interstitial ad and posts notification 1, whose tap opens
 * TransActivity. It also caps the download engine at three parallel tasks and registers
 * clipListener, which onDestroy unregisters. notificationManager and interstitialAd are static so
 * that TransActivity can cancel the notification and show the ad, and they hold whatever the most
 * recently created service assigned.
 */
package com.ralnolix.gallerypic;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import downloader.engine.lib.core.DownloadManager;

public class ClipboardService extends Service {
    /**
     * Static so TransActivity can reach them without binding; null until onCreate runs.
     */
    public static NotificationManager notificationManager;
    public static InterstitialAd interstitialAd;
    NotificationManager systemNotifier;
    ClipboardManager clipboardManager;

    NotificationCompat.Builder notificationBuilder = null;

    /**
     * Built with this service during field initialisation; it hears clip changes only between the
     * register call in onCreate and the remove call in onDestroy.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardWatcher(this);

    // True when the copied text looks like an Instagram link
    static boolean isInstagramUrl(String text) {
        // Needs an http prefix and instagram.com anywhere in the text; null and empty text return
        // false.
        return text != null && text.length() > 0 && text.startsWith("http") && text.contains("instagram.com");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it runs only through startService and
        // stopService.
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate() {
        super.onCreate();

        // Assigned before anything else in onCreate, so TransActivity's null check on
        // interstitialAd passes once any service instance has been created.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext()).setSmallIcon(R.drawable.started).setContentTitle("Instagram Pics & Video Downloader").setContentText("Activated.Click this to stop.");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        Intent intent = new Intent(getApplicationContext(), TransActivity.class);
        // Tapping the notification opens TransActivity, which cancels this notification and stops the
        // service.
        builder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), 0, intent, 0));
        Notification notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification.flags |= 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The user cannot swipe away an ongoing notification, which leaves tapping it as the
            // route to TransActivity and to stopping the service.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }


        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 1 must match the id that TransActivity cancels.
        notificationManager.notify(1, notification);


        systemNotifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // At most three downloads run at once; the tests show that a task started past the limit
        // waits in DownloadManager.waitingQueue until one ends.
        DownloadManager.getInstance(getApplicationContext()).maxTaskCount = 3;
        clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipListener);
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new ServiceAdListener(this));
    }

    @Override
    public void onDestroy() {
        // A stopped service stops watching the clipboard.
        clipboardManager.removePrimaryClipChangedListener(clipListener);
        super.onDestroy();
    }

}
