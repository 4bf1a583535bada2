// Stand-in for androidx's FragmentState (not served here): a saved fragment, class name and id.
package androidx.fragment.app;

import android.os.Parcel;

public class FragmentState {
    public final String className;
    public final int id;

    public FragmentState(Parcel parcel) {
        className = parcel.readString();
        id = parcel.readInt();
    }
}
