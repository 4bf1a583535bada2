// Stand-in for Google Play services' LocationRequest (not served here): the request's settings as read by its creator.
package com.google.android.gms.location;

import android.os.Parcelable;
import android.os.WorkSource;
import location.ClientRequestInfo;

/**
 * Keeps each setting in a public final field that only the constructor fills, unlike the library,
 * which exposes its settings through getters such as getPriority().
 */
public class LocationRequest {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(9);
    public final int intField1;
    public final long longField2;
    public final long longField3;
    public final long longField8;
    public final long longField5;
    public final long longField10;
    public final int intField6;
    public final float floatField7;
    public final boolean boolField9;
    public final long longField11;
    public final int intField12;
    public final int intField13;
    public final boolean boolField15;
    public final WorkSource workSource;
    public final ClientRequestInfo clientRequestInfo;

    public LocationRequest(int intField1, long longField2, long longField3, long longField8, long longField5, long longField10, int intField6, float floatField7, boolean boolField9, long longField11, int intField12, int intField13, boolean boolField15, WorkSource workSource, ClientRequestInfo clientRequestInfo) {
        this.intField1 = intField1;
        this.longField2 = longField2;
        this.longField3 = longField3;
        this.longField8 = longField8;
        this.longField5 = longField5;
        this.longField10 = longField10;
        this.intField6 = intField6;
        this.floatField7 = floatField7;
        this.boolField9 = boolField9;
        this.longField11 = longField11;
        this.intField12 = intField12;
        this.intField13 = intField13;
        this.boolField15 = boolField15;
        this.workSource = workSource;
        this.clientRequestInfo = clientRequestInfo;
    }
}
