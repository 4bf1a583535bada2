package client;

import ipc.ParcelSink;

/** A client connected to a remote service; its requests go through the transactor. */
public interface BaseClient {
    ParcelSink getTransactor();
}
