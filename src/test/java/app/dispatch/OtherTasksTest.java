/*
 * Exercises scheduled and background work: wake lock timeouts, PendingCall listeners, message
 * delivery in the messaging background service, cleanup in DelayedTaskQueue, RpcClient timeouts,
 * and sign-out handling. Work queued on the main looper runs when idleFor advances Robolectric's
 * clock. Work on other threads is polled with await until it finishes or a 5-second deadline
 * passes. Several cases depend on this split between synchronous setup and posted work, and check
 * state both before and after the looper runs.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.SignOutCallback;

import app.bridge.ClientHolder;
import app.status.ErrorStatus;
import client.ClientConnection;
import client.RpcClient;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;
import jobs.MessageEnvelope;
import pool.DelayedTaskQueue;
import rpc.PendingCall;
import tasks.DelayedTask;
import wakelock.WakeLockHolder;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OtherTasksTest {
    /**
     * Advances the main looper's clock by millis and runs every task that falls due.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Polls every 2 ms against the real clock and fails with "timed out" after 5 seconds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(2);
        }
    }

    @Test
    public void wakeLockTimeoutForceReleases() {
        Context context = RuntimeEnvironment.getApplication();
        WakeLockHolder one = new WakeLockHolder(context, "one");
        WakeLockHolder three = new WakeLockHolder(context, "three");
        // one is held once and three is held three times, each with a timeout. The first 1000 ms
        // timeout force-releases both locks whatever their counts, which resets the counts to 0
        // and logs one WakeLock line each, two in all.
        one.acquire(1000);
        three.acquire(1000);
        three.acquire(5000);
        three.acquire(5000);
        assertTrue(one.wakeLock.isHeld() && three.wakeLock.isHeld());
        idleFor(1000);
        assertFalse(one.wakeLock.isHeld());
        assertFalse(three.wakeLock.isHeld());
        assertEquals(0, one.count);
        assertEquals(0, three.count);
        // The later timeouts find nothing held.
        idleFor(5000);
        assertEquals(0, three.count);
        assertEquals(2, ShadowLog.getLogsForTag("WakeLock").size());
        // The owner's release after a forced one leaves the next hold's release in force.
        one.release();
        one.acquire(1000);
        one.release();
        assertFalse(one.wakeLock.isHeld());
    }

    @Test
    public void completionListenersRunOnlyWhileRegistered() {
        Handler main = new Handler(Looper.getMainLooper());
        PendingCall call = new PendingCall();
        int[] runs = new int[2];
        // Listeners run through main::post, so neither runs until the looper idles; the second is
        // unregistered before that and never runs.
        call.addListener(main::post, () -> runs[0]++);
        rpc.ListenerRegistration second = call.addListener(main::post, () -> runs[1]++);
        // complete returns true because this is the call's first completion.
        assertTrue(call.complete("r"));
        second.unregister();
        assertEquals(0, runs[0]);
        idleFor(0);
        assertEquals(1, runs[0]);
        assertEquals(0, runs[1]);
    }

    /**
     * Counts processorFinished calls so start can wait for each message's processing to end.
     */
    public static class Svc extends FlutterFirebaseMessagingBackgroundService {
        volatile int finished;

        @Override
        public void processorFinished() {
            finished++;
            super.processorFinished();
        }
    }

    /**
     * Supplies a fixed intent and counts how often complete is called, so each envelope can be
     * shown to finish exactly once.
     */
    static class Envelope implements MessageEnvelope {
        final Intent intent = new Intent();
        int completed;

        @Override
        public Intent getIntent() {
            return intent;
        }

        @Override
        public void complete() {
            completed++;
        }
    }

    /** Starts the service with one message; kind 16 runs on its thread while the main looper idles. */
    private static Intent start(Svc svc, int startId) throws InterruptedException {
        // The count is taken before starting, so the wait ends only when this message's processing
        // has finished.
        int finished = svc.finished;
        Intent intent = new Intent("m" + startId);
        svc.onStartCommand(intent, 0, startId);
        await(() -> {
            idleFor(0);
            return svc.finished > finished;
        });
        // After processing, the service stops itself with the same start id.
        assertEquals(startId, shadowOf(svc).getStopSelfId());
        return intent;
    }

    @Test
    public void backgroundMessagesAreDeliveredParkedOrDropped() throws InterruptedException {
        Svc svc = Robolectric.buildService(Svc.class).create().get();
        FlutterFirebaseMessagingBackgroundService.BackgroundHandler handler = FlutterFirebaseMessagingBackgroundService.backgroundHandler;
        List parked = FlutterFirebaseMessagingBackgroundService.messagingQueue;
        // These queues and flags are static and shared between services, so they are reset before
        // each run.
        parked.clear();
        handler.handled.clear();
        handler.started.set(false);

        // With no callback handle stored and the handler not started, the message is dropped: it
        // is neither handled nor parked.
        start(svc, 1);
        assertTrue(handler.handled.isEmpty());
        assertTrue(parked.isEmpty());

        // Once a callback handle is stored, a message that arrives while the handler is not
        // started is parked instead.
        svc.getSharedPreferences("io.flutter.firebase.messaging.callback", 0).edit().putLong("callback_handle", 7L).commit();
        Intent second = start(svc, 2);
        assertEquals(List.of(second), parked);
        assertTrue(handler.handled.isEmpty());

        handler.started.set(true);
        Envelope fromSource = new Envelope();
        Envelope queued = new Envelope();
        ArrayDeque<MessageEnvelope> source = new ArrayDeque<>(List.of(fromSource));
        svc.jobEngine = source::poll;
        svc.compatQueue.add(queued);
        // With the handler started, one run handles the job source's envelope, then the compat
        // queue's, then the started intent, and completes each envelope once. The earlier parked
        // message is still left in the queue.
        Intent third = start(svc, 3);
        assertEquals(List.of(fromSource.intent, queued.intent, third), handler.handled);
        assertEquals(1, fromSource.completed);
        assertEquals(1, queued.completed);
        assertTrue(source.isEmpty());
        assertTrue(svc.compatQueue.isEmpty());
        assertEquals(1, parked.size());
    }

    static class Resource implements Closeable {
        volatile boolean closed;

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void poolCleanupEvictsIdleAndWaitsForBusy() throws InterruptedException {
        DelayedTaskQueue queue = new DelayedTaskQueue(r -> new Thread(r).start(), 1, 400_000_000L);
        Resource ra = new Resource();
        Resource rb = new Resource();
        Resource rc = new Resource();
        DelayedTask a = new DelayedTask(ra);
        DelayedTask b = new DelayedTask(rb);
        DelayedTask c = new DelayedTask(rc);
        // Pushing a's idle start back makes it the longest idle of the three.
        a.idleSince -= 1000;
        // rc stays reachable to the end, so only clear() empties this user reference.
        WeakReference<Object> user = new WeakReference<>(rc);
        // While this weak reference holds c, c counts as in use, so cleanup keeps running without
        // closing it.
        c.users.add(user);
        // The queue and its cleanup thread share state under the queue's monitor, so adds and the
        // later reads take that lock.
        synchronized (queue) {
            queue.add(a);
            queue.add(b);
            queue.add(c);
        }
        // Two idle tasks exceed maxIdle 1: the longest idle goes at once, the other at keep-alive.
        await(() -> ra.closed);
        assertFalse(rb.closed);
        await(() -> rb.closed);
        synchronized (queue) {
            assertEquals(List.of(c), new ArrayList<>(queue.tasks));
            assertTrue(queue.cleanupRunning);
        }
        assertFalse(rc.closed);
        // Clearing the reference leaves c unused, so cleanup closes it, empties the queue and
        // stops.
        user.clear();
        await(() -> {
            synchronized (queue) {
                return !queue.cleanupRunning;
            }
        });
        assertTrue(rc.closed);
        assertTrue(queue.tasks.isEmpty());
    }

    @Test
    public void rpcTimeoutFailsOnlyOpenCalls() {
        RpcClient client = new RpcClient(reason -> { });
        PendingCall open = new PendingCall();
        PendingCall done = new PendingCall();
        // Both calls get 1000 ms timeouts, but done completes first, so when the timeout fires at
        // exactly 1000 ms only open fails. Its failure is IOException("TIMEOUT"), one Rpc line is
        // logged, and the calls map is emptied.
        client.send(open, 1000);
        client.send(done, 1000);
        done.complete("ok");
        idleFor(999);
        assertFalse(open.isComplete());
        idleFor(1);
        assertTrue(open.failure instanceof IOException);
        assertEquals("TIMEOUT", open.failure.getMessage());
        assertEquals("ok", done.result);
        assertNull(done.failure);
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());
        assertTrue(client.calls.isEmpty());
    }

    @Test
    public void signOutDisconnectsAndSignInRequiredReportsStatus4() {
        ClientHolder client = new ClientHolder(new Binder(), "svc");
        new SignOutCallback(new RpcClient(client)).onSignOutComplete();
        List<ErrorStatus> statuses = new ArrayList<>();
        new ClientConnection(statuses::add).requireSignIn();
        // Sign-out and requireSignIn both post their work, so before the looper idles the
        // transactor is still usable and no status has been reported.
        assertTrue(client.getTransactor() != null && statuses.isEmpty());
        idleFor(0);
        assertThrows(IllegalStateException.class, client::getTransactor);
        // The reason text starts with the holder's fully qualified class name.
        assertEquals("app.bridge.ClientHolder disconnecting because it was signed out.", client.disconnectReason);
        assertEquals(1, statuses.size());
        assertEquals(4, statuses.get(0).code);
    }
}
