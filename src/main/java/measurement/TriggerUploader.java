/*
 * Copies every stored row into memory first, then sends the URIs one by one through the upload
 * handler.
 */
package measurement;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

// Sends each stored trigger URI and deletes the rows whose request succeeded.
public class TriggerUploader extends Component {
    public TriggerUploader(UploadController owner) {
        super(owner);
    }

    void upload() {
        SQLiteDatabase db = owner.triggerStore.getDatabase();
        ArrayList<String[]> rows = new ArrayList<>();
        // Rows are copied and the cursor is closed before any send, so the deletes never run
        // against an open cursor.
        try (Cursor cursor = db.query("trigger_uris", new String[]{"rowid", "trigger_uri"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        for (String[] row : rows) {
            if (owner.uploadHandler.send(row[1])) {
                // A failed send leaves its row for the next upload; rowid picks the exact row even
                // when two rows hold the same URI.
                db.delete("trigger_uris", "rowid = ?", new String[]{row[0]});
            }
        }
    }
}
