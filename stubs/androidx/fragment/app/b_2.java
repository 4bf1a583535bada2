// Stand-in for androidx.fragment.app's b_2 (not served here): a saved back-stack entry, name and index.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(20);
    public final String o;
    public final int p;

    public b_2(Parcel parcel) {
        o = parcel.readString();
        p = parcel.readInt();
    }
}
