/*
 * A connectivity receiver that does no work on the delivering thread. Each broadcast, whatever its
 * intent, posts one kind 7 job to the worker with this receiver as argument.
 */
package measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchRunnable;

public class ReceiverHolder extends BroadcastReceiver {
    public final AppContainer container;

    ReceiverHolder(AppContainer container) {
        this.container = container;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        container.eventLogger.post(new DispatchRunnable(this, 7));
    }
}
