// Stand-in for androidx.fragment.app's W_2 (not served here): a saved fragment, class name and id.
package androidx.fragment.app;

import android.os.Parcel;

public class W_2 {
    public final String o;
    public final int p;

    public W_2(Parcel parcel) {
        o = parcel.readString();
        p = parcel.readInt();
    }
}
