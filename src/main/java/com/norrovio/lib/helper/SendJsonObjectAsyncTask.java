/*
 * Posts only the first request and has postJsonForObject turn the answer into responseClass. Any
 * exception is logged and becomes a null result, the same value a null answer would give.
 */
package com.norrovio.lib.helper;

import android.os.AsyncTask;
import android.util.Log;

import com.norrovio.net.AmNetUtils;
import com.norrovio.net.JsonRequest;

/**
 * Posts one JSON body and reads the answer as the given class; null when the request fails.
 */
public class SendJsonObjectAsyncTask<T> extends AsyncTask<JsonRequest, Void, T> {

    private final Class<T> responseClass;

    public SendJsonObjectAsyncTask(Class<T> responseClass) {
        this.responseClass = responseClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T doInBackground(JsonRequest... requests) {
        try {
            return (T) AmNetUtils.postJsonForObject(requests[0], responseClass);
        } catch (Exception e) {
            Log.d("NorroVio", "Cannot send " + requests[0].getUrl() + " due to " + e.getMessage());
            return null;
        }
    }
}
