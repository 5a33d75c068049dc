/*
 * Robolectric tests for Players, which reads type, opicion, url, poster and title extras and
 * decides how a link is played. Type webcast and any unknown type hand the link straight on;
 * fembed and stream load it into a hidden WebView, inject a script once the page finishes, and
 * wait for that script to call back through the "Android" bridge, which opens the screen the
 * option names. An interstitial, when one is loaded, runs before any of this.
 */
package app.com.megahdseries;

import android.content.Intent;
import android.view.View;
import android.webkit.JsResult;

import com.appodeal.ads.Appodeal;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    /**
     * setup runs onCreate and the first routing before the test looks at anything.
     */
    private static Players start(String type, String option, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Players.class).putExtra("type", type)
                .putExtra("opicion", option).putExtra("url", url).putExtra("poster", "https://p/1.jpg").putExtra("title", "Ep 1");
        return Robolectric.buildActivity(Players.class, intent).setup().get();
    }

    private static Players.JavascriptBridge bridge(Players players) {
        return (Players.JavascriptBridge) shadowOf(players.webView).getJavascriptInterface("Android");
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent() == null ? intent.getPackage() + " " + intent.getType() : intent.getComponent().getShortClassName();
    }

    @Test
    public void webcastAndOtherTypesOpenTheirPlayerAndFinish() {
        // webcast goes to Web Video Cast with the link as data and the title extra, and Players
        // finishes.
        Players players = start("webcast", "player", "https://a/1.mp4");
        Intent cast = nextStarted();
        assertEquals("com.instantbits.cast.webvideo video/*", screen(cast));
        assertEquals("https://a/1.mp4", cast.getDataString());
        assertEquals("Ep 1", cast.getStringExtra("title"));
        assertTrue(players.isFinishing());

        // An unknown type such as outro falls back to PlayerWeb with the link as its url extra.
        players = start("outro", "player", "https://a/page");
        Intent web = nextStarted();
        assertEquals(".PlayerWeb", screen(web));
        assertEquals("https://a/page", web.getStringExtra("url"));
        assertTrue(players.isFinishing());
    }

    @Test
    public void fembedAndStreamLoadTheLinkHiddenAndInjectTheirScript() {
        Players players = start("fembed", "player", "https://f/v/abc");
        assertEquals("https://f/v/abc", shadowOf(players.webView).getLastLoadedUrl());
        // The extractor page stays hidden and nothing opens until its script reports back.
        assertEquals(View.GONE, players.webView.getVisibility());
        assertNull(nextStarted());
        // Robolectric's WebView loads no pages, so onPageFinished is called by hand to trigger the
        // injection.
        shadowOf(players.webView).getWebViewClient().onPageFinished(players.webView, "https://f/v/abc");
        assertTrue(shadowOf(players.webView).getLastLoadedUrl().endsWith("Android.openActionFembed(u,d)});"));

        players = start("stream", "player", "https://s/e/abc");
        shadowOf(players.webView).getWebViewClient().onPageFinished(players.webView, "https://s/e/abc");
        assertTrue(shadowOf(players.webView).getLastLoadedUrl().endsWith("Android.openActionStreamtape(url,poster);"));
        assertFalse(players.isFinishing());
        // The chrome client cancels every confirm the page raises and reports it handled, so no
        // dialog appears and Players stays open.
        JsResult confirm = new JsResult(null);
        assertTrue(shadowOf(players.webView).getWebChromeClient().onJsConfirm(players.webView, "https://s/e/abc", "Sair?", confirm));
        assertTrue(shadowOf(confirm).wasCancelled());
    }

    @Test
    public void fembedSourceOpensTheChosenOption() {
        // Option to destination: vlc opens any video app, down Download, player PlayerVideo,
        // webcast Web Video Cast, outro PlayerWeb.
        String[][] expected = {
                {"vlc", "null video/*"}, {"down", ".Download"}, {"player", ".PlayerVideo"},
                {"webcast", "com.instantbits.cast.webvideo video/*"}, {"outro", ".PlayerWeb"}};
        for (String[] option : expected) {
            Players players = start("fembed", option[0], "https://f/v/abc");
            // The first argument is the video link; the second is passed on untouched as data.
            bridge(players).openActionFembed("https://v/720.mp4", "eyJkYXRhIjpbXX0=");
            Intent opened = nextStarted();
            assertEquals(option[1], screen(opened));
            assertTrue(players.isFinishing());
            // Only the implicit intents carry the link as data.
            if (opened.getData() != null) assertEquals("https://v/720.mp4", opened.getDataString());
            // Download gets the data argument, no url, and the title from the starting intent.
            if (option[0].equals("down")) assertEquals("eyJkYXRhIjpbXX0= null Ep 1", opened.getStringExtra("data") + " "
                    + opened.getStringExtra("url") + " " + opened.getStringExtra("title"));
            if (option[0].equals("player")) assertEquals("eyJkYXRhIjpbXX0=", opened.getStringExtra("data"));
            if (option[0].equals("outro")) assertEquals("https://v/720.mp4", opened.getStringExtra("url"));
        }
    }

    @Test
    public void streamtapeLinkIsCheckedBeforeItOpens() throws Exception {
        // A loopback server on a free port answers every request 200 with no body, so the check
        // Players makes before opening a streamtape link passes.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> { exchange.sendResponseHeaders(200, -1); exchange.close(); });
        server.start();
        String link = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/get_video?id=1&stream=1";
        // The page reports the link base64-encoded; down and player receive it still encoded,
        // while vlc and outro receive the decoded link.
        String encoded = Base64.getEncoder().encodeToString(link.getBytes());
        try {
            Players players = start("stream", "down", "https://s/e/abc");
            bridge(players).openActionStreamtape(encoded, "https://p/2.jpg");
            Intent download = nextStarted();
            assertEquals(".Download", screen(download));
            assertEquals(encoded + " null", download.getStringExtra("url") + " " + download.getStringExtra("data"));
            assertTrue(players.isFinishing());

            players = start("stream", "player", "https://s/e/abc");
            bridge(players).openActionStreamtape(encoded, "https://p/2.jpg");
            Intent video = nextStarted();
            assertEquals(".PlayerVideo", screen(video));
            // PlayerVideo gets the poster from the starting intent (p/1), not the one the page
            // reported (p/2).
            assertEquals(encoded + " https://p/1.jpg", video.getStringExtra("video") + " " + video.getStringExtra("poster"));

            players = start("stream", "vlc", "https://s/e/abc");
            bridge(players).openActionStreamtape(encoded, "https://p/2.jpg");
            assertEquals(link, nextStarted().getDataString());

            players = start("stream", "outro", "https://s/e/abc");
            bridge(players).openActionStreamtape(encoded, "https://p/2.jpg");
            assertEquals(link, nextStarted().getStringExtra("url"));
        } finally {
            server.stop(0);
        }

        // With the server stopped the check fails, so nothing opens and Players finishes.
        Players players = start("stream", "player", "https://s/e/abc");
        bridge(players).openActionStreamtape(encoded, "https://p/2.jpg");
        assertNull(nextStarted());
        assertTrue(players.isFinishing());
    }

    @Test
    public void interstitialComesFirstThenPlaybackOnCloseOrFailures() {
        // show clears the loaded bit, so each round marks an interstitial loaded again; while it
        // is up, playback is held back.
        Appodeal.setLoaded(Appodeal.INTERSTITIAL, true);
        start("outro", "player", "https://a/page");
        assertNull(nextStarted());
        // Closing the ad releases the pending PlayerWeb start.
        Appodeal.interstitialCallbacks.onInterstitialClosed();
        assertEquals(".PlayerWeb", screen(nextStarted()));

        Appodeal.setLoaded(Appodeal.INTERSTITIAL, true);
        start("outro", "player", "https://a/page");
        assertNull(nextStarted());
        // A failure to load or to show also releases it, so playback never waits on a missing ad.
        Appodeal.interstitialCallbacks.onInterstitialFailedToLoad();
        assertEquals(".PlayerWeb", screen(nextStarted()));

        Appodeal.setLoaded(Appodeal.INTERSTITIAL, true);
        start("outro", "player", "https://a/page");
        Appodeal.interstitialCallbacks.onInterstitialShowFailed();
        assertEquals(".PlayerWeb", screen(nextStarted()));
    }

    @Test
    public void backWarnsFirstThenLeaves() {
        // The first back only toasts a warning; the second finishes Players.
        Players players = start("fembed", "player", "https://f/v/abc");
        players.onBackPressed();
        assertEquals("Clique Novamente Para Cancelar!", ShadowToast.getTextOfLatestToast());
        assertFalse(players.isFinishing());
        players.onBackPressed();
        assertTrue(players.isFinishing());
    }
}
