// Stand-in for android.support.v4.media's MediaBrowserCompat.MediaItem (not served here): flags and media id.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat$MediaItem {
    public final int flags;
    public final String mediaId;

    public MediaBrowserCompat$MediaItem(Parcel parcel) {
        flags = parcel.readInt();
        mediaId = parcel.readString();
    }
}
