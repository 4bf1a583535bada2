package cursor;

import android.database.Cursor;

/** A cursor kept fresh while active; result is what the last requery returned. */
public class CursorHolder {
    public boolean active;
    public Cursor cursor;
    public boolean result;
}
