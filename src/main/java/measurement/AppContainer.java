/*
 * Builds the measurement components in a fixed order and gives them shared access to the context,
 * clock, settings and a private preferences file. Each component receives the container, so a
 * component built later can reach earlier ones through its fields. The worker thread (EventLogger)
 * comes first because SessionHandler's constructor already hands it to its scheduler. The
 * UploadController is built last, and its start() posts the first worker job before the
 * constructor returns.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

import app.dispatch.DispatchRunnable;

import java.time.Clock;

// Creates and holds the measurement components of one app.
public class AppContainer {
    public final Context context;
    /**
     * A UTC wall clock that components share through UploadController.clock().
     */
    public final Clock clock = Clock.systemUTC();
    public final EventLogger eventLogger;
    public final AppLogger logger;
    public final AppSettings settings;
    public final ConfigStore configStore;
    public final DeviceInfoStore deviceInfoStore;
    public final SessionHandler sessionHandler;
    public final TriggerManager triggerManager;
    final ServiceController serviceController;
    public final UploadController batchScheduler;

    public AppContainer(Context context) {
        this.context = context;
        (eventLogger = new EventLogger(this)).initialize();
        (logger = new AppLogger(this)).initialize();
        // AppSettings is not a Component, so it has no initialize step; its provider reads the
        // measurement_flags preferences.
        settings = new AppSettings(new ConfigProvider(context));
        (configStore = new ConfigStore(this)).initialize();
        (deviceInfoStore = new DeviceInfoStore(this)).initialize();
        (sessionHandler = new SessionHandler(this)).initialize();
        (triggerManager = new TriggerManager(this)).initialize();
        (serviceController = new ServiceController(this)).initialize();
        // UploadController is not a Component either and gets no initialize call; its own
        // components count themselves on it instead.
        batchScheduler = new UploadController(this, settings.provider);
        // First on the worker, so uploads are set up before any job that schedules one.
        batchScheduler.start();
    }

    /**
     * Every call opens the same private measurement file; ConfigStore, DeviceInfoStore and
     * CacheCleaner all read and write through it.
     */
    SharedPreferences prefs() {
        return context.getSharedPreferences("measurement", Context.MODE_PRIVATE);
    }

    public ServiceController serviceController() {
        return serviceController;
    }

    /**
     * Posts kind 8 with the container as argument; the work runs later on the worker, not on the
     * caller's thread.
     */
    public void registerTrigger() {
        eventLogger.post(new DispatchRunnable(this, 8));
    }

    // The one check behind every require* name: the component exists and, if a Component, is initialised.
    public static void requireNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        // Example: a ConfigStore whose initialize() has not run fails here, while a non-null plain
        // object such as AppSettings passes.
        if (component instanceof Component && !((Component) component).initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /**
     * This is the same check as requireNonNull under another name, as are the two methods that
     * follow.
     */
    public static void requireActive(Object component) {
        requireNonNull(component);
    }

    public static void requireInitialized(Object component) {
        requireNonNull(component);
    }

    public static void requireComponent(Object component) {
        requireNonNull(component);
    }
}
