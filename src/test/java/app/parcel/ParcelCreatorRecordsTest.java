/*
 * Checks more ParcelCreator kinds, from header-based blocks built with ParcelWriter to positional
 * layouts written with plain Parcel calls. The tests trace how fields are matched by id rather
 * than by order, and which ids a record ignores. They check the defaults that absent fields keep
 * and how MediaDescriptionCompat lifts a media URI out of its extras. They also check how a strong
 * binder becomes a ServiceCallback, either the local stub itself or a proxy.
 */
package app.parcel;

import static org.junit.Assert.*;

import android.media.MediaDescription;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import androidx.fragment.app.BackStackRecordState;
import androidx.fragment.app.FragmentManagerState;
import app.api.RouteState;
import app.api.StringListInfo;
import app.callback.BinderHolder;
import app.callback.ServiceCallback;
import app.callback.ServiceCallbackProxy;
import app.callback.ServiceCallbackStub;
import app.result.IntentHolder;
import app.value.IntValueHolder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorRecordsTest {
    private static int begin(Parcel p, int id) { return ParcelWriter.beginObjectHeader(p, id); }
    private static void end(Parcel p, int start) { ParcelWriter.finishObjectHeader(p, start); }
    private static void putInt(Parcel p, int id, int v) { ParcelWriter.writeHeader(p, id, 4); p.writeInt(v); }

    /**
     * Does not check that the parcel was fully consumed, and does not recycle it.
     */
    private static Object read(int kind, Parcel p) {
        p.setDataPosition(0);
        return new ParcelCreator(kind).createFromParcel(p);
    }

    /** A block holding only the given int fields (id, value pairs). */
    private static Parcel ints(int... pairs) {
        Parcel p = Parcel.obtain();
        int o = begin(p, 20293);
        for (int i = 0; i < pairs.length; i += 2) putInt(p, pairs[i], pairs[i + 1]);
        end(p, o);
        return p;
    }

    @Test
    public void readsRecordsNestedAndPositional() {
        Parcel p = Parcel.obtain();
        // RouteState layout: int 7 in field 1, a block with code 4 in field 2, and a block with
        // the string "north" in field 3.
        int o = begin(p, 20293);
        putInt(p, 1, 7);
        int f = begin(p, 2), b = begin(p, 20293);
        putInt(p, 1, 4);
        end(p, b); end(p, f);
        f = begin(p, 3); b = begin(p, 20293);
        ParcelWriter.writeString(p, 1, "north");
        end(p, b); end(p, f);
        end(p, o);
        RouteState route = (RouteState) read(10, p);
        assertEquals(7, route.code);
        assertEquals(4, route.status.code);
        assertEquals("north", route.route.name);

        p = Parcel.obtain();
        o = begin(p, 20293);
        // 1L << 40 needs more than 32 bits, so the assertion fails if field 20 is read as an int.
        ParcelWriter.writeHeader(p, 20, 8);
        p.writeLong(1L << 40);
        f = begin(p, 15);
        p.writeIntArray(new int[] {3, 4});
        end(p, f);
        // The nested record writes field 4 before field 3. first = 5 comes from field 3 and second
        // = 6 from field 4, which shows that fields are matched by id, not by position.
        f = begin(p, 18); b = begin(p, 20293);
        putInt(p, 4, 6);
        putInt(p, 3, 5);
        end(p, b); end(p, f);
        // Int 0 in field 2 clears flag2, which defaults to true.
        ParcelWriter.writeHeader(p, 2, 4);
        p.writeInt(0);
        end(p, o);
        ConfigData data = (ConfigData) read(2, p);
        assertEquals(1L << 40, data.longValue20);
        assertArrayEquals(new int[] {3, 4}, data.values15);
        assertEquals(5, data.record.first);
        assertEquals(6, data.record.second);
        assertFalse(data.flag2);

        // A typed array of ConfigRecords, element type from newArray.
        p = Parcel.obtain();
        // Typed array layout: the count 2, then for each element the marker 1 followed by a copied
        // block with field 3 = v.
        p.writeInt(2);
        for (int v = 1; v <= 2; v++) {
            p.writeInt(1);
            Parcel e = ints(3, v);
            p.appendFrom(e, 0, e.dataSize());
        }
        p.setDataPosition(0);
        Object[] records = p.createTypedArray(ConfigRecord.CREATOR);
        // The element type comes from ConfigRecord.CREATOR's newArray, so the result is a
        // ConfigRecord[] rather than an Object[].
        assertTrue(records instanceof ConfigRecord[]);
        assertEquals(2, ((ConfigRecord) records[1]).first);

        p = Parcel.obtain();
        // Five bare ints. The assertion shows the read order volumeType, controlType, maxVolume,
        // currentVolume, audioStream, so the 5 lands in audioStream.
        for (int v = 1; v <= 5; v++) p.writeInt(v);
        ParcelableVolumeInfo volume = (ParcelableVolumeInfo) read(18, p);
        assertArrayEquals(new int[] {1, 5, 2, 3, 4}, new int[] {volume.volumeType, volume.audioStream, volume.controlType, volume.maxVolume, volume.currentVolume});

        p = Parcel.obtain();
        // Positional FragmentManagerState layout: the active list, a null added list, and a
        // one-element BackStackRecordState array (marker, name, int 3). Then come the index 2, a
        // null string, a null string list, a zero count, and a one-element launched list (marker,
        // who, request code 9).
        p.writeStringList(List.of("a"));
        p.writeStringList(null);
        p.writeInt(1); p.writeInt(1); p.writeString("bs"); p.writeInt(3);
        p.writeInt(2);
        p.writeString(null);
        p.writeStringList(null);
        p.writeInt(0);
        p.writeInt(1); p.writeInt(1); p.writeString("w"); p.writeInt(9);
        FragmentManagerState state = (FragmentManagerState) read(23, p);
        assertEquals(List.of("a"), state.active);
        assertNull(state.added);
        assertEquals("bs", ((BackStackRecordState[]) state.backStack)[0].name);
        assertEquals(2, state.backStackIndex);
        // The null string list stays null, while the zero count yields an empty list.
        assertNull(state.backStackStateKeys);
        assertTrue(state.backStackStates.isEmpty());
        assertEquals("w", state.launchedFragments.get(0).who);
        assertEquals(9, state.launchedFragments.get(0).requestCode);
    }

    @Test
    public void absentAndSkippedFieldsKeepDefaults() {
        // An empty block: the six flags default to false and true alternately in the order
        // checked, and the nested record stays null.
        ConfigData data = (ConfigData) read(2, ints());
        assertArrayEquals(new boolean[] {false, true, false, true, false, true},
                new boolean[] {data.flag1, data.flag2, data.flag10, data.flag11, data.flag21, data.flag23});
        assertNull(data.record);
        UuidConfig config = (UuidConfig) read(4, ints(7, 1));
        assertArrayEquals(new boolean[] {false, true, false, false, true, false, true},
                new boolean[] {config.flag2, config.flag3, config.flag5, config.flag11, config.flag17, config.flag18, config.flag20});
        // ConfigRecord reads only ids 3 and 4, so the 8 and 9 in fields 1 and 2 are skipped and
        // first + second is 0.
        ConfigRecord record = (ConfigRecord) read(6, ints(1, 8, 2, 9));
        assertEquals(0, record.first + record.second);
        // The value is taken from field 1 (3); field 2's 8 is skipped, even though it comes first.
        assertEquals(3, ((IntValueHolder) read(-1, ints(2, 8, 1, 3))).value);
        assertTrue(new ParcelCreator(29).newArray(1) instanceof IntValueHolder[]);

        // Index 9: an empty id 1 after a full one leaves the list null.
        Parcel p = Parcel.obtain();
        int o = begin(p, 20293);
        int f = begin(p, 1);
        p.writeStringList(List.of("x"));
        end(p, f);
        // A second, zero-size field 1 after the filled one sets the list to null, so the later
        // occurrence wins.
        ParcelWriter.writeHeader(p, 1, 0);
        ParcelWriter.writeString(p, 2, "t");
        end(p, o);
        StringListInfo info = (StringListInfo) read(9, p);
        assertNull(info.list);
        assertEquals("t", info.text);

        p = Parcel.obtain();
        // Positional layout: the code 5, then 0, which leaves no intent.
        p.writeInt(5);
        p.writeInt(0);
        IntentHolder holder = (IntentHolder) read(27, p);
        assertEquals(5, holder.code);
        assertNull(holder.intent);
        // Kind 28 on an empty parcel throws NullPointerException instead of returning a default.
        assertThrows(NullPointerException.class, () -> read(28, Parcel.obtain()));
    }

    /**
     * Builds a framework MediaDescription with id "m", writes it to a parcel and decodes it with
     * kind 12.
     */
    private static MediaDescriptionCompat description(Bundle extras, Uri mediaUri) {
        Parcel p = Parcel.obtain();
        new MediaDescription.Builder().setMediaId("m").setExtras(extras).setMediaUri(mediaUri).build().writeToParcel(p, 0);
        return (MediaDescriptionCompat) read(12, p);
    }

    @Test
    public void mediaUriMovesOutOfExtras() {
        Uri uri = Uri.parse("content://a/1");
        Bundle extras = new Bundle();
        // The extras hold only the media-URI key and the null-bundle flag. Both are lifted out, so
        // extras ends up null and the URI moves to mediaUri.
        extras.putParcelable("android.support.v4.media.description.MEDIA_URI", uri);
        extras.putBoolean("android.support.v4.media.description.NULL_BUNDLE_FLAG", true);
        MediaDescriptionCompat only = description(extras, null);
        assertEquals(uri, only.mediaUri);
        assertNull(only.extras);
        assertTrue(only.frameworkDescription instanceof MediaDescription);

        extras.putInt("k", 1);
        MediaDescriptionCompat more = description(extras, Uri.parse("content://b"));
        assertEquals(uri, more.mediaUri);
        assertEquals(1, more.extras.size());

        Uri direct = Uri.parse("content://c");
        // With no extras, the builder's URI is used directly.
        assertEquals(direct, description(null, direct).mediaUri);
    }

    /**
     * Kind 26 reads one strong binder and exposes it as BinderHolder.callback.
     */
    private static ServiceCallback callback(IBinder binder) {
        Parcel p = Parcel.obtain();
        p.writeStrongBinder(binder);
        return ((BinderHolder) read(26, p)).callback;
    }

    @Test
    public void localStubUsedDirectlyOtherBindersProxied() {
        ServiceCallbackStub stub = new ServiceCallbackStub();
        assertSame(stub, callback(stub));
        Binder plain = new Binder();
        Binder foreign = new Binder();
        // The attached interface is a plain IInterface, not a ServiceCallback, so this binder is
        // wrapped in a proxy like the plain one.
        foreign.attachInterface(() -> foreign, ServiceCallback.DESCRIPTOR);
        for (Binder other : new Binder[] {plain, foreign}) {
            assertSame(other, ((ServiceCallbackProxy) callback(other)).remote);
        }
        // A null binder gives a null callback.
        assertNull(callback(null));
    }
}
