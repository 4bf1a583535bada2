/*
 * Immutable record of eleven fields set by one constructor call: three strings, three longs, a
 * boolean, a SessionInfo and three SessionEvent values, the objects stored by reference.
 */
package session;

public class GeoFenceRecord {
    public final String stringField2;
    public final String stringField3;
    public final SessionInfo sessionInfo;
    public final long longField5;
    public final boolean boolField6;
    public final String stringField7;
    public final SessionEvent eventField8;
    public final long longField9;
    public final SessionEvent eventField10;
    public final long longField11;
    public final SessionEvent eventField12;

    /**
     * Arguments follow field order. stringField2 and stringField3 share a type, as do the three
     * longs and the three events, so a swapped pair still compiles and lands silently in the wrong
     * field.
     */
    public GeoFenceRecord(String stringField2, String stringField3, SessionInfo sessionInfo, long longField5, boolean boolField6, String stringField7, SessionEvent eventField8, long longField9, SessionEvent eventField10, long longField11, SessionEvent eventField12) {
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.sessionInfo = sessionInfo;
        this.longField5 = longField5;
        this.boolField6 = boolField6;
        this.stringField7 = stringField7;
        this.eventField8 = eventField8;
        this.longField9 = longField9;
        this.eventField10 = eventField10;
        this.longField11 = longField11;
        this.eventField12 = eventField12;
    }
}
