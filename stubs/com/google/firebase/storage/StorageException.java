// Stand-in for Firebase Storage's StorageException (not served here): made from a Status, keeping its code.
package com.google.firebase.storage;

import com.google.android.gms.common.api.Status;

public class StorageException extends Exception {
    public final int code;

    private StorageException(Status status) {
        super(status.message);
        code = status.code;
    }

    public static StorageException fromErrorStatus(Status status) {
        return new StorageException(status);
    }
}
