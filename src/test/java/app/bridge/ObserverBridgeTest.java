/*
 * Registers ObserverBridge instances as content observers on one URI, sends one change, runs the
 * main looper, and checks that each wrapped target reacted in the way its kind requires. The
 * targets are a result holder, sessions that requery through the content resolver, a flag source,
 * a configuration loader, and cursor sources. Separate cases check that AccessibilityBridge
 * follows the transition-animation-scale setting and that OptionalOf equality follows its pair.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Pair;

import com.google.android.gms.internal.measurement.ConfigurationContentLoader;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import session.SessionState;
import state.ResultHolder;
import widget.CursorSource;
import widget.FlagSource;

@RunWith(RobolectricTestRunner.class)
public class ObserverBridgeTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Uri uri = Uri.parse("content://test.observed/items");
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Observers must be registered before notifyChange. The looper idle is needed because bridges
     * that are given the main handler deliver the change by posting to it.
     */
    private void register(ObserverBridge... observers) {
        for (ObserverBridge observer : observers) {
            resolver.registerContentObserver(uri, false, observer);
        }
        resolver.notifyChange(uri, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void holdersSessionsFlagsAndLoadersReact() {
        ResultHolder result = new ResultHolder();
        // A session with no listener keeps a null state, while the one with a listener takes the
        // cursor that the shadow resolver returns for the URI and calls its listener once.
        SessionState unheard = new SessionState(resolver, uri);
        SessionState heard = new SessionState(resolver, uri);
        int[] told = new int[1];
        heard.listener = () -> told[0]++;
        BaseCursor rows = new BaseCursor();
        shadowOf(resolver).setCursor(uri, rows);
        FlagSource flags = new FlagSource();
        // On change, the loader's stale cached value is replaced by what its supplier returns.
        ConfigurationContentLoader loader = new ConfigurationContentLoader(() -> "reloaded");
        loader.cachedFlags = "stale";
        register(new ObserverBridge(result, main, 0), new ObserverBridge(unheard, main, 1),
                new ObserverBridge(heard, main, 1), new ObserverBridge(flags), new ObserverBridge(loader, main, 4));
        assertTrue(result.done.get());
        assertNull(unheard.state);
        assertSame(rows, heard.state);
        assertEquals(1, told[0]);
        assertTrue(flags.flag.get());
        assertEquals("reloaded", loader.cachedFlags);
    }

    @Test
    public void cursorSourceRequeriesOnlyAnOpenCursorWhileActive() {
        // Only a cursor that is both open and active is requeried, so only the first source
        // reports true.
        CursorSource active = source(true);
        CursorSource inactive = source(false);
        CursorSource closed = source(true);
        closed.cursor.close();
        register(new ObserverBridge(active), new ObserverBridge(inactive), new ObserverBridge(closed));
        assertTrue(active.result);
        assertFalse(inactive.result);
        assertFalse(closed.result);
    }

    private static CursorSource source(boolean active) {
        CursorSource source = new CursorSource();
        source.active = active;
        source.cursor = new MatrixCursor(new String[] {"value"});
        return source;
    }

    @Test
    public void animationScaleTurnsTheAnimationsOffBit() {
        FlutterJNI jni = new FlutterJNI();
        AccessibilityBridge bridge = new AccessibilityBridge(resolver, jni);
        // Bit 0 starts set and must survive every change, which is why the expected values are 5,
        // that is 1 plus 4, or 1.
        bridge.accessibilityFeatureFlags = 1;
        // Scale 0 sets bit 4, absence (default 1.0) and 1 clear it; other bits stay.
        String[] scales = {"0", null, "0", "1"};
        int[] expected = {5, 1, 5, 1};
        for (int i = 0; i < scales.length; i++) {
            // Each write triggers the bridge's observer once the looper idles, and the flags are
            // mirrored into the FlutterJNI instance.
            Settings.Global.putString(resolver, "transition_animation_scale", scales[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[i], bridge.accessibilityFeatureFlags);
            assertEquals(expected[i], jni.accessibilityFeatures);
        }
    }

    @Test
    public void equalPairsGiveEqualOptionals() {
        OptionalOf a = new OptionalOf(Pair.create("k", 1));
        OptionalOf b = new OptionalOf(Pair.create("k", 1));
        // Equality and hash code follow the wrapped pair, and toString wraps the pair's own text
        // in Optional.of(...).
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new OptionalOf(Pair.create("k", 2)));
        assertEquals("Optional.of(" + a.pair + ")", a.toString());
    }
}
