/*
 * Keeps a window callback and a MenuWrapper for a toolbar; invalidateMenu queues the refill on the
 * main thread instead of running it inline.
 */
package appbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.Window;

import app.dispatch.DispatchRunnable;
import menu.MenuWrapper;

/** A toolbar's options menu, filled by the window callback when invalidated (kind 18). */
public class ToolbarWindowCallback {
    public final Window.Callback windowCallback;
    private final MenuWrapper menu;

    public ToolbarWindowCallback(Context context, Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
        this.menu = new MenuWrapper(context);
    }

    public Menu getMenu() {
        return menu;
    }

    public void invalidateMenu() {
        // Returns before the refill runs, even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 18));
    }
}
