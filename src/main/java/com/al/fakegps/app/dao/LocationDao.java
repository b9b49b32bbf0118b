/*
 * Keeps visited places and favourites as rows of one table and hands them out as Location objects.
 * The helper opens the database lazily on the first getReadableDatabase or getWritableDatabase
 * call, so building the store does no disk work. insert and query are the only places that build
 * rows and objects, and both list methods filter on FAVORITE and sort by descending _id.
 */
package com.al.fakegps.app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mydao.gen.schema.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores history entries and favourites in one SQLite table; the FAVORITE column tells them apart.
 * The database opens again on the next call after close.
 */
public class LocationDao {

    private static final String TABLE = "LOCATION";
    /**
     * FAVORITE holds 1 for a favourite and 0 for a history entry; AUTOINCREMENT keeps ids rising
     * and never reused, which the newest-first order relies on.
     */
    private static final String SCHEMA = "CREATE TABLE " + TABLE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, LOC_NAME TEXT, ALT_NAME TEXT, "
            + "LATITUDE REAL NOT NULL, LONGITUDE REAL NOT NULL, FAVORITE INTEGER NOT NULL)";

    private final SQLiteOpenHelper helper;

    public LocationDao(Context context) {
        // The application context keeps the helper from holding an Activity; onCreate runs only
        // when the version 1 file does not exist yet.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "locations.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SCHEMA);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * @return the history entries, newest first
     */
    public List<Location> getHistory() {
        return query(false);
    }

    /**
     * @return the favourites, newest first
     */
    public List<Location> getFavorites() {
        return query(true);
    }

    /**
     * Stores a history entry.
     */
    public Location addHistory(String locName, double latitude, double longitude) {
        return insert(locName, null, latitude, longitude, false);
    }

    /**
     * Stores a favourite under the name the user gave it.
     */
    public Location addFavorite(String locName, String altName, double latitude, double longitude) {
        return insert(locName, altName, latitude, longitude, true);
    }

    /**
     * Writes the names of a stored place.
     */
    public void update(Location location) {
        ContentValues values = new ContentValues();
        values.put("LOC_NAME", location.getLocName());
        values.put("ALT_NAME", location.getAltName());
        // Only the two name columns are written, so position and kind stay as inserted; an id
        // matching no row changes nothing.
        helper.getWritableDatabase().update(TABLE, values, "_id = ?", new String[] {String.valueOf(location.getId())});
    }

    public void delete(long id) {
        helper.getWritableDatabase().delete(TABLE, "_id = ?", new String[] {String.valueOf(id)});
    }

    /**
     * Deletes every history entry; favourites stay.
     */
    public void clearHistory() {
        // The string argument matches the stored 0 because the column's INTEGER affinity converts
        // it before comparing.
        helper.getWritableDatabase().delete(TABLE, "FAVORITE = ?", new String[] {"0"});
    }

    public void close() {
        helper.close();
    }

    private Location insert(String locName, String altName, double latitude, double longitude, boolean favorite) {
        ContentValues values = new ContentValues();
        values.put("LOC_NAME", locName);
        values.put("ALT_NAME", altName);
        values.put("LATITUDE", latitude);
        values.put("LONGITUDE", longitude);
        values.put("FAVORITE", favorite ? 1 : 0);
        // SQLiteDatabase.insert returns -1 when no row is written, and that id goes into the
        // returned object as is.
        long id = helper.getWritableDatabase().insert(TABLE, null, values);
        return new Location(id, locName, altName, latitude, longitude, favorite);
    }

    private List<Location> query(boolean favorite) {
        List<Location> locations = new ArrayList<Location>();
        // The projection order fixes the cursor indexes 0 to 4 read below; FAVORITE is left out
        // because the filter already decides it.
        Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[] {"_id", "LOC_NAME", "ALT_NAME", "LATITUDE", "LONGITUDE"},
                "FAVORITE = ?", new String[] {favorite ? "1" : "0"}, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                locations.add(new Location(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getDouble(3), cursor.getDouble(4), favorite));
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
        return locations;
    }
}
