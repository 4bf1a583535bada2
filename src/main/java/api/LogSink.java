/*
 * Takes a reason for disconnecting; ClientHolder answers it by dropping its transactor.
 */
package api;

public interface LogSink {
    void disconnect(String reason);
}
