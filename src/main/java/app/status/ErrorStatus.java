package app.status;

import android.os.Parcel;
import android.os.Parcelable;
import reader.ParcelReader;

public class ErrorStatus {
    // A block with field 1, the int code (0 when absent).
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            int end = ParcelReader.readObjectHeader(parcel);
            int code = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    code = ParcelReader.readInt(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.finishObjectHeader(parcel, end);
            return new ErrorStatus(code);
        }

        @Override
        public Object[] newArray(int size) {
            return new ErrorStatus[size];
        }
    };
    public final int code;

    public ErrorStatus(int code) {
        this.code = code;
    }
}
