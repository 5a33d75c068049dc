/*
 * Runs the app's main screen. It first checks connectivity and hands over to the offline screen if
 * there is none; otherwise it sets up push and ad libraries and loads the bundled main page,
 * passing flags for an installed cast app and a one-time review prompt. After that the page drives
 * everything through the "Android" bridge. Through it the page reads and writes strings in the
 * "configuracoes" preferences and opens mail, share, browser and player screens. It can also
 * replace this activity with the maintenance or update screen. Back presses go to the page until
 * script arms an exit confirmation dialog.
 */
package app.com.megahdseries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.web.helpers.ActivityHolder;
import app.web.helpers.CancelExitListener;
import app.web.helpers.ConfirmExitListener;
import app.web.helpers.EpisodeViewRunnable;
import app.web.helpers.InterstitialCallbacks2;
import app.web.helpers.SaveListRunnable;

import com.appodeal.ads.Appodeal;

import d.k.e2;

public class Main extends Activity {

	public WebView webView;

	/**
	 * Only showPressBack sets this and only onBackPressed reads it; it always holds a value, never
	 * null.
	 */
	public Boolean pressedBack = false;
	public ActivityHolder ac = new ActivityHolder(this);

	@Override
	@SuppressLint({"WrongConstant", "JavascriptInterface", "SetJavaScriptEnabled", "ObsoleteSdkInt"})
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);

		ConnectivityManager cm = (ConnectivityManager)
				this.getSystemService(CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and the check below treats
		// that as offline.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		boolean estaConectado = false;
		if (netInfo != null && netInfo.isConnected()) {
			estaConectado = true;
		}

		// Returning right after finish() keeps library setup and the WebView from running in an
		// activity that is already closing.
		if(!estaConectado){
			startActivity(new Intent(this,NoInternet.class));
			this.finish();
			return;
		}

		// The builder's fields are set and it is published to e2.G before its context is taken out
		// and cleared. e2.s then gets that context plus values read back from e2.G.
		e2.g_2 initBuilder = new e2.g_2(this, null);
		initBuilder.e = 3;
		initBuilder.d = true;
		e2.G = initBuilder;
		Context initContext = initBuilder.a;
		initBuilder.a = null;
		// Any failure here, such as missing manifest metadata leaving metaData null, is caught and
		// printed so the main screen still loads.
		try {
			Bundle metaData = initContext.getPackageManager()
					.getApplicationInfo(initContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
			String projectNumber = metaData.getString("onesignal_google_project_number");
			// the stored value carries a four-character prefix before the number
			String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
			String appId = metaData.getString("onesignal_app_id");
			e2.s(initContext, senderId, appId, e2.G.b, e2.G.c);
		} catch (Throwable t) {
			t.printStackTrace();
		}

		// Both checks are switched off before initialize, so they already apply to this
		// interstitial setup.
		Appodeal.disableLocationPermissionCheck();
		Appodeal.disableWriteExternalStoragePermissionCheck();

		String appKey = "YOUR_APPODEAL_APP_KEY";

		Appodeal.initialize(this, appKey, Appodeal.INTERSTITIAL, true);

		webView = findViewById(R.id.main);

		android.webkit.WebSettings settings_main = webView.getSettings();

		settings_main.setSupportMultipleWindows(true);
		// Multiple windows are supported, but script cannot open one on its own without user
		// action.
		settings_main.setJavaScriptCanOpenWindowsAutomatically(false);
		settings_main.setSupportZoom(false);
		settings_main.setBuiltInZoomControls(false);

		settings_main.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings_main.setLoadWithOverviewMode(true);

		settings_main.setAppCacheEnabled(true);
		settings_main.setSupportZoom(false);
		settings_main.setDisplayZoomControls(false);

		// Pages loaded from file URLs, including the bundled main page, cannot reach other files
		// or origins through script.
		settings_main.setAllowFileAccessFromFileURLs(false);
		settings_main.setAllowUniversalAccessFromFileURLs(false);

		settings_main.setJavaScriptEnabled(true);
		settings_main.setDomStorageEnabled(true);
		settings_main.setCacheMode(WebSettings.LOAD_DEFAULT);

		webView.addJavascriptInterface(new MainJsBridge(this), "Android");

		webView.setScrollbarFadingEnabled(true);
		webView.setWebViewClient(new MainWebClient());
		webView.setWebChromeClient(new MainChromeClient());

		String castInstalled = "false";
		PackageManager pm = this.getPackageManager();
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, which leaves
			// castInstalled as "false".
			pm.getPackageInfo("com.instantbits.cast.webvideo", 0);
			castInstalled = "true";
		} catch (PackageManager.NameNotFoundException ignored) {}

		String notReview = "false";
		int vezes;
		// "vezes" counts launches. It rises by one per launch up to 10; at exactly 10 it jumps to
		// 13 and the review flag is set once. For example, launches that read 0 to 9 store 1 to
		// 10, the next reads 10, stores 13 and passes review=true, and later launches change
		// nothing.
		SharedPreferences prefs = getSharedPreferences("configuracoes", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		vezes = prefs.getInt("vezes", 0);

		if(vezes == 10){
			editor.putInt("vezes",vezes+3);
			editor.apply();
			notReview = "true";
		}else if(vezes < 10){
			editor.putInt("vezes",vezes+1);
			editor.apply();
		}


		// These values are appended without encoding because each is only "true" or "false".
		webView.loadUrl("file:///android_asset/www/main.html?v=2.1&cast=" + castInstalled + "&review=" + notReview);

	}

	public class MainJsBridge {

		public MainJsBridge(Context dContext) {
		}

		@JavascriptInterface
		public void getSaveList() {

			SharedPreferences prefs = getSharedPreferences("configuracoes", Context.MODE_PRIVATE);
			String savelist = prefs.getString("savelist", "");

			webView.post(new SaveListRunnable(Main.this,savelist));

		}


		@JavascriptInterface
		public void getEpisodeView() {

			SharedPreferences prefs = getSharedPreferences("configuracoes", Context.MODE_PRIVATE);
			String episodeview = prefs.getString("episodeview", "");

			webView.post(new EpisodeViewRunnable(Main.this,episodeview));

		}


		@JavascriptInterface
		public void showPressBack() {
			pressedBack = true;
			Toast.makeText(ac.activity, "Clique Novamente Para Sair", Toast.LENGTH_LONG).show();
		}

		@JavascriptInterface
		public void showEmail(String destinatario, String assunto, String corpo) {

			// Only the subject and body are encoded; the recipient is inserted as given. If no
			// mail app exists, a toast is shown instead of a crash.
			String to = "mailto:"+destinatario+"?subject=" + Uri.encode(assunto) + "&body=" + Uri.encode(corpo);
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
			sendIntent.setData(Uri.parse(to));
			try{
				startActivity(sendIntent);
			}catch (android.content.ActivityNotFoundException ex){
				Toast.makeText(ac.activity,"Nem um app de E-mail Instalado!" ,Toast.LENGTH_LONG).show();
			}

		}

		@JavascriptInterface
		public void showShare(String var) {

			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, var);
			sendIntent.setType("text/plain");
			try{
				startActivity(sendIntent);
			}catch (android.content.ActivityNotFoundException ex){
				Toast.makeText(ac.activity,"Nem um app de Mensagem Instalado!" ,Toast.LENGTH_LONG).show();
			}

		}

		@JavascriptInterface
		public void showAddList(String variavel, String conteudo) {

			SharedPreferences prefs = getSharedPreferences("configuracoes", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(variavel,conteudo);
			editor.apply();

		}

		@JavascriptInterface
		public void showToast(String toast) {


			Toast.makeText(ac.activity, toast, Toast.LENGTH_LONG).show();

		}

		@JavascriptInterface
		public void openBrowser(String url) {

		    ac.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

		}


		@JavascriptInterface
		public void showInterstitial() {

			// Nothing happens when no interstitial is loaded; the callbacks are registered right
			// after show is called.
			if(Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
				Appodeal.show(Main.this, Appodeal.INTERSTITIAL);
				Appodeal.setInterstitialCallbacks(new InterstitialCallbacks2(Main.this));
			}

		}

		@JavascriptInterface
		public void showPlayer(String type, String opicion, String url, String poster, String title) {

		    // All five page values are forwarded unchanged as extras under these keys.
		    startActivity(new Intent(Main.this,Players.class).putExtra("type",type).putExtra("opicion",opicion).putExtra("url",url).putExtra("poster",poster).putExtra("title",title));

		}

		@JavascriptInterface
		public void showMaintenance(String data) {

		    startActivity(new Intent(Main.this,Maintenance.class));
		    finish();

		}

		@JavascriptInterface
		public void showMaintenance() {

		    startActivity(new Intent(Main.this,Maintenance.class));
		    finish();

		}

		@JavascriptInterface
		public void showForceUpdate(String data) {

		    // The page's string becomes the update screen's "url" extra, and Main finishes.
		    startActivity(new Intent(Main.this,UpdateIt.class).putExtra("url",data));
		    finish();

		}

	}

	@Override
	public void onBackPressed() {

		// pressedBack is not cleared when the dialog opens, so every later press shows the dialog
		// again.
		if(pressedBack){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.fechar_app);
			builder.setMessage(R.string.sair_app);

			builder.setPositiveButton(R.string.sim, new ConfirmExitListener(this));
			builder.setNegativeButton(R.string.nao, new CancelExitListener(this));

			builder.show();
		}else{
			// While unarmed, the press goes to the page's pressBackAction function instead of
			// leaving; the flag stays false until script calls showPressBack.
			webView.loadUrl("javascript:pressBackAction()");
			pressedBack = false;
		}

	}

	public static final class MainChromeClient extends WebChromeClient {

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, final android.webkit.JsResult dResult) {
			// Every confirm() on the main page resolves to false without a dialog.
			dResult.cancel();
			return true;
		}

	}

	public static class MainWebClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, final String url) {

		}

	}

}
