/*
 * Turns parcel bytes back into objects for about thirty parcelable types, using one creator class
 * whose integer kind picks the type. Kinds 0–10, and any kind not listed, read a tagged layout
 * through ParcelReader. Each field there carries an int header whose low 16 bits give its id, and
 * a loop runs until the end position read at the start. Kinds 11–25 hand the parcel to
 * media-support and fragment classes, or read their fields in a fixed order. Kinds 26–28 rebuild a
 * binder callback and intent holders. newArray uses the same kind numbers, so the two switches
 * must stay in step.
 */
package app.parcel;

import app.api.IntentInfo;
import app.api.RouteState;
import app.api.StringListInfo;
import app.bridge.ParcelReader;
import session.BundleHolder;
import app.callback.BinderHolder;
import app.callback.ServiceCallback;
import app.callback.ServiceCallbackProxy;
import app.callback.ServiceCallbackStub;
import app.checks.ParcelChecks;
import app.result.IntentHolder;
import app.result.IntentSenderHolder;
import app.route.RouteInfo;
import app.status.ErrorStatus;
import app.value.IntValueHolder;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.fragment.app.FragmentManagerState;
import androidx.fragment.app.FragmentState;
import androidx.fragment.app.LaunchedFragmentInfo;

import java.util.ArrayList;

// One creator shared by many parcelable types; kind selects which type is read.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch in both createFromParcel and newArray. Kinds 0–28 have their own cases, and
     * every other value, negative ones included, falls to the single-int holder in the default
     * branches.
     */
    public final int kind;

    /**
     * Keeps the kind unchanged, so one instance always builds the same type. Each parcelable type
     * that shares this class needs its own instance built with its own number.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object of the type chosen by kind, starting at the parcel's current position.
     * Tagged kinds leave the cursor at the end position returned by readObjectEnd. Fixed-order
     * kinds leave it right after their last read, so a caller reading more values afterwards
     * depends on every read below matching the writer exactly.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
      switch (this.kind) {
         case 0: {
            // The returned position bounds the field loop. ensureAtEnd later checks the cursor
            // against it, so a field that reads too far or too little shows up there.
            int end = ParcelReader.readObjectEnd(parcel);
            // Arrays not present in the parcel stay null, which the holder constructor receives
            // as-is.
            byte[] fifth = null;
            byte[] fourth = null;
            byte[] third = null;
            byte[] second = null;
            byte[] first = null;

            while (parcel.dataPosition() < end) {
               // The full header goes on to each reader and to skipField, while the switch uses
               // only its low 16 bits. For example, a header of 0x00040003 casts to char 3 and
               // selects the third array.
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1: {
                     first = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 2: {
                     second = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 3: {
                     third = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 4: {
                     fourth = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 5: {
                     fifth = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  default: {
                     // Unknown ids are skipped instead of rejected, so a parcel written with extra
                     // fields still reads. The same applies in every tagged branch below.
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            // Constructor arguments follow field ids 1 to 5, not the reverse order in which the
            // locals were declared.
            return new ByteArrayFiveHolder(first, second, third, fourth, fifth);
         }
         case 1: {
            // Same tagged layout as kind 0, but with only ids 1 to 3. Any id from 4 up is skipped.
            int end = ParcelReader.readObjectEnd(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1: {
                     first = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 2: {
                     second = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 3: {
                     third = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new ByteArrayThreeHolder(first, second, third);
         }
         case 2: {
            int end = ParcelReader.readObjectEnd(parcel);
            // Defaults apply when a field is absent: flag1, flag10 and flag21 start false, the
            // other flags start true, and numbers and arrays start at zero or null. Writers may
            // omit fields that hold these values, so changing a default changes how older parcels
            // decode.
            boolean flag1 = false;
            boolean flag2 = true;
            boolean flag3 = true;
            boolean flag4 = true;
            boolean flag5 = true;
            boolean flag6 = true;
            boolean flag7 = true;
            boolean flag8 = true;
            byte[] bytes9 = null;
            boolean flag10 = false;
            boolean flag11 = true;
            boolean flag12 = true;
            int value13 = 0;
            int value14 = 0;
            int[] values15 = null;
            int[] values16 = null;
            byte[] bytes17 = null;
            ConfigRecord record = null;
            int value19 = 0;
            long longValue20 = 0L;
            boolean flag21 = false;
            boolean flag22 = true;
            boolean flag23 = true;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Ids 1 to 23 map one-to-one onto the locals with the same number, and id 18 is the
               // nested record.
               switch ((char)header) {
                  case 1: {
                     flag1 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 2: {
                     flag2 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 3: {
                     flag3 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 4: {
                     flag4 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 5: {
                     flag5 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 6: {
                     flag6 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 7: {
                     flag7 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 8: {
                     flag8 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 9: {
                     bytes9 = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 10: {
                     flag10 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 11: {
                     flag11 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 12: {
                     flag12 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 13: {
                     value13 = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 14: {
                     value14 = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 15: {
                     values15 = ParcelReader.readIntArray(parcel, header);
                     break;
                  }
                  case 16: {
                     values16 = ParcelReader.readIntArray(parcel, header);
                     break;
                  }
                  case 17: {
                     bytes17 = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 18: {
                     // The nested record is decoded with ConfigRecord.CREATOR, which leads back
                     // into this class through kind 6 in the usual setup. The cast fails if that
                     // creator yields anything else.
                     record = (ConfigRecord)ParcelReader.readParcelable(parcel, header, ConfigRecord.CREATOR);
                     break;
                  }
                  case 19: {
                     value19 = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 20: {
                     longValue20 = ParcelReader.readLong(parcel, header);
                     break;
                  }
                  case 21: {
                     flag21 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 22: {
                     flag22 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 23: {
                     flag23 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            // The check runs before the object is built, so an ill-formed parcel produces no
            // partial ConfigData.
            ParcelReader.ensureAtEnd(parcel, end);
            // Fields are assigned one by one after reading finishes, so no half-filled object
            // exists while the loop runs.
            ConfigData data = new ConfigData();
            data.flag1 = flag1;
            data.flag2 = flag2;
            data.flag3 = flag3;
            data.flag4 = flag4;
            data.flag5 = flag5;
            data.flag6 = flag6;
            data.flag7 = flag7;
            data.flag8 = flag8;
            data.bytes9 = bytes9;
            data.flag10 = flag10;
            data.flag11 = flag11;
            data.flag12 = flag12;
            data.value13 = value13;
            data.value14 = value14;
            data.values15 = values15;
            data.values16 = values16;
            data.bytes17 = bytes17;
            data.record = record;
            data.value19 = value19;
            data.longValue20 = longValue20;
            data.flag21 = flag21;
            data.flag22 = flag22;
            data.flag23 = flag23;
            return data;
         }
         case 3: {
            int end = ParcelReader.readObjectEnd(parcel);
            byte[] first = null;
            byte[] second = null;
            byte[] third = null;
            // The string stays null and the number stays 0 when their fields are missing.
            String text = null;
            int number = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1: {
                     // Id 1 is the string here, and ids 2 to 4 fill the three arrays. The
                     // constructor takes the string first to match.
                     text = ParcelReader.readString(parcel, header);
                     break;
                  }
                  case 2: {
                     first = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 3: {
                     second = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 4: {
                     third = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 5: {
                     number = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new AuxData(text, first, second, third, number);
         }
         case 4: {
            int end = ParcelReader.readObjectEnd(parcel);
            ConfigRecord record = null;
            // The defaults differ from kind 2: flag2, flag5, flag11 and flag18 start false, and
            // the other flags start true.
            boolean flag2 = false;
            boolean flag3 = true;
            boolean flag4 = true;
            boolean flag5 = false;
            ParcelUuid uuid = null;
            boolean flag8 = true;
            boolean flag9 = true;
            boolean flag10 = true;
            boolean flag11 = false;
            int value12 = 0;
            int value13 = 0;
            byte[] bytes14 = null;
            long longValue15 = 0L;
            int[] values16 = null;
            boolean flag17 = true;
            boolean flag18 = false;
            boolean flag19 = true;
            boolean flag20 = true;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Id 7 has no case, so a field with that id goes through skipField like any unknown
               // one.
               switch ((char)header) {
                  case 1: {
                     record = (ConfigRecord)ParcelReader.readParcelable(parcel, header, ConfigRecord.CREATOR);
                     break;
                  }
                  case 2: {
                     flag2 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 3: {
                     flag3 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 4: {
                     flag4 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 5: {
                     flag5 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 6: {
                     // The UUID is read through the platform ParcelUuid creator, and it stays null
                     // if id 6 is missing.
                     uuid = (ParcelUuid)ParcelReader.readParcelable(parcel, header, ParcelUuid.CREATOR);
                     break;
                  }
                  case 8: {
                     flag8 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 9: {
                     flag9 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 10: {
                     flag10 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 11: {
                     flag11 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 12: {
                     value12 = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 13: {
                     value13 = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 14: {
                     bytes14 = ParcelReader.readByteArray(parcel, header);
                     break;
                  }
                  case 15: {
                     longValue15 = ParcelReader.readLong(parcel, header);
                     break;
                  }
                  case 16: {
                     values16 = ParcelReader.readIntArray(parcel, header);
                     break;
                  }
                  case 17: {
                     flag17 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 18: {
                     flag18 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 19: {
                     flag19 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  case 20: {
                     flag20 = ParcelReader.readBoolean(parcel, header);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            UuidConfig config = new UuidConfig();
            config.record = record;
            config.flag2 = flag2;
            config.flag3 = flag3;
            config.flag4 = flag4;
            config.flag5 = flag5;
            config.uuid = uuid;
            config.flag8 = flag8;
            config.flag9 = flag9;
            config.flag10 = flag10;
            config.flag11 = flag11;
            config.value12 = value12;
            config.value13 = value13;
            config.bytes14 = bytes14;
            config.longValue15 = longValue15;
            config.values16 = values16;
            config.flag17 = flag17;
            config.flag18 = flag18;
            config.flag19 = flag19;
            config.flag20 = flag20;
            return config;
         }
         case 5: {
            int end = ParcelReader.readObjectEnd(parcel);
            // Locals are declared out of order, but ids 1 to 4 map to the matching numbered names.
            // Absent fields stay zero.
            long longValue4 = 0L;
            int value2 = 0;
            long longValue3 = 0L;
            long longValue1 = 0L;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1: {
                     longValue1 = ParcelReader.readLong(parcel, header);
                     break;
                  }
                  case 2: {
                     value2 = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 3: {
                     longValue3 = ParcelReader.readLong(parcel, header);
                     break;
                  }
                  case 4: {
                     longValue4 = ParcelReader.readLong(parcel, header);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            SignatureData data = new SignatureData();
            data.longValue1 = longValue1;
            data.value2 = value2;
            data.longValue3 = longValue3;
            data.longValue4 = longValue4;
            return data;
         }
         case 6: {
            int end = ParcelReader.readObjectEnd(parcel);
            // Only ids 3 and 4 are read, and ids 1 and 2 are skipped. For example, a parcel
            // holding id 3 = 7 and id 4 = 9 yields new ConfigRecord(7, 9).
            int second = 0;
            int first = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 3: {
                     first = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 4: {
                     second = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new ConfigRecord(first, second);
         }
         case 7: {
            int end = ParcelReader.readObjectEnd(parcel);
            // The result holds a null bundle when field 2 is absent. Every other id is skipped.
            Bundle bundle = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 2) {
                  ParcelReader.skipField(parcel, header);
               } else {
                  bundle = ParcelReader.readBundle(parcel, header);
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new BundleHolder(bundle);
         }
         case 8: {
            int end = ParcelReader.readObjectEnd(parcel);
            int first = 0;
            int second = 0;
            // The intent stays null if field 3 is missing. The two ints default to 0.
            Intent intent = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1: {
                     first = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 2: {
                     second = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 3: {
                     intent = (Intent)ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new IntentInfo(first, second, intent);
         }
         case 9: {
            int end = ParcelReader.readObjectEnd(parcel);
            String text = null;
            ArrayList<String> list = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               // Id 1 is the string list and id 2 is the text. The nesting below tests 1 first,
               // then 2.
               char id = (char)header;
               if (id != 1) {
                  if (id != 2) {
                     ParcelReader.skipField(parcel, header);
                  } else {
                     text = ParcelReader.readString(parcel, header);
                  }
               } else {
                  // The list is read directly from the parcel instead of through a ParcelReader
                  // helper. Its size is taken first so the cursor can be placed exactly after it.
                  int size = ParcelReader.readSize(parcel, header);
                  int position = parcel.dataPosition();
                  // A zero size means an empty field, so the list stays null and nothing is read.
                  // A non-zero size reads the list and then jumps to position + size. The jump
                  // lands past the field even if createStringArrayList used fewer bytes than were
                  // recorded. For example, size 40 at position 100 leaves the cursor at 140.
                  if (size != 0) {
                     list = parcel.createStringArrayList();
                     parcel.setDataPosition(position + size);
                  } else {
                     list = null;
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new StringListInfo(text, list);
         }
         case 10: {
            int end = ParcelReader.readObjectEnd(parcel);
            // The code defaults to 0 and the two nested objects to null. Their creators are called
            // only when fields 2 and 3 are present.
            int code = 0;
            ErrorStatus status = null;
            RouteInfo route = null;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               switch ((char)header) {
                  case 1: {
                     code = ParcelReader.readInt(parcel, header);
                     break;
                  }
                  case 2: {
                     status = (ErrorStatus)ParcelReader.readParcelable(parcel, header, ErrorStatus.CREATOR);
                     break;
                  }
                  case 3: {
                     route = (RouteInfo)ParcelReader.readParcelable(parcel, header, RouteInfo.CREATOR);
                     break;
                  }
                  default: {
                     ParcelReader.skipField(parcel, header);
                  }
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new RouteState(code, status, route);
         }
         case 11: {
            // The support class reads its own fields from the current position, so this branch
            // neither checks nor moves past any end position.
            return new MediaBrowserCompat.MediaItem(parcel);
         }
         case 12: {
            Object result = null;
            // Reads a platform MediaDescription first and converts it, so this kind can read what
            // the framework writes. A null result from the platform creator makes the whole branch
            // return null.
            Object created = MediaDescription.CREATOR.createFromParcel(parcel);
            if (created != null) {
               MediaDescription description = (MediaDescription)created;
               String mediaId = description.getMediaId();
               CharSequence title = description.getTitle();
               CharSequence subtitle = description.getSubtitle();
               CharSequence descriptionText = description.getDescription();
               Bitmap iconBitmap = description.getIconBitmap();
               Uri iconUri = description.getIconUri();
               Bundle extras = description.getExtras();
               Uri mediaUri;
               if (extras != null) {
                  // The class loader is set before getParcelable because the bundle unparcels its
                  // values on demand with that loader.
                  extras.setClassLoader(MediaSessionCompat.class.getClassLoader());
                  mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
               } else {
                  mediaUri = null;
               }

               // The media URI may travel inside the extras; strip the helper keys again.
               if (mediaUri != null) {
                  // When the bundle holds exactly two keys and one is the null-bundle flag, the
                  // other is the media URI just found. Only helper keys were present, so the
                  // extras collapse to null. Otherwise both helper keys are removed and the
                  // caller's own entries stay.
                  if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                     extras = null;
                  } else {
                     extras.remove("android.support.v4.media.description.MEDIA_URI");
                     extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                  }
               }

               Uri uri = mediaUri;
               // Falls back to the platform's own media URI only when the extras carried none.
               if (mediaUri == null) {
                  uri = description.getMediaUri();
               }

               MediaDescriptionCompat compat = new MediaDescriptionCompat(
                       mediaId,
                       title,
                       subtitle,
                       descriptionText,
                       iconBitmap,
                       iconUri,
                       extras,
                       uri
               );
               // Keeps the source platform object alongside the converted copy.
               compat.frameworkDescription = description;
               result = compat;
            }

            return result;
         }
         case 13: {
            return new MediaMetadataCompat(parcel);
         }
         case 14: {
            // Java evaluates arguments left to right, so the int is read before the float. This
            // matches a writer that writes them in that order.
            return new RatingCompat(parcel.readInt(), parcel.readFloat());
         }
         case 15: {
            return new MediaSessionCompat.QueueItem(parcel);
         }
         case 16: {
            // Only the receiver is read, through the platform ResultReceiver creator.
            MediaSessionCompat.ResultReceiverWrapper wrapper = new MediaSessionCompat.ResultReceiverWrapper();
            wrapper.resultReceiver = ResultReceiver.CREATOR.createFromParcel(parcel);
            return wrapper;
         }
         case 17: {
            // The single parcelable read here is passed straight to the Token constructor.
            return new MediaSessionCompat.Token(parcel.readParcelable(null));
         }
         case 18: {
            ParcelableVolumeInfo info = new ParcelableVolumeInfo();
            // The five ints must be read in the order the writer wrote them. Swapping two lines
            // would silently mix up fields, since all of them are plain ints.
            info.volumeType = parcel.readInt();
            info.controlType = parcel.readInt();
            info.maxVolume = parcel.readInt();
            info.currentVolume = parcel.readInt();
            info.audioStream = parcel.readInt();
            return info;
         }
         case 19: {
            return new PlaybackStateCompat(parcel);
         }
         case 20: {
            return new androidx.fragment.app.BackStackRecordState(parcel);
         }
         case 21: {
            return new androidx.fragment.app.BackStackState(parcel);
         }
         case 22: {
            LaunchedFragmentInfo info = new LaunchedFragmentInfo();
            // The string comes first and then the request code, matching the writer's order.
            info.who = parcel.readString();
            info.requestCode = parcel.readInt();
            return info;
         }
         case 23: {
            FragmentManagerState state = new FragmentManagerState();
            // These presets are replaced by the reads below. They apply only if a read throws
            // partway through, which leaves the object unused anyway.
            state.primaryNavActiveWho = null;
            state.backStackStateKeys = new ArrayList<>();
            state.backStackStates = new ArrayList<>();
            // Eight values are read in a fixed order: two string lists, a typed array, an int, a
            // string, a string list and two typed lists. Any change to the writer's order must be
            // mirrored here.
            state.active = parcel.createStringArrayList();
            state.added = parcel.createStringArrayList();
            state.backStack = parcel.createTypedArray(androidx.fragment.app.BackStackRecordState.CREATOR);
            state.backStackIndex = parcel.readInt();
            state.primaryNavActiveWho = parcel.readString();
            state.backStackStateKeys = parcel.createStringArrayList();
            state.backStackStates = parcel.createTypedArrayList(androidx.fragment.app.BackStackState.CREATOR);
            state.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentInfo.CREATOR);
            return state;
         }
         case 24: {
            return new FragmentState(parcel);
         }
         case 25: {
            return new androidx.swiperefreshlayout.widget.SavedState(parcel);
         }
         case 26: {
            BinderHolder holder = new BinderHolder();
            // A null binder leaves the callback null, so the holder still gets built.
            IBinder binder = parcel.readStrongBinder();
            ServiceCallback callback = null;
            // Reading the stub's static field also initialises its class.
            int stubValue = ServiceCallbackStub.stubValue;
            if (binder != null) {
               // In the same process queryLocalInterface returns the local object directly.
               // Otherwise the binder is wrapped in a proxy that keeps it as its remote end. The
               // instanceof test guards against a local object of some other interface type.
               IInterface local = binder.queryLocalInterface(ServiceCallback.DESCRIPTOR);
               if (local != null && local instanceof ServiceCallback) {
                  callback = (ServiceCallback)local;
               } else {
                  ServiceCallbackProxy proxy = new ServiceCallbackProxy();
                  callback = proxy;
                  proxy.remote = binder;
               }
            }

            holder.callback = callback;
            return holder;
         }
         case 27: {
            // The null check runs before any read.
            ParcelChecks.checkParameterNotNull(parcel, "parcel");
            // The result code is read before the presence flag. A non-zero flag means an Intent
            // follows, and zero means none was written.
            int code = parcel.readInt();
            Intent intent;
            if (parcel.readInt() != 0) {
               intent = Intent.CREATOR.createFromParcel(parcel);
            } else {
               intent = null;
            }

            // The constructor takes the intent first even though the code was read first.
            return new IntentHolder(intent, code);
         }
         case 28: {
            ParcelChecks.checkParameterNotNull(parcel, "inParcel");
            // The sender is read with the IntentSender class loader and must not be null. The
            // intent read next may be null, since casting null succeeds.
            Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
            ParcelChecks.checkNotNull(senderParcelable);
            IntentSender sender = (IntentSender)senderParcelable;
            Intent intent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
            // The two trailing ints are read left to right as arguments, so the third argument
            // gets the earlier value.
            return new IntentSenderHolder(
                    sender,
                    intent,
                    parcel.readInt(),
                    parcel.readInt()
            );
         }
         default: {
            // Reached for every kind outside 0–28. It reads only field 1 as an int, which defaults
            // to 0, and skips all other ids.
            int end = ParcelReader.readObjectEnd(parcel);
            int value = 0;

            while (parcel.dataPosition() < end) {
               int header = parcel.readInt();
               if ((char)header != 1) {
                  ParcelReader.skipField(parcel, header);
               } else {
                  value = ParcelReader.readInt(parcel, header);
               }
            }

            ParcelReader.ensureAtEnd(parcel, end);
            return new IntValueHolder(value);
         }
      }
    }

    @Override
    public final Object[] newArray(int size) {
      switch (this.kind) {
         case 0: {
            return new ByteArrayFiveHolder[size];
         }
         case 1: {
            return new ByteArrayThreeHolder[size];
         }
         case 2: {
            return new ConfigData[size];
         }
         case 3: {
            return new AuxData[size];
         }
         case 4: {
            return new UuidConfig[size];
         }
         case 5: {
            return new SignatureData[size];
         }
         case 6: {
            return new ConfigRecord[size];
         }
         case 7: {
            return new BundleHolder[size];
         }
         case 8: {
            return new IntentInfo[size];
         }
         case 9: {
            return new StringListInfo[size];
         }
         case 10: {
            return new RouteState[size];
         }
         case 11: {
            return new MediaBrowserCompat.MediaItem[size];
         }
         case 12: {
            // Kind 12 can return null from createFromParcel, so arrays of this type may hold null
            // entries.
            return new MediaDescriptionCompat[size];
         }
         case 13: {
            return new MediaMetadataCompat[size];
         }
         case 14: {
            return new RatingCompat[size];
         }
         case 15: {
            return new MediaSessionCompat.QueueItem[size];
         }
         case 16: {
            return new MediaSessionCompat.ResultReceiverWrapper[size];
         }
         case 17: {
            return new MediaSessionCompat.Token[size];
         }
         case 18: {
            return new ParcelableVolumeInfo[size];
         }
         case 19: {
            return new PlaybackStateCompat[size];
         }
         case 20: {
            return new androidx.fragment.app.BackStackRecordState[size];
         }
         case 21: {
            return new androidx.fragment.app.BackStackState[size];
         }
         case 22: {
            return new LaunchedFragmentInfo[size];
         }
         case 23: {
            return new FragmentManagerState[size];
         }
         case 24: {
            return new FragmentState[size];
         }
         case 25: {
            return new androidx.swiperefreshlayout.widget.SavedState[size];
         }
         case 26: {
            return new BinderHolder[size];
         }
         case 27: {
            return new IntentHolder[size];
         }
         case 28: {
            return new IntentSenderHolder[size];
         }
         // Pairs with the default branch of createFromParcel, so unknown kinds still agree on
         // IntValueHolder.
         default: {
            return new IntValueHolder[size];
         }
      }
    }
}
