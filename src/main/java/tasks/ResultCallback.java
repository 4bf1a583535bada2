/*
 * Callback with one method that receives a completion result object.
 */
package tasks;

public interface ResultCallback {
    void complete(Object result);
}
