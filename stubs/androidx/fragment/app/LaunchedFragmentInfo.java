// Stand-in for androidx's FragmentManager.LaunchedFragmentInfo (not served here): a launched fragment's id and request code.
package androidx.fragment.app;

import android.os.Parcelable;

public class LaunchedFragmentInfo {
    public static final Parcelable.Creator CREATOR = new app.parcel.ParcelCreator(22);
    public String who;
    public int requestCode;
}
