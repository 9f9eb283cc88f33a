/*
 * Rebuilds the feed table by dropping and recreating it, discarding all stored feed rows whatever
 * version numbers are passed.
 */
package in.pantheon17.data;

import android.database.sqlite.SQLiteDatabase;

public class FeedTable {

    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
        String dropQuery = "DROP TABLE IF EXISTS feed";
        // Because time is UNIQUE ON CONFLICT IGNORE, a second row with an already stored time is
        // silently skipped. A clashing _id replaces the old row instead.
        String createQuery = "CREATE TABLE feed ("
                + "_id INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT,"
                + "eventId TEXT DEFAULT NA,"
                + "title TEXT DEFAULT '',"
                + "message TEXT DEFAULT NA,"
                + "time TEXT UNIQUE ON CONFLICT IGNORE,"
                + "type TEXT NOT NULL,"
                + "subscribed INTEGER NOT NULL DEFAULT 0"
                + ")";
        // The drop has to come first, since CREATE TABLE without IF NOT EXISTS fails when feed
        // already exists.
        db.execSQL(dropQuery);
        db.execSQL(createQuery);
    }

}
