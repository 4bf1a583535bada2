/*
 * A Runnable that performs one service transaction carrying session details and discards the
 * reply.
 */
package measurement;

import android.os.RemoteException;

import session.SessionDetails;

// Sends session details to the service; kind is the transaction code.
public class RetryTask implements Runnable {
    final ServiceController controller;
    final SessionDetails details;
    final int kind;

    public RetryTask(ServiceController controller, SessionDetails details, int kind) {
        this.controller = controller;
        this.details = details;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // The reply is recycled at once because nothing is read from it; a RemoteException is
            // logged, and this run ends without another attempt.
            controller.call(kind, details).recycle();
        } catch (RemoteException e) {
            controller.container.logger.errors.logValue(e, "Failed to send session details");
        }
    }
}
