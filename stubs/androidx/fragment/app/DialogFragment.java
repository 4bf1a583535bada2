// Stand-in for androidx's DialogFragment (not served here): its dismiss listener and dialog; dismissing posts kind 11.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

public class DialogFragment {
    public DialogInterface.OnDismissListener onDismissListener;
    public Dialog dialog;

    public void dismiss() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 11));
    }
}
