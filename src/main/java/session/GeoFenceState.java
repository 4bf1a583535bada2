/*
 * Immutable holder of a long, an int and a second long, set once by the constructor in that order.
 */
package session;

public class GeoFenceState {
    public final long longField1;
    public final int intField2;
    public final long longField3;

    public GeoFenceState(long longField1, int intField2, long longField3) {
        this.longField1 = longField1;
        this.intField2 = intField2;
        this.longField3 = longField3;
    }
}
