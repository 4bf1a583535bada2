/*
 * Builds one Transactor from the service binder and descriptor, hands it out through
 * getTransactor, and lets disconnect revoke it along with a reason.
 */
package app.bridge;

import android.os.IBinder;

import api.LogSink;
import client.BaseClient;

/** The connected client: requests go through its Transactor until it disconnects; after that, getTransactor throws. */
public final class ClientHolder implements BaseClient, LogSink {
    private volatile Transactor transactor;
    public volatile String disconnectReason;

    public ClientHolder(IBinder service, String descriptor) {
        transactor = new Transactor(service, descriptor);
    }

    @Override
    public Transactor getTransactor() {
        // Read once into a local so the null check and the return see the same value even if
        // disconnect runs meanwhile.
        Transactor current = transactor;
        if (current == null) {
            throw new IllegalStateException("Disconnected: " + disconnectReason);
        }
        return current;
    }

    @Override
    public void disconnect(String reason) {
        // The reason is written before the volatile transactor is cleared, so a thread that reads
        // null also sees the reason; a null reason gives the message "Disconnected: null".
        disconnectReason = reason;
        transactor = null;
    }
}
