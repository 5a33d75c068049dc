/*
 * Shows the bundled offline page in a WebView with default settings. Main opens it instead of
 * loading its own page.
 */
package app.com.megahdseries;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class NoInternet extends Activity {

	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_no_internet);

		webView = findViewById(R.id.no_internet);

		webView.loadUrl("file:///android_asset/www/noInternet.html");

	}

}
