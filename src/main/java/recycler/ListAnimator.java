/*
 * Keeps four pending lists of item changes and three lists of batches in progress, all raw
 * ArrayLists; the move and change durations default to 250 ms.
 */
package recycler;

import java.util.ArrayList;

/** Item animator: pending item changes and the batches being run. */
public class ListAnimator implements LayoutCallback {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
    public long moveDuration = 250;
    public long changeDuration = 250;
}
