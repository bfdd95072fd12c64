/*
 * Background task that fetches a page with Jsoup and picks its Open Graph media: the og:video URL
 * when one is usable, otherwise the og:image URL. It records in SharedState which kind was chosen,
 * then passes the URL to the subclass's onUrlFetched on the UI thread.
 */
package com.ralnolix.gallerypic;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public abstract class InstagramUrlTask extends AsyncTask<Object, Object, Object> {
    public String result = null;
    String instagramUrl;

    InstagramUrlTask(String link) {
        this.instagramUrl = link;
    }

    private String fetchMediaUrl() {
        String mediaUrl = "6.0";
        String videoUrl;
        try {
            Log.d("url", this.instagramUrl);
            Log.i("url", this.instagramUrl);
            Document doc = Jsoup.connect(this.instagramUrl).get();
            // If og:video is absent, get(0) throws and the second catch runs, but mediaUrl still
            // keeps the og:image value. If the fetch itself fails, both values stay "6.0".
            mediaUrl = doc.getElementsByAttributeValue("property", "og:image").get(0).attr("content");
            videoUrl = doc.getElementsByAttributeValue("property", "og:video").get(0).attr("content");
        } catch (IOException e) {
            e.printStackTrace();
            videoUrl = "6.0";
        } catch (Exception e2) {
            e2.printStackTrace();
            videoUrl = "6.0";
        }
        Log.i("--Videurl", videoUrl);
        // The fallback "6.0" contains no 'h', so any failure takes the picture branch. An og:video
        // value such as an https URL takes the video branch.
        if (videoUrl.contains("h")) {
            mediaUrl = videoUrl;
            SharedState.videosRequested = true;
            SharedState.picturesRequested = false;
        } else {
            SharedState.picturesRequested = true;
            SharedState.videosRequested = false;
        }
        return mediaUrl;
    }

    public abstract void onUrlFetched(String str);

    @Override
    protected Object doInBackground(Object[] voids) {
        return fetchMediaUrl();
    }

    @Override
    protected void onPostExecute(Object result) {
        String resultUrl = (String) result;
        super.onPostExecute(resultUrl);
        cancel(true);
        onUrlFetched(resultUrl);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
