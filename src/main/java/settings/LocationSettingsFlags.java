/*
 * Immutable set of six booleans, with a CREATOR built as ParcelCreator with index 13.
 */
package settings;

import android.os.Parcelable;

public class LocationSettingsFlags {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(13);
    public final boolean boolField1;
    public final boolean boolField2;
    public final boolean boolField3;
    public final boolean boolField4;
    public final boolean boolField5;
    public final boolean boolField6;

    /**
     * With six boolean parameters in a row, the compiler cannot catch a misordered argument, so
     * callers must follow field order exactly.
     */
    public LocationSettingsFlags(boolean boolField1, boolean boolField2, boolean boolField3, boolean boolField4, boolean boolField5, boolean boolField6) {
        this.boolField1 = boolField1;
        this.boolField2 = boolField2;
        this.boolField3 = boolField3;
        this.boolField4 = boolField4;
        this.boolField5 = boolField5;
        this.boolField6 = boolField6;
    }
}
