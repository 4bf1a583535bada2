/*
 * Holds one raw ArrayList, stored by reference, in the public field values.
 */
package session;

import java.util.ArrayList;

public class ActivityTypeList {
    public final ArrayList values;

    public ActivityTypeList(ArrayList values) {
        this.values = values;
    }
}
