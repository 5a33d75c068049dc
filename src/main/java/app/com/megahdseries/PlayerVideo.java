/*
 * Plays a video through the bundled player page, passing the "video", "poster" and "data" extras
 * as encoded query parameters. The cache is off and is cleared before the load. The window goes
 * immersive fullscreen each time it gains focus. The page can close the player through
 * closePlayer; otherwise the first back press only shows a hint.
 */
package app.com.megahdseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

public class PlayerVideo extends Activity {

    public WebView webView;
	public boolean backPressed = false;

    @Override
    @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_player_video);

        webView = findViewById(R.id.player_video);

		WebSettings settings_main = webView.getSettings();

        settings_main.setJavaScriptEnabled(true);
        settings_main.setDomStorageEnabled(true);
        // Together with clearCache(true) below, this makes the player page and its resources load
        // fresh each time.
        settings_main.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.addJavascriptInterface(new PlayerJsBridge(this), "Android");

        webView.clearCache(true);

        Bundle mBundle = getIntent().getExtras();

		String data   = mBundle.getString("data");
        String video  = mBundle.getString("video");
        String poster = mBundle.getString("poster");

		webView.loadUrl("file:///android_asset/www/player.html?video=" + Uri.encode(video) + "&poster=" + Uri.encode(poster) + "&data="+Uri.encode(data));

    }

    public class PlayerJsBridge {

        public PlayerJsBridge(Context dContext) {
        }

        @JavascriptInterface
        public void closePlayer() {
            // Called from page script; it ends this activity directly, skipping the two-step
            // back-press rule.
            finish();

        }

    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied every time focus returns, so the bars hide again after something
        // else had focus.
        if(hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onBackPressed() {

		// backPressed is never reset, so any later back press, however late, leaves the player.
		if(backPressed){
			super.onBackPressed();
		}else{
			backPressed = true;
			Toast.makeText(this, R.string.fechar_player, Toast.LENGTH_SHORT).show();
		}

	}


}
