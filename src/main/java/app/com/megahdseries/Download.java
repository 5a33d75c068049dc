/*
 * Shows a download page from the bundled assets in a WebView. The launching intent's "url",
 * "title" and "data" extras are passed to the page as encoded query parameters. Page script can
 * open a link in another app through the "Android" bridge, and any JavaScript confirm is cancelled
 * without a dialog.
 */
package app.com.megahdseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.web.helpers.ActivityHolder;

@SuppressLint("SetJavaScriptEnabled")
public class Download extends Activity {

	public WebView webView;

	public String title ;

    /**
     * The bridge reaches this activity through the holder's activity field when it starts intents.
     */
    public ActivityHolder ac = new ActivityHolder(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_download);

     	webView = findViewById(R.id.download);

    	android.webkit.WebSettings settings_download = webView.getSettings();

    	webView.requestFocus();

    	settings_download.setJavaScriptEnabled(true);
    	settings_download.setBuiltInZoomControls(false);
    	settings_download.setAppCacheEnabled(true);
        settings_download.setDatabaseEnabled(true);
        settings_download.setDomStorageEnabled(true);

        settings_download.setSupportZoom(false);
        settings_download.setBuiltInZoomControls(false);
        settings_download.setDisplayZoomControls(false);

        webView.addJavascriptInterface(new DownloadJsBridge(this), "Android");
        webView.setWebViewClient(new DownloadWebClient());
        webView.setWebChromeClient(new DownloadChromeClient());

        // Extras are read without a null check, so this activity must be launched with an intent
        // that carries them.
        Bundle mBundle = getIntent().getExtras();

        String data  =  mBundle.getString("data");
        String url   =  mBundle.getString("url");
        title = mBundle.getString("title");

    	// Uri.encode keeps an & or = inside a value from splitting the query, so a title "A&B"
    	// arrives as "A%26B".
    	webView.loadUrl("file:///android_asset/www/download.html?url=" + Uri.encode(url) + "&title=" + Uri.encode(title) + "&data=" + Uri.encode(data));

	}

	public class DownloadJsBridge {

		public DownloadJsBridge(Context dContext) {
		}

		@JavascriptInterface
		public void openBrowser(String url) {

		    ac.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

		}


	}

	public static final class DownloadChromeClient extends WebChromeClient {

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult dResult) {
			dResult.cancel();
			return true;
		}

	}

	public static class DownloadWebClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, final String url) {

		}

	}	


}
