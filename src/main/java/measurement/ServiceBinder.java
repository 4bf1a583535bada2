/*
 * Receives the binding callbacks for ServiceController and moves their handling onto the worker.
 */
package measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.dispatch.DispatchRunnable;
import service.ConnectionCallback;

// The controller's ServiceConnection: connect (kind 4) and disconnect (kind 3) go to the worker.
public class ServiceBinder implements ServiceConnection {
    public final ServiceController controller;
    /**
     * Volatile because it is written on the thread that delivers the connection callback and read
     * later by worker code that copies it into the controller.
     */
    volatile IBinder service;

    ServiceBinder(ServiceController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.service = service;
        // The binder is stored before the job is posted, so the worker job can read it.
        controller.container.eventLogger.post(new DispatchRunnable(new ConnectionCallback(this), 4));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        controller.container.eventLogger.post(new DispatchRunnable(this, 3));
    }
}
