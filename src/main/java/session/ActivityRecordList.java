/*
 * Holds one raw ArrayList, stored by reference, in the public field traces.
 */
package session;

import java.util.ArrayList;

public class ActivityRecordList {
    public final ArrayList traces;

    public ActivityRecordList(ArrayList traces) {
        this.traces = traces;
    }
}
