/*
 * Ships a prebuilt SQLite file in the app assets and copies it into the app's databases folder on
 * first run, so onCreate and onUpgrade have nothing to do. DB_PATH is static and is reset from the
 * context on every construction. createDatabase must run before openDatabase, which opens the
 * copied file by its full path.
 */
package com.pellemex.taporistatus2018;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper{


    private static String TAG = "DataBaseHelper";
    private static String DB_PATH = "";
    private static String DB_NAME ="tapori.sqlite";
    private SQLiteDatabase database;
    private final Context context;
    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);

        // On API 17 and later the path comes from the application data directory; older versions
        // use the fixed /data/data layout with the package name.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        }else{
            DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }


        this.context = context;
    }
    private boolean databaseExists() {
        File file = new File(DB_PATH + DB_NAME);
        return file.exists();
    }

    public void onCreate(SQLiteDatabase db) {

    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    // copies the bundled database from the assets into the databases folder
    private void copyDatabase() throws IOException{

        InputStream myInput = context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // Copies in chunks of up to 1024 bytes until read returns 0 or -1.
        while ((length = myInput.read(buffer)) > 0){
            myOutput.write(buffer, 0, length);
        }

        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    public void createDatabase() {
        boolean dbExist = databaseExists();
        if (!dbExist) {
            // Opening and closing through the helper first creates the databases folder, so the
            // FileOutputStream can write the file there; the copy then overwrites the empty
            // database.
            this.getReadableDatabase();
            this.close();
            try {
                this.copyDatabase();

                Log.e(TAG, "createDatabase database created");

            } catch (IOException mIOException) {

                // A failed copy is rethrown as an unchecked Error, and the IOException is not
                // attached as its cause.
                throw new Error("ErrorCopyingDataBase");
            }
        }

    }

    public boolean openDatabase(){
        database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return database != null;
    }

    /**
     * Closes the handle opened by openDatabase as well as any handle the superclass holds.
     */
    public synchronized void close() {
        if(database != null)
            database.close();
        super.close();
    }



}
