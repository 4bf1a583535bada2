/*
 * Builds parcels with the ParcelWriter helpers and decodes them through a ParcelCreator chosen by
 * an integer index, then checks the fields of the record it returns. Each block is bracketed by
 * begin and end: begin returns a start position, and end needs that position to finish the block's
 * header. The read helper rewinds before decoding. The cases cover nested records and lists,
 * absent, unknown and repeated fields, malformed headers that must raise BadParcelableException,
 * and a file-descriptor blob with a length prefix.
 */
package app.bridge;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class BridgeParcelCreatorTest {
   /**
    * The returned position must be passed to the matching end, and blocks must be closed innermost
    * first, as the nested sequence below does.
    */
   private static int begin(Parcel p, int id) { return ParcelWriter.beginObjectHeader(p, id); }
   private static void end(Parcel p, int start) { ParcelWriter.finishObjectHeader(p, start); }
   /**
    * Each field is a header that declares the payload size, 4 bytes for an int and 8 for a long,
    * followed by the payload itself.
    */
   private static void putInt(Parcel p, int id, int v) { ParcelWriter.writeHeader(p, id, 4); p.writeInt(v); }
   private static void putLong(Parcel p, int id, long v) { ParcelWriter.writeHeader(p, id, 8); p.writeLong(v); }

   private static Object read(int index, Parcel p) {
      // Writing leaves the position at the end of the data, so without this rewind
      // createFromParcel would start reading past every field.
      p.setDataPosition(0);
      return new ParcelCreator(index).createFromParcel(p);
   }

   @Test
   public void readsRecordsWithNestedBlocks() {
      Parcel p = Parcel.obtain();
      int obj = begin(p, 20293);
      ParcelWriter.writeString(p, 1, "plain");
      putInt(p, 2, 7);
      putInt(p, 4, 9);
      // Field 5 holds a whole nested record block rather than a plain value.
      int field = begin(p, 5);
      int session = begin(p, 20293);
      putLong(p, 1, 42L);
      // Field 9 of the nested record is a list block that contains one element record.
      int list = begin(p, 9);
      p.writeInt(1); // one element, present
      p.writeInt(1);
      int item = begin(p, 20293);
      putInt(p, 1, 5);
      end(p, item);
      end(p, list);
      end(p, session);
      end(p, field);
      end(p, obj);
      // Index 0 decodes to PlainRecord; field 2 lands in first and field 4 in third, and no field
      // 3 is written.
      PlainRecord plain = (PlainRecord) read(0, p);
      assertEquals("plain", plain.text);
      assertEquals(7, plain.first);
      assertEquals(9, plain.third);
      assertEquals(42L, plain.session.firstLong);
      assertEquals(5, ((IntItem) plain.session.items.get(0)).number);
      // aux stays null because no field for it is written.
      assertNull(plain.aux);

      p = Parcel.obtain();
      obj = begin(p, 20293);
      putInt(p, 1, 3);
      ParcelWriter.writeString(p, 2, "id");
      end(p, obj);
      SimpleIdRecord id = (SimpleIdRecord) read(9, p);
      assertEquals(3, id.number);
      assertEquals("id", id.text);

      p = Parcel.obtain();
      obj = begin(p, 20293);
      putInt(p, 2, 1);
      end(p, obj);
      // A negative index also selects a record type; only field 2 is written, with value 1, so
      // secondFlag is true and firstFlag keeps its default of false.
      PairFlagRecord flags = (PairFlagRecord) read(-4, p);
      assertFalse(flags.firstFlag);
      assertTrue(flags.secondFlag);
      assertTrue(new ParcelCreator(-4).newArray(1) instanceof PairFlagRecord[]);
   }

   @Test
   public void absentUnknownAndRepeatedFields() {
      Parcel p = Parcel.obtain();
      // An empty record block yields the defaults: limit -1, offset 0, name null.
      end(p, begin(p, 20293));
      StreamRecord empty = (StreamRecord) read(12, p);
      assertEquals(-1L, empty.limit);
      assertEquals(0L, empty.offset);
      assertNull(empty.name);

      p = Parcel.obtain();
      int obj = begin(p, 20293);
      putLong(p, 1, 1L);
      // Field 99 is unknown to this record and is skipped by its declared 4-byte size.
      putInt(p, 99, 3);
      int unknown = begin(p, 30); // long-form size header
      p.writeString("skipped");
      end(p, unknown);
      putInt(p, 10, 1);
      // Field 1 appears twice; the later value, 2, is the one kept.
      putLong(p, 1, 2L);
      ParcelWriter.writeString(p, 5, "n");
      end(p, obj);
      StreamRecord r = (StreamRecord) read(12, p);
      assertEquals(2L, r.offset);
      assertTrue(r.flag);
      assertEquals("n", r.name);
      // No field sets limit, so it keeps its default of -1.
      assertEquals(-1L, r.limit);
   }

   @Test
   public void badHeaderSizeMismatchAndOverreadThrow() {
      Parcel bad = Parcel.obtain();
      // The upper 16 bits are set and the low bits carry 1234 rather than the record header id
      // used elsewhere, so decoding rejects it.
      bad.writeInt(0xFFFF0000 | 1234);
      bad.writeInt(0);
      Parcel pastEnd = Parcel.obtain();
      pastEnd.writeInt(0xFFFF0000 | 20293);
      // The declared block size of 100 runs past the end of the parcel.
      pastEnd.writeInt(100);
      Parcel wrongSize = Parcel.obtain();
      int obj = begin(wrongSize, 20293);
      // Field 1 is written with an 8-byte size, which the index-16 record rejects as a size
      // mismatch.
      putLong(wrongSize, 1, 1L);
      end(wrongSize, obj);
      Parcel overread = Parcel.obtain();
      obj = begin(overread, 20293);
      overread.writeInt(4 << 16 | 9); // unknown field claims 4 bytes beyond the block
      end(overread, obj);
      // This trailing int lies outside the block, so skipping the unknown field's 4 bytes would
      // read beyond the block's end.
      overread.writeInt(0);
      // Every one of the four malformed parcels must throw for index 16.
      for (Parcel p : new Parcel[] {bad, pastEnd, wrongSize, overread}) {
         assertThrows(BadParcelableException.class, () -> read(16, p));
      }
   }

   /**
    * Writes a file that holds a big-endian int length followed by the given bytes, then returns a
    * parcel whose field 1 carries a read-only descriptor for that file.
    */
   private static Parcel blobParcel(File dir, int length, byte[] bytes) throws IOException {
      File file = new File(dir, "blob" + length);
      try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
         out.writeInt(length);
         out.write(bytes);
      }
      Parcel p = Parcel.obtain();
      int obj = begin(p, 20293);
      ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
      ParcelWriter.writeParcelable(p, 1, descriptor, 0);
      descriptor.close(); // Robolectric: only one copy of a descriptor works at a time
      end(p, obj);
      return p;
   }

   @Test
   public void fileBlobReadsLengthPrefixedPayload() throws IOException {
      File dir = java.nio.file.Files.createTempDirectory("blob").toFile();
      // The length prefix of 3 limits the read to 3 bytes, so the fourth byte in the file is
      // ignored.
      assertArrayEquals(new byte[] {1, 2, 3}, ((FileBlob) read(11, blobParcel(dir, 3, new byte[] {1, 2, 3, 4}))).data);
      Parcel none = Parcel.obtain();
      end(none, begin(none, 20293));
      // With no descriptor field present, the blob decodes to an empty array.
      assertEquals(0, ((FileBlob) read(11, none)).data.length);

      // A negative length fails with an IllegalStateException that wraps an IOException.
      Exception negative = assertThrows(IllegalStateException.class, () -> read(11, blobParcel(dir, -1, new byte[0])));
      assertTrue(negative.getCause() instanceof IOException);
      // A length of 5 with only 2 bytes in the file fails with an EOFException as the cause.
      Exception shortStream = assertThrows(IllegalStateException.class, () -> read(11, blobParcel(dir, 5, new byte[] {1, 2})));
      assertTrue(shortStream.getCause() instanceof EOFException);
   }
}
