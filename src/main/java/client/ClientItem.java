/*
 * CREATOR reads field 1 into id and field 2 into name through IntStringCreator; a missing field
 * leaves 0 or null.
 */
package client;

import android.os.Parcelable;

import app.location.parcel.IntStringCreator;

public class ClientItem {
    public static final Parcelable.Creator CREATOR = new IntStringCreator<>(ClientItem::new, ClientItem[]::new);
    public final int id;
    public final String name;

    public ClientItem(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
