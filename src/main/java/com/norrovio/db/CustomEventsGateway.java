/*
 * Stores, reads and deletes custom events in the CustomEvents table, keeping each event's params
 * map as a JSON string through JsonTools. Every operation takes a connection from DatabaseManager
 * and hands it back with closeConnection, which keeps the shared counter balanced. Rows are read
 * newest first by timestamp and mapped back by column position.
 */
package com.norrovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrovio.model.AbstractEvent;
import com.norrovio.model.CustomEvent;
import com.norrovio.net.JsonTools;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;

@Instrumented
public class CustomEventsGateway extends AbstractEventsGateway {

    /**
     * This column order fixes the indexes createEntity reads: 1 is timestamp, 2 is params, 3 is
     * eventType and 4 is timezone, while index 0 is read by populateList.
     */
    private static final String[] projection = {
            "_id",
            "timestamp",
            "params",
            "eventType",
            "timezone"
    };
    private static final String DEFAULT_ORDER = "timestamp DESC";

    public CustomEventsGateway(Context context) {
        super(context);
    }

    /**
     * _id is left out so that SQLite assigns the row id on insert; params is flattened to one JSON
     * string by JsonTools.
     */
    public static ContentValues getInsert(CustomEvent customEvent) {
        ContentValues insert = new ContentValues();
        insert.put("timestamp", customEvent.getTimestamp());
        insert.put("params", JsonTools.marshallMap(customEvent.getParams()));
        insert.put("eventType", customEvent.getEventType());
        insert.put("timezone", customEvent.getTimezone());
        return insert;
    }

    @Override
    public AbstractEvent persist(AbstractEvent event) {
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openConnection(context).getWritableDatabase();
        CustomEvent customEvent = (CustomEvent) event;
        ContentValues insert = getInsert(customEvent);
        // The event's id becomes the row id from the insert call; SQLiteDatabase.insert reports a
        // failed insert as -1.
        event.setId(!(writableDatabase instanceof SQLiteDatabase) ? writableDatabase.insert("CustomEvents", null, insert)
                : SQLiteInstrumentation.insert(writableDatabase, "CustomEvents", null, insert));
        DatabaseManager.getInstance().closeConnection();
        return event;
    }

    /**
     * Issues one DELETE per event, matched by _id. A failing delete is logged and skipped, and
     * true is returned whenever the loop finishes, even if some rows were not removed. An id with
     * no matching row deletes nothing.
     */
    @Override
    public boolean batchDelete(List<AbstractEvent> event) {
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openConnection(context).getWritableDatabase();
        try {
            for (AbstractEvent abstractEvent : event) {
                String[] args = new String[]{String.valueOf(abstractEvent.getId())};
                try {
                    if (!(writableDatabase instanceof SQLiteDatabase)) {
                        writableDatabase.delete("CustomEvents", "_id =?", args);
                    } else {
                        SQLiteInstrumentation.delete(writableDatabase, "CustomEvents", "_id =?", args);
                    }
                } catch (Exception e) {
                    Log.d("NorroVio", "Could not delete event with id " + abstractEvent.getId() + " due to " + e.getMessage());
                }
            }
            return true;
        } finally {
            DatabaseManager.getInstance().closeConnection();
        }
    }

    @Override
    public AbstractEvent createEntity(Cursor result) {
        Long timestamp = result.getLong(1);
        String params = result.getString(2);
        String eventType = result.getString(3);
        String timeZoneId = result.getString(4);
        // params is parsed back into a map; the id is not set here but by populateList after this
        // returns.
        return new CustomEvent(timestamp, JsonTools.unmarshallMap(params), eventType, timeZoneId);
    }

    @Override
    public SQLiteDatabase getDb() {
        return DatabaseManager.getInstance().openConnection(context).getReadableDatabase();
    }

    @Override
    public Cursor getCursor(SQLiteDatabase db) {
        return !(db instanceof SQLiteDatabase) ? db.query("CustomEvents", projection, null, null, null, null, DEFAULT_ORDER)
                : SQLiteInstrumentation.query(db, "CustomEvents", projection, null, null, null, null, DEFAULT_ORDER);
    }

}
