// Stand-in for Firebase Storage's StreamDownloadTask (not served here): its callers only cast to its TaskSnapshot.
package com.google.firebase.storage;

public class StreamDownloadTask {
    public static class TaskSnapshot {
    }
}
