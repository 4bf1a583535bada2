// Stand-in for androidx's RecyclerView (not served here): its item animator.
package androidx.recyclerview.widget;

import recycler.LayoutCallback;

public class RecyclerView {
    public LayoutCallback itemAnimator;
}
