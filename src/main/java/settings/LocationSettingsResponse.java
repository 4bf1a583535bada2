/*
 * Pairs a Google Play services Status with a LocationSettingsFlags, both fixed at construction.
 */
package settings;

import com.google.android.gms.common.api.Status;

public class LocationSettingsResponse {
    public final Status status;
    public final LocationSettingsFlags locationSettingsFlags;

    public LocationSettingsResponse(Status status, LocationSettingsFlags locationSettingsFlags) {
        this.status = status;
        this.locationSettingsFlags = locationSettingsFlags;
    }
}
