/*
 * Checks that ParcelCreator, picked by an integer index, rebuilds location, settings and session
 * records from parcels built by hand. The static helpers write the block layout through
 * ParcelWriter. Each block opens with id 20293, and each field gets a header holding its id and
 * byte size. A nested record sits inside a field as a further block. read rewinds the parcel,
 * decodes it, asserts that every byte was consumed and recycles it, so each case obtains a fresh
 * parcel. The cases cover nested blocks, typed lists and arrays, positional layouts, writeToParcel
 * round trips and the defaults kept for absent fields.
 */
package app.location.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static writer.ParcelWriter.beginObjectHeader;
import static writer.ParcelWriter.finishObjectHeader;
import static writer.ParcelWriter.writeHeader;
import static writer.ParcelWriter.writeString;

import android.os.Bundle;
import android.os.Parcel;

import app.parcel.ExtendedSettings;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import location.ListenerRequestInfo;
import location.LocationRequestHolder;
import session.ActivityTypeList;
import session.BundleSender;
import session.SessionDetails;
import session.SessionEvent;
import session.SessionInfo;
import settings.LocationSettingsResponse;
import spec.ClientSpec;
import state.ParcelHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationParcelCreatorTest {
    private static void putInt(Parcel p, int id, int v) {
        // The declared size of 4 matches the single int written next, so the field ends right
        // after it.
        writeHeader(p, id, 4);
        p.writeInt(v);
    }

    private static void putLong(Parcel p, int id, long v) {
        writeHeader(p, id, 8);
        p.writeLong(v);
    }

    /** A nested block with field 1 int and field 2 String (ClientSpec, Status). */
    private static void pair(Parcel p, int n, String s) {
        // The value b returned here must be handed to finishObjectHeader to close this block.
        int b = beginObjectHeader(p, 20293);
        putInt(p, 1, n);
        writeString(p, 2, s);
        finishObjectHeader(p, b);
    }

    /** Reads the whole parcel with the creator for index and checks nothing is left over. */
    private static Object read(int index, Parcel p) {
        // Writing leaves the position at the end, so the parcel is rewound before decoding.
        p.setDataPosition(0);
        Object o = new ParcelCreator(index).createFromParcel(p);
        // A position equal to the data size shows that the creator consumed every byte, including
        // fields it ignores.
        assertEquals(p.dataSize(), p.dataPosition());
        // The parcel is recycled here, so callers must not use it afterwards.
        p.recycle();
        return o;
    }

    /**
     * A block with no fields, which leaves every field of the decoded record at its default.
     */
    private static Parcel empty() {
        Parcel p = Parcel.obtain();
        finishObjectHeader(p, beginObjectHeader(p, 20293));
        return p;
    }

    @Test
    public void readsRecordsWithNestedBlocks() {
        Parcel p = Parcel.obtain();
        // The outer ListenerRequestInfo block holds a LocationRequestHolder block in field 2. That
        // block holds a LocationRequest block in field 1 and a ClientSpec list in field 5.
        int o = beginObjectHeader(p, 20293);
        int holderField = beginObjectHeader(p, 2);
        int h = beginObjectHeader(p, 20293);
        int requestField = beginObjectHeader(p, 1);
        int r = beginObjectHeader(p, 20293);
        putInt(p, 1, 100);
        putLong(p, 2, 5000);
        writeHeader(p, 7, 4);
        p.writeFloat(2.5f);
        finishObjectHeader(p, r);
        finishObjectHeader(p, requestField);
        int list = beginObjectHeader(p, 5);
        // List layout: the count 2, then each element as the int 1 followed by its pair block.
        p.writeInt(2);
        p.writeInt(1);
        pair(p, 3, "a");
        p.writeInt(1);
        pair(p, 4, "b");
        finishObjectHeader(p, list);
        // Int 1 in field 9 reads as boolField9 true; field 8 is never written, so boolField8 stays
        // false.
        putInt(p, 9, 1);
        finishObjectHeader(p, h);
        finishObjectHeader(p, holderField);
        writeString(p, 8, "tag");
        finishObjectHeader(p, o);
        ListenerRequestInfo info = (ListenerRequestInfo) read(3, p);
        // No outer field 1 was written, so the 1 in intField1 is the record's default.
        assertEquals(1, info.intField1);
        assertEquals("tag", info.stringField8);
        LocationRequestHolder holder = info.locationRequestHolder;
        assertTrue(holder.boolField9);
        assertFalse(holder.boolField8);
        assertEquals(100, holder.locationRequest.intField1);
        assertEquals(5000, holder.locationRequest.longField2);
        assertEquals(2.5f, holder.locationRequest.floatField7, 0f);
        assertEquals(2, holder.clientSpecs.size());
        assertEquals(4, ((ClientSpec) holder.clientSpecs.get(1)).id);
        assertEquals("b", ((ClientSpec) holder.clientSpecs.get(1)).name);

        // Index 12: a nested Status, then the six flags of index 13.
        p = Parcel.obtain();
        o = beginObjectHeader(p, 20293);
        int statusField = beginObjectHeader(p, 1);
        // The Status is a pair block inside field 1, carrying code 8 and message "late".
        pair(p, 8, "late");
        finishObjectHeader(p, statusField);
        int flagsField = beginObjectHeader(p, 2);
        int f = beginObjectHeader(p, 20293);
        // Only flag 6 is written, so boolField1 keeps false.
        putInt(p, 6, 1);
        finishObjectHeader(p, f);
        finishObjectHeader(p, flagsField);
        finishObjectHeader(p, o);
        LocationSettingsResponse response = (LocationSettingsResponse) read(12, p);
        assertEquals(8, response.status.code);
        assertEquals("late", response.status.message);
        assertTrue(response.locationSettingsFlags.boolField6);
        assertFalse(response.locationSettingsFlags.boolField1);

        // Index 8 reads a typed array of AccessPolicy (index 14).
        p = Parcel.obtain();
        o = beginObjectHeader(p, 20293);
        // Array field 5 holds the count 1, the element marker 1, then one AccessPolicy block that
        // carries only long field 4.
        int array = beginObjectHeader(p, 5);
        p.writeInt(1);
        p.writeInt(1);
        int a = beginObjectHeader(p, 20293);
        putLong(p, 4, 77);
        finishObjectHeader(p, a);
        finishObjectHeader(p, array);
        finishObjectHeader(p, o);
        LocationAvailability availability = (LocationAvailability) read(8, p);
        assertEquals(77, availability.accessPolicies[0].longField4);
        // Field 3 was not written, so longField3 keeps its default of -1.
        assertEquals(-1, availability.accessPolicies[0].longField3);

        // Index 22 ends the list field at its declared size, past the ints it read.
        p = Parcel.obtain();
        o = beginObjectHeader(p, 20293);
        // The header declares 16 bytes: the count 2, the values 5 and 6, and a trailing 99. The
        // reader must jump over the 99 to reach the block end, or read's final position check
        // fails.
        writeHeader(p, 1, 16);
        p.writeInt(2);
        p.writeInt(5);
        p.writeInt(6);
        p.writeInt(99);
        finishObjectHeader(p, o);
        assertEquals(java.util.Arrays.asList(5, 6), ((ActivityTypeList) read(22, p)).values);

        // Index 6: the holder reads its String, the creator the int after it.
        p = Parcel.obtain();
        // No headers here: index 6 reads a bare String and then a bare int, in that order.
        p.writeString("entry");
        p.writeInt(12);
        ParcelHolder parcelHolder = (ParcelHolder) read(6, p);
        assertEquals("entry", parcelHolder.name);
        assertEquals(12, parcelHolder.value);
    }

    @Test
    public void sessionEventAndInfoRoundTrip() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel p = Parcel.obtain();
        // Source is null and must come back null, with the bundle and the 42L time intact.
        new SessionEvent("ev", new BundleSender(bundle), null, 42L).writeToParcel(p, 0);
        p.setDataPosition(0);
        SessionEvent event = (SessionEvent) SessionEvent.CREATOR.createFromParcel(p);
        assertEquals(p.dataSize(), p.dataPosition());
        assertEquals("ev", event.name);
        assertEquals("v", event.params.bundle.getString("k"));
        assertNull(event.source);
        assertEquals(42L, event.time);

        p = Parcel.obtain();
        new SessionInfo(3, "n", 9L, null, 1.5f, "s", "src", 2.5).writeToParcel(p, 0);
        // Two SessionInfo records are written back to back. Reading both and ending at the data
        // size shows that each read stops at its own end. The second record passes 0L for
        // longValue but null for the float and double, so 0 and null must stay distinct.
        new SessionInfo(0, null, 0L, 0L, null, null, null, null).writeToParcel(p, 0);
        p.setDataPosition(0);
        SessionInfo info = (SessionInfo) SessionInfo.CREATOR.createFromParcel(p);
        SessionInfo zero = (SessionInfo) SessionInfo.CREATOR.createFromParcel(p);
        assertEquals(p.dataSize(), p.dataPosition());
        assertEquals(3, info.version);
        assertEquals("n", info.name);
        assertEquals(9L, info.timestamp);
        assertNull(info.longValue);
        assertEquals(1.5f, info.floatValue, 0);
        assertEquals("s", info.stringValue);
        assertEquals("src", info.source);
        assertEquals(2.5, info.doubleValue, 0);
        assertEquals(Long.valueOf(0), zero.longValue);
        assertNull(zero.doubleValue);
    }

    @Test
    public void absentFieldsKeepTheirDefaults() {
        // The defaults are not all zero: several flags start true, one long field starts at
        // Integer.MIN_VALUE, and two strings start empty, not null.
        SessionDetails details = (SessionDetails) read(25, empty());
        assertEquals(100, details.intField30);
        assertTrue(details.boolField9);
        assertTrue(details.boolField16);
        assertFalse(details.boolField10);
        assertEquals(Integer.MIN_VALUE, details.longField11);
        assertEquals("", details.stringField25);
        assertEquals("", details.stringField36);
        assertNull(details.stringField27);
        assertNull(details.boolField21);

        // The defaults here are mostly non-zero values, and workSource starts as an empty
        // collection, not null.
        LocationRequest request = (LocationRequest) read(9, empty());
        assertEquals(102, request.intField1);
        assertEquals(3600000, request.longField2);
        assertEquals(600000, request.longField3);
        assertEquals(Long.MAX_VALUE, request.longField5);
        assertEquals(Integer.MAX_VALUE, request.intField6);
        assertEquals(-1, request.longField11);
        assertTrue(request.workSource.isEmpty());

        LocationAvailability availability = (LocationAvailability) read(8, empty());
        assertEquals(1000, availability.intField4);
        assertEquals(1, availability.intField1);
        assertEquals(1, availability.intField2);
        // assertSame: an absent locations field must keep the shared EMPTY_LOCATIONS instance, not
        // build a new list.
        assertSame(LocationResult.EMPTY_LOCATIONS, ((LocationResult) read(10, empty())).locations);
        assertEquals(Long.MAX_VALUE, ((LocationRequestHolder) read(2, empty())).longField14);

        // Index -1 selects ExtendedSettings, whose four flags here default to true and two to
        // false.
        ExtendedSettings settings = (ExtendedSettings) read(-1, empty());
        assertTrue(settings.enabled && settings.passive && settings.shared && settings.secure);
        assertFalse(settings.debug || settings.strict);

        // Size 0 of the three-state field 21 means null, size 4 a Boolean.
        Parcel p = Parcel.obtain();
        int o = beginObjectHeader(p, 20293);
        // A value of 2 still reads as true, so the check is not a comparison against 1 alone.
        putInt(p, 21, 2);
        // A zero-size header on string field 25 replaces its default "" with null.
        writeHeader(p, 25, 0);
        finishObjectHeader(p, o);
        details = (SessionDetails) read(25, p);
        assertTrue(details.boolField21);
        assertNull(details.stringField25);
    }
}
