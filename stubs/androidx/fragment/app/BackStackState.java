// Stand-in for androidx's BackStackState (not served here): a saved back-stack state, its fragment ids.
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class BackStackState {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(21);
    public final ArrayList<String> fragments;

    public BackStackState(Parcel parcel) {
        fragments = parcel.createStringArrayList();
    }
}
