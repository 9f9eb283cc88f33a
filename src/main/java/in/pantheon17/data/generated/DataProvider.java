/*
 * Exposes the event, feed and team SQLite tables through Android's ContentProvider interface,
 * routing each request by matching the URI path to table code 0, 1 or 2. Every method takes its
 * database from the shared DatabaseHelper singleton set up in onCreate, so the batch and bulk
 * methods can wrap the single-row writes in one transaction. Writes notify the resolver on the
 * request URI and query cursors register for that same URI, which lets observers of a table reload
 * after changes. Unmatched URIs throw IllegalArgumentException in getType, insert, query, delete
 * and update.
 */
package in.pantheon17.data.generated;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;

public class DataProvider extends ContentProvider {

  private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // Only these exact paths match; a URI with an id appended, such as event/5, gives NO_MATCH, so
    // the URIs returned by insert cannot be passed back into these methods.
    uriMatcher.addURI("in.pantheon17.data.DataProvider", "event", 0);
    uriMatcher.addURI("in.pantheon17.data.DataProvider", "feed", 1);
    uriMatcher.addURI("in.pantheon17.data.DataProvider", "team", 2);
  }

  private SQLiteOpenHelper dbHelper;

  /**
   * A new builder on every call keeps table and where state from one request out of the next; the
   * argument has no effect on the result.
   */
  private net.simonvt.schematic.utils.SelectionBuilder createQuery(String table) {
    return new net.simonvt.schematic.utils.SelectionBuilder();
  }


  @Override
  public boolean onCreate() {
    // Returning true reports a successful start; the helper opens the database lazily on the first
    // getReadableDatabase or getWritableDatabase call.
    this.dbHelper = DatabaseHelper.getInstance(getContext());
    return true;
  }

  @Override
  public String getType(Uri uri) {
    switch (uriMatcher.match(uri)) {
      case 0:
        return "vnd.android.cursor.dir/data";
      case 1:
        return "vnd.android.cursor.dir/feed";
      case 2:
        return "vnd.android.cursor.dir/team";
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();
    switch (uriMatcher.match(uri)) {
      case 0: {
        // insertOrThrow raises SQLException on a failing constraint such as a missing NOT NULL
        // column, so no change is announced then; a duplicate eventId instead replaces the old row
        // under the table's REPLACE rule. The new id is appended to the request URI, e.g. id 7
        // gives event/7.
        long id = db.insertOrThrow("event", null, values);
        this.getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
      }
      case 1: {
        // A feed row whose time text already exists is skipped by the table's IGNORE rule rather
        // than raising an exception.
        long id = db.insertOrThrow("feed", null, values);
        this.getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
      }
      case 2: {
        long id = db.insertOrThrow("team", null, values);
        this.getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
      }
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

  }


  @Override
  public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {

    // The per-operation methods get this same database object from the shared helper, so every
    // insert, update and delete run by super.applyBatch joins this one transaction.
    SQLiteDatabase db = dbHelper.getWritableDatabase();
    ContentProviderResult[] results;
    db.beginTransaction();

    try {
      results = super.applyBatch(operations);
      // If any operation throws, this line is skipped and endTransaction rolls back the whole
      // batch before the exception propagates.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }

    return results;
  }

  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();
    // All rows go through insertOrThrow inside one transaction, so one failing row rolls back
    // every row of the call.
    db.beginTransaction();
    try {
      switch (uriMatcher.match(uri)) {
        case 0: {
          bulkInsertRows(db, "event", values);
          // The change is announced once per call, not once per row.
          getContext().getContentResolver().notifyChange(uri, null);
          break;
        }
        case 1: {
          bulkInsertRows(db, "feed", values);
          getContext().getContentResolver().notifyChange(uri, null);
          break;
        }
        case 2: {
          bulkInsertRows(db, "team", values);
          getContext().getContentResolver().notifyChange(uri, null);
          break;
        }

      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
    // Returns the count of rows passed in, e.g. 3 for three ContentValues; feed rows skipped by
    // the IGNORE rule are still counted.
    return values.length;
  }

  // The returned array is allocated but the inserted row ids are not recorded in it.
  private long[] bulkInsertRows(SQLiteDatabase db, String tbl, ContentValues[] values) {
    long[] ids = new long[values.length];
    for (ContentValues contentValues : values) {
      db.insertOrThrow(tbl, null, contentValues);
    }
    return ids;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    final SQLiteDatabase db = dbHelper.getReadableDatabase();
    net.simonvt.schematic.utils.SelectionBuilder query;
    switch (uriMatcher.match(uri)) {
      case 0: {
        query = createQuery("Event");
        String sort = sortOrder;
        // Default orders per table are event time ascending, feed time descending and team points
        // descending; a non-null sortOrder from the caller replaces them.
        if (sort == null) {
          sort = "time ASC";
        }
        query.table("event");
        query.where(selection, selectionArgs);
        Cursor cursor = query.query(db, projection, null, null, sort, null);
        // Registering the request URI lets this cursor's observers fire when insert, bulkInsert,
        // update or delete later call notifyChange on the same URI.
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
      }
      case 1: {
        query = createQuery("Feed");
        String sort = sortOrder;
        if (sort == null) {
          sort = "time DESC";
        }
        query.table("feed");
        query.where(selection, selectionArgs);
        Cursor cursor = query.query(db, projection, null, null, sort, null);
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
      }
      case 2: {
        query = createQuery("Team");
        String sort = sortOrder;
        if (sort == null) {
          sort = "points DESC";
        }
        query.table("team");
        query.where(selection, selectionArgs);
        Cursor cursor = query.query(db, projection, null, null, sort, null);
        cursor.setNotificationUri(this.getContext().getContentResolver(), uri);
        return cursor;
      }
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();
    net.simonvt.schematic.utils.SelectionBuilder query;
    switch (uriMatcher.match(uri)) {
      case 0: {
        query = createQuery("Event");
        query.where(selection, selectionArgs);
        query.table("event");
        int row = query.delete(db);
        // Delete notifies even when no row matched, while update below notifies only when at least
        // one row changed.
        this.getContext().getContentResolver().notifyChange(uri, null);
        return row;
      }
      case 1: {
        query = createQuery("Feed");
        query.where(selection, selectionArgs);
        query.table("feed");
        int row = query.delete(db);
        this.getContext().getContentResolver().notifyChange(uri, null);
        return row;
      }
      case 2: {
        query = createQuery("Team");
        query.where(selection, selectionArgs);
        query.table("team");
        int row = query.delete(db);
        this.getContext().getContentResolver().notifyChange(uri, null);
        return row;
      }
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    final SQLiteDatabase db = dbHelper.getWritableDatabase();
    net.simonvt.schematic.utils.SelectionBuilder query;

    switch (uriMatcher.match(uri)) {
      case 0: {
        query = createQuery("Event");
        query.where(selection, selectionArgs);
        query.table("event");
        int row = query.update(db, values);
        // With 0 rows changed no notification is sent, so cursors registered on this URI are not
        // told to reload.
        if (row > 0) {
          this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return row;
      }
      case 1: {
        query = createQuery("Feed");
        query.where(selection, selectionArgs);
        query.table("feed");
        int row = query.update(db, values);
        if (row > 0) {
          this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return row;
      }
      case 2: {
        query = createQuery("Team");
        query.where(selection, selectionArgs);
        query.table("team");
        int row = query.update(db, values);
        if (row > 0) {
          this.getContext().getContentResolver().notifyChange(uri, null);
        }
        return row;
      }
      default:
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

  }
}
