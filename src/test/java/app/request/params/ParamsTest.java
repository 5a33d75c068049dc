/*
 * Tests the request-parameter helpers: ApiConfigFactory builds an ApiConfig from a DiConstructor
 * map, taking the API url registered as SOMA_API_URL and the user agent through DataCollector, and
 * each consumer writes one value into the map it was given.
 */
package app.request.params;

import android.content.Context;
import android.webkit.WebSettings;

import com.smaato.sdk.core.datacollector.DataCollector;
import com.smaato.sdk.core.di.DiConstructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Test
    public void apiConfigTakesTheUrlAndUserAgentAndRefusesNoUrl() {
        Context context = RuntimeEnvironment.getApplication();
        Map<Object, Object> registered = new HashMap<>();
        // The factory looks values up both by class and by name, so both keys are registered.
        registered.put(DataCollector.class, new DataCollector(context));
        registered.put("SOMA_API_URL", "https://api.example.com");

        ApiConfig config = ApiConfigFactory.INSTANCE.get(new DiConstructor(registered));
        assertEquals("https://api.example.com", config.apiUrl);
        assertEquals(WebSettings.getDefaultUserAgent(context), config.userAgent);

        registered.remove("SOMA_API_URL");
        // A missing url ends in NullPointerException rather than an empty config.
        assertThrows(NullPointerException.class, () -> ApiConfigFactory.INSTANCE.get(new DiConstructor(registered)));
    }

    @Test
    public void consumersPutTheirValueIntoTheCallersMap() {
        HashMap params = new HashMap();
        new BundleConsumer(params).accept("app.com.megahdseries");
        new DeviceModelConsumer(params).accept("Pixel");
        new CoppaConsumer(params).accept(1);
        assertEquals("{bundle=app.com.megahdseries, coppa=1, devicemodel=Pixel}", new TreeMap<>(params).toString());

        // A null coppa is stored as the text "null"; a String instead of a number fails with
        // ClassCastException.
        new CoppaConsumer(params).accept(null);
        assertEquals("null", params.get("coppa"));
        assertThrows(ClassCastException.class, () -> new CoppaConsumer(params).accept("1"));
    }
}
