// Stand-in for a Play services sign-out callback (not served here): holds the RpcClient and posts DispatchRunnable kind 26 when told of a sign-out.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

public class SignOutCallback {
    public final Object client;

    public SignOutCallback(Object client) {
        this.client = client;
    }

    public void onSignOutComplete() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 26));
    }
}
