/*
 * Describes how a database is opened: a Factory turns a Configuration of context, name, callback
 * and backup choice into a helper, whose writable database triggers the callback's create or
 * upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Opens one database; its Callback creates and upgrades the schema. */
public interface DatabaseOpenHelper {

    SQLiteDatabase getWritableDatabase();

    interface Factory {
        DatabaseOpenHelper create(Configuration configuration);
    }

    /** What to open: a null name is an in-memory database. */
    final class Configuration {
        public final Context context;
        public final String name;
        public final Callback callback;
        public final boolean useNoBackupDirectory;

        public Configuration(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
            this.useNoBackupDirectory = useNoBackupDirectory;
        }
    }

    abstract class Callback {
        public final int version;

        /**
         * The schema version; a database stored at an older version is passed to onUpgrade with
         * both numbers.
         */
        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
