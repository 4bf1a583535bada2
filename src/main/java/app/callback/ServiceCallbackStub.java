package app.callback;

import android.os.Binder;
import android.os.IBinder;

// Local end: attached under DESCRIPTOR, so queryLocalInterface finds it in-process.
public class ServiceCallbackStub extends Binder implements ServiceCallback {
    public static int stubValue;

    public ServiceCallbackStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
