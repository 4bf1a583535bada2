/*
 * Holds the listener that takes ErrorStatus results; requireSignIn hands the notice to a
 * DispatchRunnable on the main thread and returns without waiting.
 */
package client;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;
import app.status.ErrorStatus;

public class ClientConnection {
    public interface Listener {
        void deliver(ErrorStatus status);
    }

    public final Listener listener;

    public ClientConnection(Listener listener) {
        this.listener = listener;
    }

    /** The connection needs sign-in: its listener is told so (kind 27). */
    public void requireSignIn() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 27));
    }
}
