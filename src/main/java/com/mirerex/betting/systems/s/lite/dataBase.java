/*
 * Keeps a prebuilt SQLite database. createDataBase copies the asset named dbName into the app's
 * database path, and openDataBase then opens that file read-only into myDataBase, which close
 * shuts before the helper's own close. onCreate and onUpgrade do nothing, so createDataBase has to
 * run before any open: the helper's getReadableDatabase would otherwise create an empty file at
 * that path, and the copy would then skip it.
 */
package com.mirerex.betting.systems.s.lite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships as an asset of the same name, copied into the app's database path
 * on first use.
 */
public class dataBase extends SQLiteOpenHelper {

    private final Context myContext;
    private final String dbName;
    private SQLiteDatabase myDataBase;

    public dataBase(Context context, String name) {
        super(context, name, null, 1);
        this.myContext = context;
        this.dbName = name;
    }

    /** Copies the asset into the database path unless it is there already. */
    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(dbName);
        // An existing file is kept even if the asset differs, so edits made to the copy persist
        // across opens.
        if (dbFile.exists()) {
            return;
        }
        // The databases directory need not exist before the first database is opened.
        dbFile.getParentFile().mkdirs();
        // The asset is opened before the output stream, so a missing asset throws IOException
        // before any file is created.
        try (InputStream in = myContext.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public void openDataBase() {
        // This handle is separate from the helper's own database, so close has to shut both.
        myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(dbName).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public synchronized void close() {
        // Null when openDataBase was never called.
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
