package ipc;

import android.os.Parcel;

/** Sends request parcels: obtainParcel starts one, transact sends it with a code and recycles it. */
public interface ParcelSink {
    Parcel obtainParcel();

    void transact(Parcel data, int code);
}
