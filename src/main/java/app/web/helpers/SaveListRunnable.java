/*
 * Pushes the stored save list into Main's page through setSaveList; quote makes it one escaped
 * JavaScript string, so JSON text arrives as a string, not parsed.
 */
package app.web.helpers;

import org.json.JSONObject;

import app.com.megahdseries.Main;

public class SaveListRunnable implements Runnable {

    private final Main main;
    private final String savelist;

    public SaveListRunnable(Main main, String savelist) {
        this.main = main;
        this.savelist = savelist;
    }

    @Override
    public void run() {
        main.webView.loadUrl("javascript:setSaveList(" + JSONObject.quote(savelist) + ")");
    }
}
