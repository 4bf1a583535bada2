/*
 * Parcelable record of a version, name, timestamp, string value and source, plus three optional
 * boxed numbers. writeToParcel delegates to ParcelCreator.writeSessionInfo, and CREATOR uses
 * ParcelCreator index 24.
 */
package session;

import android.os.Parcel;
import android.os.Parcelable;

import app.location.parcel.ParcelCreator;

public class SessionInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);
    public final int version;
    public final String name;
    public final long timestamp;
    /**
     * Long, Float and Double are boxed, so each can be null, unlike the primitive version and
     * timestamp.
     */
    public final Long longValue;
    public final Float floatValue;
    public final String stringValue;
    public final String source;
    public final Double doubleValue;

    public SessionInfo(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String source, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.stringValue = stringValue;
        this.source = source;
        this.doubleValue = doubleValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The flags argument is not passed on here, unlike in SessionEvent's writer.
        ParcelCreator.writeSessionInfo(this, parcel);
    }
}
