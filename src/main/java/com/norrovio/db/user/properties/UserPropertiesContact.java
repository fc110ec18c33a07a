/*
 * Stores and reads user properties (key, value, type and a sent flag) in an SQLite table through a
 * connection obtained from DatabaseManager. Each operation opens a connection, runs its statement
 * and calls closeConnection on DatabaseManager before returning. getInsert maps an entity to
 * ContentValues for writing. getCursor, createEntity and populateList turn query results back into
 * UserProperties objects. Read queries catch failures, log them and return null (false for the
 * existence check), so callers must handle a null result. The nested UserPropertiesEntry class
 * holds the table and column names that every query uses.
 */
package com.norrovio.db.user.properties;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.norrovio.db.DatabaseManager;
import com.norrovio.model.CustomEventDetailType;
import com.norrovio.model.PropertyType;
import com.norrovio.model.UserProperties;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@Instrumented
public final class UserPropertiesContact {
    /**
     * Column order matters: createEntity reads by position, so index 0 is _ID and 1 to 3 are key,
     * value and type.
     */
    private static final String[] projection = {
            UserPropertiesEntry._ID, UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_KEY,
            UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_VALUE, UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_TYPE,
            UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_IS_SEND
    };
    /**
     * Sorts rows by property key in ascending order for getCursor.
     */
    private static final String DEFAULT_ORDER = UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_KEY + " ASC";
    public Context context;

    public UserPropertiesContact(Context context) {
        this.context = context;
    }

    /**
     * Includes _ID, so when persist inserts with CONFLICT_REPLACE, a row that already has the same
     * id is replaced instead of duplicated.
     */
    public static ContentValues getInsert(UserProperties entity) {
        ContentValues ret = new ContentValues();
        ret.put(UserPropertiesEntry._ID, entity.getId());
        ret.put(UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_KEY, entity.getKey());
        ret.put(UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_VALUE, entity.getValue());
        ret.put(UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_TYPE, entity.getType());
        ret.put(UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_IS_SEND, entity.isSend());
        return ret;
    }

    public UserProperties persist(UserProperties instant) {
        // Gets the data repository in write mode
        final SQLiteDatabase db = DatabaseManager.getInstance().openConnection(context).getWritableDatabase();
        ContentValues values = getInsert(instant);
        // Insert the new row, returning the primary key value of the new row
        long newRowId = !(db instanceof SQLiteDatabase)
                ? db.insertWithOnConflict(UserPropertiesEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE)
                : SQLiteInstrumentation.insertWithOnConflict(db, UserPropertiesEntry.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        instant.setId(newRowId);
        DatabaseManager.getInstance().closeConnection();

        return instant;
    }

    /**
     * Deletes rows one at a time by _ID. A failed delete is logged and the loop moves on to the
     * next entity, so the method returns true even if some rows remain. The finally block closes
     * the connection even if iteration itself throws, for example on a null list.
     */
    public boolean batchDelete(List<UserProperties> entityList) {
        final SQLiteDatabase db = DatabaseManager.getInstance().openConnection(context).getWritableDatabase();
        try {
            for (UserProperties entity : entityList) {
                String[] selectionArgs = {String.valueOf(entity.getId())};
                try {
                    if (!(db instanceof SQLiteDatabase)) {
                        db.delete(UserPropertiesEntry.TABLE_NAME, UserPropertiesEntry._ID + " =?", selectionArgs);
                    } else {
                        SQLiteInstrumentation.delete(db, UserPropertiesEntry.TABLE_NAME, UserPropertiesEntry._ID + " =?", selectionArgs);
                    }
                } catch (Exception ex) {
                    Log.d("NorroVio", "Could not delete user property with id " + entity.getId() + " due to " + ex.getMessage());
                }
            }
        } finally {
            DatabaseManager.getInstance().closeConnection();
        }

        return true;
    }

    /**
     * Expects the cursor to be positioned on its first row already. It walks forward until
     * isAfterLast, so an empty cursor yields an empty list. The id is set from column 0 after
     * construction, because createEntity does not read it.
     */
    public List<UserProperties> populateList(Cursor cursor) {
        List<UserProperties> dataList = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            UserProperties entity = createEntity(cursor);
            entity.setId(cursor.getLong(0));
            dataList.add(entity);
            cursor.moveToNext();
        }
        return dataList;
    }

    /**
     * Returns null rather than an empty list when no row has isSend equal to 0. Passing "0" as a
     * bound argument matches booleans that SQLite stored as 0.
     */
    public List<UserProperties> getAllPropertiesNotSend() {
        final SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + UserPropertiesEntry.TABLE_NAME + " WHERE " + UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_IS_SEND + "=?";
            String[] selectionArgs = {"0"};
            cursor = !(db instanceof SQLiteDatabase)
                    ? db.rawQuery(query, selectionArgs) : SQLiteInstrumentation.rawQuery(db, query, selectionArgs);
            List<UserProperties> dataList = null;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                dataList = populateList(cursor);
            }
            return dataList;
        } catch (Exception e) {
            Log.d("NorroVio", "getAllProperties failed ", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeConnection();
        }
    }

    /**
     * Unlike getAllPropertiesNotSend, an empty table gives an empty list here: moveToFirst fails
     * on a zero-row cursor and populateList stops at once because isAfterLast is true.
     */
    public List<UserProperties> getAllProperties() {
        final SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            cursor = getCursor(db);
            cursor.moveToFirst();
            return populateList(cursor);
        } catch (Exception e) {
            Log.d("NorroVio", "getAllProperties failed ", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeConnection();
        }
    }

    /**
     * Returns null when the key has no row. The finally block still runs before that return and
     * closes the cursor and connection.
     */
    public PropertyType getUserPropertyValueType(String key) {
        String propertyValue = "";
        String propertyType = "";
        final SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            String query = "SELECT " + UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_VALUE + ", " + UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_TYPE + " FROM " + UserPropertiesEntry.TABLE_NAME +
                    " WHERE " + UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_KEY + "=?";
            String[] selectionArgs = {key};
            cursor = !(db instanceof SQLiteDatabase)
                    ? db.rawQuery(query, selectionArgs) : SQLiteInstrumentation.rawQuery(db, query, selectionArgs);
            // If several rows share the key, only the first one is used.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                propertyValue = cursor.getString(cursor.getColumnIndex(UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_VALUE));
                propertyType = cursor.getString(cursor.getColumnIndex(UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_TYPE));
            } else {
                return null;
            }
        } catch (Exception e) {
            Log.d("NorroVio", "getUserPropertyValue failed ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeConnection();
        }
        // The stored type is upper-cased before the enum lookup, so it must match a
        // CustomEventDetailType constant name regardless of case. Otherwise valueOf throws
        // IllegalArgumentException to the caller.
        return new PropertyType(propertyValue, CustomEventDetailType.valueOf(propertyType.toUpperCase()));

    }

    /**
     * Gives the first row matching the key, or null when none matches or the query fails. Because
     * it uses SELECT *, it relies on the table's column order matching the projection used by
     * createEntity.
     */
    public UserProperties getUserProperty(String key) {
        UserProperties entity = null;
        final SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            String query = "SELECT * FROM " + UserPropertiesEntry.TABLE_NAME +
                    " WHERE " + UserPropertiesEntry.COLUMN_NAME_ENTRY_PROPERTY_KEY + "=?";
            String[] selectionArgs = {key};
            cursor = !(db instanceof SQLiteDatabase)
                    ? db.rawQuery(query, selectionArgs) : SQLiteInstrumentation.rawQuery(db, query, selectionArgs);
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                entity = createEntity(cursor);
                entity.setId(cursor.getLong(0));
            }
            return entity;
        } catch (Exception e) {
            Log.d("NorroVio", "getAllProperties failed ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeConnection();
        }
        return entity;
    }

    /**
     * Checks sqlite_master for a table with this name, so the result is about the table existing,
     * not about any row in it. The name is a constant, so it is written into the SQL and the
     * argument array stays empty.
     */
    public boolean isUserPropertyExist() {
        final SQLiteDatabase db = getDb();
        Cursor cursor = null;
        try {
            String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + UserPropertiesEntry.TABLE_NAME + "'";
            String[] selectionArgs = {};
            cursor = !(db instanceof SQLiteDatabase)
                    ? db.rawQuery(query, selectionArgs) : SQLiteInstrumentation.rawQuery(db, query, selectionArgs);
            if (cursor.getCount() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.d("NorroVio", "isUserPropertyExist failed ", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.getInstance().closeConnection();
        }
        return false;
    }

    /**
     * Each caller pairs this with DatabaseManager.closeConnection in its finally block.
     */
    public SQLiteDatabase getDb() {
        return DatabaseManager.getInstance().openConnection(context).getReadableDatabase();
    }

    /**
     * Reads key, value and type by column position 1 to 3. The id and the isSend column are not
     * taken from the cursor here.
     */
    public UserProperties createEntity(Cursor cursor) {
        UserProperties entity = new UserProperties(cursor.getString(1), cursor.getString(2), cursor.getString(3));

        return entity;
    }

    /**
     * Selects every row with the projection columns and no WHERE clause, ordered by DEFAULT_ORDER.
     * The caller owns the cursor and must close it.
     */
    public Cursor getCursor(final SQLiteDatabase db) {
        return !(db instanceof SQLiteDatabase)
                ? db.query(UserPropertiesEntry.TABLE_NAME, projection, null, null, null, null, DEFAULT_ORDER)
                : SQLiteInstrumentation.query(db, UserPropertiesEntry.TABLE_NAME, projection, null, null, null, null, DEFAULT_ORDER);
    }

    /**
     * BaseColumns supplies the _ID primary-key column; the constants name the table and its other
     * columns for every query in this file.
     */
    public static abstract class UserPropertiesEntry implements BaseColumns {
        public static final String TABLE_NAME = "UserProperties";
        public static final String COLUMN_NAME_ENTRY_PROPERTY_KEY = "key";
        public static final String COLUMN_NAME_ENTRY_PROPERTY_VALUE = "value";
        public static final String COLUMN_NAME_ENTRY_PROPERTY_TYPE = "type";
        public static final String COLUMN_NAME_ENTRY_PROPERTY_IS_SEND = "isSend";
    }
}
