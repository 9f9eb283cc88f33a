// Stand-in for the SQL helper library's selection builder: a table, AND-joined where clauses, and query, update and delete on SQLiteDatabase.
package net.simonvt.schematic.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectionBuilder {
    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<>();

    public SelectionBuilder table(String table) {
        this.table = table;
        return this;
    }

    public SelectionBuilder where(String selection, String[] selectionArgs) {
        // An empty selection is dropped here even when arguments come with it, whereas the
        // library's builder throws IllegalArgumentException for arguments given without a
        // selection.
        if (TextUtils.isEmpty(selection)) {
            return this;
        }
        if (this.selection.length() > 0) {
            this.selection.append(" AND ");
        }
        this.selection.append("(").append(selection).append(")");
        if (selectionArgs != null) {
            this.selectionArgs.addAll(Arrays.asList(selectionArgs));
        }
        return this;
    }

    private String selection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    private String[] selectionArgs() {
        return selectionArgs.toArray(new String[0]);
    }

    public Cursor query(SQLiteDatabase db, String[] columns, String groupBy, String having,
                    String orderBy, String limit) {
        return db.query(table, columns, selection(), selectionArgs(), groupBy, having, orderBy, limit);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, selection(), selectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table, selection(), selectionArgs());
    }
}
