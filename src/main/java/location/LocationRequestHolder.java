/*
 * Immutable wrapper around a Play services LocationRequest that adds a raw list of client specs,
 * four booleans and a long, all fixed at construction.
 */
package location;

import android.os.Parcelable;
import com.google.android.gms.location.LocationRequest;
import java.util.ArrayList;

public class LocationRequestHolder {
    /**
     * A parcel creator constructed with index 2, published under the CREATOR name that Parcelable
     * readers look up.
     */
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(2);
    public final LocationRequest locationRequest;
    /**
     * A raw ArrayList, so its element type is not checked.
     */
    public final ArrayList clientSpecs;
    public final boolean boolField8;
    public final boolean boolField9;
    public final boolean boolField11;
    public final boolean boolField12;
    public final long longField14;

    public LocationRequestHolder(LocationRequest locationRequest, ArrayList clientSpecs, boolean boolField8, boolean boolField9, boolean boolField11, boolean boolField12, long longField14) {
        this.locationRequest = locationRequest;
        this.clientSpecs = clientSpecs;
        this.boolField8 = boolField8;
        this.boolField9 = boolField9;
        this.boolField11 = boolField11;
        this.boolField12 = boolField12;
        this.longField14 = longField14;
    }
}
