// Stand-in for the ad SDK's dependency-injection container (the SDK is not shipped here):
// it answers with what its creator put in, by class or by name, and null for anything else.
package com.smaato.sdk.core.di;

import java.util.Map;

public final class DiConstructor {

    private final Map<Object, Object> instances;

    public DiConstructor(Map<Object, Object> instances) {
        this.instances = instances;
    }

    public <T> T get(Class<T> type) {
        return type.cast(instances.get(type));
    }

    public <T> T get(String name, Class<T> type) {
        return type.cast(instances.get(name));
    }
}
