/*
 * Robolectric tests that drive Main through Launch.launch and through its JavaScript bridge,
 * registered as "Android", checking the page URL it loads, the launch counter it keeps in the
 * "configuracoes" preferences, and the activities, toasts and dialogs it produces. The helpers
 * read everything from Robolectric shadows: the WebView's last loaded URL, the bridge object, and
 * the queue of started intents that nextStarted pops one at a time in start order.
 */
package app.com.megahdseries;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.web.helpers.InterstitialCallbacks2;
import d.k.e2;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The same application Main runs in, so preferences, packages and network state set through it
     * are the ones Main reads.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static String page(Main main) {
        return shadowOf(main.webView).getLastLoadedUrl();
    }

    private static Main.MainJsBridge bridge(Main main) {
        return (Main.MainJsBridge) shadowOf(main.webView).getJavascriptInterface("Android");
    }

    /**
     * Returns null once the queue is empty, which is how tests show that nothing was started.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void startLoadsMainPageAndRegistersPushAndAds() throws Exception {
        Main main = (Main) Launch.launch();

        assertTrue(app instanceof MyApplicationContext);
        // The query carries v=2.1 and the cast and review flags, both false on a first launch
        // without Web Video Cast installed.
        assertEquals("file:///android_asset/www/main.html?v=2.1&cast=false&review=false", page(main));
        // e2 keeps the ids Main handed to push registration; the test pins them as passed.
        assertEquals("000000000000", e2.senderId);
        assertEquals("00000000-0000-0000-0000-000000000000", e2.appId);
        // Only the interstitial ad type is requested at initialize.
        assertEquals(Appodeal.INTERSTITIAL, Appodeal.adTypes);
        assertFalse(main.webView.getSettings().getAllowFileAccessFromFileURLs());
        assertFalse(main.webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    @Test
    public void offlineStartOpensNoInternetAndFinishes() throws Exception {
        // A null active network is how Main sees being offline: it starts NoInternet and finishes
        // instead of loading the page.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Main main = (Main) Launch.launch();

        assertEquals(NoInternet.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void castFlagFollowsWebVideoCastInstall() throws Exception {
        PackageInfo cast = new PackageInfo();
        cast.packageName = "com.instantbits.cast.webvideo";
        // Registering the package with the package manager is enough for Main's install check.
        shadowOf(app.getPackageManager()).installPackage(cast);

        // The surrounding ampersands keep the match on the cast parameter alone.
        assertTrue(page((Main) Launch.launch()).contains("&cast=true&"));
    }

    @Test
    public void launchCounterAsksForReviewOnceAtTen() throws Exception {
        // Seeds the counter at 9 so the next launch reads 9 and stores 10.
        app.getSharedPreferences("configuracoes", Context.MODE_PRIVATE).edit().putInt("vezes", 9).commit();
        // Trace: 9 is read, review false, 10 stored; 10 is read, review true, 13 stored; 13 is
        // read, review false and 13 kept, so the review is asked exactly once.
        String[] reviews = {"false", "true", "false"};
        int[] counts = {10, 13, 13};
        for (int i = 0; i < 3; i++) {
            assertTrue(page((Main) Launch.launch()).endsWith("&review=" + reviews[i]));
            assertEquals(counts[i], app.getSharedPreferences("configuracoes", Context.MODE_PRIVATE).getInt("vezes", 0));
        }
    }

    @Test
    public void listsAreStoredAndHandedBackToThePage() throws Exception {
        Main main = (Main) Launch.launch();
        // Stores the JSON text under the key savelist.
        bridge(main).showAddList("savelist", "[{\"titulo\":\"Ep 1\"}]");

        // getSaveList only posts a SaveListRunnable to the main looper; the idle runs it, which
        // loads the javascript: URL.
        bridge(main).getSaveList();
        ShadowLooper.idleMainLooper();
        // The stored JSON comes back as one quoted string with its inner quotes escaped.
        assertEquals("javascript:setSaveList(\"[{\\\"titulo\\\":\\\"Ep 1\\\"}]\")", page(main));

        bridge(main).getEpisodeView();
        ShadowLooper.idleMainLooper();
        // Nothing was stored for the episode view, so it arrives as an empty string.
        assertEquals("javascript:setEpisodeView(\"\")", page(main));
    }

    @Test
    public void backAsksThePageThenTheExitDialog() throws Exception {
        Main main = (Main) Launch.launch();
        // The first back only asks the page through pressBackAction; no dialog yet.
        main.onBackPressed();
        assertEquals("javascript:pressBackAction()", page(main));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The page answers through showPressBack, which toasts and sets pressedBack so the next
        // back opens the exit dialog.
        bridge(main).showPressBack();
        assertEquals("Clique Novamente Para Sair", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.sair_app), shadowOf(dialog).getMessage().toString());
        // AlertDialog delivers button clicks through a Handler message, hence the idle before
        // checking; the negative button clears the flag and Main stays open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(main.pressedBack);
        assertFalse(main.isFinishing());

        bridge(main).showPressBack();
        main.onBackPressed();
        // With the flag set again, the positive button finishes Main.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void emailAndShareOpenAnAppOrToast() throws Exception {
        Main.MainJsBridge bridge = bridge((Main) Launch.launch());
        bridge.showEmail("a@b.c", "Oi você", "x&y");
        // The subject is percent-encoded as UTF-8 (space %20, ê %C3%AA) and the body's & becomes
        // %26, so it cannot end the body parameter early.
        assertEquals("mailto:a@b.c?subject=Oi%20voc%C3%AA&body=x%26y", nextStarted().getDataString());
        bridge.showShare("Ep 1 http://a/1");
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ep 1 http://a/1", share.getStringExtra(Intent.EXTRA_TEXT));

        // From here Robolectric throws for intents nothing resolves, so each call falls back to
        // its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        bridge.showEmail("a@b.c", "s", "b");
        assertEquals("Nem um app de E-mail Instalado!", ShadowToast.getTextOfLatestToast());
        bridge.showShare("x");
        assertEquals("Nem um app de Mensagem Instalado!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toastBrowserAndInterstitial() throws Exception {
        Main main = (Main) Launch.launch();
        bridge(main).showToast("Vídeo salvo!");
        assertEquals("Vídeo salvo!", ShadowToast.getTextOfLatestToast());
        bridge(main).openBrowser("market://details?id=app.com.megahdseries");
        assertEquals("market://details?id=app.com.megahdseries", nextStarted().getDataString());

        // Appodeal's fields are static, so a value left by another test is cleared first.
        Appodeal.interstitialCallbacks = null;
        // With no ad loaded, showInterstitial registers no callbacks.
        bridge(main).showInterstitial();
        assertNull(Appodeal.interstitialCallbacks);
        Appodeal.setLoaded(Appodeal.INTERSTITIAL, true);
        // Once loaded, it registers InterstitialCallbacks2 and shows, and the stub's show clears
        // the loaded bit.
        bridge(main).showInterstitial();
        assertTrue(Appodeal.interstitialCallbacks instanceof InterstitialCallbacks2);
        assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL));
    }

    @Test
    public void bridgeOpensPlayersMaintenanceAndUpdate() throws Exception {
        Main main = (Main) Launch.launch();
        // Bridge arguments become Players extras in order type, opicion, url, poster, title.
        bridge(main).showPlayer("fembed", "vlc", "https://f/v/1", "https://p/1.jpg", "Ep 1");
        Intent players = nextStarted();
        assertEquals(Players.class.getName(), players.getComponent().getClassName());
        assertEquals("[fembed, vlc, https://f/v/1, https://p/1.jpg, Ep 1]", Arrays.toString(new String[]{
                players.getStringExtra("type"), players.getStringExtra("opicion"), players.getStringExtra("url"),
                players.getStringExtra("poster"), players.getStringExtra("title")}));

        // Both showMaintenance overloads open Maintenance and finish Main; the JSON argument
        // changes neither.
        bridge(main).showMaintenance();
        assertEquals(Maintenance.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // A finished Main is replaced by a fresh launch before the next bridge call.
        main = (Main) Launch.launch();
        bridge(main).showMaintenance("{}");
        assertEquals(Maintenance.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());

        main = (Main) Launch.launch();
        // The update link travels as the url extra of UpdateIt, and Main finishes.
        bridge(main).showForceUpdate("https://example.com/app.apk");
        Intent update = nextStarted();
        assertEquals(UpdateIt.class.getName(), update.getComponent().getClassName());
        assertEquals("https://example.com/app.apk", update.getStringExtra("url"));
        assertTrue(main.isFinishing());
    }
}
