package app.com.megahdseries;

import com.appodeal.ads.Appodeal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import d.k.e2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startLoadsMainPageAndRegistersPushAndAds() throws Exception {
        Main main = (Main) Launch.launch();

        assertEquals("file:///android_asset/www/main.html?v=2.1&cast=false&review=false",
                shadowOf(main.webView).getLastLoadedUrl());
        assertEquals("000000000000", e2.senderId);
        assertEquals("00000000-0000-0000-0000-000000000000", e2.appId);
        assertEquals(Appodeal.INTERSTITIAL, Appodeal.adTypes);
    }
}
