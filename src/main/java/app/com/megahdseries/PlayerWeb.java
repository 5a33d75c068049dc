/*
 * Loads the "url" extra directly as a page in a fullscreen WebView, with no cache and no script
 * bridge. JavaScript confirm dialogs are cancelled. Back needs two presses, as in the video
 * player: the first press only shows a hint.
 */
package app.com.megahdseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PlayerWeb extends Activity {

	public WebView webView;
	public String url;

	public boolean backPressed = false;

    @Override
    @SuppressLint({"WrongConstant", "SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_player_web);

		webView = findViewById(R.id.player_web);

		android.webkit.WebSettings settings_main = webView.getSettings();

		settings_main.setSupportMultipleWindows(true);
		settings_main.setJavaScriptCanOpenWindowsAutomatically(false);
		settings_main.setSupportZoom(false);
		settings_main.setBuiltInZoomControls(false);

        settings_main.setSupportZoom(false);
        settings_main.setDisplayZoomControls(false);

		settings_main.setAppCacheEnabled(true);
		settings_main.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings_main.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings_main.setLoadWithOverviewMode(true);

		settings_main.setJavaScriptEnabled(true);
		settings_main.setDomStorageEnabled(true);
		// This replaces the LOAD_DEFAULT set above, so the effective mode is no cache.
		// clearCache(true) then empties what is already stored.
		settings_main.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.clearCache(true);

		Bundle b = getIntent().getExtras();
		// The extra goes straight to loadUrl, so whatever address the caller passes is opened.
		url = b.getString("url");

		webView.setWebChromeClient(new PlayerChromeClient());
		// With a WebViewClient set, links clicked in the page open inside this WebView and are not
		// handed to another app.
		webView.setWebViewClient(new PlayerWebClient());

        webView.loadUrl(url);

    }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
	}

	@Override
	@SuppressLint("WrongConstant")
	public void onBackPressed() {

		// backPressed is never cleared, so the first press only shows a toast and every later
		// press closes the activity.
		if(backPressed){
			super.onBackPressed();
		}else{
			backPressed = true;
			Toast.makeText(this, R.string.fechar_player, Toast.LENGTH_SHORT).show();
		}

	}
	
	public static final class PlayerChromeClient extends WebChromeClient {
		
		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult dResult) {
			// The page's confirm() always yields false, and no dialog is shown.
			dResult.cancel();
			return true;
		}
		
	}
	
	public static class PlayerWebClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, final String url) {

			
		}
		
	}


}
