/*
 * Connects a blocking caller to the worker. The service transaction is posted to the worker and
 * queued on ServiceController until a binder exists, while the calling thread waits on a latch.
 * Once released, the caller writes each returned URI into the trigger database as its own row, all
 * with one shared timestamp.
 */
package measurement;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

// Kind 3, the trigger work (off the worker): asks the service for this app's trigger URIs and
// stores them with the current time. The kind is the transaction code.
public class TaskRunnable implements Runnable {
    final TriggerManager triggerManager;
    final int kind;

    public TaskRunnable(TriggerManager triggerManager, int kind) {
        this.triggerManager = triggerManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppContainer container = triggerManager.container;
        ServiceController controller = container.serviceController();
        ArrayList<String> uris = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // Posting first lets enqueue's worker-thread check pass.
        container.eventLogger.post(() -> controller.enqueue(() -> {
            try {
                Parcel reply = controller.call(kind, null);
                reply.readStringList(uris);
                reply.recycle();
            } catch (RemoteException e) {
                container.logger.errors.logValue(e, "Failed to get trigger uris");
            }
            // The latch is counted down after success and after a logged RemoteException alike, so
            // a failed call does not leave the caller waiting.
            done.countDown();
        }));
        try {
            // This must not run on the worker itself, because the queued task needs that thread
            // and the wait would never end.
            done.await();
        } catch (InterruptedException e) {
            // On interruption nothing is inserted, and any URIs already fetched are dropped.
            return;
        }
        // One timestamp covers the whole batch; for example, three URIs all get the same value.
        long now = System.currentTimeMillis();
        for (String uri : uris) {
            ContentValues row = new ContentValues();
            row.put("trigger_uri", uri);
            row.put("timestamp_millis", now);
            container.batchScheduler.triggerStore.getDatabase().insert("trigger_uris", null, row);
        }
    }
}
