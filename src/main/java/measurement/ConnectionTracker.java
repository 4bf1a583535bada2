/*
 * An upload component that answers whether a network is connected and, when initialised, registers
 * a receiver for connectivity changes.
 */
package measurement;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// Reports the network; a connectivity change schedules a batch upload (ReceiverHolder, kind 7).
public class ConnectionTracker extends Component {
    public ConnectionTracker(UploadController owner) {
        super(owner);
    }

    @Override
    void onInitialize() {
        // The receiver is not exported, so other apps cannot send to it; it only posts to the
        // worker and does no work itself.
        container.context.registerReceiver(new ReceiverHolder(container), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) container.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // When there is no active network, the lookup gives null and the network counts as not
        // connected.
        return info != null && info.isConnected();
    }
}
