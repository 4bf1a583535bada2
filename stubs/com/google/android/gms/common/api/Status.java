// Stand-in for Google Play services' Status (not served here): a result code with its message.
package com.google.android.gms.common.api;

import android.os.Parcelable;

import app.location.parcel.IntStringCreator;

public class Status {
    public static final Parcelable.Creator CREATOR = new IntStringCreator<>(Status::new, Status[]::new);
    // An internal error (code 8).
    public static final Status RESULT_INTERNAL_ERROR = new Status(8, null);
    public final int code;
    public final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
