/*
 * Appodeal interstitial listener whose every callback has an empty body, so registering it changes
 * nothing when an ad loads, shows, fails, is clicked, closes or expires.
 */
package app.web.helpers;

import com.appodeal.ads.InterstitialCallbacks;

import app.com.megahdseries.Main;

// Follows an interstitial that the page asked for; nothing in Main waits on it.
public class InterstitialCallbacks2 implements InterstitialCallbacks {

    /**
     * The Main argument is neither stored nor used.
     */
    public InterstitialCallbacks2(Main main) {
    }

    @Override
    public void onInterstitialLoaded(boolean isPrecache) { }
    @Override
    public void onInterstitialFailedToLoad() { }
    @Override
    public void onInterstitialShown() { }
    @Override
    public void onInterstitialShowFailed() { }
    @Override
    public void onInterstitialClicked() { }
    @Override
    public void onInterstitialClosed() { }
    @Override
    public void onInterstitialExpired() { }
}
