package tasks;

import rpc.PendingCall;

/** Settles its task; the first outcome wins. */
public class RpcResponseHandler {
    public final PendingCall task = new PendingCall();

    public void complete(Object result) {
        task.complete(result);
    }

    public void fail(Exception e) {
        task.tryFail(e);
    }
}
