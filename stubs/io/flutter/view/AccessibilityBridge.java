// Stand-in for Flutter's AccessibilityBridge (not served here): the fields ObserverBridge kind 5 reads, and its registration.
package io.flutter.view;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.bridge.ObserverBridge;
import io.flutter.embedding.engine.FlutterJNI;

public class AccessibilityBridge {
    /** Set once the bridge has been released. */
    public boolean isReleased;
    public final ContentResolver contentResolver;
    /** Accessibility feature bits. */
    public int accessibilityFeatureFlags;
    public final Channel accessibilityChannel;

    public AccessibilityBridge(ContentResolver contentResolver, FlutterJNI flutterJni) {
        this.contentResolver = contentResolver;
        this.accessibilityChannel = new Channel(flutterJni);
        contentResolver.registerContentObserver(Settings.Global.getUriFor("transition_animation_scale"), false,
                new ObserverBridge(this, new Handler(Looper.getMainLooper()), 5));
    }

    public static final class Channel {
        public final FlutterJNI flutterJni;

        Channel(FlutterJNI flutterJni) {
            this.flutterJni = flutterJni;
        }
    }
}
