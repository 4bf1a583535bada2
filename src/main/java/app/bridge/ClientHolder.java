package app.bridge;

import android.os.IBinder;

import api.LogSink;
import client.BaseClient;

/** The connected client: requests go through its Transactor until it disconnects. */
public final class ClientHolder implements BaseClient, LogSink {
    private volatile Transactor transactor;
    public volatile String disconnectReason;

    public ClientHolder(IBinder service, String descriptor) {
        transactor = new Transactor(service, descriptor);
    }

    @Override
    public Transactor getTransactor() {
        return transactor;
    }

    @Override
    public void disconnect(String reason) {
        transactor = null;
        disconnectReason = reason;
    }
}
