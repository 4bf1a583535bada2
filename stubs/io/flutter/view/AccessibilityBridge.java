// Stand-in for Flutter's AccessibilityBridge (not served here): the fields ObserverBridge kind 5 reads, and its registration.
package io.flutter.view;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.bridge.ObserverBridge;
import io.flutter.embedding.engine.FlutterJNI;

public class AccessibilityBridge {
    /** Whether the platform view owns accessibility. */
    public boolean t;
    public final ContentResolver f;
    /** Accessibility feature bits. */
    public int l;
    public final Channel b;

    public AccessibilityBridge(ContentResolver f, FlutterJNI flutterJni) {
        this.f = f;
        this.b = new Channel(flutterJni);
        f.registerContentObserver(Settings.Global.getUriFor("transition_animation_scale"), false,
                new ObserverBridge(this, new Handler(Looper.getMainLooper()), 5));
    }

    public static final class Channel {
        public final FlutterJNI flutterJni;

        Channel(FlutterJNI flutterJni) {
            this.flutterJni = flutterJni;
        }
    }
}
