/*
 * Callback with one method that receives a client and a callback object.
 */
package remote;

public interface ResultAcceptor {
    void accept(Object client, Object callback);
}
