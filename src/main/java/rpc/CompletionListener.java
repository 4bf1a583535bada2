/*
 * Callback with one no-argument method, run when an operation completes.
 */
package rpc;

public interface CompletionListener {
    void onComplete();
}
