/*
 * Hands a stored episode-view string to Main's page by loading a javascript: URL that calls
 * setEpisodeView, with JSONObject.quote turning the value into one escaped JavaScript string
 * literal.
 */
package app.web.helpers;

import org.json.JSONObject;

import app.com.megahdseries.Main;

public class EpisodeViewRunnable implements Runnable {

    private final Main main;
    private final String episodeview;

    public EpisodeViewRunnable(Main main, String episodeview) {
        this.main = main;
        this.episodeview = episodeview;
    }

    @Override
    public void run() {
        main.webView.loadUrl("javascript:setEpisodeView(" + JSONObject.quote(episodeview) + ")");
    }
}
