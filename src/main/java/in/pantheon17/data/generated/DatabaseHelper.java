/*
 * Creates and versions the app's SQLite database file through one process-wide helper that
 * DataProvider uses for all reads and writes. getInstance builds the helper on first call,
 * onCreate builds the event, feed and team tables when the file is new, and onUpgrade hands schema
 * changes to FeedTable.
 */
package in.pantheon17.data.generated;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.pantheon17.data.FeedTable;

public class DatabaseHelper extends SQLiteOpenHelper {

  /**
   * volatile makes the fully built instance visible to other threads once assigned, which the
   * unlocked first null check relies on.
   */
  private volatile static DatabaseHelper instance;
  private Context appContext;

  /**
   * The application context keeps the shared helper from holding on to the caller's Activity;
   * version 2, compared with the file's stored version, decides whether onUpgrade runs.
   */
  private DatabaseHelper(Context context) {
    super(context.getApplicationContext(), "pantheonDatabase.db", null,
      2);
    appContext = context.getApplicationContext();
  }

  public static DatabaseHelper getInstance(Context context) {
    //Double-checked locking
    if (instance == null) {
      synchronized (DatabaseHelper.class) {
        if (instance == null) {
          instance = new DatabaseHelper(context);
        }
      }
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // A duplicate eventId replaces the existing row instead of failing, so inserting an event
    // again overwrites it under a new _id.
    db.execSQL("CREATE TABLE event ("
      + "_id INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT,"
      + "eventId TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,"
      + "name TEXT NOT NULL,"
      + "club TEXT NOT NULL,"
      + "teamSize TEXT NOT NULL,"
      + "description TEXT NOT NULL,"
      + "day TEXT NOT NULL,"
      + "time TEXT DEFAULT '',"
      + "venue TEXT NOT NULL,"
      + "cname1 TEXT,"
      + "cnum1 TEXT,"
      + "cname2 TEXT,"
      + "cnum2 TEXT,"
      + "cname3 TEXT DEFAULT '',"
      + "cnum3 TEXT DEFAULT '',"
      + "status TEXT NOT NULL DEFAULT Scheduled,"
      + "rank1 TEXT DEFAULT '',"
      + "rank2 TEXT DEFAULT '',"
      + "rank3 TEXT DEFAULT '',"
      + "points1 INTEGER DEFAULT 0,"
      + "points2 INTEGER DEFAULT 0,"
      + "points3 INTEGER DEFAULT 0,"
      + "subscribed INTEGER NOT NULL DEFAULT 0)"
    );

    // time is unique with IGNORE, so a second feed entry with the same time text is dropped
    // without an error.
    db.execSQL("CREATE TABLE feed ("
      + "_id INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT,"
      + "eventId TEXT DEFAULT NA,"
      + "title TEXT DEFAULT '',"
      + "message TEXT DEFAULT NA,"
      + "time TEXT UNIQUE ON CONFLICT IGNORE,"
      + "type TEXT NOT NULL,"
      + "subscribed INTEGER NOT NULL DEFAULT 0)"
    );

    // A repeated teamid replaces the earlier row, keeping one row per team id.
    db.execSQL("CREATE TABLE team ("
      + "_id INTEGER PRIMARY KEY ON CONFLICT REPLACE AUTOINCREMENT,"
      + "teamid TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,"
      + "teamName TEXT NOT NULL,"
      + "eventName TEXT NOT NULL,"
      + "wins TEXT DEFAULT '',"
      + "points INTEGER NOT NULL)"
    );

  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    FeedTable.onUpgrade(db, oldVersion, newVersion);
  }
}
