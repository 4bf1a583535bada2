/*
 * Writes one request through the given ClientHolder, supplying a CallbackHandle.
 */
package app.bridge;

public interface RequestWriter {
    void write(ClientHolder holder, CallbackHandle callbackHandle);
}
