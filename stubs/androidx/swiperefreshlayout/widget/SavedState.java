// Stand-in for androidx's SwipeRefreshLayout.SavedState (not served here): whether it was refreshing.
package androidx.swiperefreshlayout.widget;

import android.os.Parcel;

public class SavedState {
    public final boolean refreshing;

    public SavedState(Parcel parcel) {
        refreshing = parcel.readInt() != 0;
    }
}
