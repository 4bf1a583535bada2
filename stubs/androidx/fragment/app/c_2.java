// Stand-in for androidx.fragment.app's c_2 (not served here): a saved back-stack state, its fragment ids.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class c_2 {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(21);
    public final ArrayList<String> o;

    public c_2(Parcel parcel) {
        o = parcel.createStringArrayList();
    }
}
