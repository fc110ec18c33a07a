/*
 * Owns the schema of the Norrovio.db SQLite file at schema version 18 and hands out one shared
 * helper for the whole process. Android's open helper calls onCreate for a new file, and onUpgrade
 * or onDowngrade when the stored version differs from 18. Both of the latter drop all three tables
 * and rebuild them, so any version change discards stored events, custom events and user
 * properties.
 */
package com.norrovio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Creates and replaces the three tables in Norrovio.db.
 */
@Instrumented
public class DatabaseHelper extends SQLiteOpenHelper {

    private static DatabaseHelper singleInstance;

    private static final String TEXT_TYPE = " TEXT";
    private static final String NUMERIC = " NUMERIC";
    private static final String LONG_TYPE = " INTEGER";

    private static final String PRIMARY_KEY = " PRIMARY KEY";
    private static final String UNIQUE = " UNIQUE";
    private static final String COMMA_SEP = ",";

    /**
     * This column order differs from the projection in EventsGateway, which reads by its own
     * projection indexes rather than by table order.
     */
    private static final String SQL_CREATE_EVENTS =
            "CREATE TABLE events (_id INTEGER PRIMARY KEY,simpleId TEXT,eventTimestamp INTEGER,eventTimezone TEXT,eventElapsedTime INTEGER,eventDetails TEXT,eventType TEXT,eventStep INTEGER,eventReferrer TEXT )";

    private static final String SQL_CREATE_CUSTOM_EVENTS =
            "CREATE TABLE CustomEvents (_id INTEGER PRIMARY KEY,timestamp INTEGER,params TEXT,eventType TEXT,timezone TEXT )";

    /**
     * key is UNIQUE, so inserting a second row with an existing key fails the constraint.
     */
    private static final String SQL_CREATE_USER_PROPERTIES =
            "CREATE TABLE UserProperties (_id INTEGER PRIMARY KEY,key TEXT UNIQUE,value TEXT,type TEXT,isSend NUMERIC )";

    private static final String SQL_DELETE_EVENTS =
            "DROP TABLE IF EXISTS events";
    private static final String SQL_DELETE_CUSTOM_EVENTS =
            "DROP TABLE IF EXISTS CustomEvents";
    private static final String SQL_DELETE_USER_PROPERTIES =
            "DROP TABLE IF EXISTS UserProperties";

    /**
     * The helper is built from the application context, so it keeps no reference to a
     * shorter-lived Activity or Service context; synchronized so that concurrent first calls
     * create one instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (singleInstance == null) {
            singleInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return singleInstance;
    }

    public void onCreate(SQLiteDatabase db) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_CREATE_EVENTS);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_CREATE_EVENTS);
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_CREATE_CUSTOM_EVENTS);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_CREATE_CUSTOM_EVENTS);
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_CREATE_USER_PROPERTIES);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_CREATE_USER_PROPERTIES);
        }
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_DELETE_EVENTS);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_DELETE_EVENTS);
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_DELETE_CUSTOM_EVENTS);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_DELETE_CUSTOM_EVENTS);
        }
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_DELETE_USER_PROPERTIES);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_DELETE_USER_PROPERTIES);
        }
        // Recreates the tables after the three drops, which use IF EXISTS so that a missing table
        // does not fail the upgrade.
        onCreate(db);
    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade, say from a stored version 19 to 18, also wipes and recreates every table.
        onUpgrade(db, oldVersion, newVersion);
    }

    private DatabaseHelper(Context context) {
        // Version 18 is compared with the version stored in the file to choose between onCreate,
        // onUpgrade and onDowngrade.
        super(context, "Norrovio.db", null, 18);
    }
}
