/*
 * An immutable value for one client request: an int, three strings, a raw list of client items and
 * a nested request of the same type, all set once by the constructor.
 */
package location;

import android.os.Parcelable;
import java.util.ArrayList;

public class ClientRequestInfo {
    /**
     * A parcel creator constructed with index 4, published under the CREATOR name that Parcelable
     * readers look up.
     */
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(4);
    public final int intField1;
    public final String stringField3;
    public final String stringField4;
    public final String stringField6;
    public final ArrayList clientItems;
    /**
     * Refers to another instance of this type, so requests can nest; the constructor accepts null
     * here.
     */
    public final ClientRequestInfo clientRequestInfo;

    public ClientRequestInfo(int intField1, String stringField3, String stringField4, String stringField6, ArrayList clientItems, ClientRequestInfo clientRequestInfo) {
        this.intField1 = intField1;
        this.stringField3 = stringField3;
        this.stringField4 = stringField4;
        this.stringField6 = stringField6;
        this.clientItems = clientItems;
        this.clientRequestInfo = clientRequestInfo;
    }
}
