// Stand-in for androidx's FragmentManager (not served here): execPendingActions(boolean) runs and clears its pending operations.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    public final ArrayList<Runnable> pending = new ArrayList<>();

    /** Runs the pending operations; true if there were any. */
    public boolean execPendingActions(boolean allowStateLoss) {
        if (pending.isEmpty()) {
            return false;
        }
        ArrayList<Runnable> ops = new ArrayList<>(pending);
        pending.clear();
        for (Runnable op : ops) {
            op.run();
        }
        return true;
    }
}
