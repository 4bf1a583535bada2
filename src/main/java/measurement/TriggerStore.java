/*
 * An upload component that owns the SQLite database of trigger URIs and their storage times;
 * TaskRunnable inserts rows, and TriggerUploader reads and deletes them.
 */
package measurement;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class TriggerStore extends Component {
    final SQLiteOpenHelper helper;

    public TriggerStore(UploadController owner) {
        super(owner);
        // Version 1 with an empty onUpgrade; the table is created only when the database file is
        // first created.
        helper = new SQLiteOpenHelper(container.context, "measurement_triggers.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE trigger_uris (trigger_uri TEXT, timestamp_millis INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        // Opens or creates the database on first use; it may throw SQLiteException, which
        // isDatabaseReady turns into false plus an error log.
        return helper.getWritableDatabase();
    }

    public boolean isDatabaseReady() {
        try {
            getDatabase();
            return true;
        } catch (SQLiteException e) {
            container.logger.errors.logValue(e, "Trigger database unavailable");
            return false;
        }
    }

    // Drops rows that can never be sent.
    public void cleanUp() {
        // Only rows without a URI are removed; rows with a URI stay regardless of their age.
        getDatabase().delete("trigger_uris", "trigger_uri IS NULL", null);
    }
}
