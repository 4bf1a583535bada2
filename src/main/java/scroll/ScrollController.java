package scroll;

import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.dispatch.DispatchRunnable;
import widget.PopupListView;

/** Auto-scrolls a popup list; each frame is a kind-1 DispatchRunnable. */
public class ScrollController {
    public final PopupListView target;
    public final ListView listView;
    public final ScrollState scroller = new ScrollState();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ScrollController(PopupListView target) {
        this.target = target;
        this.listView = target;
    }

    /** True while the list can still scroll in the direction of the velocity. */
    public boolean shouldAnimate() {
        return listView.canScrollList(scroller.velocity > 0 ? 1 : -1);
    }

    public void start() {
        animating = needsReset = needsCancel = true;
        target.postOnAnimation(new DispatchRunnable(this, 1));
    }

    /** Begins the ramp-down from the value reached now; before the first frame, ends the auto-scroll. */
    public void stop() {
        if (needsReset) {
            animating = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        scroller.stopValue = scroller.valueAt(now);
        scroller.stopTime = now;
    }
}
