/*
 * An immutable record of one activity pause: the callback that saw it, and uptime and wall-clock
 * times taken together.
 */
package measurement;

public class BackgroundTask {
    public final LifecycleCallback callback;
    public final long uptime;
    public final long timestamp;

    BackgroundTask(LifecycleCallback callback, long uptime, long timestamp) {
        this.callback = callback;
        this.uptime = uptime;
        this.timestamp = timestamp;
    }
}
