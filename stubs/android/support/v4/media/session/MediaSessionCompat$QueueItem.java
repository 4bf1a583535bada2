// Stand-in for android.support.v4.media.session's MediaSessionCompat.QueueItem (not served here): a queue id and media id.
package android.support.v4.media.session;

import android.os.Parcel;

public class MediaSessionCompat$QueueItem {
    public final long id;
    public final String mediaId;

    public MediaSessionCompat$QueueItem(Parcel parcel) {
        id = parcel.readLong();
        mediaId = parcel.readString();
    }
}
