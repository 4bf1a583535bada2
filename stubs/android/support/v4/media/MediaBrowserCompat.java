// Stand-in for android.support.v4.media's MediaBrowserCompat (not served here): its nested MediaItem, flags and media id.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat {
    public static class MediaItem {
        public final int flags;
        public final String mediaId;

        public MediaItem(Parcel parcel) {
            flags = parcel.readInt();
            mediaId = parcel.readString();
        }
    }
}
