/*
 * Immutable holder of two ints and two longs, with a CREATOR built as ParcelCreator with index 14.
 */
package settings;

import android.os.Parcelable;

public class AccessPolicy {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(14);
    public final int intField1;
    public final int intField2;
    public final long longField3;
    public final long longField4;

    /**
     * Arguments run int, int, long, long; swapping a pair of the same type compiles unnoticed.
     */
    public AccessPolicy(int intField1, int intField2, long longField3, long longField4) {
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.longField3 = longField3;
        this.longField4 = longField4;
    }
}
