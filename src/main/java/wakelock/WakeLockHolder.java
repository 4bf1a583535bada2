package wakelock;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import app.dispatch.DispatchRunnable;

/** Counts holds on one Android wake lock; the Android lock is held while count is above 0. */
public class WakeLockHolder {
    public final Object lock = new Object();
    public final String tag;
    public final PowerManager.WakeLock wakeLock;
    public int count;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    /** Takes one hold; kind 9 force-releases it if it is still held after the timeout. */
    public void acquire(long timeoutMillis) {
        synchronized (lock) {
            count++;
            wakeLock.acquire();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 9), timeoutMillis);
    }

    public void decrement() {
        synchronized (lock) {
            if (count > 0 && --count == 0) {
                wakeLock.release();
            }
        }
    }

    public void release() {
        decrement();
    }
}
