package app.com.megahdseries;

import android.os.Bundle;
import android.webkit.WebView;

import b.b.c.j;

public class Maintenance extends j {

	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_maintenance);

		webView = (WebView)findViewById(R.id.maintenance);
		webView.loadUrl("file:///android_asset/www/maintenance.html");


	}

}
