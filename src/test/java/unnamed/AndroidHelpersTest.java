/*
 * Checks small Android wrappers under Robolectric: a database helper built by ProxyFactory, a
 * BinderProxy sending a one-way transaction, ResourceHelper lookups and the levels AndroidLogger
 * writes at. Each test calls the wrapper and then inspects what the Android side recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void proxyFactoryOpensAWorkingDatabaseThroughDefaultOpenHelper() {
        // The callback is built with version 1, so opening the new database runs onCreate and
        // creates table t before the insert; onUpgrade has nothing to do for a database created at
        // that version.
        DatabaseOpenHelper helper = new ProxyFactory().create(new DatabaseOpenHelper.Configuration(context, "t.db",
            new DatabaseOpenHelper.Callback(1) {
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE t (v TEXT)");
                }

                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            }, true));
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("INSERT INTO t VALUES ('x')");
        try (Cursor cursor = db.rawQuery("SELECT v FROM t", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("x", cursor.getString(0));
        }
        // The path check shows the helper put t.db under the no-backup files directory.
        assertEquals(new File(context.getNoBackupFilesDir(), "t.db").getPath(), db.getPath());
        db.close();
    }

    @Test
    public void binderProxySendsAOneWayParcelWithItsDescriptor() throws Exception {
        // Filled by onTransact with the transaction code, its flags and the first int after the
        // interface token.
        int[] received = new int[3];
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the parcel begins with this descriptor, so
                // passing it shows that newParcel wrote the token before the test's int.
                data.enforceInterface("test.Service");
                received[0] = code;
                received[1] = flags;
                received[2] = data.readInt();
                return true;
            }
        };
        BinderProxy proxy = new BinderProxy(binder, "test.Service");
        Parcel parcel = proxy.newParcel();
        parcel.writeInt(42);
        proxy.transact(7, parcel);
        assertEquals(7, received[0]);
        // FLAG_ONEWAY shows that transact asked for no reply.
        assertEquals(IBinder.FLAG_ONEWAY, received[1]);
        assertEquals(42, received[2]);
    }

    @Test
    public void resourceHelperResolvesADrawableAndAColourList() {
        assertNotNull(ResourceHelper.getDrawable(context, android.R.drawable.ic_menu_add));
        assertEquals(Color.BLACK, ResourceHelper.getColorStateList(context, android.R.color.black).getDefaultColor());
    }

    @Test
    public void androidLoggerLogsAtEachLevel() {
        Throwable failure = new Throwable();
        AndroidLogger logger = new AndroidLogger();
        logger.debug("T", "d");
        logger.info("T", "i");
        logger.warn("T", "w");
        logger.error("T", "e", failure);
        logger.wtf("T", "a", failure);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        // Expected levels in call order: debug, info, warn, error, then wtf logged at ASSERT.
        int[] levels = {Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT};
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], logs.get(i).type);
        }
        // The error and wtf calls must pass the same Throwable object through to the log.
        assertSame(failure, logs.get(3).throwable);
        assertSame(failure, logs.get(4).throwable);
    }
}
