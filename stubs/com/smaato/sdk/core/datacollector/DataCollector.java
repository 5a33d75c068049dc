// Stand-in for the ad SDK's data collector (the SDK is not shipped here): it reads the
// device's web user agent.
package com.smaato.sdk.core.datacollector;

import android.content.Context;
import android.webkit.WebSettings;

public final class DataCollector {

    private final Context context;

    public DataCollector(Context context) {
        this.context = context;
    }

    public SystemInfo getSystemInfo() {
        return new SystemInfo(WebSettings.getDefaultUserAgent(context));
    }

    public static final class SystemInfo {
        private final String userAgent;

        public SystemInfo(String userAgent) {
            this.userAgent = userAgent;
        }

        public String getUserAgent() {
            return userAgent;
        }
    }
}
