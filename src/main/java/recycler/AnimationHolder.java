/*
 * hideAfter posts a kind-21 DispatchRunnable for this holder to the main looper after the given
 * delay. The animator runs from 0 to 1, and state starts at 0.
 */
package recycler;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

/** A fast-scroll bar's show/hide animation; state 1 showing, 2 shown, 3 hiding. */
public class AnimationHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public int state;

    public void hideAfter(long delayMillis) {
        // No reference to the posted runnable is kept, so a pending hide cannot be removed from
        // here.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 21), delayMillis);
    }
}
