/*
 * Mutable ints and a flag; CREATOR comes from app.location.parcel's ParcelCreator, given 26.
 */
package app.parcel;

import android.os.Parcelable;

public class SettingsFlagsLite {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(26);
    public int mode;
    public int level;
    public int flags;
    public boolean enabled;
}
