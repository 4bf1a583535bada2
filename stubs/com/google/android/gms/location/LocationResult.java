// Stand-in for Google Play services' LocationResult (not served here): a list of locations.
package com.google.android.gms.location;

import java.util.Collections;
import java.util.List;

public class LocationResult {
    public static final List EMPTY_LOCATIONS = Collections.emptyList();
    public final List locations;

    public LocationResult(List locations) {
        this.locations = locations;
    }
}
