/*
 * Resolves a video link and hands it to a player, downloader or cast app chosen by intent extras.
 * onCreate sets up a hidden WebView, reads type, option, url, poster and title, then calls
 * startPlayback, either at once or after an Appodeal interstitial closes or fails. For the fembed
 * and stream types the page loads out of sight, PageClient injects a script that reads the video
 * source, and the script calls JavascriptBridge under the name Android. The bridge then dispatches
 * on option and finishes the activity. Any other type skips the WebView and launches the url
 * directly.
 */
package app.com.megahdseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import helpers.media.actions.ActivityHolder;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;

import java.io.IOException;
import java.net.URL;
import java.util.Base64;

public class Players extends Activity {

    public WebView webView;

    /**
     * Set by the first back press and never cleared, so only a second press leaves the screen.
     */
    public boolean exitPending = false;

    /**
     * type picks the path in startPlayback and PageClient; option picks the action inside
     * JavascriptBridge.
     */
    public String type, option, url,poster,title;

    /**
     * Built with this activity at construction time; its context field supplies every Toast and
     * Intent below.
     */
    public ActivityHolder launcher = new ActivityHolder(this);

    public void startPlayback(){
        // The constant-first equals is null-safe, so a missing type falls through to the generic
        // player branch.
        if("fembed".equals(type)||"stream".equals(type)) webView.loadUrl(url);
        else{
            if("webcast".equals(type)){
                Toast.makeText(launcher.context, "Abrindo WebVideoCast!", Toast.LENGTH_LONG).show();
                launcher.openWebVideoCast(url, title);
                // The activity closes right after handing the url off, because there is nothing
                // left for it to show.
                finish();
            }else {
                Toast.makeText(launcher.context, "Abrindo Player!", Toast.LENGTH_LONG).show();
                launcher.openPlayer(url);
                finish();
            }
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        // The first press only warns and arms the flag; the default back handling runs on the next
        // press.
        if(!exitPending){
            exitPending = true;
            Toast.makeText(launcher.context, "Clique Novamente Para Cancelar!", Toast.LENGTH_LONG).show();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint({"WrongConstant","SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        webView = findViewById(R.id.players);
        WebSettings webSettings = webView.getSettings();
        // ChromeClient does not override onCreateWindow, whose default returns false, so
        // new-window requests from the page open nothing.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The name Android must match the Android.openAction... calls in PageClient's injected
        // scripts.
        webView.addJavascriptInterface(new JavascriptBridge(this), "Android");
        webView.clearCache(true);

        webView.setWebViewClient(new Players.PageClient());

        webView.setWebChromeClient(new Players.ChromeClient());
        // The page is loaded only so values can be read from it, never to be shown.
        webView.setVisibility(View.GONE);
        // Extras are required: a null bundle throws here. The option key is read as "opicion", so
        // senders must use that exact spelling.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        option = extras.getString("opicion");
        url = extras.getString("url");
        poster = extras.getString("poster");
        title = extras.getString("title");

        // When an ad is ready, playback waits for its close or failure callback; otherwise it
        // starts at once.
        if(Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {

            Appodeal.show(Players.this, Appodeal.INTERSTITIAL);
            Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                @Override
                public void onInterstitialLoaded(boolean isPrecache) { }
                @Override
                public void onInterstitialFailedToLoad() { startPlayback(); }
                @Override
                public void onInterstitialShown() { }
                @Override
                public void onInterstitialShowFailed() { startPlayback(); }
                @Override
                public void onInterstitialClicked() { }
                @Override
                public void onInterstitialClosed() { startPlayback(); }
                @Override
                public void onInterstitialExpired() { }
            });

        }else{
            startPlayback();
        }
    }

    /**
     * Inner, not static, so it reads the activity's option, title and poster; the Context argument
     * is ignored.
     */
    public class JavascriptBridge{

        public JavascriptBridge(Context context) {}

        @JavascriptInterface
        public void openActionFembed(String video, String captions){//fembed
            // option must be non-null, since switching on a null String throws
            // NullPointerException.
            switch (option){
                case "vlc":
                    Toast.makeText(launcher.context, "Abrindo Player Externo", Toast.LENGTH_LONG).show();
                    launcher.openExternalPlayer(video, title);
                    break;
                case "down":
                    // Here the first download argument receives the Base64 JSON blob and the
                    // second the literal text "null"; openActionStreamtape swaps the two
                    // positions.
                    launcher.download(captions, "null", title);
                    break;
                case "player":
                    Toast.makeText(launcher.context, "Abrindo Player", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(launcher.context, PlayerVideo.class);
                    // The captions argument carries the Base64 JSON with data, captions and poster
                    // built by the fembed script.
                    intent.putExtra("data", captions);
                    launcher.context.startActivity(intent);
                    break;
                case "webcast":
                    Toast.makeText(launcher.context, "Abrindo WebVideoCast", Toast.LENGTH_LONG).show();
                    launcher.openWebVideoCast(video, title);
                    break;
                default:
                    launcher.openPlayer(video);
                    break;
            }
            // Runs after every branch, including the default, so each call ends this screen.
            finish();
        }

        @JavascriptInterface
        public void openActionStreamtape(String video, String captions){
            try{
                // The script sends the link Base64-encoded; malformed input throws
                // IllegalArgumentException, which the IOException handler below does not catch.
                String videoLink = new String(Base64.getDecoder().decode(video));
                URL url = new URL(videoLink);
                // Opens a connection before dispatching, so an unreachable or malformed URL goes
                // to the catch, logs and closes instead of launching anything.
                url.openConnection().connect();

                switch (option){
                    case "vlc":
                        Toast.makeText(launcher.context, "Abrindo Player Externo", Toast.LENGTH_LONG).show();
                        launcher.openExternalPlayer(videoLink, title);
                        break;
                    case "down":
                        launcher.download("null", video, title);
                        break;
                    case "player":
                        Toast.makeText(launcher.context, "Abrindo Player", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(launcher.context, PlayerVideo.class);
                        // The player receives the still-encoded video string, unlike the other
                        // branches, which pass the decoded videoLink.
                        intent.putExtra("video", video);
                        intent.putExtra("poster", poster);
                        launcher.context.startActivity(intent);
                        break;
                    case "webcast":
                        Toast.makeText(launcher.context, "Abrindo WebVideoCast", Toast.LENGTH_LONG).show();
                        launcher.openWebVideoCast(videoLink, title);
                        break;
                    default:
                        launcher.openPlayer(videoLink);
                        break;
                }
                finish();
            }catch (IOException exp){
                Log.v("ERROR:","URL não é válida!");
                finish();
            }

        }
    }

    public static final class ChromeClient extends WebChromeClient {

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
            // Cancelling makes the page's confirm() return false, and returning true suppresses
            // the dialog, so every confirm prompt is declined silently.
            result.cancel();
            return true;
        }

    }

    public class PageClient extends WebViewClient {

        // Injects scripts that pull the video source from the page and hand it to the JavascriptBridge
        @Override
        public void onPageFinished(WebView webView, String url) {
            // The script takes the path segment after /v/ (".../v/abc123/x" gives abc123), posts
            // to /api/source/abc123 using the page's own jQuery, and passes the last entry of
            // o.data as the video.
            if(type.equals("fembed")) {
                webView.loadUrl(
                        "javascript:" +
                                "var url=window.location.href;(url=url.split(\"/v/\").pop())" +
                                ".split(\"/\")[0]," +
                                "$.post(\"/api/source/\"+url,function(o){" +
                                    "var d={" +
                                        "data:o.data," +
                                        "captions:o.captions," +
                                        "poster:\"https://thumb.fvs.io/asset\"+o.player.poster_file" +
                                    "};;" +
                                    "d=btoa(JSON.stringify(d));" +
                                    "var u=o.data.slice(-1).pop();u=u.file;;" +
                                    "Android.openActionFembed(u,d)" +
                                "});"
                );
            }else if(type.equals("stream")){
                // Clicks the player overlay first; the next script then reads #videolink and
                // #mainvideo immediately afterwards.
                webView.loadUrl(
                        "javascript:" +
                                "$(\".plyr-overlay\").trigger(\"click\");"
                );
                webView.loadUrl(
                        "javascript:" +
                                "var url = btoa(\"https:\"+$(\"#videolink\").text()+\"&stream=1\"); var poster = $(\"#mainvideo\").attr(\"poster\");console.log(url);console.log(poster); " +
                                "Android.openActionStreamtape(url,poster);"
                );
            }

        }
    }
}
