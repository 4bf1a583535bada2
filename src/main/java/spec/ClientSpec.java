/*
 * Immutable pair of an id and a name, whose CREATOR is an IntStringCreator given the constructor
 * and an array factory.
 */
package spec;

import android.os.Parcelable;

import app.location.parcel.IntStringCreator;

public class ClientSpec {
    public static final Parcelable.Creator CREATOR = new IntStringCreator<>(ClientSpec::new, ClientSpec[]::new);
    public final int id;
    public final String name;

    public ClientSpec(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
