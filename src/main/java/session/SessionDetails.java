/*
 * Immutable holder of thirty-one values, set by one positional constructor and with no behavior
 * beyond storing them. Most are primitives and strings; one is a boxed Boolean that may be null,
 * and one is a list of strings.
 */
package session;

import java.util.ArrayList;

public class SessionDetails {
    public final String stringField2;
    public final String stringField3;
    public final String stringField4;
    public final String stringField5;
    public final long longField6;
    public final long longField7;
    public final String stringField8;
    public final boolean boolField9;
    public final boolean boolField10;
    public final long longField11;
    public final String stringField12;
    public final long longField14;
    public final int intField15;
    public final boolean boolField16;
    public final boolean boolField18;
    /**
     * This field is boxed, unlike the other flags, so null is a third state that readers must
     * check for; unboxing a null throws NullPointerException.
     */
    public final Boolean boolField21;
    public final long longField22;
    /**
     * Stored by reference, so later changes to the caller's list show here.
     */
    public final ArrayList<String> stringsField23;
    public final String stringField25;
    public final String stringField26;
    public final String stringField27;
    public final boolean boolField28;
    public final long longField29;
    public final int intField30;
    public final String stringField31;
    public final int intField32;
    public final long longField34;
    public final String stringField35;
    public final String stringField36;
    public final long longField37;
    public final int intField38;

    /**
     * Parameters match field order. Runs of the same type, such as stringField2 to stringField5,
     * longField6 and longField7, or stringField25 to stringField27, let a misordered argument
     * compile and land silently in another field.
     */
    public SessionDetails(String stringField2, String stringField3, String stringField4, String stringField5, long longField6, long longField7, String stringField8, boolean boolField9, boolean boolField10, long longField11, String stringField12, long longField14, int intField15, boolean boolField16, boolean boolField18, Boolean boolField21, long longField22, ArrayList<String> stringsField23, String stringField25, String stringField26, String stringField27, boolean boolField28, long longField29, int intField30, String stringField31, int intField32, long longField34, String stringField35, String stringField36, long longField37, int intField38) {
        this.stringField2 = stringField2;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField5 = stringField5;
        this.longField6 = longField6;
        this.longField7 = longField7;
        this.stringField8 = stringField8;
        this.boolField9 = boolField9;
        this.boolField10 = boolField10;
        this.longField11 = longField11;
        this.stringField12 = stringField12;
        this.longField14 = longField14;
        this.intField15 = intField15;
        this.boolField16 = boolField16;
        this.boolField18 = boolField18;
        // Assigned without unboxing, so a null argument stays null.
        this.boolField21 = boolField21;
        this.longField22 = longField22;
        this.stringsField23 = stringsField23;
        this.stringField25 = stringField25;
        this.stringField26 = stringField26;
        this.stringField27 = stringField27;
        this.boolField28 = boolField28;
        this.longField29 = longField29;
        this.intField30 = intField30;
        this.stringField31 = stringField31;
        this.intField32 = intField32;
        this.longField34 = longField34;
        this.stringField35 = stringField35;
        this.stringField36 = stringField36;
        this.longField37 = longField37;
        this.intField38 = intField38;
    }
}
