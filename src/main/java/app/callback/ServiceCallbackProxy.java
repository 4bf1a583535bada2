/*
 * asBinder returns the remote field unchanged, which is null until assigned.
 */
package app.callback;

import android.os.IBinder;

public class ServiceCallbackProxy implements ServiceCallback {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
