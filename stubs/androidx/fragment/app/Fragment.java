// Stand-in for androidx's Fragment (not served here): its view, and its lazily made state holder.
package androidx.fragment.app;

import android.view.View;

public class Fragment {
    public View view;
    private Object state;

    public Object stateHolder() {
        if (state == null) {
            state = new Object();
        }
        return state;
    }
}
