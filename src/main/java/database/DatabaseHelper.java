/*
 * Wraps one SQLite file at version 1. The first getWritableDatabase on a device without the file
 * calls onCreate, which runs assets/database.sql one statement at a time. openDatabase keeps the
 * writable handle that query, isFavorite, addFavorite and removeFavorite use, so it has to be
 * called before any of them. closeDatabase closes the helper and, with it, that handle.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The guide's database: created on first use from the schema and rows in assets/database.sql, then
 * opened for the screens' queries and the favorite table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String SELECT_ALL_POTIONS = "SELECT * FROM potions";

    private static final String DATABASE_NAME = "craftguide.db";

    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement of the script ends with ";" at the end of a line.
        try (InputStream in = context.getAssets().open("database.sql")) {
            // execSQL runs a single statement, hence the split: a ';' followed by optional spaces
            // and a line break ends a statement, while a ';' inside a line stays part of it.
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n");
            while (statements.hasNext()) {
                db.execSQL(statements.next());
            }
        } catch (IOException e) {
            // An exception thrown from onCreate aborts the helper's creation transaction, so the
            // database stays uncreated and the next open runs onCreate again.
            throw new SQLException("Cannot read database.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Creates the database from the bundled script if it does not exist yet.
     */
    public void createDatabase() {
        // The returned handle is not kept; the call only forces onCreate to run when the file is
        // missing.
        getWritableDatabase();
    }

    public void openDatabase() {
        database = getWritableDatabase();
    }

    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }

    public Cursor rawQuery(String sql) {
        return query(sql);
    }

    public void closeDatabase() {
        close();
    }

    public boolean isFavorite(String id) {
        // The "" + id concatenation turns a null id into the string "null" rather than binding
        // null.
        Cursor cursor = database.rawQuery("SELECT id FROM favorite WHERE id = ?", new String[]{"" + id});
        boolean favorite = cursor.moveToFirst();
        cursor.close();
        return favorite;
    }

    public void addFavorite(String id, String nameFr, String nameEn, String nameEs, String image, String type) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name_fr", nameFr);
        values.put("name_en", nameEn);
        values.put("name_es", nameEs);
        values.put("image", image);
        values.put("type", type);
        // insert returns -1 instead of throwing when the row cannot be added, so a failed insert
        // passes silently.
        database.insert("favorite", null, values);
    }

    public void removeFavorite(String id) {
        database.delete("favorite", "id = ?", new String[]{"" + id});
    }
}
