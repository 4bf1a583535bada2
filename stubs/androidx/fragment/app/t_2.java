// Stand-in for androidx's Fragment (not served here): V its view, f() its lazily made state holder.
package androidx.fragment.app;

import android.view.View;

public class t_2 {
    public View V;
    private Object state;

    public Object f() {
        if (state == null) {
            state = new Object();
        }
        return state;
    }
}
