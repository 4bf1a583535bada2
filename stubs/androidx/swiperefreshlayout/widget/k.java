// Stand-in for androidx.swiperefreshlayout.widget's k (not served here): saved state, whether refreshing.
package androidx.swiperefreshlayout.widget;

import android.os.Parcel;

public class k {
    public final boolean o;

    public k(Parcel parcel) {
        o = parcel.readInt() != 0;
    }
}
