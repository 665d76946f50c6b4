package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * A DatabaseOpenHelper over the framework's SQLite. A named database goes to the no-backup files
 * folder when useNoBackupDirectory is set.
 */
public final class DefaultOpenHelper extends SQLiteOpenHelper implements DatabaseOpenHelper {

    public final DatabaseOpenHelper.Callback callback;

    public DefaultOpenHelper(Context context, String name, DatabaseOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        super(context, useNoBackupDirectory && name != null ? new File(context.getNoBackupFilesDir(), name).getPath() : name, null, callback.version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
