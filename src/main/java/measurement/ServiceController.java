/*
 * Binds to the measurement service on first demand and runs tasks against it on the worker thread.
 * enqueue() runs a task at once when a binder is held; otherwise it queues the task and, on the
 * first such call, starts a bind with a ServiceBinder. ServiceTaskRunnable later copies the binder
 * across and runs each queued task. call() performs one transaction, and buildSessionDetails and
 * writeDetails share one parcel layout for session details.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.location.parcel.ParcelCreator;
import session.SessionDetails;
import writer.ParcelWriter;

import java.util.ArrayList;

// The connection to the measurement service; tasks wait in a queue until it is connected.
public class ServiceController extends Component {
    /**
     * The class name is resolved within this app's own package, both for binding and for the
     * process lookup in isRemote.
     */
    static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementService";
    /**
     * Tasks are added only by enqueue, which checks that it runs on the worker thread.
     */
    final ArrayList<Runnable> queue = new ArrayList<>();
    ServiceBinder binder;
    /**
     * Null until the connection is handled and again after a disconnect; while null, enqueue
     * queues tasks instead of running them.
     */
    IBinder service;

    ServiceController(AppContainer container) {
        super(container);
    }

    public void enqueue(Runnable task) {
        checkOnWorkerThread();
        if (service != null) {
            task.run();
            return;
        }
        queue.add(task);
        // A non-null binder marks that a bind was already requested, so repeated calls while
        // waiting only queue their tasks.
        if (binder == null) {
            binder = new ServiceBinder(this);
            Context context = container.context;
            // BIND_AUTO_CREATE starts the service if it is not running yet.
            context.bindService(new Intent().setComponent(new ComponentName(context, SERVICE)), binder, Context.BIND_AUTO_CREATE);
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        checkOnWorkerThread();
        service = null;
    }

    // Remote: the service is declared to run in a process other than the app's.
    public boolean isRemote() {
        Context context = container.context;
        try {
            String process = context.getPackageManager().getServiceInfo(new ComponentName(context, SERVICE), 0).processName;
            // Example: with an app process named p and a service declared in process p:remote, the
            // names differ and this returns true.
            return !context.getApplicationInfo().processName.equals(process);
        } catch (PackageManager.NameNotFoundException e) {
            // A service missing from the manifest counts as local.
            return false;
        }
    }

    // Package, app version and flag; the creator's defaults for every other field.
    public SessionDetails buildSessionDetails(boolean flag) {
        Context context = container.context;
        String version = null;
        try {
            // On failure, version stays null and the details are still built.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            container.logger.warnings.logValue(e, "Package info not found");
        }
        Parcel parcel = Parcel.obtain();
        try {
            writeDetails(parcel, context.getPackageName(), version, flag);
            // Rewinds the parcel, so the creator reads from the start of what was just written.
            parcel.setDataPosition(0);
            return (SessionDetails) new ParcelCreator(25).createFromParcel(parcel);
        } finally {
            // The parcel is recycled whether reading succeeds or throws.
            parcel.recycle();
        }
    }

    // The fields buildSessionDetails fills, in the layout ParcelCreator index 25 reads.
    static void writeDetails(Parcel parcel, String pkg, String version, boolean flag) {
        // start marks where the header began and is handed to finishObjectHeader to close the
        // object.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, pkg);
        ParcelWriter.writeString(parcel, 3, version);
        // Field 10 is written by hand as a header and then the flag as int 1 or 0, which call()
        // fills from boolField10.
        ParcelWriter.writeHeader(parcel, 10, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    // One transaction with the service; the reply is left for the caller to read and recycle.
    Parcel call(int code, SessionDetails details) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            if (details != null) {
                // When details is null, an empty data parcel is sent, as TaskRunnable does.
                writeDetails(data, details.stringField2, details.stringField3, details.boolField10);
            }
            // A synchronous call that needs service to be set, which holds for tasks that enqueue
            // runs directly.
            service.transact(code, data, reply, 0);
            return reply;
        } finally {
            // Only the request parcel is recycled here; the reply belongs to the caller, who must
            // recycle it even when it is unused.
            data.recycle();
        }
    }
}
