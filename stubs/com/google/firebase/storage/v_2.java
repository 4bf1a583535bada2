// Stand-in for Firebase Storage's download result (not served here): its callers only cast to it.
package com.google.firebase.storage;

public class v_2 {
}
