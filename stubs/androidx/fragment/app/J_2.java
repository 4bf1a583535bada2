// Stand-in for an obfuscated androidx.fragment.app class (not served here): holds the RpcClient in `p` and posts DispatchRunnable kind 26 when told of a sign-out.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

public class J_2 {
    public final Object p;

    public J_2(Object p) {
        this.p = p;
    }

    public void onSignedOut() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 26));
    }
}
