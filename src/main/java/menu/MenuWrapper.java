package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/** The framework's menu, with its change dispatch held back while it is rebuilt. */
public class MenuWrapper extends MenuBuilder {
    public MenuWrapper(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
