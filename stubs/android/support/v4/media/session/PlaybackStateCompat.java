// Stand-in for android.support.v4.media.session's PlaybackStateCompat (not served here): state and position.
package android.support.v4.media.session;

import android.os.Parcel;

public class PlaybackStateCompat {
    public final int state;
    public final long position;

    public PlaybackStateCompat(Parcel parcel) {
        state = parcel.readInt();
        position = parcel.readLong();
    }
}
