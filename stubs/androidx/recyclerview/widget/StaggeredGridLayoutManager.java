// Stand-in for androidx's StaggeredGridLayoutManager (not served here): checkForGaps() checks for gaps and asks for a new layout if any.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean hasGaps;
    public boolean layoutRequested;

    public void checkForGaps() {
        if (hasGaps) {
            hasGaps = false;
            layoutRequested = true;
        }
    }
}
