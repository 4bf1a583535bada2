/*
 * Tracks whether the app is in the background and connects activity lifecycle events to the worker
 * through its LifecycleCallback.
 */
package measurement;

import android.app.Application;

public class SessionHandler extends Component {
    public boolean inBackground;
    public final UploadScheduler scheduler;
    public final LifecycleCallback callback = new LifecycleCallback(this);

    SessionHandler(AppContainer container) {
        super(container);
        // The worker must already exist in the container, which AppContainer's build order
        // ensures.
        scheduler = new UploadScheduler(container.eventLogger);
    }

    @Override
    void onInitialize() {
        // Callbacks are registered only when the application context is an Application; otherwise
        // no lifecycle events reach the session.
        if (container.context.getApplicationContext() instanceof Application) {
            ((Application) container.context.getApplicationContext()).registerActivityLifecycleCallbacks(callback);
        }
    }
}
