/*
 * Reads the stored uuid and, only when it is set and the device is online, loads every unsent
 * property from UserPropertiesContact and posts them with the uuid in one JSON body. After a
 * successful post, each property is flagged as sent and persisted again, so the next run skips it.
 * True means nothing was left to send or all were sent.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.db.user.properties.UserPropertiesContact;
import com.norrovio.lib.AmAppConfig;
import com.norrovio.model.JsonConventer;
import com.norrovio.model.UserProperties;
import com.norrovio.net.AmNetUtils;
import com.norrovio.net.JsonRequest;

import java.util.List;

/**
 * Sends the user properties that the server does not have yet, and marks them sent once it takes
 * them. Needs the uuid the server gave this device.
 */
public class SendUserPropertiesAsyncTask extends AsyncTask<List, Void, Boolean> {

    private final Context context;

    public SendUserPropertiesAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(List... lists) {
        String amUuid = new PreferencesGateway(context).getAmUuid();
        // Without a uuid or a network the run returns false and leaves every property unsent.
        if (!StringTools.hasLength(amUuid) || !SyncTools.isOnline(context)) {
            return false;
        }
        UserPropertiesContact contact = new UserPropertiesContact(context);
        List<UserProperties> notSent = contact.getAllPropertiesNotSend();
        if (notSent == null || notSent.isEmpty()) {
            return true;
        }
        try {
            AmAppConfig config = new AmAppConfig(context);
            JsonRequest request = new JsonRequest(config.getEndpoint() + "/tracking/userPropertiesSync.json",
                    JsonConventer.getUserPropertyJsonObject(amUuid, notSent).toString());
            if (!AmNetUtils.postJson(request)) {
                return false;
            }
            // Marking happens only after postJson returns true, so a failed post keeps all of them
            // for the next run.
            for (UserProperties property : notSent) {
                property.setSend(true);
                contact.persist(property);
            }
            return true;
        } catch (Exception e) {
            Log.d("NorroVio", "Cannot send user properties due to " + e.getMessage());
            return false;
        }
    }
}
