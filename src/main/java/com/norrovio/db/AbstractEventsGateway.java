/*
 * Loads every row of one event table into AbstractEvent objects, and declares the storage steps
 * that each concrete gateway supplies. getAllEvents calls getDb, then getCursor, then
 * populateList, which calls createEntity once per row and stamps each event with its _id. The
 * DatabaseManager connection is released afterwards.
 */
package com.norrovio.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrovio.model.AbstractEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractEventsGateway {

    public Context context;

    public AbstractEventsGateway(Context context) {
        this.context = context;
    }

    /**
     * Returns null, not an empty list, when the query or the row mapping throws; a table with no
     * rows gives an empty list.
     */
    public List<AbstractEvent> getAllEvents() {
        List<AbstractEvent> events = null;
        Cursor result = null;
        SQLiteDatabase db = getDb();
        try {
            result = getCursor(db);
            // With zero rows, isAfterLast is already true after this call, so populateList adds
            // nothing.
            result.moveToFirst();
            events = populateList(result);
        } catch (Exception e) {
            Log.d("NorroVio", "getAllEvents failed ", e);
        } finally {
            if (result != null) {
                result.close();
            }
            // Both gateways' getDb open a DatabaseManager connection, and this call releases it
            // even when reading fails.
            DatabaseManager.getInstance().closeConnection();
        }
        return events;
    }

    public abstract AbstractEvent persist(AbstractEvent event);

    public abstract boolean batchDelete(List<AbstractEvent> events);

    public abstract AbstractEvent createEntity(Cursor cursor);

    public abstract SQLiteDatabase getDb();

    public abstract Cursor getCursor(SQLiteDatabase db);

    public List<AbstractEvent> populateList(Cursor result) {
        List<AbstractEvent> events = new ArrayList<AbstractEvent>();
        while (!result.isAfterLast()) {
            AbstractEvent event = createEntity(result);
            // column 0 is _id
            event.setId(result.getLong(0));
            events.add(event);
            result.moveToNext();
        }
        return events;
    }
}
