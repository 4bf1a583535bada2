/*
 * Holds a raw ArrayList of requests, stored by reference, and two boolean flags, all fixed at
 * construction.
 */
package settings;

import java.util.ArrayList;

public class LocationRequestBatch {
    public final ArrayList requests;
    public final boolean boolField2;
    public final boolean boolField3;

    public LocationRequestBatch(ArrayList requests, boolean boolField2, boolean boolField3) {
        this.requests = requests;
        this.boolField2 = boolField2;
        this.boolField3 = boolField3;
    }
}
