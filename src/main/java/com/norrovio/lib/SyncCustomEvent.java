/*
 * Writes one custom event through CustomEventsGateway on an AsyncTask background thread; BatchSync
 * later reads every stored custom event from that gateway and posts them together.
 */
package com.norrovio.lib;

import android.content.Context;
import android.os.AsyncTask;

import com.norrovio.db.CustomEventsGateway;
import com.norrovio.model.CustomEvent;

/**
 * Stores one custom event in the library's database; the next batch sync sends it.
 */
class SyncCustomEvent extends AsyncTask<Void, Void, Void> {

    private final Context context;
    private final CustomEvent customEvent;

    SyncCustomEvent(Context context, CustomEvent customEvent) {
        this.context = context;
        this.customEvent = customEvent;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        new CustomEventsGateway(context).persist(customEvent);
        return null;
    }
}
