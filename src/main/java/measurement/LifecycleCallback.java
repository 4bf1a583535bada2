/*
 * Turns activity lifecycle events into work on the worker thread for the session. A pause reads
 * uptime and wall-clock time at once, on the calling thread, and posts them as a BackgroundTask. A
 * resume reads uptime and posts a lambda that resets the session's foreground state. The other
 * callbacks do nothing.
 */
package measurement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import app.dispatch.DispatchRunnable;

// Posts the backgrounding job (kind 5) when an activity pauses, and the return to the foreground when one resumes.
public class LifecycleCallback implements Application.ActivityLifecycleCallbacks {
    public final SessionHandler session;

    LifecycleCallback(SessionHandler session) {
        this.session = session;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The times are read here rather than on the worker, so delay in the worker queue does not
        // skew them.
        BackgroundTask task = new BackgroundTask(this, SystemClock.uptimeMillis(), System.currentTimeMillis());
        session.container.eventLogger.post(new DispatchRunnable(task, 5));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long uptime = SystemClock.uptimeMillis();
        // These writes run on the worker in posting order, so they land after any backgrounding
        // job posted by an earlier pause.
        session.container.eventLogger.post(() -> {
            session.scheduler.lastUpdate = uptime;
            // Persists the foreground state; inBackground is the in-memory copy of the same fact.
            session.container.deviceInfoStore.backgrounded.set(false);
            session.inBackground = false;
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
