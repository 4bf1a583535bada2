package app.status;

import android.os.Parcelable;

import app.location.parcel.IntStringCreator;

public class ErrorStatus {
    // A block with field 1, the int code (0 when absent).
    public static final Parcelable.Creator CREATOR = new IntStringCreator<>((code, text) -> new ErrorStatus(code), ErrorStatus[]::new);
    public final int code;

    public ErrorStatus(int code) {
        this.code = code;
    }
}
