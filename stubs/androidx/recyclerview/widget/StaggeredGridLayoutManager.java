// Stand-in for androidx's StaggeredGridLayoutManager (not served here): J() checks for gaps and asks for a new layout if any.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean hasGaps;
    public boolean layoutRequested;

    public void J() {
        if (hasGaps) {
            hasGaps = false;
            layoutRequested = true;
        }
    }
}
