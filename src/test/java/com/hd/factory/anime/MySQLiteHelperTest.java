/*
 * Builds a version 1 database by hand and checks that opening it through MySQLiteHelper upgrades
 * it to version 2, dropping the old rows and recreating wps and feature empty with the same eight
 * columns in a fixed order.
 */
package com.hd.factory.anime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void assertEmptyTables(SQLiteDatabase db) {
        for (String table : new String[] {"wps", "feature"}) {
            Cursor cursor = db.query(table, null, null, null, null, null, null);
            assertArrayEquals(new String[] {"_id", "filename", "title", "downloads", "ratings",
                    "category", "favorite", "icheck"}, cursor.getColumnNames());
            assertEquals(0, cursor.getCount());
            cursor.close();
        }
    }

    @Test
    public void upgradeFromVersion1DropsTheRowsAndRecreatesBothTables() {
        // The file must carry the helper's database name, so the helper opens this prepared file
        // instead of creating a new one.
        File file = context.getDatabasePath("wp.mp3");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE wps (_id integer primary key, filename text)");
        ContentValues row = new ContentValues();
        row.put("filename", "a.jpg");
        old.insert("wps", null, row);
        // Marking the file as version 1 makes the helper take its upgrade path rather than its
        // create path.
        old.setVersion(1);
        old.close();

        // A new helper is built here instead of the shared getInstance one, so it opens the file
        // prepared above.
        SQLiteDatabase db = new MySQLiteHelper(context).getWritableDatabase();
        assertEquals(2, db.getVersion());
        // The inserted row is gone and both tables carry all eight columns, so the old wps table
        // was dropped and rebuilt.
        assertEmptyTables(db);
    }
}
