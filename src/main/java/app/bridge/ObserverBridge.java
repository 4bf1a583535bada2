/*
 * Routes content-change notifications to one of six targets, with kind choosing the action. The
 * actions are setting a done or flag AtomicBoolean, refreshing a session, requerying a cursor,
 * dropping cached flags, or updating Flutter accessibility features from the animation-scale
 * setting. Kind 5 is handled in the Uri overload and the other kinds in the boolean one. The
 * default branches of each overload forward to the other, so kinds 0 to 5 are handled whichever
 * overload the system calls.
 */
package app.bridge;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gms.internal.measurement.ConfigurationContentLoader;

import io.flutter.view.AccessibilityBridge;

import session.SessionState;
import cursor.CursorHolder;
import widget.CursorSource;
import widget.FlagSource;
import state.ResultHolder;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single ContentObserver whose behaviour is chosen by kind. The target's type must match the kind:
 * 0 ResultHolder, 1 SessionState, 2 CursorSource, 3 FlagSource, 4 ConfigurationContentLoader, 5 AccessibilityBridge.
 * Otherwise the casts throw ClassCastException.
 */
public final class ObserverBridge extends android.database.ContentObserver {
    public final int kind;
    public final Object target;

    /**
     * A null handler means notifications run on the thread that dispatches them instead of being
     * posted to a handler.
     */
    public ObserverBridge(Object target, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.target = target;
    }

    public ObserverBridge(Object target, int kind) {
        super(null);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.kind) {
            case 5:
                AccessibilityBridge accessibilityBridge = (AccessibilityBridge) this.target;
                if (!accessibilityBridge.isReleased) {
                    // A scale of exactly 0 sets bit 4 in the feature flags. Any other value,
                    // including the 1.0 default when the setting is absent, clears that bit.
                    if (Settings.Global.getFloat(accessibilityBridge.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f) == 0.0f) {
                        accessibilityBridge.accessibilityFeatureFlags |= 4;
                    } else {
                        accessibilityBridge.accessibilityFeatureFlags &= ~4;
                    }
                    accessibilityBridge.accessibilityChannel.flutterJni.setAccessibilityFeatures(accessibilityBridge.accessibilityFeatureFlags);
                }
                return;
            default:
                // For kinds 0 to 4 the superclass passes the call on to onChange(boolean), which
                // handles them.
                super.onChange(selfChange, uri);
                return;
        }
    }

    public ObserverBridge(FlagSource flagSource) {
        super(null);
        this.kind = 3;
        Objects.requireNonNull(flagSource);
        this.target = flagSource;
    }

    public ObserverBridge(CursorSource cursorSource) {
        // new Handler() binds to the constructing thread's Looper, so this constructor must run on
        // a thread that has one; notifications are then posted to that thread.
        super(new Handler());
        this.kind = 2;
        this.target = cursorSource;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        switch (this.kind) {
            case 0:
                ((AtomicBoolean) ((ResultHolder) this.target).done).set(true);
                return;
            case 1:
                super.onChange(selfChange);
                SessionState sessionState = (SessionState) this.target;
                if (sessionState.listener != null) {
                    // Refresh runs only while a listener is attached; without one, the change is
                    // ignored.
                    sessionState.refresh();
                    return;
                }
                return;
            case 2:
                CursorHolder cursorHolder = (CursorSource) this.target;
                // The cursor is requeried only while the holder is active and the cursor is open,
                // and the outcome of requery is kept in result.
                if (cursorHolder.active) {
                    Cursor cursor = cursorHolder.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        cursorHolder.result = cursorHolder.cursor.requery();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ((AtomicBoolean) ((FlagSource) this.target).flag).set(true);
                return;
            case 4:
                final ConfigurationContentLoader measurementStore = (ConfigurationContentLoader) this.target;
                // The cached flags are cleared and reload runs while cacheLock is held, so no
                // reader sees the cache between the two steps.
                synchronized (measurementStore.cacheLock) {
                    measurementStore.cachedFlags = null;
                    measurementStore.reload.run();
                }
                synchronized (measurementStore) {
                    Iterator it = measurementStore.listeners.iterator();
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            throw null;
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            default:
                // Kind 5 reaches its handler by this path when only the boolean overload is
                // called.
                onChange(selfChange, null);
                return;
        }
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.kind) {
            case 1:
                // Kinds 1 and 2 also receive changes notified with this observer as the
                // originator; all other kinds use the superclass default.
                return true;
            case 2:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }
}
