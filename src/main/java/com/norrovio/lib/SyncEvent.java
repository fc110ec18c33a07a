/*
 * Writes one event through EventsGateway on a background thread; BatchSync later reads it back
 * with the rest and posts the batch.
 */
package com.norrovio.lib;

import android.content.Context;
import android.os.AsyncTask;

import com.norrovio.db.EventsGateway;
import com.norrovio.model.Event;

/**
 * Stores one event in the library's database; the next batch sync sends it.
 */
class SyncEvent extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final Event event;

    SyncEvent(Context context, Event event) {
        this.context = context;
        this.event = event;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        new EventsGateway(context).persist(event);
        return null;
    }
}
