// Stand-in for android.support.v4.media.session's MediaSessionCompat.ResultReceiverWrapper (not served here): holds receiver o.
package android.support.v4.media.session;

import android.os.ResultReceiver;

public class MediaSessionCompat$ResultReceiverWrapper {
    public ResultReceiver o;
}
