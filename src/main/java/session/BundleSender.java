package session;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import writer.ParcelWriter;

public class BundleSender implements Parcelable {
    public static final Parcelable.Creator CREATOR = new app.location.parcel.ParcelCreator(18);
    public final Bundle bundle;

    public BundleSender(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 2, the one creator index 18 reads; an object header with id 2 is a field
        // header whose size follows as its own int.
        int field = ParcelWriter.beginObjectHeader(parcel, 2);
        parcel.writeBundle(bundle);
        ParcelWriter.finishObjectHeader(parcel, field);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
