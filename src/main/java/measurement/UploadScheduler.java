/*
 * Adds the uptime that passes between successive update calls into engagementMillis; pendingTask
 * wraps one update at the current uptime for the given worker.
 */
package measurement;

import android.os.SystemClock;

// Engagement time: the foreground time between updates, summed.
public class UploadScheduler {
    public long engagementMillis;
    /**
     * Starts at the uptime of construction, so the first update counts from then.
     */
    long lastUpdate = SystemClock.uptimeMillis();
    public final ScheduledTask pendingTask;

    UploadScheduler(EventLogger worker) {
        pendingTask = new ScheduledTask(worker, () -> update(true, false, SystemClock.uptimeMillis()));
    }

    public void update(boolean foreground, boolean forced, long uptime) {
        engagementMillis += uptime - lastUpdate;
        lastUpdate = uptime;
    }
}
