/*
 * Wraps DatabaseHelper to put the bundled SQLite file in place and to read every row of the
 * Att_Status table into StatusItem objects. Callers run createDatabase, then open, then
 * getStatuses, and call close when done, as MainActivity does.
 */
package com.pellemex.taporistatus2018;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter {
    private SQLiteDatabase database;
    private final Context context;
    private DatabaseHelper helper;


    private static final String DATABASE_TABLE = "Att_Status";


    public DataAdapter(Context context){
        this.context = context;
        helper = new DatabaseHelper(this.context);
    }
    /**
     * Copies the bundled database into place only if it is absent, and returns this so that calls
     * can be chained.
     */
    public DataAdapter createDatabase() {
        helper.createDatabase();

        return this;

    }
    /**
     * Opens the file once so that an SQLException shows up here, where it is logged and rethrown.
     * It then closes the file and keeps a readable handle from the helper.
     */
    public DataAdapter open(){
        try {
            helper.openDatabase();
            helper.close();
            database = helper.getReadableDatabase();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "open >>"+ mSQLException.toString());
            throw mSQLException;
        }
        return this;
    }
    public void close() {
        helper.close();
    }


    public List<StatusItem> getStatuses() {

        List<StatusItem> statuses = new ArrayList<StatusItem>();
        database = helper.getWritableDatabase();
        StatusItem status = null;
        String selectQuery = "SELECT * FROM " + DATABASE_TABLE;

        Cursor cursor = database.rawQuery(selectQuery, null);



        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {

                // Column 0 is read as the id and column 1 as the text, so the table's column order
                // must match.
                status = new StatusItem(cursor.getInt(0), cursor.getString(1));

                statuses.add(status);
            } while (cursor.moveToNext());
        }

        cursor.close();

        // returning statuses
        return statuses;
    }
}
