/*
 * Robolectric tests for the smaller screens, PlayerVideo, PlayerWeb, Download, UpdateIt,
 * Maintenance and NoInternet: each is built from string extras and checked by the page its WebView
 * loads and by what its bridge or back button does.
 */
package app.com.megahdseries;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * extras are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at extras[i
     * + 1].
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Both players share the same two-step back: a fechar_player toast first, then finish.
     */
    private static void assertBackTwiceLeaves(Activity player) {
        player.onBackPressed();
        assertEquals(player.getString(R.string.fechar_player), ShadowToast.getTextOfLatestToast());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerVideoLoadsItsPageClosesAndLeavesOnSecondBack() {
        PlayerVideo player = start(PlayerVideo.class, "video", "aHR0cHM6Ly92LzEubXA0", "poster", "https://p/1.jpg", "data", "null");
        // video and data pass through as given while poster is URL-encoded (: to %3A, / to %2F).
        assertEquals("file:///android_asset/www/player.html?video=aHR0cHM6Ly92LzEubXA0&poster=https%3A%2F%2Fp%2F1.jpg&data=null",
                shadowOf(player.webView).getLastLoadedUrl());
        assertBackTwiceLeaves(player);

        // Without video or poster, closePlayer from the page still finishes the screen.
        player = start(PlayerVideo.class, "data", "eyJkYXRhIjpbXX0=");
        ((PlayerVideo.PlayerJsBridge) shadowOf(player.webView).getJavascriptInterface("Android")).closePlayer();
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerWebLoadsTheLinkAndLeavesOnSecondBack() {
        PlayerWeb player = start(PlayerWeb.class, "url", "https://a/page");
        assertEquals("https://a/page", shadowOf(player.webView).getLastLoadedUrl());
        assertBackTwiceLeaves(player);
    }

    @Test
    public void downloadListsTheLinksAndOpensOne() {
        Download download = start(Download.class, "data", "null", "url", "aHR0cHM6Ly92LzEubXA0", "title", "Ep 1");
        // Parameter order is url, title, data; title's space becomes %20 while url goes in as
        // given.
        assertEquals("file:///android_asset/www/download.html?url=aHR0cHM6Ly92LzEubXA0&title=Ep%201&data=null",
                shadowOf(download.webView).getLastLoadedUrl());
        ((Download.DownloadJsBridge) shadowOf(download.webView).getJavascriptInterface("Android")).openBrowser("https://v/1.mp4");
        Intent browser = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://v/1.mp4", browser.getDataString());
    }

    @Test
    public void messageScreensLoadTheirPages() {
        // UpdateIt appends its url without encoding.
        assertEquals("file:///android_asset/www/updateIt.html?url=https://example.com/app.apk",
                shadowOf(start(UpdateIt.class, "url", "https://example.com/app.apk").webView).getLastLoadedUrl());
        assertEquals("file:///android_asset/www/maintenance.html",
                shadowOf(start(Maintenance.class).webView).getLastLoadedUrl());
        WebView noInternet = start(NoInternet.class).webView;
        assertEquals("file:///android_asset/www/noInternet.html", shadowOf(noInternet).getLastLoadedUrl());
        // NoInternet's page runs with JavaScript off.
        assertFalse(noInternet.getSettings().getJavaScriptEnabled());
    }
}
