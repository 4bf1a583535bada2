// Stand-in for androidx's LiveData (not served here): a data lock, the pending value or the not-set marker, setValue delivers.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.dispatch.DispatchRunnable;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public Object pendingData = NOT_SET;
    public Object value = NOT_SET;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    /** Stores value in pendingData; posts kind 14 unless a delivery is already pending. */
    public void postValue(Object v) {
        boolean post;
        synchronized (dataLock) {
            post = pendingData == NOT_SET;
            pendingData = v;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 14));
        }
    }

    public void setValue(Object v) {
        value = v;
        for (Consumer<Object> observer : observers) {
            observer.accept(v);
        }
    }
}
