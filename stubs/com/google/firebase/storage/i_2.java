// Stand-in for Firebase Storage's storage exception (not served here): made from a Status, keeping its code.
package com.google.firebase.storage;

import com.google.android.gms.common.api.Status;

public class i_2 extends Exception {
    public final int code;

    private i_2(Status status) {
        super(status.message);
        code = status.code;
    }

    public static i_2 a(Status status) {
        return new i_2(status);
    }
}
