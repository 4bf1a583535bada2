// Stand-in for the measurement SDK's cached value loader (not served here): c reloads g from the source under lock f.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class I1_2 {
    public final Object f = new Object();
    public volatile Object g;
    public final Runnable c;
    public final List<Object> h = new ArrayList<>();

    public I1_2(Supplier<Object> source) {
        c = () -> g = source.get();
    }
}
