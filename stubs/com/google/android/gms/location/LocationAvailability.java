// Stand-in for Google Play services' LocationAvailability (not served here): the values read by its creator.
package com.google.android.gms.location;

import settings.AccessPolicy;

public class LocationAvailability {
    public final int intField4;
    public final int intField1;
    public final int intField2;
    public final long longField3;
    public final AccessPolicy[] accessPolicies;

    public LocationAvailability(int intField4, int intField1, int intField2, long longField3, AccessPolicy[] accessPolicies) {
        this.intField4 = intField4;
        this.intField1 = intField1;
        this.intField2 = intField2;
        this.longField3 = longField3;
        this.accessPolicies = accessPolicies;
    }
}
