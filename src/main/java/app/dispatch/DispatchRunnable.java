/*
 * Packs many small jobs into one Runnable. The constructor stores a target object and an integer
 * kind, and run() casts the target to the type that kind expects and does that one job. The jobs
 * include measurement upload setup and scheduling, moving the app to the background, registering
 * triggers, service callbacks, releasing a wake lock on timeout, posting fragment and LiveData
 * work, a work-item loop for a background messaging service, evicting idle tasks from a
 * delayed-task queue, rebuilding the toolbar menu, list animations and RPC timeouts. Kind 1
 * reposts the same instance each animation frame. Kind 16 posts a new kind 15 instance that wraps
 * itself. A target whose type does not match the kind fails with a ClassCastException when run.
 */
package app.dispatch;

import measurement.AppContainer;
import measurement.AppLogger;
import measurement.AppSettings;
import measurement.BackgroundTask;
import measurement.BackoffTimer;
import measurement.CacheCleaner;
import measurement.ComponentInitializer;
import measurement.ConfigKeys;
import measurement.ConfigProvider;
import measurement.ConfigStore;
import measurement.ConnectionTracker;
import measurement.DeviceInfoStore;
import measurement.EventLogger;
import measurement.FlagDefinition;
import measurement.ReceiverHolder;
import measurement.RetryTask;
import measurement.ScheduledTask;
import measurement.ServiceBinder;
import measurement.ServiceController;
import measurement.ServiceTaskRunnable;
import session.SessionDetails;
import measurement.SessionHandler;
import measurement.TaskRunnable;
import measurement.TriggerManager;
import measurement.TriggerStore;
import measurement.TriggerUploader;
import measurement.UploadController;
import measurement.UploadHandler;
import measurement.UploadRunnable;
import measurement.UploadScheduler;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Helpers;
import androidx.fragment.app.SignOutCallback;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import io.flutter.plugins.firebase.messaging.JobIntentService;

import appbar.ToolbarWindowCallback;
import appcontext.AppContextStore;
import callback.MessageDispatchTask;
import common.Holder;
import items.ItemHolder;
import jobs.MessageEnvelope;
import jobs.MessageSource;
import menu.MenuWrapper;
import pool.DelayedTaskQueue;
import processor.ServiceRef;
import recycler.AnimationHolder;
import recycler.LayoutCallback;
import recycler.ListAnimator;
import rpc.CompletionListener;
import rpc.ListenerRegistration;
import rpc.PendingCall;
import scroll.ScrollController;
import scroll.ScrollState;
import service.ConnectionCallback;
import app.status.ErrorStatus;
import api.LogSink;
import tasks.DelayedTask;
import utils.TaskUtils;
import wakelock.WakeLockHolder;
import widget.PopupListView;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import client.ClientConnection;
import client.RpcClient;

import checks.ArgumentChecker;

/**
 * Runs one of several unrelated tasks, selected by {@code kind}, on {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The object the chosen job works on. Its runtime type must match the cast run() makes for
     * this kind: for example a ScrollController for kind 1, a ServiceRef for kind 16 and a
     * DelayedTaskQueue for kind 17.
     */
    public final Object target;
    /**
     * Picks the branch of run(). Values 0 through 26 have their own cases, and any other value,
     * negative ones included, treats target as a ClientConnection.
     */
    public final int kind;
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object value = ((Holder) this.target).value;
                return;
            }
            case 1: {
                // Kind 1 is one frame of auto-scroll. It does anything only while the controller
                // is animating. It scrolls the list by an amount eased over time, then posts
                // itself for the next animation frame until the ramp-down ends or shouldAnimate()
                // returns false.
                ScrollController controller = (ScrollController) this.target;
                PopupListView targetView = controller.target;
                ScrollState scrollState = controller.scroller;
                if (controller.animating) {
                    // A pending reset restarts the ramp from now. No stop time is set yet, and the
                    // delta is measured from the start time, so the first frame's elapsed time is
                    // close to zero.
                    if (controller.needsReset) {
                        controller.needsReset = false;
                        long startTime = scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.stopTime = -1L;
                        scrollState.deltaTime = startTime;
                        scrollState.stopValue = 0.5F;
                    }
                    // Scrolling continues while no stop time is set (stopTime <= 0) or while the
                    // ramp-down after it has not yet run out. For example, stopTime 1000 with
                    // rampDownDuration 500 keeps frames running until time 1500.
                    if ((scrollState.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollState.stopTime + scrollState.rampDownDuration) && controller.shouldAnimate()) {
                        // On the first scrolling frame, one ACTION_CANCEL is sent to the view so a
                        // touch gesture in progress ends before the list moves under it. The event
                        // is recycled because it came from MotionEvent.obtain().
                        if (controller.needsCancel) {
                            controller.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // deltaTime is set from the start time on reset, so a zero here means the
                        // ramp never started and the elapsed time below would have no base.
                        if (scrollState.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long osUpTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = scrollState.valueAt(osUpTime);
                        long timePassed = osUpTime - scrollState.deltaTime;
                        // Storing this frame's time makes the next frame measure only its own
                        // interval.
                        scrollState.deltaTime = osUpTime;
                        // The factor 4v(1-v) reaches its peak of 1 at v = 0.5 and is 0 at v = 0 or
                        // v = 1. For example, 16 ms elapsed, v = 0.5 and velocity 2 give a step of
                        // 32, and the int cast truncates the result toward zero.
                        int scrollX = (int) (timePassed * (value * 4.0f + -4.0f * value * value) * scrollState.velocity);
                        controller.listView.scrollListBy(scrollX);
                        // Reposting this same runnable gives one scroll step per animation frame.
                        targetView.postOnAnimation(this);
                    } else {
                        // Clearing the flag ends the cycle: the next run finds animating false and
                        // returns without posting again.
                        controller.animating = false;
                    }
                }
                return;
            }
            case 2: {
                // Kind 2 starts uploads on the controller held by the UploadRunnable.
                UploadRunnable uploadRunnable = (UploadRunnable) this.target;
                uploadRunnable.uploadController.startUploads();
                return;
            }
            case 3: {
                // Kind 3 reports a disconnect to the service controller. It names the component
                // from the app context and a fixed service class name.
                ServiceController controller = ((ServiceBinder) this.target).controller;
                Context context = ((AppContainer) controller.container).context;
                controller.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 4: {
                // Kind 4 reaches the controller through the callback's binder. It checks the event
                // logger with requireActive, then posts a ServiceTaskRunnable of kind 0 through
                // it.
                ServiceController controller = ((ServiceBinder) ((ConnectionCallback) this.target).binder).controller;
                EventLogger eventLogger = ((AppContainer) controller.container).eventLogger;
                AppContainer.requireActive(eventLogger);
                eventLogger.post(new ServiceTaskRunnable(controller, 0));
                return;
            }
            case 5: {
                // Kind 5 records that the app moved to the background. It marks the device store
                // and the session as backgrounded and pauses scheduled uploads when the settings
                // are unrestricted. It then logs the timestamp, sends session details to the
                // service and, if that flag is on, schedules a batch upload.
                BackgroundTask backgroundTask = (BackgroundTask) this.target;
                SessionHandler sessionHandler = (SessionHandler) backgroundTask.callback.session;
                sessionHandler.checkOnWorkerThread();
                AppContainer appContainer = (AppContainer) sessionHandler.container;
                AppLogger logger = appContainer.logger;
                Context context = appContainer.context;
                AppContainer.requireActive(logger);
                logger.debug.log("Application going to the background");
                DeviceInfoStore deviceInfoStore = appContainer.deviceInfoStore;
                AppContainer.requireInitialized(deviceInfoStore);
                deviceInfoStore.backgrounded.set(true);
                sessionHandler.checkOnWorkerThread();
                sessionHandler.inBackground = true;
                AppSettings appSettings = appContainer.settings;
                // Only unrestricted settings pass the task's uptime to the scheduler and cancel
                // its pending task. Restricted settings leave the scheduler as it was.
                if (!appSettings.isRestricted()) {
                    long scheduleTime = backgroundTask.uptime;
                    UploadScheduler uploadScheduler = sessionHandler.scheduler;
                    uploadScheduler.update(false, false, scheduleTime);
                    uploadScheduler.pendingTask.cancel();
                }
                long taskTime = backgroundTask.timestamp;
                AppContainer.requireActive(logger);
                logger.info.logValue(taskTime, "Application backgrounded at: timestamp_millis");
                TriggerManager triggerManager = appContainer.triggerManager;
                AppContainer.requireComponent(triggerManager);
                triggerManager.checkOnWorkerThread();
                AppContainer app = (AppContainer) triggerManager.container;
                triggerManager.checkInitialized();
                ServiceController controller = app.serviceController();
                controller.checkOnWorkerThread();
                controller.checkInitialized();
                // The labeled block lets the version check skip only the session send; the
                // batch-upload step below still runs.
                sendSession: {
                    // A remote service older than this version gets no session update.
                    if (controller.isRemote()) {
                        ConfigStore configStore = ((AppContainer) controller.container).configStore;
                        AppContainer.requireInitialized(configStore);
                        if (configStore.getServiceVersion() < 242600) {
                            break sendSession;
                        }
                    }
                    ServiceController sessionController = app.serviceController();
                    sessionController.checkOnWorkerThread();
                    sessionController.checkInitialized();
                    // The session details are built on the same controller the version check used,
                    // then queued there wrapped in a RetryTask of kind 2.
                    SessionDetails sessionDetails = sessionController.buildSessionDetails(true);
                    sessionController.enqueue(new RetryTask(sessionController, sessionDetails, 2));
                }
                if (appSettings.isEnabled(null, ConfigKeys.SGTM_BATCH_UPLOAD)) {
                    ConfigStore configStore = appContainer.configStore;
                    AppContainer.requireInitialized(configStore);
                    // If fast upload is enabled for this package, the minimum delay is 1000 ms.
                    // Otherwise it comes from the per-package upload latency setting.
                    long minimumDelay = configStore.isFastUploadEnabled(context.getPackageName(), appSettings.flags) ? 1000L : appSettings.getLong(context.getPackageName(), ConfigKeys.SGTM_UPLOAD_LATENCY);
                    AppContainer.requireActive(logger);
                    logger.verbose.logValue(minimumDelay, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AppContainer.requireNonNull(appContainer.batchScheduler);
                    appContainer.batchScheduler.scheduleUpload(minimumDelay);
                }
                return;
            }
            case 6: {
                // Kind 6 finishes UploadController setup. It builds each sub-component, calls
                // initialize() on it, and only then stores it in the controller field. It also
                // installs the config provider into the settings, then prunes stale trigger URIs,
                // records a first cleanup time if none exists, and starts uploads.
                UploadController uploadController = (UploadController) this.target;
                uploadController.worker().checkOnWorkerThread();
                uploadController.uploadHandler = new UploadHandler(uploadController);
                TriggerStore triggerStore = new TriggerStore(uploadController);
                triggerStore.initialize();
                uploadController.triggerStore = triggerStore;
                ConfigProvider provider = uploadController.provider;
                AppSettings appSettings = uploadController.settings();
                // The provider must be non-null before it replaces the settings' provider.
                ArgumentChecker.checkNotNull(provider);
                appSettings.provider = provider;
                CacheCleaner cacheCleaner = new CacheCleaner(uploadController);
                cacheCleaner.initialize();
                uploadController.cacheCleaner = cacheCleaner;
                ConnectionTracker connectionTracker = new ConnectionTracker(uploadController);
                connectionTracker.initialize();
                uploadController.connectionTracker = connectionTracker;
                ComponentInitializer componentInitializer = new ComponentInitializer(uploadController, 1);
                componentInitializer.initialize();
                uploadController.componentInitializer = componentInitializer;
                TriggerUploader triggerUploader = new TriggerUploader(uploadController);
                triggerUploader.initialize();
                uploadController.triggerUploader = triggerUploader;
                uploadController.uploadRunnable = new UploadRunnable(uploadController);
                // A count mismatch is only logged as an error. Setup continues and the initialized
                // flag is still set.
                if (uploadController.initializedCount != uploadController.expectedCount) {
                    uploadController.logger().errors.logValues(uploadController.initializedCount, uploadController.expectedCount, "Not all upload components initialized");
                }
                // Set only after every component field above has been assigned.
                uploadController.initialized.set(true);
                uploadController.logger().verbose.log("UploadController is now fully initialized");
                uploadController.worker().checkOnWorkerThread();
                // The trigger store must be ready before cleanUp() and the database pruning run.
                UploadController.requireReady(triggerStore);
                triggerStore.cleanUp();
                triggerStore.checkOnWorkerThread();
                triggerStore.checkInitialized();
                if (triggerStore.isDatabaseReady()) {
                    FlagDefinition flagDefinition = ConfigKeys.TRIGGER_URI_TTL;
                    // A TTL of zero turns off pruning of trigger URIs.
                    if (((Long) flagDefinition.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        AppContainer app = (AppContainer) triggerStore.container;
                        app.clock.getClass();
                        long timestamp = System.currentTimeMillis();
                        String nowText = String.valueOf(timestamp);
                        String maxAgeText = String.valueOf(flagDefinition.get(null));
                        // Deletes rows whose timestamp is further from now than the TTL in either
                        // direction. For example, with now 10000 and TTL 3000, rows stamped before
                        // 7000 or after 13000 are removed. Both values are bound as strings, so
                        // the SQL casts the TTL back to an integer.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{nowText, maxAgeText});
                        if (deleted > 0) {
                            AppLogger logger = app.logger;
                            AppContainer.requireActive(logger);
                            logger.verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A zero last-cleanup time means none has been recorded, so the current time is
                // stored as the starting point.
                if (uploadController.cacheCleaner.lastCleanupTime.get() == 0) {
                    BackoffTimer backoffTimer = uploadController.cacheCleaner.lastCleanupTime;
                    uploadController.clock().getClass();
                    backoffTimer.set(System.currentTimeMillis());
                }
                // Uploads start only after every component has been created and assigned.
                uploadController.startUploads();
                return;
            }
            case 7: {
                // Kind 7 schedules a batch upload, using the configured upload delay as the
                // minimum delay.
                AppContainer appContainer = (AppContainer) ((ReceiverHolder) this.target).container;
                AppContainer.requireNonNull(appContainer.batchScheduler);
                appContainer.batchScheduler.scheduleUpload(((Long) ConfigKeys.UPLOAD_DELAY.get(null)).longValue());
                return;
            }
            case 8: {
                // Kind 8 registers a trigger only when the config store reports trigger status 1.
                // In that case it cancels any trigger task already scheduled and runs a
                // TaskRunnable of kind 3 on a new thread. Any other status only logs a warning.
                AppContainer appContainer = (AppContainer) this.target;
                ConfigStore configStore = appContainer.configStore;
                TriggerManager triggerManager = appContainer.triggerManager;
                AppContainer.requireInitialized(configStore);
                configStore.checkOnWorkerThread();
                if (configStore.getTriggerStatus() == 1L) {
                    AppContainer.requireComponent(triggerManager);
                    triggerManager.checkOnWorkerThread();
                    ScheduledTask scheduledTask = triggerManager.scheduledTask;
                    // There may be no scheduled task yet, so it is cancelled only if present.
                    if (scheduledTask != null) {
                        scheduledTask.cancel();
                    }
                    AppContainer.requireComponent(triggerManager);
                    TaskRunnable runnable = new TaskRunnable(triggerManager, 3);
                    new Thread(runnable).start();
                } else {
                    AppLogger logger = appContainer.logger;
                    AppContainer.requireActive(logger);
                    logger.warnings.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 9: {
                // Kind 9 handles a wake-lock timeout under the holder's lock. If the lock is still
                // held, it logs and decrements once. If the lock is still held after that, the
                // count is forced to 1 before release(). For example, a count of 3 drops to 2, is
                // set to 1, then is released.
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                Object lock = wakeLockHolder.lock;
                synchronized (lock) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.decrement();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.count = 1;
                            wakeLockHolder.release();
                        }
                    }
                }
                return;
            }
            case 10: {
                // Kind 10 calls the registered completion listener while holding the registration
                // lock. If no listener is set, nothing is called.
                ListenerRegistration registration = (ListenerRegistration) this.target;
                synchronized (registration.lock) {
                    CompletionListener listener = (CompletionListener) registration.listener;
                    if (listener != null) {
                        listener.onComplete();
                    }
                }
                return;
            }
            case 11: {
                DialogFragment fragment = (DialogFragment) this.target;
                // Kind 11 passes the fragment's dialog to its dismiss listener.
                fragment.onDismissListener.onDismiss(fragment.dialog);
                return;
            }
            case 12: {
                Fragment fragment = (Fragment) this.target;
                Object view = fragment.view;
                if (view != null) {
                    fragment.stateHolder().getClass();
                }
                return;
            }
            case 13: {
                FragmentManager manager = (FragmentManager) this.target;
                // Kind 13 runs the manager's pending fragment transactions, passing true.
                manager.execPendingActions(true);
                return;
            }
            case 14: {
                // Kind 14 delivers a value posted from another thread. Under the data lock, it
                // takes the pending value and resets the slot to NOT_SET. setValue() then runs
                // outside the lock.
                LiveData liveValue = (LiveData) this.target;
                Object lock = liveValue.dataLock;
                Object pending;
                synchronized (lock) {
                    pending = liveValue.pendingData;
                    // Resetting to NOT_SET marks the slot as empty, so the next post schedules a
                    // fresh delivery instead of only replacing the pending value.
                    liveValue.pendingData = LiveData.NOT_SET;
                }
                liveValue.setValue(pending);
                return;
            }
            case 15: {
                // Kind 15 is posted by kind 16 with that DispatchRunnable as its target, so the
                // ServiceRef sits one level deeper. It tells the service that its processor has
                // finished.
                ServiceRef serviceRef = (ServiceRef) ((DispatchRunnable) this.target).target;
                JobIntentService service = (JobIntentService) serviceRef.service;
                service.processorFinished();
                return;
            }
            case 16: {
                // Delivers queued work items until none are left, then reports completion.
                while (true) {
                    // Each pass takes the next envelope from the job engine if there is one.
                    // Otherwise it removes the oldest entry from the compat queue while holding
                    // that list's lock.
                    JobIntentService service = (JobIntentService) ((ServiceRef) this.target).service;
                    MessageSource messageSource = service.jobEngine;
                    MessageEnvelope messageEnvelope;
                    if (messageSource == null || (messageEnvelope = messageSource.dequeue()) == null) {
                        ArrayList arrayList = service.compatQueue;
                        synchronized (arrayList) {
                            if (service.compatQueue.size() > 0) {
                                messageEnvelope = (MessageEnvelope) service.compatQueue.remove(0);
                            } else {
                                messageEnvelope = null;
                            }
                        }
                    }
                    // When no work is left, a kind 15 runnable wrapping this instance is posted to
                    // the handler and the loop ends.
                    if (messageEnvelope == null) {
                        Handler handler = (Handler) ((ServiceRef) this.target).handler;
                        handler.post(new DispatchRunnable(this, 15));
                        return;
                    }
                    Intent intent = messageEnvelope.getIntent();
                    Context context = (FlutterFirebaseMessagingBackgroundService) service;
                    FlutterFirebaseMessagingBackgroundService.backgroundHandler.getClass();
                    deliver: {
                        // A stored callback handle of 0, which is also the default when none is
                        // saved, means no background handler is registered. The message is then
                        // only logged, but its envelope is still completed.
                        if (AppContextStore.applicationContext.getSharedPreferences("io.flutter.firebase.messaging.callback", Context.MODE_PRIVATE).getLong("callback_handle", 0L) != 0L) {
                            List list = FlutterFirebaseMessagingBackgroundService.messagingQueue;
                            synchronized (list) {
                                // Until the background handler has started, intents go into the
                                // shared messaging queue instead of being delivered now. The check
                                // and the add happen under the queue's lock.
                                if (!FlutterFirebaseMessagingBackgroundService.backgroundHandler.started.get()) {
                                    Log.i("FLTFireMsgService", "Service has not yet started, messages will be queued.");
                                    list.add(intent);
                                    break deliver;
                                }
                            }
                            // The worker waits on a one-count latch that is handed to the
                            // main-thread task. It moves to the next envelope only after that
                            // latch counts down, so messages are handled one at a time and in
                            // order.
                            CountDownLatch countDownLatch = new CountDownLatch(1);
                            Handler handler = new Handler(context.getMainLooper());
                            MessageDispatchTask messageDispatchTask = new MessageDispatchTask(intent, countDownLatch);
                            handler.post(messageDispatchTask);
                            try {
                                countDownLatch.await();
                            } catch (InterruptedException e) {
                                // An interrupt ends the wait early, and the envelope is still
                                // completed below.
                                Log.i("FLTFireMsgService", "Exception waiting to execute Dart callback", e);
                            }
                        } else {
                            Log.w("FLTFireMsgService", "A background message could not be handled in Dart as no onBackgroundMessage handler has been registered.");
                        }
                    }
                    // Every path out of the labeled block reaches this line, so each envelope
                    // taken is completed exactly once.
                    messageEnvelope.complete();
                }
            }
            case 17: {
                // Evicts the longest-idle task, or waits until the next one may expire.
                while (true) {
                    // Kind 17 is the queue's cleanup loop. Each pass either evicts one idle task
                    // and loops again at once, or sleeps until the longest-idle task could expire.
                    // When the queue holds no tasks, it clears cleanupRunning and returns.
                    DelayedTaskQueue queue = (DelayedTaskQueue) this.target;
                    long uptimeNanos = System.nanoTime();
                    long waitNanos;
                    cleanup: {
                        DelayedTask longestIdleTask;
                        synchronized (queue) {
                            longestIdleTask = null;
                            long longestIdle = Long.MIN_VALUE;
                            int idleCount = 0;
                            int busyCount = 0;
                            for (DelayedTask task : (ArrayDeque<DelayedTask>) queue.tasks) {
                                // A task with a positive pruneAndCount result counts as busy and
                                // is never a candidate for eviction.
                                if (queue.pruneAndCount(task, uptimeNanos) > 0) {
                                    busyCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleNanos = uptimeNanos - task.idleSince;
                                if (idleNanos > longestIdle) {
                                    longestIdleTask = task;
                                    longestIdle = idleNanos;
                                }
                            }
                            waitNanos = queue.keepAliveNanos;
                            // Nothing is evicted while the longest idle time is below
                            // keepAliveNanos and the idle count is within maxIdle. For example,
                            // keep-alive 300 ms, maxIdle 5 and 2 idle tasks with the longest idle
                            // for 100 ms give no eviction and a 200 ms wait.
                            if (longestIdle < waitNanos && idleCount <= queue.maxIdle) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdle;
                                    break cleanup;
                                }
                                // With only busy tasks, the loop waits one full keep-alive period
                                // before scanning again.
                                if (busyCount > 0) {
                                    break cleanup;
                                }
                                // An empty queue clears the running flag while still under the
                                // queue lock, and -1 tells the loop to exit.
                                queue.cleanupRunning = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            // The task is removed under the lock, but its resource is closed after
                            // the lock is released.
                            queue.tasks.remove(longestIdleTask);
                        }
                        TaskUtils.closeQuietly(longestIdleTask.resource);
                        // A wait of zero makes the loop scan again at once for another task to
                        // evict.
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait() takes milliseconds plus leftover nanoseconds. For example,
                        // 2500000 ns becomes 2 ms and 500000 ns.
                        long waitMillis = waitNanos / 1000000L;
                        long extraNanos = waitNanos - 1000000L * waitMillis;
                        DelayedTaskQueue lock = (DelayedTaskQueue) this.target;
                        synchronized (lock) {
                            try {
                                // A notify on the queue or an interrupt ends the wait early, and
                                // either way the loop scans again.
                                lock.wait(waitMillis, (int) extraNanos);
                            } catch (InterruptedException e) {}
                        }
                    }
                }
            }
            case 18: {
                // Kind 18 rebuilds the options menu. If the menu is a MenuWrapper, its updates are
                // suspended while the window callback clears and refills it. The finally block
                // resumes updates even if the callback throws.
                ToolbarWindowCallback toolbarCallback = (ToolbarWindowCallback) this.target;
                Window.Callback windowCallback = toolbarCallback.windowCallback;
                Menu menu = toolbarCallback.getMenu();
                MenuWrapper contextMenuWrapper = menu instanceof MenuWrapper ? (MenuWrapper) menu : null;
                if (contextMenuWrapper != null) {
                    contextMenuWrapper.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If the callback declines to create the panel, prepare is not called. If
                    // either step returns false, the menu is left empty rather than partly filled.
                    if (!windowCallback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (contextMenuWrapper != null) {
                        contextMenuWrapper.resumeUpdates();
                    }
                }
            }
            case 19: {
                // Kind 19 clears the stored hover runnable, then refreshes the view's drawable
                // state.
                PopupListView listView = (PopupListView) this.target;
                listView.hoverRunnable = null;
                listView.drawableStateChanged();
                return;
            }
            case 20: {
                Toolbar toolbar = (Toolbar) this.target;
                // Kind 20 shows the toolbar's overflow menu.
                toolbar.showOverflowMenu();
                return;
            }
            case 21: {
                // Kind 21 fades the animator from its current value back to 0 over 500 ms. State 1
                // cancels the running animation first, state 2 restarts directly, and any other
                // state returns unchanged. The state becomes 3 before the restart.
                AnimationHolder animationHolder = (AnimationHolder) this.target;
                ValueAnimator valueAnimator = animationHolder.animator;
                int state = animationHolder.state;
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                animationHolder.state = 3;
                float[] values = new float[2];
                // Starting from the current animated value avoids a jump when the fade begins.
                values[0] = (Float) valueAnimator.getAnimatedValue();
                values[1] = 0.0f;
                valueAnimator.setFloatValues(values);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 22: {
                // Kind 22 does work only when the RecyclerView has an item animator and at least
                // one of its pending removal, move, change or addition lists is non-empty.
                RecyclerView recyclerView = (RecyclerView) this.target;
                LayoutCallback layoutCallback = recyclerView.itemAnimator;
                if (layoutCallback != null) {
                    ListAnimator itemAnimator = (ListAnimator) layoutCallback;
                    ArrayList pendingRemovals = itemAnimator.pendingRemovals;
                    ArrayList additionsList = itemAnimator.additionsList;
                    ArrayList changesList = itemAnimator.changesList;
                    ArrayList movesList = itemAnimator.movesList;
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = itemAnimator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = itemAnimator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = itemAnimator.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        Iterator removalIterator = pendingRemovals.iterator();
                        if (removalIterator.hasNext()) {
                            removalIterator.next().getClass();
                            throw new ClassCastException();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            movesList.add(moves);
                            pendingMoves.clear();
                            if (!removalsEmpty) {
                                ItemHolder.check(moves.get(0));
                                throw null;
                            }
                            Iterator moveIterator = moves.iterator();
                            if (moveIterator.hasNext()) {
                                ItemHolder.check(moveIterator.next());
                                throw null;
                            }
                            moves.clear();
                            movesList.remove(moves);
                        }
                        if (!changesEmpty) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            changesList.add(changes);
                            pendingChanges.clear();
                            if (!removalsEmpty) {
                                ItemHolder.check(changes.get(0));
                                throw null;
                            }
                            if (changes.size() > 0) {
                                ItemHolder.check(changes.get(0));
                                throw null;
                            }
                            changes.clear();
                            changesList.remove(changes);
                        }
                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            additionsList.add(additions);
                            pendingAdditions.clear();
                            if (!removalsEmpty || !movesEmpty || !changesEmpty) {
                                Math.max(!movesEmpty ? itemAnimator.moveDuration : 0L, !changesEmpty ? itemAnimator.changeDuration : 0L);
                                throw Helpers.castFailure(additions, 0);
                            }
                            Iterator additionIterator = additions.iterator();
                            if (additionIterator.hasNext()) {
                                additionIterator.next().getClass();
                                throw new ClassCastException();
                            }
                            additions.clear();
                            additionsList.remove(additions);
                        }
                    }
                }
                return;
            }
            case 23: {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) this.target;
                // Kind 23 asks the staggered grid layout manager to check for gaps.
                staggeredGridLayoutManager.checkForGaps();
                return;
            }
            case 24: {
                // Kind 24 is a response timeout. It fails the call with an IOException whose
                // message is TIMEOUT, and logs only when tryFail reports that this failure took
                // effect.
                PendingCall pendingCall = (PendingCall) this.target;
                IOException timeout = new IOException("TIMEOUT");
                if (pendingCall.tryFail(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 25: {
                RpcClient rpcClient = (RpcClient) this.target;
                // Kind 25 asks the RPC client to refresh.
                rpcClient.refresh();
                return;
            }
            case 26: {
                SignOutCallback holder = (SignOutCallback) this.target;
                // Kind 26 disconnects the client's log sink, giving a reason string built from the
                // sink's runtime class name.
                LogSink logSink = ((RpcClient) holder.client).apiClient;
                String reason = logSink.getClass().getName().concat(" disconnecting because it was signed out.");
                logSink.disconnect(reason);
                return;
            }
            default:
                ((ClientConnection) this.target).listener.deliver(new ErrorStatus(4));
                return;
        }
    }
    /**
     * General constructor; the caller must pass a target whose type matches the kind.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 2, so the target must be an UploadRunnable.
     */
    public DispatchRunnable(UploadRunnable target, boolean flag) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Fixes kind 6, so the target must be an UploadController.
     */
    public DispatchRunnable(UploadController target, Holder holder) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Fixes kind 0. Java picks this overload over the Object one for any Holder argument, so new
     * DispatchRunnable(holder, 5) gets kind 0, not 5.
     */
    public DispatchRunnable(Holder target, int slot) {
        this.kind = 0;
        this.target = target;
    }
}
