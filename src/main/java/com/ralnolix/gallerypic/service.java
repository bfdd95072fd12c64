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
import android.support.v4.app.bo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class service extends Service {
    /**
     * Static so trans can reach them without binding; null until onCreate runs.
     */
    public static NotificationManager notificationManager;
    public static InterstitialAd interstitialAd;
    NotificationManager systemNotifier;
    ClipboardManager clipboardManager;

    bo notificationBuilder = null;

    private ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardWatcher(this);

    // True when the copied text looks like an Instagram link
    static boolean isInstagramLink(String text) {
        // Needs an http prefix and instagram.com anywhere in the text; null and empty text return
        // false.
        return text != null && text.length() > 0 && text.startsWith("http") && text.contains("instagram.com");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate() {
        super.onCreate();

        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().a();
        bo builder = new bo(getApplicationContext()).a((int) R.drawable.started).a("Instagram Pics & Video Downloader").b("Activated.Click this to stop.");
        builder.b(2);
        Intent intent2 = new Intent(getApplicationContext(), trans.class);
        // Tapping the notification opens trans, which cancels this notification and stops the
        // service.
        builder.d = PendingIntent.getActivity(getApplicationContext(), 0, intent2, 0);
        Notification notification = builder.a();
        if (Build.VERSION.SDK_INT >= 21) {
            notification.flags |= 0;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            notification.flags |= 1;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            notification.flags |= 2;
        }


        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Id 1 must match the id that trans cancels.
        notificationManager.notify(1, notification);


        systemNotifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        a.a.a.a.g.a(getApplicationContext()).h = 3;
        a.a.a.a.g instance = a.a.a.a.g.f;
        clipboardManager = (ClipboardManager) getSystemService("clipboard");
        clipboardManager.addPrimaryClipChangedListener(clipListener);
        interstitialAd.loadAd(adRequest);
        interstitialAd.a(new ServiceAdListener(this));
    }

}
