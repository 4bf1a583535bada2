/*
 * Groups the upload components and gives them the container's worker, settings, logger and clock.
 * Each component adds itself to expectedCount when constructed and to initializedCount in
 * initialize(), so equal counts mean every constructed component is initialised. The controller is
 * not itself a Component. scheduleUpload keeps at most one delayed upload job pending, and
 * startUploads sends stored URIs only when a network is connected.
 */
package measurement;

import app.dispatch.DispatchRunnable;
import common.Holder;

import java.time.Clock;
import java.util.concurrent.atomic.AtomicBoolean;

// Trigger URI uploads; also the container's batch scheduler. start() posts kind 6 to the worker.
public class UploadController {
    public final AppContainer container;
    public final ConfigProvider provider;
    public UploadHandler uploadHandler;
    public TriggerStore triggerStore;
    public CacheCleaner cacheCleaner;
    public ConnectionTracker connectionTracker;
    public ComponentInitializer componentInitializer;
    public TriggerUploader triggerUploader;
    public UploadRunnable uploadRunnable;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int expectedCount;
    public int initializedCount;
    ScheduledTask uploadTask;

    public UploadController(AppContainer container, ConfigProvider provider) {
        this.container = container;
        this.provider = provider;
    }

    public EventLogger worker() {
        return container.eventLogger;
    }

    public AppSettings settings() {
        return container.settings;
    }

    public AppLogger logger() {
        return container.logger;
    }

    public Clock clock() {
        return container.clock;
    }

    public static void requireReady(Object component) {
        AppContainer.requireNonNull(component);
    }

    public void start() {
        // The cast selects the DispatchRunnable constructor that takes a Holder; the holder passed
        // is null.
        worker().post(new DispatchRunnable(this, (Holder) null));
    }

    // Posts kind 2 after the delay, replacing an upload scheduled before.
    public void scheduleUpload(long delayMillis) {
        // Example: scheduling 30000 and then 5000 cancels the first, leaving one run 5000 ms after
        // the second call.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
        uploadTask = new ScheduledTask(worker(), new DispatchRunnable(uploadRunnable, true));
        uploadTask.schedule(delayMillis);
    }

    public void startUploads() {
        // Must run on the worker, where the database reads and the sends then happen.
        worker().checkOnWorkerThread();
        // Without a network nothing is sent and nothing is rescheduled here; the rows stay stored.
        if (!connectionTracker.isConnected()) {
            logger().verbose.log("No network, trigger uploads deferred");
            return;
        }
        triggerUploader.upload();
    }
}
