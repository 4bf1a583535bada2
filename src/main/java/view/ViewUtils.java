package view;

import java.util.WeakHashMap;

public final class ViewUtils {
    public static final WeakHashMap<Object, Object> trackedViews = new WeakHashMap<>();
}
