// Stand-in for android.support.v4.media.session's MediaSessionCompat (not served here): its class loader, and the
// nested QueueItem (a queue id and media id), ResultReceiverWrapper (holds a receiver) and Token (wraps the session token).
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

public class MediaSessionCompat {
    public static class QueueItem {
        public final long id;
        public final String mediaId;

        public QueueItem(Parcel parcel) {
            id = parcel.readLong();
            mediaId = parcel.readString();
        }
    }

    public static class ResultReceiverWrapper {
        public ResultReceiver resultReceiver;
    }

    public static class Token {
        public final Parcelable token;

        public Token(Parcelable token) {
            this.token = token;
        }
    }
}
