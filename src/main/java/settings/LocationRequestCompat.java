/*
 * Immutable holder of a long, an int, a boolean and a ClientRequestInfo, each fixed by the
 * constructor and the last stored by reference.
 */
package settings;

import location.ClientRequestInfo;

public class LocationRequestCompat {
    public final long longField1;
    public final int intField2;
    public final boolean boolField3;
    public final ClientRequestInfo clientRequestInfo;

    public LocationRequestCompat(long longField1, int intField2, boolean boolField3, ClientRequestInfo clientRequestInfo) {
        this.longField1 = longField1;
        this.intField2 = intField2;
        this.boolField3 = boolField3;
        this.clientRequestInfo = clientRequestInfo;
    }
}
