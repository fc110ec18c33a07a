/*
 * Handles the response of a deep-link request. On success it reads the body as UTF-8 JSON into
 * DeepLinkDto and opens its deeplink address with an ACTION_VIEW intent, and errors are ignored.
 */
package com.norrovio.lib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrovio.model.DeepLinkDto;
import com.norrovio.net.RequestCallback;
import com.norrovio.net.Response;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class DeepLinkCallback implements RequestCallback {

    private Context context;

    public DeepLinkCallback(Context context) {
        this.context = context;
    }

    @Override
    public void handleSuccess(Response response) {
        Gson gson = new Gson();
        DeepLinkDto deepLinkDto = GsonInstrumentation.fromJson(gson, response.getStringBody("UTF-8"), DeepLinkDto.class);

        android.content.Intent browserIntent = new android.content.Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkDto.getDeeplink()));
        // FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not be an Activity, and
        // starting an activity from a non-Activity context without it fails.
        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(browserIntent);

    }

    @Override
    public void handleError(Response response) {
    }
}
