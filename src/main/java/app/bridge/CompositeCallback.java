/*
 * Adapts a ResultCallback to one of several targets, with kind deciding how the target is cast and
 * what complete does with the result. Kind 0 stops an active NFC discovery and kind 2 checks a
 * download task. Any kind from 3 up launches the received PendingIntent through an activity and
 * reports failures to a result object. The target's type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.bridge;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StreamDownloadTask;

import checks.ParcelChecks;
import tasks.ResultCallback;
import tasks.RpcResponseHandler;
import intents.IntentLauncher;

public final class CompositeCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public CompositeCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // tasks.ResultCallback
    public final void complete(Object obj) {
        Void ignored;
        switch (this.kind) {
            case 0:
                NfcController nfcController = (NfcController) this.target;
                ignored = (Void) obj;
                NfcDiscovery nfcDiscovery = nfcController.discovery;
                // When no discovery is in progress nothing happens; otherwise the discovery is
                // marked disabled before stop is called.
                if (nfcDiscovery != null) {
                    nfcDiscovery.enabled = false;
                    Log.d("NearbyConnections", "NFC discovery stopped.");
                    nfcDiscovery.stop();
                    break;
                }
                break;
            case 1:
                ignored = (Void) obj;
                ((CallbackHandle) this.target).session.client.getTransactor();
                break;
            case 2:
                StreamDownloadTask.TaskSnapshot downloadResult = (StreamDownloadTask.TaskSnapshot) obj;
                RpcResponseHandler rpcResponseHandler = (RpcResponseHandler) this.target;
                // The snapshot itself goes unused. If the handler's task is not yet complete, it
                // is failed with an internal-error StorageException so that anything waiting on it
                // still gets a result.
                if (!rpcResponseHandler.task.isComplete()) {
                    Log.e("StorageReference", "getBytes 'succeeded', but failed to set a Result.");
                    rpcResponseHandler.fail(StorageException.fromErrorStatus(Status.RESULT_INTERNAL_ERROR));
                    return;
                }
                return;
            default:
                PendingIntent pendingIntent = (PendingIntent) obj;
                IntentLauncher intentLauncher = (IntentLauncher) this.target;
                try {
                    ParcelChecks.checkNotNullParameter(pendingIntent, "pendingIntent");
                    IntentSender intentSender = pendingIntent.getIntentSender();
                    ParcelChecks.checkNotNullExpressionValue(intentSender, "pendingIntent.intentSender");
                    // The activity receives request code 11012 when the sender's result comes
                    // back. A null intent or sender fails the checks above and ends up in the
                    // catch.
                    intentLauncher.activity.startIntentSenderForResult(intentSender, 11012, null, 0, 0, 0);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including one from the null checks, is reported as an ERROR
                    // result carrying its message.
                    intentLauncher.result.error("ERROR", e.getMessage(), e);
                    return;
                }
        }
    }
}
