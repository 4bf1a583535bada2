/*
 * An immutable value for a listener request: an int, a location request holder, three binders, a
 * pending intent and a string, all set once by the constructor and never changed.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;

public class ListenerRequestInfo {
    public final int intField1;
    /**
     * The location request together with its client specs, flags and long value; see
     * LocationRequestHolder.
     */
    public final LocationRequestHolder locationRequestHolder;
    public final IBinder binderField3;
    public final IBinder binderField5;
    public final PendingIntent pendingIntent;
    public final IBinder binderField6;
    public final String stringField8;

    public ListenerRequestInfo(int intField1, LocationRequestHolder locationRequestHolder, IBinder binderField3, IBinder binderField5, PendingIntent pendingIntent, IBinder binderField6, String stringField8) {
        this.intField1 = intField1;
        this.locationRequestHolder = locationRequestHolder;
        this.binderField3 = binderField3;
        this.binderField5 = binderField5;
        this.pendingIntent = pendingIntent;
        this.binderField6 = binderField6;
        this.stringField8 = stringField8;
    }
}
