/*
 * Runs RegisterUuidTask in the background while holding EndpointConnection's shared lock. A
 * non-empty uuid is stored through the connection's preferences gateway, and then
 * tryToRegisterUserConfig runs. The result is the uuid, or null.
 */
package com.norrovio.lib;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.lib.helper.StringTools;

import java.io.IOException;

/**
 * Asks the server for this device's uuid, with retries, stores it and then sends the stored push
 * token, phone and e-mail.
 */
class RegisterFirstEventTask extends AsyncTask<Void, Void, String> {

    final EndpointConnection connection;

    RegisterFirstEventTask(EndpointConnection connection) {
        this.connection = connection;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // tryLock does not wait: if another task holds the lock, this run returns null at once
        // instead of registering in parallel.
        if (!EndpointConnection.lock.tryLock()) return null;
        try {
            String uuid = new RegisterUuidTask(this).execute();
            if (StringTools.hasLength(uuid)) {
                connection.preferencesGateway.storeUuid(uuid);
                connection.tryToRegisterUserConfig(connection.context);
            }
            return uuid;
        } catch (IOException e) {
            Log.d("NorroVio", "Cannot register uuid due to " + e.getMessage());
            return null;
        } finally {
            EndpointConnection.lock.unlock();
        }
    }
}
