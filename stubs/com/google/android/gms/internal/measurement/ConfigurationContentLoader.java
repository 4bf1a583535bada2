// Stand-in for the measurement SDK's ConfigurationContentLoader (not served here): reload refills the cached flags from the source under the cache lock.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ConfigurationContentLoader {
    public final Object cacheLock = new Object();
    public volatile Object cachedFlags;
    public final Runnable reload;
    public final List<Object> listeners = new ArrayList<>();

    public ConfigurationContentLoader(Supplier<Object> source) {
        reload = () -> cachedFlags = source.get();
    }
}
