// Stand-in for androidx's BackStackRecordState (not served here): a saved back-stack entry, name and index.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

public class BackStackRecordState {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(20);
    public final String name;
    public final int index;

    public BackStackRecordState(Parcel parcel) {
        name = parcel.readString();
        index = parcel.readInt();
    }
}
