/*
 * Shows a bundled HTML page in a WebView with JavaScript and DOM storage on, passing the url extra
 * to the page as a query parameter.
 */
package app.com.megahdseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class UpdateIt extends Activity {

    public WebView webView;

    public String pageUrl;

    @Override
    @SuppressLint({"WrongConstant","SetJavaScriptEnabled"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_it);
        webView = findViewById(R.id.update);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Clears the cache so the asset page and anything it loads start fresh each time.
        webView.clearCache(true);
        Bundle extras = getIntent().getExtras();
        pageUrl = extras.getString("url");
        // If the url extra is absent, concatenation appends the text null to the query.
        webView.loadUrl("file:///android_asset/www/updateIt.html?url="+pageUrl);
    }
}
