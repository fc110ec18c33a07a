/*
 * Handles URL pushes: execute reports the action-taken callback, then hands the 'am-deeplink-url'
 * extra to whichever app answers ACTION_VIEW for it.
 */
package com.norrovio.lib.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norrovio.lib.AmMonitor;
import com.norrovio.lib.push.inapp.PushCallbackDto;
import com.norrovio.model.Event;
import com.norrovio.net.Pair;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushActionUrl implements PushActionHandler 
{

    /**
     * Builds the three name-value pairs in a fixed order: vendorId, applicationId, pushId.
     */
    private List<Pair> getRegisterUuidParams(String vendorId, String applicationId, String pushId) {
        List<Pair> params = new ArrayList<>();
        params.add(new Pair("vendorId", vendorId));
        params.add(new Pair("applicationId", applicationId));
        params.add(new Pair("pushId", pushId));
        return params;
    }

    @SuppressLint("DefaultLocale")
    private String resolveDeeplinkEndpoint(String deepLink, String convkey) throws MalformedURLException {
        URL url = new URL(deepLink);
        String hostPort = String.format("%s://%s", url.getProtocol(), url.getHost());
        if (url.getPort() != -1) {
            hostPort += String.format(":%d", url.getPort());
        }
        return hostPort + ("TEST_PUSH_CONV_KEY".equals(convkey) ? "/p/test/deepLink.json" :
                "/api/push/deepLink.json");
    }
	
    @Override
    public void execute(Context context, Bundle extras)
    {
    	// The callback is sent before the deep-link check, so it is reported even when no link is
    	// present.
    	AmMonitor.sendGcmActionCallbackAsync(
        		context, new PushCallbackDto(extras), PushCallback.ACTION_TAKEN, Event.EventType.PUSH_CALLBACK, null);

        String deepLink = extras.getString("am-deeplink-url");
        if (deepLink == null) {
            return;
        }

        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));

    	i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	context.startActivity(i);
    }

    @Override
    public boolean validate(Map<String, String> values) 
    {
        return true;
    }

}
