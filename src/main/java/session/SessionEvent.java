/*
 * Parcelable event made of a name, a BundleSender of params, a source and a time; writing is
 * delegated to ParcelCreator.writeSessionEvent, and CREATOR uses ParcelCreator index 19.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.parcel.ParcelCreator;

public class SessionEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    public final String name;
    public final BundleSender params;
    public final String source;
    public final long time;

    public SessionEvent(String name, BundleSender params, String source, long time) {
        this.name = name;
        this.params = params;
        this.source = source;
        this.time = time;
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeSessionEvent(this, parcel, flags);
    }
}
