// Stand-in for androidx's DialogFragment (not served here): h0 dismiss listener, p0 dialog; dismissing posts kind 11.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

public class q_2 {
    public DialogInterface.OnDismissListener h0;
    public Dialog p0;

    public void dismiss() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 11));
    }
}
