/*
 * When online, reads every stored event from EventsGateway and posts them as one JSON body, then
 * does the same for CustomEventsGateway at a second URL. Each list is deleted only after postJson
 * reports success, so a failed post keeps the rows for a later run. An exception in one batch is
 * logged and does not stop the other.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.db.AbstractEventsGateway;
import com.norrovio.db.CustomEventsGateway;
import com.norrovio.db.EventsGateway;
import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.BatchJsonFactory;
import com.norrovio.model.AbstractEvent;
import com.norrovio.model.CustomEvent;
import com.norrovio.model.Event;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.JsonRequest;

import java.util.List;

/**
 * Sends the stored events and then the stored custom events, each as one batch, and deletes a
 * batch once the server takes it.
 */
public class BatchSync extends AsyncTask<com.norrovio.net.Request, Void, Void> {

    private final Context context;

    public BatchSync(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(com.norrovio.net.Request... requests) {
        // Offline runs do nothing and keep every stored row.
        if (!SyncTools.isOnline(context)) return null;
        AmAppConfig config = new AmAppConfig(context);
        send(new EventsGateway(context), Event.class, config.getEndpoint() + "/tracking/eventsBatch.json");
        send(new CustomEventsGateway(context), CustomEvent.class, config.getEndpoint() + "/tracking/customEventsBatch.json");
        return null;
    }

    private void send(AbstractEventsGateway gateway, Class<?> type, String url) {
        try {
            List<AbstractEvent> events = gateway.getAllEvents();
            // A null or empty list sends nothing, so no empty batch is ever posted.
            if (events == null || events.isEmpty()) return;
            // A null JSON body skips the post and leaves the rows stored.
            String json = BatchJsonFactory.createJson(context, events, type);
            if (json != null && AmNetUtils.postJson(new JsonRequest(url, json))) {
                gateway.batchDelete(events);
            }
        } catch (Exception e) {
            Log.d("NorroVio", "Cannot send events due to " + e.getMessage());
        }
    }
}
