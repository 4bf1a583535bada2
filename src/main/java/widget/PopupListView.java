package widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import app.dispatch.DispatchRunnable;

/** A popup's list; when a hover ends it posts kind 19 and keeps it here until it runs. */
public class PopupListView extends ListView {
    public Runnable hoverRunnable;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        boolean handled = super.onHoverEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && hoverRunnable == null) {
            hoverRunnable = new DispatchRunnable(this, 19);
            post(hoverRunnable);
        }
        return handled;
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
