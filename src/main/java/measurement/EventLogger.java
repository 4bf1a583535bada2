/*
 * Owns the worker: a HandlerThread started by initialize and a Handler on its looper. post()
 * queues tasks in order on that thread, and Component.checkOnWorkerThread compares against it.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

// The measurement worker thread.
public class EventLogger extends Component {
    final HandlerThread thread = new HandlerThread("measurement-worker");
    Handler handler;

    EventLogger(AppContainer container) {
        super(container);
    }

    @Override
    void onInitialize() {
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    /**
     * Throws NullPointerException before initialize, because handler is only set there.
     */
    public void post(Runnable task) {
        handler.post(task);
    }
}
