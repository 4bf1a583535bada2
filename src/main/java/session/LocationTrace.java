/*
 * Immutable holder of seven values, with a CREATOR built as ParcelCreator with index 21.
 */
package session;

import android.os.Parcelable;
import android.os.Bundle;

public class LocationTrace {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(21);
    public final long longField1;
    public final byte[] bytesField2;
    public final String stringField3;
    public final Bundle bundle;
    public final int intField5;
    public final long longField6;
    public final String stringField7;

    /**
     * The byte array and Bundle are kept by reference, so any change the caller makes to them
     * afterwards shows through these fields.
     */
    public LocationTrace(long longField1, byte[] bytesField2, String stringField3, Bundle bundle, int intField5, long longField6, String stringField7) {
        this.longField1 = longField1;
        this.bytesField2 = bytesField2;
        this.stringField3 = stringField3;
        this.bundle = bundle;
        this.intField5 = intField5;
        this.longField6 = longField6;
        this.stringField7 = stringField7;
    }
}
