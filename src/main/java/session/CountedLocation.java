/*
 * Immutable holder of one string, one long and one int; the constructor takes the long first, then
 * the string, then the int.
 */
package session;

public class CountedLocation {
    public final long longField2;
    public final String stringField1;
    public final int intField3;

    public CountedLocation(long longField2, String stringField1, int intField3) {
        this.longField2 = longField2;
        this.stringField1 = stringField1;
        this.intField3 = intField3;
    }
}
