/*
 * Keeps the PendingCalls still being tracked; send queues their timeouts on the main looper, and
 * refresh removes those already complete. Both methods change calls only while holding its lock.
 */
package client;

import android.os.Handler;
import android.os.Looper;

import api.LogSink;
import app.dispatch.DispatchRunnable;
import rpc.PendingCall;

import java.util.ArrayList;
import java.util.List;

public class RpcClient {
    public final LogSink apiClient;
    public final List<PendingCall> calls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RpcClient(LogSink apiClient) {
        this.apiClient = apiClient;
    }

    /** Tracks the call; after the timeout kind 24 fails it if still open and kind 25 drops it. */
    public void send(PendingCall call, long timeoutMillis) {
        synchronized (calls) {
            calls.add(call);
        }
        handler.postDelayed(new DispatchRunnable(call, 24), timeoutMillis);
        // Posted after the kind 24 runnable with the same delay, so it runs no earlier than that
        // one.
        handler.postDelayed(new DispatchRunnable(this, 25), timeoutMillis);
    }

    public void refresh() {
        synchronized (calls) {
            calls.removeIf(PendingCall::isComplete);
        }
    }
}
