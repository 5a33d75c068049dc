/*
 * Shows the bundled maintenance page in a WebView with default settings. Main opens it and then
 * finishes itself.
 */
package app.com.megahdseries;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Maintenance extends Activity {

	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_maintenance);

		webView = findViewById(R.id.maintenance);
		webView.loadUrl("file:///android_asset/www/maintenance.html");


	}

}
