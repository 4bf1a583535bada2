package rpc;

import java.util.concurrent.Executor;

public class ListenerRegistration {
    public final Object lock = new Object();
    public final Executor executor;
    public CompletionListener listener;

    public ListenerRegistration(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** After this the listener is no longer called, even if already posted. */
    public void unregister() {
        synchronized (lock) {
            listener = null;
        }
    }
}
