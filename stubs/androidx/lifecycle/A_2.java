// Stand-in for androidx's LiveData (not served here): a lock, f pending value, k not-set marker, j(value) delivers.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.dispatch.DispatchRunnable;

public class A_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public Object f = k;
    public Object value = k;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    /** Stores value in f; posts kind 14 unless a delivery is already pending. */
    public void postValue(Object v) {
        boolean post;
        synchronized (a) {
            post = f == k;
            f = v;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 14));
        }
    }

    public void j(Object v) {
        value = v;
        for (Consumer<Object> observer : observers) {
            observer.accept(v);
        }
    }
}
