/*
 * An AsyncTask that, once executed, writes the given user properties through
 * UserPropertiesContact.persist on a background thread and returns what persist returns.
 */
package com.norrovio.db.user.properties;

import android.content.Context;
import android.os.AsyncTask;

import com.norrovio.model.UserProperties;

/**
 * Stores one new user property, not yet sent.
 */
public class SyncUserProperties extends AsyncTask<Void, Void, UserProperties> {

    private final Context context;
    private final UserProperties userProperties;

    public SyncUserProperties(Context context, UserProperties userProperties) {
        this.context = context;
        this.userProperties = userProperties;
    }

    @Override
    protected UserProperties doInBackground(Void... voids) {
        return new UserPropertiesContact(context).persist(userProperties);
    }
}
