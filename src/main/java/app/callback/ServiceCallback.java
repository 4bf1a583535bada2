/*
 * Binder interface; DESCRIPTOR is the name ServiceCallbackStub attaches itself under.
 */
package app.callback;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    String DESCRIPTOR = "app.callback.ServiceCallback";
}
