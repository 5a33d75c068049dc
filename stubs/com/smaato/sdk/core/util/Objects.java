// Stand-in for the ad SDK's Objects helper (the SDK is not shipped here).
package com.smaato.sdk.core.util;

public final class Objects {

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
