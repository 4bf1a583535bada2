/*
 * Writes a request through the ClientHolder with no callback handle.
 */
package app.bridge;

public interface VoidWriter {
    void writeVoid(ClientHolder holder);
}
