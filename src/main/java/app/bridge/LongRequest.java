/*
 * Sends a request carrying a callback and one long value as transaction 2012 through the holder's
 * transactor.
 */
package app.bridge;

import android.os.Parcel;

import ipc.ParcelSink;
import parcel.ParcelHelper;

public final class LongRequest implements RequestWriter {
    public final long value;

    public LongRequest(long value) {
        this.value = value;
    }

    @Override // app.bridge.RequestWriter
    public final void write(ClientHolder holder, CallbackHandle callbackHandle) {
        ParcelSink transactor = holder.getTransactor();
        CallbackWrapper callbackWrapper = new CallbackWrapper(callbackHandle);
        Parcel obtainParcel = transactor.obtainParcel();
        obtainParcel.writeInt(1);
        int beginBlock = ParcelHelper.beginBlock(obtainParcel, 20293);
        ParcelHelper.writeParcelable(obtainParcel, 1, callbackWrapper);
        // The header for field 2 declares 8 bytes, matching the raw long written right after it.
        ParcelHelper.writeHeader(obtainParcel, 2, 8);
        obtainParcel.writeLong(this.value);
        ParcelHelper.finishBlock(obtainParcel, beginBlock);
        // The wrapped callback goes in field 1 and the long in field 2, both inside the single
        // block.
        transactor.transact(obtainParcel, 2012);
    }
}
