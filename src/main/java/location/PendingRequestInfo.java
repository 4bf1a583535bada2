/*
 * An immutable value for a request tied to a PendingIntent: an int, two binders, the intent and a
 * string, all set once in the constructor.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;

public class PendingRequestInfo {
    public final int intField1;
    public final IBinder binderField2;
    public final IBinder binderField3;
    public final PendingIntent pendingIntent;
    public final String stringField6;

    public PendingRequestInfo(int intField1, IBinder binderField2, IBinder binderField3, PendingIntent pendingIntent, String stringField6) {
        this.intField1 = intField1;
        this.binderField2 = binderField2;
        this.binderField3 = binderField3;
        this.pendingIntent = pendingIntent;
        this.stringField6 = stringField6;
    }
}
