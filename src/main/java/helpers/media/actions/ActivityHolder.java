package helpers.media.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.com.megahdseries.Download;
import app.com.megahdseries.PlayerWeb;

public class ActivityHolder {

    /**
     * Package the cast route pins its intent to.
     */
    public static final String WEB_VIDEO_CAST = "com.instantbits.cast.webvideo";

    public Context context;

    public ActivityHolder(Context context) {
        this.context = context;
    }

    public void openPlayer(String url) {
        context.startActivity(new Intent(context, PlayerWeb.class).putExtra("url", url));
    }

    public void download(String data, String url, String title) {
        context.startActivity(new Intent(context, Download.class).putExtra("data", data).putExtra("url", url).putExtra("title", title));
    }

    public void openWebVideoCast(String url, String title) {
        // Pinning the package means startActivity throws ActivityNotFoundException when that app
        // isn't installed.
        context.startActivity(videoIntent(url, title).setPackage(WEB_VIDEO_CAST));
    }

    public void openExternalPlayer(String url, String title) {
        context.startActivity(videoIntent(url, title));
    }

    private Intent videoIntent(String url, String title) {
        return new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*").putExtra("title", title);
    }
}
