/*
 * Builds objects of thirty different types from parcel data, with the type picked by the kind a
 * ParcelCreator holds, and writes SessionEvent and SessionInfo out in the same field layout that
 * kinds 19 and 24 read back. Most kinds read the same way: an object header yields an end
 * position, and a loop reads an int header per field. The low 16 bits of that header pick a
 * ParcelReader call, and ids with no case are skipped. The loop then finishes at end and hands the
 * collected values to a constructor or to field assignments. Any field that never appears keeps
 * the default set before its loop.
 */
package app.location.parcel;

import location.ClientRequestInfo;
import location.PendingRequestInfo;
import location.LocationRequestHolder;
import location.ListenerRequestInfo;
import location.StatusResult;

import reader.ParcelReader;

import state.ParcelHolder;

import settings.AccessPolicy;
import settings.LocationRequestBatch;
import settings.LocationRequestCompat;
import settings.LocationSettingsFlags;
import settings.LocationSettingsResponse;

import session.ActivityRecordList;
import session.ActivityTypeList;
import session.BundleHolder;
import session.BundleSender;
import session.CountedLocation;
import session.GeoFenceRecord;
import session.GeoFenceState;
import session.LocationTrace;
import session.SessionDetails;
import session.SessionEvent;
import session.SessionInfo;

import app.parcel.ByteBlobs;
import app.parcel.ConfigRecord;
import app.parcel.ExtendedSettings;
import app.parcel.RawPayload;
import app.parcel.SettingsFlagsLite;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.List;

import writer.ParcelWriter;
import client.ClientItem;
import spec.ClientSpec;

// One creator class for many parcelable types; kind picks what an instance builds.
// Local names in the readers follow the parcel field ids they are read from.
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; both newArray and createFromParcel switch on it, so one kind must
     * name the same type in both.
     */
    public final int kind;

    /**
     * Any kind outside 0 to 28, negative ones included, falls to the default branches and builds
     * ExtendedSettings.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }
    /**
     * Writes a SessionEvent as fields 2 to 5 inside one object header, in the layout case 19 of
     * createFromParcel reads. The i argument is passed unchanged as the flags of the nested
     * parcelable write.
     */
    public static void writeSessionEvent(SessionEvent sessionEvent, Parcel parcel, int i) {
        String name = sessionEvent.name;
        // The position returned here must reach finishObjectHeader at the end of this method,
        // after every field is written; 20293 is passed through unchanged.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, name);
        // Field 3 is written through writeParcelable; case 19 reads field 3 back with
        // BundleSender.CREATOR, so the written object must parse that way for a round trip to
        // work.
        ParcelWriter.writeParcelable(parcel, 3, sessionEvent.params, i);
        ParcelWriter.writeString(parcel, 4, sessionEvent.source);
        long time = sessionEvent.time;
        // No typed helper is used for the long, so the header is written by hand with field id 5
        // and a byte count of 8, which matches the size of the writeLong that follows.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(time);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    /**
     * Writes a SessionInfo as fields 1 to 8, in the layout case 24 of createFromParcel reads.
     * Fields 4, 5 and 8 are optional, and this method takes no flags because nothing in it is a
     * nested parcelable.
     */
    public static void writeSessionInfo(SessionInfo sessionInfo, Parcel parcel) {
        int version = sessionInfo.version;
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A header for field 1 declaring 4 bytes comes before the raw int, the same pattern used
        // for the long at field 3 just below.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeString(parcel, 2, sessionInfo.name);
        long timestamp = sessionInfo.timestamp;
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(timestamp);
        // A null Long writes nothing for field 4, not even a header, so on reading the local for
        // field 4 keeps its null default; a non-null value gets an 8-byte header followed by the
        // long.
        Long longValue = sessionInfo.longValue;
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(longValue.longValue());
        }
        // The Float is handled the same way, with a 4-byte header, since case 24 checks field 5
        // against 4 bytes.
        Float floatValue = sessionInfo.floatValue;
        if (floatValue != null) {
            ParcelWriter.writeHeader(parcel, 5, 4);
            parcel.writeFloat(floatValue.floatValue());
        }
        // Fields 6 and 7 are strings and go through writeString, which takes the field id and so
        // needs no hand-written header here.
        ParcelWriter.writeString(parcel, 6, sessionInfo.stringValue);
        ParcelWriter.writeString(parcel, 7, sessionInfo.source);
        // The Double follows the same omit-when-null rule as the Long, with an 8-byte header for
        // field 8, which case 24 checks against 8 bytes before it reads the double.
        Double doubleValue = sessionInfo.doubleValue;
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        // Closes the object opened by beginObjectHeader using the saved start position, after the
        // last field is written.
        ParcelWriter.finishObjectHeader(parcel, start);
    }
    /**
     * The array type for each kind must match the object createFromParcel builds for that kind.
     */
    @Override
    public final Object[] newArray(int i) {
        // Only the element type depends on kind; the length is the caller's i, and every slot
        // starts null as in any new Java array.
        switch (this.kind) {
            case 0:
                return new ParcelEntry[i];
            case 1:
                return new PendingRequestInfo[i];
            case 2:
                return new LocationRequestHolder[i];
            case 3:
                return new ListenerRequestInfo[i];
            case 4:
                return new ClientRequestInfo[i];
            case 5:
                return new StatusResult[i];
            case 6:
                return new ParcelHolder[i];
            case 7:
                return new LocationRequestCompat[i];
            case 8:
                return new LocationAvailability[i];
            case 9:
                return new LocationRequest[i];
            case 10:
                return new LocationResult[i];
            case 11:
                return new LocationRequestBatch[i];
            case 12:
                return new LocationSettingsResponse[i];
            case 13:
                return new LocationSettingsFlags[i];
            case 14:
                return new AccessPolicy[i];
            case 15:
                return new GeoFenceState[i];
            case 16:
                return new GeoFenceRecord[i];
            case 17:
                return new BundleHolder[i];
            case 18:
                return new BundleSender[i];
            case 19:
                return new SessionEvent[i];
            case 20:
                return new CountedLocation[i];
            case 21:
                return new LocationTrace[i];
            case 22:
                return new ActivityTypeList[i];
            case 23:
                return new ActivityRecordList[i];
            case 24:
                return new SessionInfo[i];
            case 25:
                return new SessionDetails[i];
            case 26:
                return new SettingsFlagsLite[i];
            case 27:
                return new RawPayload[i];
            case 28:
                return new ByteBlobs[i];
            default:
                return new ExtendedSettings[i];
        }
    }

    /**
     * Reads one object from the current parcel position, using the branch kind selects, and
     * returns it as Object. The caller gets the concrete type listed for the same kind in
     * newArray.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // ParcelEntry reads itself through its own constructor, so this kind has no header
                // loop here and leaves the parcel wherever that constructor stops.
                return new ParcelEntry(parcel);
            case 1: {
                // readObjectHeader returns the end position of this object, and the loop below
                // reads fields until the parcel position reaches it.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                IBinder binderField2 = null;
                IBinder binderField3 = null;
                PendingIntent pendingIntent = null;
                String stringField6 = null;
                // Each branch must move the position past its field, either with a typed read or
                // with skipUnknownField, because the loop only stops once dataPosition is no
                // longer below end. If the same id appears twice, the later value replaces the
                // earlier one, since each read assigns over the local.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits of the header, so dispatch
                    // ignores the upper bits. For example, a header of 0x00080002 has low bits 2
                    // and goes to case 2.
                    switch ((char) header) {
                        case 1:
                            // The full header, upper bits included, is passed to each ParcelReader
                            // call together with the parcel.
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            binderField2 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 3:
                            binderField3 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            // Ids with no case, such as 5 in this kind, are skipped, so reading
                            // goes on at the next header and the object is still built from the
                            // known fields.
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Called once after the loop with the same end value, for every kind that opened a
                // header with readObjectHeader.
                ParcelReader.finishObjectHeader(parcel, end);
                // Missing fields reach the constructor as 0 for the int and null for the binders,
                // the PendingIntent and the string.
                return new PendingRequestInfo(intField1, binderField2, binderField3, pendingIntent, stringField6);
            }
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                LocationRequest locationRequest = null;
                // Stays null, not an empty list, when field 5 is absent; when present it is filled
                // through ClientSpec.CREATOR.
                ArrayList clientSpecs = null;
                boolean boolField8 = false;
                boolean boolField9 = false;
                boolean boolField11 = false;
                boolean boolField12 = false;
                // If field 14 never appears, Long.MAX_VALUE is passed, not 0.
                long longField14 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 5:
                            clientSpecs = ParcelReader.readTypedList(parcel, header, ClientSpec.CREATOR);
                            break;
                        case 8:
                            boolField8 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 9:
                            boolField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            boolField11 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            boolField12 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            longField14 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field id order: the request, the list, the four booleans for
                // ids 8, 9, 11 and 12, then the long from id 14.
                return new LocationRequestHolder(locationRequest, clientSpecs, boolField8, boolField9, boolField11, boolField12, longField14);
            }
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                LocationRequestHolder locationRequestHolder = null;
                IBinder binderField3 = null;
                IBinder binderField5 = null;
                PendingIntent pendingIntent = null;
                IBinder binderField6 = null;
                String stringField8 = null;
                // Unlike kind 1, the int for field 1 defaults to 1 here, so an absent field 1 is
                // not the same as a written 0.
                int intField1 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // Field 2 is a whole nested object read through
                            // LocationRequestHolder.CREATOR, so its bytes must form a complete
                            // object inside this field.
                            locationRequestHolder = (LocationRequestHolder) ParcelReader.readParcelable(parcel, header, LocationRequestHolder.CREATOR);
                            break;
                        case 3:
                            binderField3 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            binderField5 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 6:
                            binderField6 = ParcelReader.readIBinder(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Argument order differs from field id order: binderField5 comes before
                // pendingIntent from field 4, and binderField6 comes after it.
                return new ListenerRequestInfo(intField1, locationRequestHolder, binderField3, binderField5, pendingIntent, binderField6, stringField8);
            }
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                String stringField3 = null;
                String stringField4 = null;
                String stringField6 = null;
                // Field 8 fills this list through ClientItem.CREATOR and field 7 fills the nested
                // ClientRequestInfo below; both stay null when absent.
                ArrayList clientItems = null;
                ClientRequestInfo clientRequestInfo = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            // Field 7 is itself a ClientRequestInfo read through that type's
                            // CREATOR, so one request can hold another, nested as deep as the
                            // parcel data goes.
                            clientRequestInfo = (ClientRequestInfo) ParcelReader.readParcelable(parcel, header, ClientRequestInfo.CREATOR);
                            break;
                        case 8:
                            clientItems = ParcelReader.readTypedList(parcel, header, ClientItem.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // clientItems from field 8 is passed before clientRequestInfo from field 7, so the
                // constructor order does not follow the ids.
                return new ClientRequestInfo(intField1, stringField3, stringField4, stringField6, clientItems, clientRequestInfo);
            }
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // With one known field, an if replaces the switch: id 1 is read as a Status,
                    // and every other id is skipped.
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // If field 1 is missing, StatusResult is built with a null Status.
                return new StatusResult(status);
            }
            case 6: {
                // The ParcelHolder constructor reads from the parcel first. The extra int after it
                // is taken from wherever that constructor leaves the position, so that layout and
                // this read must agree.
                ParcelHolder parcelHolder = new ParcelHolder(parcel);
                parcelHolder.value = parcel.readInt();
                return parcelHolder;
            }
            case 7: {
                int end = ParcelReader.readObjectHeader(parcel);
                int intField2 = 0;
                ClientRequestInfo clientRequestInfo = null;
                boolean boolField3 = false;
                // When field 1 is absent the long defaults to Long.MAX_VALUE, while the int,
                // boolean and nested request default to 0, false and null.
                long longField1 = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            boolField3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            clientRequestInfo = (ClientRequestInfo) ParcelReader.readParcelable(parcel, header, ClientRequestInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // longField1 is passed first and the nested ClientRequestInfo from field 5 last,
                // matching ids 1, 2, 3, 5.
                return new LocationRequestCompat(longField1, intField2, boolField3, clientRequestInfo);
            }
            case 8: {
                int end = ParcelReader.readObjectHeader(parcel);
                AccessPolicy[] accessPolicies = null;
                // Defaults for absent fields: 1000 for field 4, 1 for fields 1 and 2, 0 for field
                // 3 and null for the array.
                int intField4 = 1000;
                long longField3 = 0;
                int intField1 = 1;
                int intField2 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            intField4 = ParcelReader.readInt(parcel, header);
                            break;
                        case 5:
                            // Field 5 comes back as an array built through AccessPolicy.CREATOR
                            // and cast to AccessPolicy[]; that cast relies on readArray returning
                            // an array of that type.
                            accessPolicies = (AccessPolicy[]) ParcelReader.readArray(parcel, header, AccessPolicy.CREATOR);
                            break;
                        case 6:
                            ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Field 4 is passed first, ahead of fields 1, 2 and 3, so the constructor order
                // does not follow the ids.
                return new LocationAvailability(intField4, intField1, intField2, longField3, accessPolicies);
            }
            case 9: {
                int end = ParcelReader.readObjectHeader(parcel);
                ClientRequestInfo clientRequestInfo = null;
                boolean boolField9 = false;
                int intField12 = 0;
                int intField13 = 0;
                boolean boolField15 = false;
                // The WorkSource default is a new empty instance, not null, so a parcel without
                // field 16 still gives the constructor a non-null WorkSource.
                WorkSource workSource = new WorkSource();
                long longField11 = -1;
                float floatField7 = 0.0f;
                int intField6 = Integer.MAX_VALUE;
                long longField5 = Long.MAX_VALUE;
                long longField10 = Long.MAX_VALUE;
                long longField8 = 0;
                long longField3 = 600000;
                long longField2 = 3600000;
                // Each field that never appears gets the default set above: 102 for field 1,
                // 3600000 for field 2, 600000 for field 3, Long.MAX_VALUE for fields 5 and 10,
                // Integer.MAX_VALUE for field 6 and -1 for field 11.
                int intField1 = 102;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 5:
                            longField5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            intField6 = ParcelReader.readInt(parcel, header);
                            break;
                        case 7:
                            // No float helper is used here, so the field size is checked against 4
                            // bytes by hand and the float is read with the plain Parcel call.
                            ParcelReader.checkFieldSize(parcel, header, 4);
                            floatField7 = parcel.readFloat();
                            break;
                        case 8:
                            longField8 = ParcelReader.readLong(parcel, header);
                            break;
                        case 9:
                            boolField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            longField10 = ParcelReader.readLong(parcel, header);
                            break;
                        case 11:
                            longField11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            intField12 = ParcelReader.readInt(parcel, header);
                            break;
                        case 13:
                            intField13 = ParcelReader.readInt(parcel, header);
                            break;
                        case 15:
                            boolField15 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 16:
                            // Field 16 replaces the empty default WorkSource with the one read
                            // through WorkSource.CREATOR.
                            workSource = (WorkSource) ParcelReader.readParcelable(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            clientRequestInfo = (ClientRequestInfo) ParcelReader.readParcelable(parcel, header, ClientRequestInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // longField8 is the fourth argument, ahead of longField5 and longField10, and
                // intField6 and floatField7 come after them, so a change to this call must follow
                // this order rather than the ids.
                return new LocationRequest(intField1, longField2, longField3, longField8, longField5, longField10, intField6, floatField7, boolField9, longField11, intField12, intField13, boolField15, workSource, clientRequestInfo);
            }
            case 10: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Without field 1 the constructor receives LocationResult.EMPTY_LOCATIONS rather than null.
                List locations = LocationResult.EMPTY_LOCATIONS;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);

                    } else {
                        // Field 1 is read as a list of Location through Location.CREATOR and
                        // replaces the default list.
                        locations = ParcelReader.readTypedList(parcel, header, Location.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new LocationResult(locations);
            }
            case 11: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Stays null when field 1 is absent; when present it holds LocationRequest objects
                // read through LocationRequest.CREATOR.
                ArrayList requests = null;
                boolean boolField2 = false;
                boolean boolField3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            requests = ParcelReader.readTypedList(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 2:
                            boolField2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            boolField3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // The two booleans from fields 2 and 3 default to false.
                return new LocationRequestBatch(requests, boolField2, boolField3);
            }
            case 12: {
                int end = ParcelReader.readObjectHeader(parcel);
                Status status = null;
                LocationSettingsFlags locationSettingsFlags = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            status = (Status) ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                            break;
                        case 2:
                            // Field 2 is a nested LocationSettingsFlags, read through its own
                            // CREATOR, so its bytes must form a complete object of that type.
                            locationSettingsFlags = (LocationSettingsFlags) ParcelReader.readParcelable(parcel, header, LocationSettingsFlags.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Either argument is null when its field is absent.
                return new LocationSettingsResponse(status, locationSettingsFlags);
            }
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                // All six booleans default to false, and fields 1 to 6 map to the six constructor
                // arguments in order.
                boolean boolField1 = false;
                boolean boolField2 = false;
                boolean boolField3 = false;
                boolean boolField4 = false;
                boolean boolField5 = false;
                boolean boolField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            boolField1 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 2:
                            boolField2 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            boolField3 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            boolField4 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            boolField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new LocationSettingsFlags(boolField1, boolField2, boolField3, boolField4, boolField5, boolField6);
            }
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Defaults are 1 for both ints and -1 for both longs, so a missing field is not
                // read as zero.
                int intField1 = 1;
                long longField3 = -1;
                long longField4 = -1;
                int intField2 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4:
                            longField4 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field ids 1 to 4 in order.
                return new AccessPolicy(intField1, intField2, longField3, longField4);
            }
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                // All three values default to zero when absent.
                long longField1 = 0;
                long longField3 = 0;
                int intField2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            intField2 = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments are passed as ids 1, 2, 3.
                return new GeoFenceState(longField1, intField2, longField3);
            }
            case 16: {
                // This kind has no case for id 1, so a field with that id is skipped; the known
                // ids run from 2 to 12.
                int end = ParcelReader.readObjectHeader(parcel);
                long longField5 = 0;
                long longField9 = 0;
                long longField11 = 0;
                String stringField2 = null;
                String stringField3 = null;
                SessionInfo sessionInfo = null;
                String stringField7 = null;
                SessionEvent eventField8 = null;
                SessionEvent eventField10 = null;
                SessionEvent eventField12 = null;
                boolean boolField6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            sessionInfo = (SessionInfo) ParcelReader.readParcelable(parcel, header, SessionInfo.CREATOR);
                            break;
                        case 5:
                            longField5 = ParcelReader.readLong(parcel, header);
                            break;
                        case 6:
                            boolField6 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8:
                            // Fields 8, 10 and 12 each hold a nested SessionEvent, read through
                            // SessionEvent.CREATOR, and each stays null when absent.
                            eventField8 = (SessionEvent) ParcelReader.readParcelable(parcel, header, SessionEvent.CREATOR);
                            break;
                        case 9:
                            longField9 = ParcelReader.readLong(parcel, header);
                            break;
                        case 10:
                            eventField10 = (SessionEvent) ParcelReader.readParcelable(parcel, header, SessionEvent.CREATOR);
                            break;
                        case 11:
                            longField11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            eventField12 = (SessionEvent) ParcelReader.readParcelable(parcel, header, SessionEvent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field ids 2 to 12 in order.
                return new GeoFenceRecord(stringField2, stringField3, sessionInfo, longField5, boolField6, stringField7, eventField8, longField9, eventField10, longField11, eventField12);
            }
            case 17: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 1 is read as a Bundle; any other id is skipped, and the Bundle
                        // stays null if field 1 never appears.
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new BundleHolder(bundle);
            }
            case 18: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Unlike kind 17, this kind reads its Bundle from field 2, and a field with id
                    // 1 is skipped.
                    if (((char) header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bundle = ParcelReader.readBundle(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new BundleSender(bundle);
            }
            case 19: {
                // Reads the layout writeSessionEvent writes: strings at ids 2 and 4, a nested
                // object at 3 and a long at 5.
                int end = ParcelReader.readObjectHeader(parcel);
                BundleSender bundleSender = null;
                long longField5 = 0;
                String stringField2 = null;
                String stringField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            // Field 3 is read through BundleSender.CREATOR, the type kind 18
                            // builds.
                            bundleSender = (BundleSender) ParcelReader.readParcelable(parcel, header, BundleSender.CREATOR);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            longField5 = ParcelReader.readLong(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // The long from field 5 defaults to 0 when absent.
                return new SessionEvent(stringField2, bundleSender, stringField4, longField5);
            }
            case 20: {
                int end = ParcelReader.readObjectHeader(parcel);
                long longField2 = 0;
                String stringField1 = null;
                int intField3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ParcelReader.readString(parcel, header);
                            break;
                        case 2:
                            longField2 = ParcelReader.readLong(parcel, header);
                            break;
                        case 3:
                            intField3 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // The long from field 2 is passed first, then the string from field 1 and the int
                // from field 3.
                return new CountedLocation(longField2, stringField1, intField3);
            }
            case 21: {
                int end = ParcelReader.readObjectHeader(parcel);
                long longField1 = 0;
                int intField5 = 0;
                long longField6 = 0;
                byte[] bytesField2 = null;
                String stringField3 = null;
                Bundle bundle = null;
                String stringField7 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            longField1 = ParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            // Field 2 is a byte array, and it stays null when absent.
                            bytesField2 = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            bundle = ParcelReader.readBundle(parcel, header);
                            break;
                        case 5:
                            intField5 = ParcelReader.readInt(parcel, header);
                            break;
                        case 6:
                            longField6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field ids 1 to 7 in order.
                return new LocationTrace(longField1, bytesField2, stringField3, bundle, intField5, longField6, stringField7);
            }
            case 22: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // readSize gives the byte length of field 1, and the position saved right
                        // after it marks where the field's data starts; the jump after the loop
                        // uses both.
                        int size = ParcelReader.readSize(parcel, header);
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            // A field of size zero yields null, not an empty list, the same as
                            // when the field is missing.
                            values = null;
                        } else {
                            ArrayList readValues = new ArrayList();
                            // The data starts with a count and then one int per entry, each boxed
                            // into the list.
                            int count = parcel.readInt();
                            for (int index = 0; index < count; index++) {
                                readValues.add(Integer.valueOf(parcel.readInt()));
                            }
                            // The position is set to start plus size instead of trusting the
                            // reads. For count 3 the reads use 4 + 3 × 4 = 16 bytes, so size 16
                            // lands exactly on the next header, and a larger size skips the extra
                            // bytes.
                            parcel.setDataPosition(dataPosition + size);
                            values = readValues;
                        }
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new ActivityTypeList(values);
            }
            case 23: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList traces = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // Field 1 is a list of LocationTrace read through LocationTrace.CREATOR,
                        // the type kind 21 builds; it stays null when absent.
                        traces = ParcelReader.readTypedList(parcel, header, LocationTrace.CREATOR);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                return new ActivityRecordList(traces);
            }
            case 24: {
                // Reads the layout writeSessionInfo writes, with fields 4, 5 and 8 as nullable
                // boxed values.
                int end = ParcelReader.readObjectHeader(parcel);
                int intField1 = 0;
                long longField3 = 0;
                Long longField4 = null;
                String stringField2 = null;
                String stringField6 = null;
                Float floatField5 = null;
                String stringField7 = null;
                Double doubleField8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intField1 = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            longField3 = ParcelReader.readLong(parcel, header);
                            break;
                        case 4: {
                            // A zero size, or no field 4 at all, gives null. Otherwise the size
                            // must be 8 bytes before the long is read, which matches the 8-byte
                            // header writeSessionInfo writes for a non-null Long.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                longField4 = null;
                            } else {
                                ParcelReader.checkSize(parcel, size, 8);
                                longField4 = Long.valueOf(parcel.readLong());
                            }
                            break;
                        }
                        case 5: {
                            // Same handling as field 4, but the value must take 4 bytes, to match
                            // the Float that writeSessionInfo writes with a 4-byte header.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                floatField5 = null;
                            } else {
                                ParcelReader.checkSize(parcel, size, 4);
                                floatField5 = Float.valueOf(parcel.readFloat());
                            }
                            break;
                        }
                        case 6:
                            stringField6 = ParcelReader.readString(parcel, header);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(parcel, header);
                            break;
                        case 8: {
                            // An 8-byte double becomes a Double, and a zero size or a missing
                            // field leaves it null.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                doubleField8 = null;
                            } else {
                                ParcelReader.checkSize(parcel, size, 8);
                                doubleField8 = Double.valueOf(parcel.readDouble());
                            }
                            break;
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field ids 1 to 8 in order, and any missing boxed field is
                // passed as null.
                return new SessionInfo(intField1, stringField2, longField3, longField4, floatField5, stringField6, stringField7, doubleField8);
            }
            case 25: {
                int end = ParcelReader.readObjectHeader(parcel);
                // No cases exist for ids 1, 13, 17, 19, 20, 24 and 33, so those fields are
                // skipped.
                boolean boolField10 = false;
                int intField15 = 0;
                boolean boolField18 = false;
                boolean boolField28 = false;
                int intField32 = 0;
                int intField38 = 0;
                long longField6 = 0;
                long longField7 = 0;
                long longField14 = 0;
                long longField22 = 0;
                long longField29 = 0;
                long longField34 = 0;
                long longField37 = 0;
                // Strings for fields 25, 26, 31 and 36 default to an empty string, while the other
                // strings and the list default to null.
                String stringField25 = "";
                String stringField26 = "";
                String stringField31 = "";
                String stringField36 = "";
                String stringField2 = null;
                String stringField3 = null;
                String stringField4 = null;
                String stringField5 = null;
                String stringField8 = null;
                String stringField12 = null;
                Boolean boolField21 = null;
                ArrayList<String> stringsField23 = null;
                String stringField27 = null;
                String stringField35 = null;
                // Non-zero defaults for absent fields: 100 for field 30, true for fields 9 and 16,
                // and the value set below for field 11.
                int intField30 = 100;
                boolean boolField9 = true;
                boolean boolField16 = true;
                long longField11 = -2147483648L;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            stringField2 = ParcelReader.readString(parcel, header);
                            break;
                        case 3:
                            stringField3 = ParcelReader.readString(parcel, header);
                            break;
                        case 4:
                            stringField4 = ParcelReader.readString(parcel, header);
                            break;
                        case 5:
                            stringField5 = ParcelReader.readString(parcel, header);
                            break;
                        case 6:
                            longField6 = ParcelReader.readLong(parcel, header);
                            break;
                        case 7:
                            longField7 = ParcelReader.readLong(parcel, header);
                            break;
                        case 8:
                            stringField8 = ParcelReader.readString(parcel, header);
                            break;
                        case 9:
                            boolField9 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            boolField10 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            longField11 = ParcelReader.readLong(parcel, header);
                            break;
                        case 12:
                            stringField12 = ParcelReader.readString(parcel, header);
                            break;
                        case 14:
                            longField14 = ParcelReader.readLong(parcel, header);
                            break;
                        case 15:
                            intField15 = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            boolField16 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 18:
                            boolField18 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 21: {
                            // Field 21 has three states: missing or size zero gives null, and
                            // otherwise a 4-byte int gives true unless it is 0. For example, a
                            // stored 2 gives TRUE.
                            int size = ParcelReader.readSize(parcel, header);
                            if (size == 0) {
                                boolField21 = null;
                            } else {
                                ParcelReader.checkSize(parcel, size, 4);
                                boolField21 = Boolean.valueOf(parcel.readInt() != 0);
                            }
                            break;
                        }
                        case 22:
                            longField22 = ParcelReader.readLong(parcel, header);
                            break;
                        case 23: {
                            // The saved position and the jump to position plus size put the parcel
                            // past field 23 whatever createStringArrayList consumed, and a zero
                            // size leaves the list null.
                            int size = ParcelReader.readSize(parcel, header);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                stringsField23 = null;
                            } else {
                                stringsField23 = parcel.createStringArrayList();
                                parcel.setDataPosition(dataPosition + size);
                            }
                            break;
                        }
                        case 25:
                            stringField25 = ParcelReader.readString(parcel, header);
                            break;
                        case 26:
                            stringField26 = ParcelReader.readString(parcel, header);
                            break;
                        case 27:
                            stringField27 = ParcelReader.readString(parcel, header);
                            break;
                        case 28:
                            boolField28 = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 29:
                            longField29 = ParcelReader.readLong(parcel, header);
                            break;
                        case 30:
                            intField30 = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            stringField31 = ParcelReader.readString(parcel, header);
                            break;
                        case 32:
                            intField32 = ParcelReader.readInt(parcel, header);
                            break;
                        case 34:
                            longField34 = ParcelReader.readLong(parcel, header);
                            break;
                        case 35:
                            stringField35 = ParcelReader.readString(parcel, header);
                            break;
                        case 36:
                            stringField36 = ParcelReader.readString(parcel, header);
                            break;
                        case 37:
                            longField37 = ParcelReader.readLong(parcel, header);
                            break;
                        case 38:
                            intField38 = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field id order, skipping the ids this kind does not read.
                return new SessionDetails(stringField2, stringField3, stringField4, stringField5, longField6, longField7, stringField8, boolField9, boolField10, longField11, stringField12, longField14, intField15, boolField16, boolField18, boolField21, longField22, stringsField23, stringField25, stringField26, stringField27, boolField28, longField29, intField30, stringField31, intField32, longField34, stringField35, stringField36, longField37, intField38);
            }
            case 26: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Each int defaults to 0 and the boolean to false when its field is absent.
                int mode = 0;
                int level = 0;
                int flags = 0;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            mode = ParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            level = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            flags = ParcelReader.readInt(parcel, header);
                            break;
                        case 4:
                            enabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Unlike most kinds, this object is built with a no-arg constructor and then given
                // its four fields one by one, after the parcel has been fully read.
                SettingsFlagsLite settingsFlagsLite = new SettingsFlagsLite();
                settingsFlagsLite.mode = mode;
                settingsFlagsLite.level = level;
                settingsFlagsLite.flags = flags;
                settingsFlagsLite.enabled = enabled;
                return settingsFlagsLite;
            }
            case 27: {
                int end = ParcelReader.readObjectHeader(parcel);
                // The byte array stays null and the two ints stay 0 when absent.
                byte[] data = null;
                int version = 0;
                int flags = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            data = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 2:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            flags = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Built with a no-arg constructor and filled after reading, the same way as kind
                // 26.
                RawPayload rawPayload = new RawPayload();
                rawPayload.data = data;
                rawPayload.version = version;
                rawPayload.flags = flags;
                return rawPayload;
            }
            case 28: {
                int end = ParcelReader.readObjectHeader(parcel);
                byte[] bytesField1 = null;
                byte[] bytesField2 = null;
                byte[] bytesField3 = null;
                byte[] bytesField4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // An if chain replaces the switch here: ids 1 to 3 are read into their arrays,
                    // id 4 is handled by the last else, and any other id is skipped.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bytesField1 = ParcelReader.readByteArray(parcel, header);
                    } else if (fieldId == 2) {
                        bytesField2 = ParcelReader.readByteArray(parcel, header);
                    } else if (fieldId == 3) {
                        bytesField3 = ParcelReader.readByteArray(parcel, header);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        bytesField4 = ParcelReader.readByteArray(parcel, header);
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Arguments follow field ids 1 to 4 in order, and any missing array is null.
                return new ByteBlobs(bytesField1, bytesField2, bytesField3, bytesField4);
            }
            default: {
                // Reached for every kind not matched above, and builds ExtendedSettings through
                // the same header loop as the other kinds.
                int end = ParcelReader.readObjectHeader(parcel);
                ConfigRecord config = null;
                // Several booleans default to true, so a field that is missing reads as enabled
                // rather than disabled; others, such as debug and locked, default to false.
                boolean enabled = true;
                boolean allowMock = true;
                boolean verbose = true;
                boolean shared = true;
                boolean fast = true;
                boolean secure = true;
                boolean legacy = true;
                boolean compress = true;
                boolean batch = true;
                boolean sync = true;
                boolean debug = false;
                boolean offline = false;
                boolean retry = false;
                boolean cache = false;
                int mode = 0;
                int port = 0;
                boolean trusted = false;
                boolean locked = false;
                int maxRetries = 0;
                int priority = 0;
                boolean strict = false;
                byte[] key = null;
                ParcelUuid serviceUuid = null;
                byte[] token = null;
                RawPayload[] rules = null;
                int[] tiers = null;
                int[] levels = null;
                byte[] salt = null;
                long timeout = 0;
                // Fields 3, 4, 5 and 9 also default to true when their fields are missing.
                boolean bleEnabled = true;
                boolean gpsEnabled = true;
                boolean networkEnabled = true;
                boolean passive = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            config = (ConfigRecord) ParcelReader.readParcelable(parcel, header, ConfigRecord.CREATOR);
                            break;
                        case 2:
                            enabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 3:
                            bleEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            gpsEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 5:
                            networkEnabled = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 6:
                            key = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 7:
                            debug = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 8:
                            // Field 8 is read as a ParcelUuid through ParcelUuid.CREATOR and stays
                            // null when absent.
                            serviceUuid = (ParcelUuid) ParcelReader.readParcelable(parcel, header, ParcelUuid.CREATOR);
                            break;
                        case 9:
                            passive = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 10:
                            allowMock = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 11:
                            verbose = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 12:
                            retry = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 13:
                            offline = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 14:
                            strict = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 15:
                            priority = ParcelReader.readInt(parcel, header);
                            break;
                        case 16:
                            maxRetries = ParcelReader.readInt(parcel, header);
                            break;
                        case 17:
                            token = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 18:
                            timeout = ParcelReader.readLong(parcel, header);
                            break;
                        case 19:
                            // Field 19 is an array of RawPayload built through RawPayload.CREATOR,
                            // the type kind 27 builds, and cast to RawPayload[].
                            rules = (RawPayload[]) ParcelReader.readArray(parcel, header, RawPayload.CREATOR);
                            break;
                        case 20:
                            locked = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 21:
                            sync = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 22:
                            cache = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 23:
                            batch = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 24:
                            // Fields 24 and 25 are int arrays and stay null when absent.
                            tiers = ParcelReader.readIntArray(parcel, header);
                            break;
                        case 25:
                            levels = ParcelReader.readIntArray(parcel, header);
                            break;
                        case 26:
                            compress = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 27:
                            mode = ParcelReader.readInt(parcel, header);
                            break;
                        case 28:
                            salt = ParcelReader.readByteArray(parcel, header);
                            break;
                        case 29:
                            legacy = ParcelReader.readBoolean(parcel, header);
                            break;
                        case 30:
                            port = ParcelReader.readInt(parcel, header);
                            break;
                        case 31:
                            trusted = ParcelReader.readBoolean(parcel, header);
                            break;
                        // The char literals ' ', '!' and '"' are ids 32, 33 and 34, so the ids
                        // this kind reads run on without a gap after 31.
                        case ' ':
                            secure = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '!':
                            fast = ParcelReader.readBoolean(parcel, header);
                            break;
                        case '\"':
                            shared = ParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishObjectHeader(parcel, end);
                // Built with a no-arg constructor and filled from the locals only after
                // finishObjectHeader, so missing fields carry the defaults set before the loop.
                ExtendedSettings extendedSettings = new ExtendedSettings();
                extendedSettings.config = config;
                extendedSettings.enabled = enabled;
                extendedSettings.bleEnabled = bleEnabled;
                extendedSettings.gpsEnabled = gpsEnabled;
                extendedSettings.networkEnabled = networkEnabled;
                extendedSettings.key = key;
                extendedSettings.debug = debug;
                extendedSettings.serviceUuid = serviceUuid;
                extendedSettings.passive = passive;
                extendedSettings.allowMock = allowMock;
                extendedSettings.verbose = verbose;
                extendedSettings.retry = retry;
                extendedSettings.offline = offline;
                extendedSettings.strict = strict;
                extendedSettings.priority = priority;
                extendedSettings.maxRetries = maxRetries;
                extendedSettings.token = token;
                extendedSettings.timeout = timeout;
                extendedSettings.rules = rules;
                extendedSettings.locked = locked;
                extendedSettings.sync = sync;
                extendedSettings.cache = cache;
                extendedSettings.batch = batch;
                extendedSettings.tiers = tiers;
                extendedSettings.levels = levels;
                extendedSettings.compress = compress;
                extendedSettings.mode = mode;
                extendedSettings.salt = salt;
                extendedSettings.legacy = legacy;
                extendedSettings.port = port;
                extendedSettings.trusted = trusted;
                extendedSettings.secure = secure;
                extendedSettings.fast = fast;
                extendedSettings.shared = shared;
                return extendedSettings;
            }
        }
    }
}
