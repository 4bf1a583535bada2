/*
 * Drives the measurement AppContainer under Robolectric through trigger-URI pruning and upload,
 * service-bound session delivery, background scheduling of batch uploads, and trigger
 * registration. setUp points bind requests for the AppMeasurementService component at a local
 * service instance, then builds the container, whose batch scheduler the tests use. Work runs on
 * the eventLogger's worker looper and on the main looper, so settle idles both in turn. insert and
 * uris read and write the trigger_uris table directly. Preferences in measurement_flags and
 * measurement steer the code under test. A test that sets them before construction builds a fresh
 * container.
 */
package measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import app.dispatch.DispatchRunnable;
import com.google.android.gms.measurement.AppMeasurementService;
import com.sun.net.httpserver.HttpServer;
import common.Holder;
import session.SessionDetails;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    final Application app = RuntimeEnvironment.getApplication();
    final String pkg = app.getPackageName();
    final ComponentName name = new ComponentName(app, "com.google.android.gms.measurement.AppMeasurementService");
    final AppMeasurementService service = new AppMeasurementService();
    final SharedPreferences flags = app.getSharedPreferences("measurement_flags", 0);
    final SharedPreferences stored = app.getSharedPreferences("measurement", 0);
    AppContainer c;
    UploadController uploads;

    @Before
    public void setUp() {
        // Binding to this component returns the service's binder, so sessions that the container
        // sends land in service.sessions.
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(null));
        c = new AppContainer(app);
        uploads = c.batchScheduler;
    }

    Looper worker() {
        return c.eventLogger.thread.getLooper();
    }

    void settle() {
        // Work that one looper posts to the other runs in a later round; a chain of more than four
        // such hops would stay pending.
        for (int i = 0; i < 4; i++) {
            shadowOf(worker()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void post(Runnable task) {
        c.eventLogger.post(task);
        settle();
    }

    long scheduledDelay() {
        // The next task time on the worker minus the current uptime gives how far ahead the next
        // task is scheduled.
        return shadowOf(worker()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    void insert(String uri, long time) {
        ContentValues row = new ContentValues();
        row.put("trigger_uri", uri);
        row.put("timestamp_millis", time);
        // Rows go straight into the table, bypassing any code that would filter them on the way
        // in.
        uploads.triggerStore.getDatabase().insert("trigger_uris", null, row);
    }

    List<String> uris() {
        List<String> out = new ArrayList<>();
        // Ordered by trigger_uri, so the assertions compare a stable order.
        try (Cursor cursor = uploads.triggerStore.getDatabase().query("trigger_uris", new String[]{"trigger_uri"}, null, null, null, null, "trigger_uri")) {
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
        }
        return out;
    }

    void setNetwork(boolean on) {
        // Only switching off has an effect; true leaves the shadow's default network in place.
        if (!on) {
            shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
    }

    boolean logged(String msg) {
        // Matches a message prefix among the logs under the Measurement tag.
        return ShadowLog.getLogsForTag("Measurement").stream().anyMatch(l -> l.msg.startsWith(msg));
    }

    @Test
    public void startPrunesTriggerUrisOutsideTtlInBothDirections() {
        // Settling lets the start work from construction finish: initialized is set and a cleanup
        // time is recorded.
        settle();
        assertTrue(uploads.initialized.get());
        assertTrue(uploads.cacheCleaner.lastCleanupTime.get() > 0);
        long now = System.currentTimeMillis();
        long ttl = ConfigKeys.TRIGGER_URI_TTL.get(null);
        // The rows at now - ttl - 1 min and now + ttl + 1 min fall outside the window on each
        // side, and the null-URI row is removed too. Only the row at now - ttl + 1 min survives.
        insert("old", now - ttl - 60000);
        insert("kept", now - ttl + 60000);
        insert("future", now + ttl + 60000);
        insert(null, now);
        // Offline, the run still prunes but logs "No network".
        setNetwork(false);
        post(new DispatchRunnable(uploads, (Holder) null));
        assertEquals(List.of("kept"), uris());
        assertTrue(logged("No network"));
    }

    @Test
    public void uploadsSendEachUriAndKeepFailedRows() throws Exception {
        List<String> hits = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Records the method and path of each request; /ok answers 204 and any other path 500.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            synchronized (hits) {
                hits.add(exchange.getRequestMethod() + " " + path);
            }
            exchange.sendResponseHeaders(path.equals("/ok") ? 204 : 500, -1);
            exchange.close();
        });
        server.start();
        try {
            settle();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            insert(base + "/fail", System.currentTimeMillis());
            insert(base + "/ok", System.currentTimeMillis());
            // One GET per row is sent; the row answered 204 is deleted and the row answered 500 is
            // kept.
            post(new DispatchRunnable(uploads.uploadRunnable, true));
            assertEquals(List.of("GET /fail", "GET /ok"), hits);
            assertEquals(List.of(base + "/fail"), uris());
            // Without a network nothing is sent.
            setNetwork(false);
            post(new DispatchRunnable(uploads.uploadRunnable, true));
            assertEquals(2, hits.size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void tasksWaitForTheServiceAndQueueAgainAfterDisconnect() {
        ServiceController controller = c.serviceController();
        // Each call enqueues a new RetryTask carrying freshly built session details.
        Runnable send = () -> controller.enqueue(new RetryTask(controller, controller.buildSessionDetails(false), 2));
        c.eventLogger.post(send);
        // Idling only the worker enqueues the task, but no session arrives until the main looper
        // runs as well.
        shadowOf(worker()).idle();
        assertEquals(0, service.sessions.size());
        settle();
        assertEquals(1, service.sessions.size());
        // After a disconnect the next task is held instead of delivered; reconnecting releases it,
        // which gives two sessions.
        controller.binder.onServiceDisconnected(name);
        post(send);
        assertEquals(1, service.sessions.size());
        controller.binder.onServiceConnected(name, service.onBind(null));
        settle();
        assertEquals(2, service.sessions.size());
    }

    @Test
    public void backgroundingSendsSessionAndSchedulesBatchUpload() {
        // Turns batch upload on and lists this package for fast upload with a 7000 ms latency. The
        // container is rebuilt below so it reads these values.
        flags.edit().putBoolean("sgtm_batch_upload", true).putStringSet("fast_upload_packages", Set.of(pkg))
                .putLong(pkg + ":sgtm_upload_latency", 7000L).commit();
        stored.edit().putBoolean("fast_upload", true).commit();
        c = new AppContainer(app);
        // The 5 s in the foreground since construction become engagementMillis 5000 on pause.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        c.sessionHandler.callback.onActivityPaused(null);
        settle();
        assertTrue(c.sessionHandler.inBackground);
        assertEquals(5000, c.sessionHandler.scheduler.engagementMillis);
        SessionDetails details = service.sessions.get(0);
        assertEquals(pkg, details.stringField2);
        assertTrue(details.boolField10);
        // With fast_upload set, the upload is scheduled 1000 ms out instead of at the package
        // latency.
        assertEquals(1000, scheduledDelay());

        // Not fast: the package's latency. Restricted: engagement left alone.
        stored.edit().putBoolean("fast_upload", false).commit();
        flags.edit().putBoolean("restricted", true).commit();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        c.sessionHandler.callback.onActivityPaused(null);
        settle();
        // With restricted set, engagement stays at 5000 although 5 more seconds passed, yet a
        // second session is still sent.
        assertEquals(7000, scheduledDelay());
        assertEquals(5000, c.sessionHandler.scheduler.engagementMillis);
        assertEquals(2, service.sessions.size());

        // Back in front 9 s later: both flags clear, and only the 30 ms in front count.
        flags.edit().putBoolean("restricted", false).commit();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(9));
        c.sessionHandler.callback.onActivityResumed(null);
        settle();
        assertFalse(c.sessionHandler.inBackground);
        assertFalse(stored.getBoolean("backgrounded", true));
        ShadowSystemClock.advanceBy(Duration.ofMillis(30));
        c.sessionHandler.callback.onActivityPaused(null);
        settle();
        // 5000 + 30: the 9 s spent in the background are not counted.
        assertEquals(5030, c.sessionHandler.scheduler.engagementMillis);
    }

    @Test
    public void connectivityChangeSchedulesUploadAfterUploadDelay() {
        settle();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        // A connectivity broadcast schedules the upload exactly UPLOAD_DELAY ahead.
        assertEquals((long) ConfigKeys.UPLOAD_DELAY.get(null), scheduledDelay());
    }

    @Test
    public void remoteServiceBefore242600GetsNoSession() {
        ServiceInfo info = new ServiceInfo();
        info.packageName = pkg;
        info.name = name.getClassName();
        // Declares the service in a separate ":remote" process, which makes session delivery
        // depend on the stored service_version.
        info.processName = pkg + ":remote";
        info.applicationInfo = app.getApplicationInfo();
        shadowOf(app.getPackageManager()).addOrUpdateService(info);
        stored.edit().putLong("service_version", 242599).commit();
        c.sessionHandler.callback.onActivityPaused(null);
        settle();
        assertEquals(0, service.sessions.size());
        // 242600 is the first version that gets a session; 242599 gets none.
        stored.edit().putLong("service_version", 242600).commit();
        c.sessionHandler.callback.onActivityPaused(null);
        settle();
        assertEquals(1, service.sessions.size());
    }

    @Test
    public void registerTriggerStoresServiceUrisOnlyWhenEligible() throws Exception {
        c.registerTrigger();
        settle();
        // Without trigger_status set, the call only logs that the app is not eligible.
        assertTrue(logged("registerTrigger called but app not eligible"));

        stored.edit().putLong("trigger_status", 1).commit();
        service.triggerUris.addAll(List.of("https://a.test/1", "https://a.test/2"));
        // A task scheduled 60 s out is installed as the manager's current task, and
        // registerTrigger must cancel it.
        ScheduledTask earlier = new ScheduledTask(c.eventLogger, () -> { });
        earlier.schedule(60000);
        c.triggerManager.scheduledTask = earlier;
        c.registerTrigger();
        // Polls up to 200 rounds of settle plus a 10 ms sleep until both URIs are stored, rather
        // than waiting a fixed time.
        for (int i = 0; i < 200 && uris().size() < 2; i++) {
            settle();
            Thread.sleep(10);
        }
        assertFalse(c.eventLogger.handler.hasCallbacks(earlier.task));
        assertEquals(List.of("https://a.test/1", "https://a.test/2"), uris());
    }
}
