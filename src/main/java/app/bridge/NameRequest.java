/*
 * Sends a request carrying a name through a holder's transactor, in one of two layouts. write
 * includes a callback and uses transaction 2007; writeVoid leaves the callback out and uses 2009.
 */
package app.bridge;

import android.os.Parcel;

import ipc.ParcelSink;
import parcel.ParcelHelper;

public final class NameRequest implements VoidWriter, RequestWriter {
    public final String name;

    public NameRequest(String name) {
        this.name = name;
    }

    @Override // app.bridge.RequestWriter
    public final void write(ClientHolder holder, CallbackHandle callbackHandle) {
        ParcelSink transactor = holder.getTransactor();
        CallbackWrapper callbackWrapper = new CallbackWrapper(callbackHandle);
        Parcel obtainParcel = transactor.obtainParcel();
        obtainParcel.writeInt(1);
        int beginBlock = ParcelHelper.beginBlock(obtainParcel, 20293);
        ParcelHelper.writeParcelable(obtainParcel, 1, callbackWrapper);
        ParcelHelper.writeString(obtainParcel, 2, this.name);
        // Field 3 is a 4-byte int fixed at 0, and its header is written by hand before the raw
        // value.
        ParcelHelper.writeHeader(obtainParcel, 3, 4);
        obtainParcel.writeInt(0);
        ParcelHelper.finishBlock(obtainParcel, beginBlock);
        transactor.transact(obtainParcel, 2007);
    }

    @Override
    public final void writeVoid(ClientHolder holder) {
        ParcelSink transactor = holder.getTransactor();
        Parcel obtainParcel = transactor.obtainParcel();
        obtainParcel.writeInt(1);
        int beginBlock = ParcelHelper.beginBlock(obtainParcel, 20293);
        // Without the callback, the name moves to field 1 and the zero int to field 2, so the
        // field numbers differ from those in write.
        ParcelHelper.writeString(obtainParcel, 1, this.name);
        ParcelHelper.writeHeader(obtainParcel, 2, 4);
        obtainParcel.writeInt(0);
        ParcelHelper.finishBlock(obtainParcel, beginBlock);
        transactor.transact(obtainParcel, 2009);
    }
}
