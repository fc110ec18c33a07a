/*
 * Stores, reads and deletes tracked events in the events table, turning each Event into a row and
 * back. The details map is stored as JSON text and the type enum as its name string. Each method
 * takes a DatabaseManager connection and releases it, and getAllEvents from the base class lists
 * rows newest first by eventTimestamp.
 */
package com.norrovio.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrovio.model.AbstractEvent;
import com.norrovio.model.Event;
import com.norrovio.net.JsonTools;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.List;

@Instrumented
public class EventsGateway extends AbstractEventsGateway {

    /**
     * This order sets the cursor indexes createEntity uses: eventTimezone is at 2 and
     * eventTimestamp at 3, the reverse of the table's column order.
     */
    private static final String[] projection = {
            "_id",
            "simpleId",
            "eventTimezone",
            "eventTimestamp",
            "eventElapsedTime",
            "eventDetails",
            "eventType",
            "eventStep",
            "eventReferrer"
    };
    private static final String DEFAULT_ORDER = "eventTimestamp DESC";

    public EventsGateway(Context context) {
        super(context);
    }

    public static ContentValues getInsert(Event event) {
        ContentValues insert = new ContentValues();
        insert.put("simpleId", event.getSimpleId());
        insert.put("eventTimezone", event.getTimeZone());
        insert.put("eventTimestamp", event.getTimestamp());
        insert.put("eventElapsedTime", event.getElapsedTime());
        insert.put("eventDetails", JsonTools.marshallMap(event.getDetails()));
        // Stored as the enum constant's name so that createEntity can restore it with valueOf.
        insert.put("eventType", event.getEventType().name());
        insert.put("eventStep", event.getStep());
        insert.put("eventReferrer", event.getReferrer());
        return insert;
    }

    @Override
    public AbstractEvent persist(AbstractEvent event) {
        // The same object is returned, now carrying the row id from the insert, or -1 if the
        // insert reports a failure.
        AbstractEvent abstractEvent = event;
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openConnection(context).getWritableDatabase();
        try {
            Event evnt = (Event) event;
            ContentValues insert = getInsert(evnt);
            event.setId(!(writableDatabase instanceof SQLiteDatabase) ? writableDatabase.insert("events", null, insert)
                    : SQLiteInstrumentation.insert(writableDatabase, "events", null, insert));
        } finally {
            // Runs even when the cast or the insert throws, so the connection count stays
            // balanced.
            DatabaseManager.getInstance().closeConnection();
        }
        return abstractEvent;
    }

    /**
     * Deletes row by row using _id. A failed delete is logged and the loop goes on, so true is
     * returned whenever the loop completes.
     */
    @Override
    public boolean batchDelete(List<AbstractEvent> event) {
        SQLiteDatabase writableDatabase = DatabaseManager.getInstance().openConnection(context).getWritableDatabase();
        try {
            for (AbstractEvent e : event) {
                String[] args = new String[]{String.valueOf(e.getId())};
                try {
                    if (!(writableDatabase instanceof SQLiteDatabase)) {
                        writableDatabase.delete("events", "_id =?", args);
                    } else {
                        SQLiteInstrumentation.delete(writableDatabase, "events", "_id =?", args);
                    }
                } catch (Exception ex) {
                    Log.d("NorroVio", "Could not delete event with id " + e.getId() + " due to " + ex.getMessage());
                }
            }
            return true;
        } finally {
            DatabaseManager.getInstance().closeConnection();
        }
    }

    @Override
    public AbstractEvent createEntity(Cursor result) {
        String simpleID = result.getString(1);
        String timezone = result.getString(2);
        Long eventTimestamp = result.getLong(3);
        Long eventElapsedTime = result.getLong(4);
        String details = result.getString(5);
        String eventType = result.getString(6);
        int step = result.getInt(7);
        String referrer = result.getString(8);
        // An eventType string that names no EventType constant makes valueOf throw
        // IllegalArgumentException, which getAllEvents catches, returning null instead of a list.
        return new Event(simpleID, timezone, eventTimestamp, eventElapsedTime, JsonTools.unmarshallMap(details), Event.EventType.valueOf(eventType), step, referrer);
    }

    @Override
    public SQLiteDatabase getDb() {
        return DatabaseManager.getInstance().openConnection(context).getReadableDatabase();
    }

    @Override
    public Cursor getCursor(SQLiteDatabase db) {
        // No selection is passed, so every row is returned, ordered by DEFAULT_ORDER.
        return !(db instanceof SQLiteDatabase) ? db.query("events", projection, null, null, null, null, DEFAULT_ORDER)
                : SQLiteInstrumentation.query(db, "events", projection, null, null, null, null, DEFAULT_ORDER);
    }

}
