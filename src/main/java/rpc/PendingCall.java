/*
 * A one-shot result slot: complete and tryFail both go through settle. The first caller sets
 * complete under the monitor and stores either the result or the failure, leaving the other null;
 * every later call returns false and changes nothing. Listeners added before that are queued and
 * posted once by the winning call, and listeners added afterwards are posted at once.
 */
package rpc;

import app.dispatch.DispatchRunnable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A pending result whose first outcome (a result or a failure) wins. */
public class PendingCall {
    public Object result;
    public Exception failure;
    private boolean complete;
    private final List<ListenerRegistration> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public boolean complete(Object result) {
        return settle(result, null);
    }

    public boolean tryFail(Exception e) {
        return settle(null, e);
    }

    /** The listener is posted as kind 10 on the executor once the call completes. */
    public ListenerRegistration addListener(Executor executor, CompletionListener listener) {
        ListenerRegistration registration = new ListenerRegistration(executor, listener);
        synchronized (this) {
            // This is checked under the monitor, so a registration is either queued before settle
            // sets complete or sees complete and is posted below, never lost between the two.
            if (!complete) {
                listeners.add(registration);
                return registration;
            }
        }
        // Reached only once the call is already complete; the listener goes to its executor
        // straight away instead of the queue.
        executor.execute(new DispatchRunnable(registration, 10));
        return registration;
    }

    private boolean settle(Object result, Exception failure) {
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.failure = failure;
        }
        // This loop runs outside the monitor without racing addListener, because once complete is
        // true nothing more is added. Only the single winning settle gets here.
        for (ListenerRegistration registration : listeners) {
            registration.executor.execute(new DispatchRunnable(registration, 10));
        }
        listeners.clear();
        return true;
    }
}
