/*
 * Stamps each request parcel with the interface descriptor and sends it synchronously over the
 * service binder; transact recycles the parcel it is given.
 */
package app.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelSink;

/** Sends requests to the service's IBinder under its interface descriptor. */
public final class Transactor implements ParcelSink {
    private final IBinder binder;
    private final String descriptor;

    Transactor(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @Override
    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 waits for the reply; readException then rethrows any exception the service
            // recorded in it.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // The checked RemoteException, a dead binder for instance, is rethrown unchecked
            // because transact declares no checked exceptions.
            throw new RuntimeException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
