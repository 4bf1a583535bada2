// Stand-in for androidx.fragment.app's L_2 (not served here): a launched fragment's id o and request code p.
package androidx.fragment.app;

import android.os.Parcelable;

public class L_2 {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(22);
    public String o;
    public int p;
}
