/*
 * Drives view-related work on Robolectric's main looper with the choreographer paused, advancing
 * time one 15 ms frame at a time so animations see time pass. Cases cover the auto-scroll ramp-up
 * and ramp-down of ScrollController, rebuilding the toolbar menu when the window callback refuses
 * it, the hiding of the fast-scroll bar, and jobs posted to the main handler as DispatchRunnable
 * with a kind number. The list helper builds a PopupListView of 50 px rows, and offset reads how
 * far it has scrolled.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.internal.view.menu.MenuPresenter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import appbar.ToolbarWindowCallback;
import menu.MenuWrapper;
import recycler.AnimationHolder;
import recycler.ListAnimator;
import scroll.ScrollController;
import widget.PopupListView;

@RunWith(RobolectricTestRunner.class)
public class ViewTasksTest {
    private Activity activity;

    @Before
    public void setUp() {
        // Frames run as the clock is advanced, not all at once.
        ShadowChoreographer.setPaused(true);
        // The activity is built after pausing, so its frames also follow the advanced clock.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** One frame at a time, so each frame sees its own time. */
    private static void idle(long millis) {
        // Rounds up to whole frames: idle(300) runs 20 frames, and idle(100) runs 7, which is 105
        // ms.
        for (long t = 0; t < millis; t += 15) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    private static void post(Object target, int kind) {
        // The job runs only on the next looper idle, not at post time.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(target, kind));
    }

    /** A shown list of rows 50 px high. */
    private PopupListView list(int rows) {
        PopupListView list = new PopupListView(activity);
        list.setAdapter(new ArrayAdapter<Object>(activity, 0, new Object[rows]) {
            @Override
            public View getView(int position, View old, ViewGroup parent) {
                View row = new View(activity);
                row.setLayoutParams(new AbsListView.LayoutParams(-1, 50));
                return row;
            }
        });
        activity.setContentView(list);
        // One frame lets the list lay out its first rows.
        idle(15);
        return list;
    }

    private static int offset(PopupListView list) {
        // Scrolled pixels equal the first visible index times 50 minus the top of the first child;
        // for example, index 3 with top -20 gives 170.
        return list.getFirstVisiblePosition() * 50 - list.getChildAt(0).getTop();
    }

    @Test
    public void autoScrollFramesRampAndEnd() {
        PopupListView list = list(200);
        ScrollController controller = new ScrollController(list);
        controller.scroller.velocity = 5;
        controller.start();
        idle(300);
        int reached = offset(list);
        assertTrue(controller.animating);
        assertTrue(reached > 0);
        // After a stop the controller keeps animating through its ramp-down, so it is still
        // animating 250 ms later and has finished after another 300 ms.
        controller.stop();
        idle(250);
        assertTrue(controller.animating);
        int early = offset(list) - reached;
        reached = offset(list);
        idle(300);
        assertFalse(controller.animating);
        // The ramp-down falls off: its second half scrolls well under its first.
        assertTrue((offset(list) - reached) * 4 < early * 3);
        reached = offset(list);
        idle(300);
        // Once the ramp-down has ended, further frames move nothing.
        assertEquals(reached, offset(list));

        // At its top, the list can't scroll up.
        ScrollController stuck = new ScrollController(list(200));
        // A negative velocity at the top can't scroll, so the auto-scroll ends by itself and the
        // offset stays 0.
        stuck.scroller.velocity = -5;
        stuck.start();
        idle(100);
        assertFalse(stuck.animating);
        assertEquals(0, offset(stuck.target));

        // A stop during the ramp-up slows from the speed reached (1.8 px a ms at 100 ms), so its
        // 500 ms ramp-down scrolls under 2 px a ms.
        ScrollController brief = new ScrollController(list(200));
        brief.scroller.velocity = 5;
        brief.start();
        idle(100);
        reached = offset(brief.target);
        brief.stop();
        idle(600);
        assertTrue(offset(brief.target) - reached < 500 * 2);

        // A stop in the same frame as the start ends the auto-scroll before it moves.
        ScrollController quick = new ScrollController(list(200));
        quick.scroller.velocity = 5;
        quick.start();
        // A stop in the same frame as the start clears animating at once.
        quick.stop();
        assertFalse(quick.animating);
        idle(500);
        assertEquals(0, offset(quick.target));
    }

    @Test
    public void refusedMenuIsLeftEmptyAndUpdatesResume() {
        // The proxy adds "new" and returns true only for onCreatePanelMenu; every other callback,
        // including the prepare step, returns false, so the menu ends empty.
        Window.Callback refusing = (Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {Window.Callback.class}, (p, m, a) -> {
                    boolean create = m.getName().equals("onCreatePanelMenu");
                    if (create) {
                        ((Menu) a[1]).add("new");
                    }
                    return create;
                });
        ToolbarWindowCallback toolbar = new ToolbarWindowCallback(activity, refusing);
        MenuWrapper menu = (MenuWrapper) toolbar.getMenu();
        int[] updates = {0};
        // Counts updateMenuView calls, and returns false for boolean methods and null for all
        // others.
        MenuPresenter presenter = (MenuPresenter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MenuPresenter.class}, (p, m, a) -> {
                    updates[0] += m.getName().equals("updateMenuView") ? 1 : 0;
                    return m.getReturnType() == boolean.class ? false : null;
                });
        menu.addMenuPresenter(presenter);
        menu.add("old");
        // The reset drops updates caused by adding "old", so only updates from the rebuild are
        // counted.
        updates[0] = 0;
        toolbar.invalidateMenu();
        idle(15);
        assertEquals(0, menu.size());
        // Held back while rebuilding, then told once.
        assertEquals(1, updates[0]);
    }

    @Test
    public void fastScrollBarHidesFromWhereItIs() {
        AnimationHolder bar = new AnimationHolder();
        boolean[] cancelled = {false};
        bar.animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled[0] = true;
            }
        });
        // From the starting state, hideAfter starts no animation and the state stays 0.
        bar.hideAfter(100);
        idle(100);
        assertEquals(0, bar.state);
        assertFalse(bar.animator.isStarted());

        // The animator runs to its end first; from state 2, hideAfter(0) moves to state 3 and
        // animates from 1 to 0 within about 600 ms, with no cancel.
        bar.animator.start();
        idle(1000);
        bar.state = 2;
        bar.hideAfter(0);
        idle(15);
        assertEquals(3, bar.state);
        assertEquals(1f, (Float) bar.animator.getAnimatedValue(), 0.05f);
        assertTrue(bar.animator.isRunning());
        idle(600);
        assertEquals(0f, (Float) bar.animator.getAnimatedValue(), 0.05f);
        assertFalse(cancelled[0]);

        // Restarted from 0 to 1 over 1000 ms, it is part-shown after 400 ms. Hiding from state 1
        // cancels that run and starts a 500 ms hide from the value reached, not from 1.
        bar.animator.setFloatValues(0f, 1f);
        bar.animator.setDuration(1000);
        bar.animator.start();
        idle(400);
        float shown = (Float) bar.animator.getAnimatedValue();
        assertTrue(shown > 0.1f && shown < 0.9f);
        bar.state = 1;
        bar.hideAfter(0);
        idle(15);
        assertTrue(cancelled[0]);
        assertEquals(3, bar.state);
        assertEquals(500, bar.animator.getDuration());
        assertEquals(shown, (Float) bar.animator.getAnimatedValue(), 0.05f);
    }

    @Test
    public void postedJobsTakeEffect() {
        DialogFragment dialogFragment = new DialogFragment();
        // The dismiss listener is checked only after the single frame below has run.
        dialogFragment.dialog = new Dialog(activity);
        DialogInterface[] dismissed = {null};
        dialogFragment.onDismissListener = d -> dismissed[0] = d;
        dialogFragment.dismiss();
        FragmentManager manager = new FragmentManager();
        int[] ran = {0};
        // Kind 13 runs the manager's pending actions and empties the list.
        manager.pending.add(() -> ran[0]++);
        post(manager, 13);
        LiveData live = new LiveData();
        List<Object> seen = new ArrayList<>();
        live.observers.add(seen::add);
        live.postValue("a");
        // Both values are posted before the looper runs, so observers see only "b", and
        // pendingData returns to NOT_SET.
        live.postValue("b");
        PopupListView popup = list(1);
        // A hover exit sets hoverRunnable, which is cleared once it runs.
        popup.onHoverEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0));
        assertNotNull(popup.hoverRunnable);
        Toolbar toolbar = new Toolbar();
        // Kind 20 shows the toolbar overflow, kind 23 requests layout because the grid has gaps,
        // and kind 22 leaves the item animator's pending lists empty.
        post(toolbar, 20);
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager();
        grid.hasGaps = true;
        post(grid, 23);
        RecyclerView recycler = new RecyclerView();
        ListAnimator animator = new ListAnimator();
        recycler.itemAnimator = animator;
        post(recycler, 22);
        // A single frame runs every job posted above.
        idle(15);
        assertSame(dialogFragment.dialog, dismissed[0]);
        assertEquals(1, ran[0]);
        assertTrue(manager.pending.isEmpty());
        assertEquals(List.of("b"), seen);
        assertSame(LiveData.NOT_SET, live.pendingData);
        assertNull(popup.hoverRunnable);
        assertTrue(toolbar.overflowShown);
        assertTrue(grid.layoutRequested);
        assertTrue(animator.movesList.isEmpty() && animator.changesList.isEmpty() && animator.additionsList.isEmpty());
    }
}
