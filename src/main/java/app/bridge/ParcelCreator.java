/*
 * Rebuilds one of twenty-one record types from a Parcel, choosing the type by the kind fixed at
 * construction. Every kind reads the same framed layout. ParcelReader.readHeader gives an end
 * position, then a loop reads one int header per field and dispatches on its low 16 bits as a
 * field id. The whole header goes to a typed ParcelReader read, and ids the kind does not know are
 * skipped. ParcelReader.finish then gets that same end position before the record is built. Fields
 * may arrive in any order, and an absent field keeps its default. Kind 11 also pulls a
 * length-prefixed payload out of a file descriptor through readBlock, and newArray mirrors the
 * same kind switch for arrays.
 */
package app.bridge;

import android.bluetooth.BluetoothDevice;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.parcel.AuxData;
import app.parcel.ByteArrayFiveHolder;
import app.parcel.ByteArrayThreeHolder;
import app.parcel.ByteBlobs;
import app.parcel.ConfigData;
import app.parcel.SettingsFlagsLite;
import app.parcel.SignatureData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * One Creator serves many record types. Kind picks which type createFromParcel builds and which
 * array type newArray returns, so both switches must give the same type for each kind.
 */
public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Selects the branch in both createFromParcel and newArray. It is final and set only in the
    * constructor, so one instance always yields one type. Values 0 to 19 each map to their own
    * type; any other int maps to PairFlagRecord.
    */
   public final int kind;

   public ParcelCreator(int kind) {
      this.kind = kind;
   }

   /**
    * Reads one record of this creator's kind, starting at the parcel's current position.
    * Parcelable.Creator declares no checked exceptions, so the IOException from the kind 11
    * payload read is rethrown unchecked as IllegalStateException.
    */
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Kinds 0 to 19 have their own case. Any other value, negatives included, falls to default and
      // is read as a PairFlagRecord.
      switch(this.kind) {
      case 0: {
         // end is the parcel position where this record's fields stop, and the loop runs until
         // dataPosition reaches it. A record with no fields therefore yields all defaults: null
         // text, null children and zero numbers.
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         SessionRecord session = null;
         AuxData aux = null;
         int first = 0;
         int second = 0;
         int third = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id. A header whose low half is
            // 1 selects text whatever its upper bits hold, while the untouched full header still
            // goes to the reader.
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               first = ParcelReader.readInt(parcel, header);
               continue;
            case 3:
               second = ParcelReader.readInt(parcel, header);
               continue;
            case 4:
               third = ParcelReader.readInt(parcel, header);
               continue;
            case 5:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 6:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               // Unknown ids are skipped rather than rejected, so a parcel carrying extra field
               // ids still parses and those values are dropped.
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         // Runs after every field has been consumed and before the constructor, using the same end
         // that bounded the loop.
         ParcelReader.finish(parcel, end);
         // Arguments follow field-id order 1 to 6. For example, id 2 fills the first int, id 3 the
         // second and id 4 the third.
         return new PlainRecord(text, first, second, third, session, aux);
      }
      case 1: {
         int end = ParcelReader.readHeader(parcel);
         boolean firstFlag = false;
         boolean secondFlag = false;
         int firstNumber = 0;
         int secondNumber = 0;
         String firstText = null;
         String secondText = null;
         String thirdText = null;
         byte[] firstBytes = null;
         byte[] secondBytes = null;
         byte[] thirdBytes = null;
         SessionRecord session = null;
         AuxData aux = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 4 and 8 are booleans, 5 to 7 byte arrays, and 9 and 12 ints. A repeated id
            // overwrites the earlier value: if id 9 arrives as 3 and then as 7, firstNumber ends
            // as 7.
            switch((char)header) {
            case 1:
               firstText = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               secondText = ParcelReader.readString(parcel, header);
               continue;
            case 3:
               thirdText = ParcelReader.readString(parcel, header);
               continue;
            case 4:
               firstFlag = ParcelReader.readBoolean(parcel, header);
               continue;
            case 5:
               firstBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 6:
               secondBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 7:
               thirdBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 8:
               secondFlag = ParcelReader.readBoolean(parcel, header);
               continue;
            case 9:
               firstNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 10:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 11:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            case 12:
               secondNumber = ParcelReader.readInt(parcel, header);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // The constructor takes values in field-id order 1 to 12: texts from ids 1 to 3,
         // firstFlag from 4, bytes from 5 to 7, secondFlag from 8, firstNumber from 9, session
         // from 10, aux from 11 and secondNumber from 12. Keep this order if a field is added.
         return new DetailedRecord(firstText, secondText, thirdText, firstFlag, firstBytes, secondBytes, thirdBytes, secondFlag, firstNumber, session, aux, secondNumber);
      }
      case 2: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         byte[] bytes = null;
         SessionRecord session = null;
         AuxData aux = null;
         int firstNumber = 0;
         int secondNumber = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Id 2 is an int and id 3 a byte array, so the byte array sits between the two numbers
            // in both the wire ids and the constructor.
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               firstNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 3:
               bytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 4:
               secondNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 5:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 6:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Values are passed in id order 1 to 6. A field that is absent stays null or 0, so
         // ByteRecord must accept a null byte array.
         return new ByteRecord(text, firstNumber, bytes, secondNumber, session, aux);
      }
      case 3: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         AuxData aux = null;
         int number = 0;
         SessionRecord session = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Smallest session-bearing layout: text, one int, then the nested SessionRecord and
            // AuxData, each read through that type's own CREATOR.
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 3:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 4:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         return new LinkedRecord(text, number, session, aux);
      }
      case 4: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         SettingsFlagsLite settings = null;
         AuxData aux = null;
         int firstNumber = 0;
         int secondNumber = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               firstNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 3:
               // Id 3 holds a SettingsFlagsLite rather than the SessionRecord most other kinds
               // carry here, and ids 2 and 4 are both ints around it.
               settings = (SettingsFlagsLite)ParcelReader.readParcelable(parcel, header, SettingsFlagsLite.CREATOR);
               continue;
            case 4:
               secondNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 5:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         return new HandleRecord(text, firstNumber, settings, secondNumber, aux);
      }
      case 5: {
         int end = ParcelReader.readHeader(parcel);
         String firstText = null;
         String secondText = null;
         String thirdText = null;
         BluetoothDevice device = null;
         byte[] bytes = null;
         AuxData aux = null;
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               firstText = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               secondText = ParcelReader.readString(parcel, header);
               continue;
            case 3:
               thirdText = ParcelReader.readString(parcel, header);
               continue;
            case 4:
               // The device is rebuilt through the platform BluetoothDevice.CREATOR, so this kind
               // depends on that platform class being present.
               device = (BluetoothDevice)ParcelReader.readParcelable(parcel, header, BluetoothDevice.CREATOR);
               continue;
            case 5:
               bytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 6:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 7:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Constructor order matches ids 1 to 7: the three texts, the device, the bytes, the int
         // and aux.
         return new DeviceRecord(firstText, secondText, thirdText, device, bytes, number, aux);
      }
      case 6: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         int number = 0;
         AuxData aux = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 3:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Three fields only: text from id 1, the int from id 2 and aux from id 3, each left at
         // its default when absent.
         return new CountedRecord(text, number, aux);
      }
      case 7: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         StreamRecord stream = null;
         SessionRecord session = null;
         AuxData aux = null;
         boolean flag = false;
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               // The nested StreamRecord is a full framed record of its own, which kind 12 reads.
               // Its header loop runs inside this one before control returns here.
               stream = (StreamRecord)ParcelReader.readParcelable(parcel, header, StreamRecord.CREATOR);
               continue;
            case 3:
               flag = ParcelReader.readBoolean(parcel, header);
               continue;
            case 4:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 5:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 6:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Values are passed in id order 1 to 6: text, stream, flag, int, session, aux.
         return new ScheduledRecord(text, stream, flag, number, session, aux);
      }
      case 8: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         SignatureData signature = null;
         SessionRecord session = null;
         AuxData aux = null;
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               text = ParcelReader.readString(parcel, header);
               continue;
            case 2:
               // Id 2 carries SignatureData, read through its CREATOR, between the text and the
               // int.
               signature = (SignatureData)ParcelReader.readParcelable(parcel, header, SignatureData.CREATOR);
               continue;
            case 3:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 4:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 5:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         return new IndexedRecord(text, signature, number, session, aux);
      }
      case 9: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Unlike most kinds, id 1 here is the int and id 2 the text.
            switch((char)header) {
            case 1:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 2:
               text = ParcelReader.readString(parcel, header);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Built with a no-arg constructor and filled field by field, so any field this loop does
         // not read keeps whatever SimpleIdRecord's own initializer gives it.
         SimpleIdRecord record = new SimpleIdRecord();
         record.number = number;
         record.text = text;
         return record;
      }
      case 10: {
         int end = ParcelReader.readHeader(parcel);
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Single-field layouts test the id with an if instead of a switch. Every id other than
            // 1 is skipped, and id 1 is read as an int.
            if((char)header != 1) {
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
            // No continue is needed, because the read is the last statement in the loop body.
            number = ParcelReader.readInt(parcel, header);
         }

         ParcelReader.finish(parcel, end);
         CounterRecord record = new CounterRecord();
         record.number = number;
         return record;
      }
      case 11: {
         int end = ParcelReader.readHeader(parcel);
         ParcelFileDescriptor descriptor = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
            // The only field is a ParcelFileDescriptor. Its content is not in the parcel itself
            // and is read after the loop.
            descriptor = (ParcelFileDescriptor)ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
         }

         ParcelReader.finish(parcel, end);
         // data starts as an empty array, so a parcel without id 1 yields a blob with zero bytes
         // and a null descriptor, not null data.
         FileBlob blob = new FileBlob();
         blob.data = new byte[0];
         blob.descriptor = descriptor;

         // The payload sits in the descriptor as a length-prefixed byte block.
         if(descriptor != null) {
            // AutoCloseInputStream closes the descriptor when the stream is closed.
            // DataInputStream supplies the readInt that readBlock uses for the length prefix.
            DataInputStream stream = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(descriptor));
            byte[] data;

            try {
               data = readBlock(stream);
            } catch (IOException e) {
               // The checked IOException is wrapped because createFromParcel cannot declare it. A
               // short or malformed payload therefore fails the whole read, with the cause kept.
               throw new IllegalStateException("Could not read from parcel file descriptor", e);
            } finally {
               // Runs whether readBlock succeeds or throws, so the stream is handed to
               // FileBlob.close on both paths.
               FileBlob.close(stream);
            }

            // Replaces the empty default only after a complete read. On failure the exception
            // leaves before the blob is returned.
            blob.data = data;
         }

         return blob;
      }
      case 12: {
         int end = ParcelReader.readHeader(parcel);
         byte[] data = null;
         String label = null;
         String title = null;
         FileBlob blob = null;
         long offset = 0L;
         long size = 0L;
         long length = 0L;
         int number = 0;
         boolean flag = false;
         // limit defaults to -1, not 0, so a parcel without id 6 can be told apart from one that
         // sent an explicit 0.
         long limit = -1L;
         ParcelFileDescriptor descriptor = null;
         String name = null;
         ParcelFileDescriptor descriptor1 = null;
         Uri uri = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Most branches end with break, which leaves only the switch, while id 10 uses
            // continue. Both reach the next loop test directly, so they behave the same.
            switch((char)header) {
            case 1:
               // Ids 1, 6, 9 and 12 are longs, 4 and 7 two separate descriptors, 8 a Uri, and 11 a
               // nested FileBlob read as kind 11, including its descriptor payload.
               offset = ParcelReader.readLong(parcel, header);
               break;
            case 2:
               number = ParcelReader.readInt(parcel, header);
               break;
            case 3:
               data = ParcelReader.readByteArray(parcel, header);
               break;
            case 4:
               descriptor = (ParcelFileDescriptor)ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
               break;
            case 5:
               name = ParcelReader.readString(parcel, header);
               break;
            case 6:
               limit = ParcelReader.readLong(parcel, header);
               break;
            case 7:
               descriptor1 = (ParcelFileDescriptor)ParcelReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
               break;
            case 8:
               uri = (Uri)ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
               break;
            case 9:
               size = ParcelReader.readLong(parcel, header);
               break;
            case 10:
               flag = ParcelReader.readBoolean(parcel, header);
               continue;
            case 11:
               blob = (FileBlob)ParcelReader.readParcelable(parcel, header, FileBlob.CREATOR);
               break;
            case 12:
               length = ParcelReader.readLong(parcel, header);
               break;
            case 13:
               title = ParcelReader.readString(parcel, header);
               break;
            case 14:
               label = ParcelReader.readString(parcel, header);
               break;
            default:
               ParcelReader.skipUnknown(parcel, header);
               break;
            }
         }

         ParcelReader.finish(parcel, end);
         // Fields are assigned directly in id order 1 to 14, so any value not sent keeps the
         // default set above, such as limit at -1.
         StreamRecord record = new StreamRecord();
         record.offset = offset;
         record.number = number;
         record.data = data;
         record.descriptor = descriptor;
         record.name = name;
         record.limit = limit;
         record.descriptor1 = descriptor1;
         record.uri = uri;
         record.size = size;
         record.flag = flag;
         record.blob = blob;
         record.length = length;
         record.title = title;
         record.label = label;
         return record;
      }
      case 13: {
         int end = ParcelReader.readHeader(parcel);
         IBinder firstBinder = null;
         IBinder secondBinder = null;
         IBinder thirdBinder = null;
         String firstText = null;
         String secondText = null;
         byte[] firstBytes = null;
         IBinder fourthBinder = null;
         byte[] secondBytes = null;
         ConfigData config = null;
         SessionRecord session = null;
         AuxData aux = null;
         byte[] thirdBytes = null;
         String thirdText = null;
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               // Ids 1, 2, 3 and 7 are strong binders read through ParcelReader.readStrongBinder.
               // The rest are texts, byte arrays, a ConfigData, an int and the nested session and
               // aux.
               firstBinder = ParcelReader.readStrongBinder(parcel, header);
               continue;
            case 2:
               secondBinder = ParcelReader.readStrongBinder(parcel, header);
               continue;
            case 3:
               thirdBinder = ParcelReader.readStrongBinder(parcel, header);
               continue;
            case 4:
               firstText = ParcelReader.readString(parcel, header);
               continue;
            case 5:
               secondText = ParcelReader.readString(parcel, header);
               continue;
            case 6:
               firstBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 7:
               fourthBinder = ParcelReader.readStrongBinder(parcel, header);
               continue;
            case 8:
               secondBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 9:
               config = (ConfigData)ParcelReader.readParcelable(parcel, header, ConfigData.CREATOR);
               continue;
            case 10:
               number = ParcelReader.readInt(parcel, header);
               continue;
            case 11:
               session = (SessionRecord)ParcelReader.readParcelable(parcel, header, SessionRecord.CREATOR);
               continue;
            case 12:
               thirdBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 13:
               thirdText = ParcelReader.readString(parcel, header);
               continue;
            case 14:
               aux = (AuxData)ParcelReader.readParcelable(parcel, header, AuxData.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // The order is ids 1 to 11, then aux (id 14) before thirdBytes (id 12) and thirdText (id
         // 13). A swap here compiles only when the neighbouring types differ, so check it against
         // the constructor.
         return new BinderRecord(firstBinder, secondBinder, thirdBinder, firstText, secondText, firstBytes, fourthBinder, secondBytes, config, number, session, aux, thirdBytes, thirdText);
      }
      case 14: {
         int end = ParcelReader.readHeader(parcel);
         String text = null;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
            // The only field is a string at id 1, so an empty record yields a TextRecord with null
            // text.
            text = ParcelReader.readString(parcel, header);
         }

         ParcelReader.finish(parcel, end);
         return new TextRecord(text);
      }
      case 15: {
         int end = ParcelReader.readHeader(parcel);
         FlagRecord flagRecord = null;
         TextRecord textRecord = null;
         byte[] bytes = null;
         ArrayList firstList = null;
         ArrayList secondList = null;
         ArrayList thirdList = null;
         PairFlagRecord pairFlags = null;
         ValueRecord value = null;
         boolean flag = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               flagRecord = (FlagRecord)ParcelReader.readParcelable(parcel, header, FlagRecord.CREATOR);
               continue;
            case 2:
               textRecord = (TextRecord)ParcelReader.readParcelable(parcel, header, TextRecord.CREATOR);
               continue;
            case 3:
               bytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 4:
               flag = ParcelReader.readBoolean(parcel, header);
               continue;
            case 5:
               // Ids 5 to 7 are typed lists, each read with its item type's CREATOR:
               // ByteArrayFiveHolder, ByteBlobs and ByteArrayThreeHolder. They are raw ArrayLists
               // here, so the element type is not checked at compile time.
               firstList = ParcelReader.readTypedList(parcel, header, ByteArrayFiveHolder.CREATOR);
               continue;
            case 6:
               secondList = ParcelReader.readTypedList(parcel, header, ByteBlobs.CREATOR);
               continue;
            case 7:
               thirdList = ParcelReader.readTypedList(parcel, header, ByteArrayThreeHolder.CREATOR);
               continue;
            case 8:
               // Nested records of kinds 19, 14, default and 16 (FlagRecord, TextRecord,
               // PairFlagRecord and ValueRecord) appear at ids 1, 2, 8 and 9, each parsed as its
               // own framed block.
               pairFlags = (PairFlagRecord)ParcelReader.readParcelable(parcel, header, PairFlagRecord.CREATOR);
               continue;
            case 9:
               value = (ValueRecord)ParcelReader.readParcelable(parcel, header, ValueRecord.CREATOR);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Arguments are in id order 1 to 9.
         return new CompositeRecord(flagRecord, textRecord, bytes, flag, firstList, secondList, thirdList, pairFlags, value);
      }
      case 16: {
         int end = ParcelReader.readHeader(parcel);
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
            number = ParcelReader.readInt(parcel, header);
         }

         ParcelReader.finish(parcel, end);
         // Kinds 10, 16, 17 and 19 share the same single-int layout at id 1. Only this creator's
         // kind decides which type identical bytes become.
         return new ValueRecord(number);
      }
      case 17: {
         int end = ParcelReader.readHeader(parcel);
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
            number = ParcelReader.readInt(parcel, header);
         }

         ParcelReader.finish(parcel, end);
         return new IntItem(number);
      }
      case 18: {
         int end = ParcelReader.readHeader(parcel);
         String firstText = null;
         String secondText = null;
         String thirdText = null;
         byte[] firstBytes = null;
         byte[] secondBytes = null;
         ArrayList items = null;
         byte[] thirdBytes = null;
         CompositeRecord composite = null;
         String fourthText = null;
         int firstNumber = 0;
         int secondNumber = 0;
         int thirdNumber = 0;
         int fourthNumber = 0;
         long firstLong = 0L;
         long secondLong = 0L;

         // The largest layout. Ids 1 and 5 are longs, 3, 10, 13 and 14 ints, 2, 4, 6 and 15 texts,
         // and 7, 8 and 11 byte arrays.
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               firstLong = ParcelReader.readLong(parcel, header);
               continue;
            case 2:
               firstText = ParcelReader.readString(parcel, header);
               continue;
            case 3:
               firstNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 4:
               secondText = ParcelReader.readString(parcel, header);
               continue;
            case 5:
               secondLong = ParcelReader.readLong(parcel, header);
               continue;
            case 6:
               thirdText = ParcelReader.readString(parcel, header);
               continue;
            case 7:
               firstBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 8:
               secondBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 9:
               // Id 9 is a list of IntItem (kind 17), and id 12 a nested CompositeRecord (kind
               // 15), so reading a session may recurse through several kinds.
               items = ParcelReader.readTypedList(parcel, header, IntItem.CREATOR);
               continue;
            case 10:
               secondNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 11:
               thirdBytes = ParcelReader.readByteArray(parcel, header);
               continue;
            case 12:
               composite = (CompositeRecord)ParcelReader.readParcelable(parcel, header, CompositeRecord.CREATOR);
               continue;
            case 13:
               thirdNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 14:
               fourthNumber = ParcelReader.readInt(parcel, header);
               continue;
            case 15:
               fourthText = ParcelReader.readString(parcel, header);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         // Arguments follow id order 1 to 15 exactly.
         return new SessionRecord(firstLong, firstText, firstNumber, secondText, secondLong, thirdText, firstBytes, secondBytes, items, secondNumber, thirdBytes, composite, thirdNumber, fourthNumber, fourthText);
      }
      case 19: {
         int end = ParcelReader.readHeader(parcel);
         int number = 0;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != 1) {
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
            number = ParcelReader.readInt(parcel, header);
         }

         ParcelReader.finish(parcel, end);
         return new FlagRecord(number);
      }
      // Also reached for every kind above 19 or below 0, matching the default branch of newArray.
      default: {
         // Two booleans at ids 1 and 2, both false when absent. Every kind outside 0 to 19 lands
         // here.
         int end = ParcelReader.readHeader(parcel);
         boolean firstFlag = false;
         boolean secondFlag = false;

         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case 1:
               firstFlag = ParcelReader.readBoolean(parcel, header);
               continue;
            case 2:
               secondFlag = ParcelReader.readBoolean(parcel, header);
               continue;
            default:
               ParcelReader.skipUnknown(parcel, header);
               continue;
            }
         }

         ParcelReader.finish(parcel, end);
         return new PairFlagRecord(firstFlag, secondFlag);
      }
      }
   }

   /**
    * Reads a 4-byte big-endian length, then exactly that many bytes in chunks of up to 8192. For
    * example, a length of 20000 takes reads of 8192, 8192 and 3616 when each read fills its
    * request.
    */
   private static byte[] readBlock(DataInputStream stream) throws IOException {
      int length = stream.readInt();
      // A negative length is rejected before any allocation. A length of 0 skips the loop and
      // returns an empty array.
      if(length < 0) {
         throw new IOException("Invalid block length: " + length);
      }

      // The initial capacity is capped at the chunk size, so a large declared length does not
      // reserve memory until bytes actually arrive.
      ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
      byte[] buffer = new byte[8192];
      int remaining = length;
      while(remaining > 0) {
         // read may return fewer bytes than asked, so the loop continues until remaining reaches
         // zero instead of assuming one full read.
         int count = stream.read(buffer, 0, Math.min(buffer.length, remaining));
         if(count < 0) {
            // A stream that ends early fails with the count received so far. For example, 5000 of
            // 20000 bytes gives "Block ended after 5000 of 20000 bytes".
            throw new EOFException("Block ended after " + (length - remaining) + " of " + length + " bytes");
         }
         out.write(buffer, 0, count);
         remaining -= count;
      }

      return out.toByteArray();
   }

   /**
    * The array type for each kind must match the type createFromParcel returns for that kind, or
    * typed-array reads fail with a type error.
    */
   @Override
   public final Object[] newArray(int size) {
      // size is used as given. A negative size makes the array creation throw
      // NegativeArraySizeException.
      switch(this.kind) {
      case 0:
         return new PlainRecord[size];
      case 1:
         return new DetailedRecord[size];
      case 2:
         return new ByteRecord[size];
      case 3:
         return new LinkedRecord[size];
      case 4:
         return new HandleRecord[size];
      case 5:
         return new DeviceRecord[size];
      case 6:
         return new CountedRecord[size];
      case 7:
         return new ScheduledRecord[size];
      case 8:
         return new IndexedRecord[size];
      case 9:
         return new SimpleIdRecord[size];
      case 10:
         return new CounterRecord[size];
      case 11:
         return new FileBlob[size];
      case 12:
         return new StreamRecord[size];
      case 13:
         return new BinderRecord[size];
      case 14:
         return new TextRecord[size];
      case 15:
         return new CompositeRecord[size];
      case 16:
         return new ValueRecord[size];
      case 17:
         return new IntItem[size];
      case 18:
         return new SessionRecord[size];
      case 19:
         return new FlagRecord[size];
      // Same fallback as createFromParcel: any kind outside 0 to 19 gets PairFlagRecord.
      default:
         return new PairFlagRecord[size];
      }
   }
}
