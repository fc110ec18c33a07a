/*
 * Fetches in-app messages with a single GET request and hands the outcome to one registered
 * completion listener. fetchInAppMessages builds the URL from the configuration manager, marks a
 * request as in progress and passes a request map to the inherited send. onResponse clears that
 * mark and turns the response into a success or failure callback. The in-progress flag is the only
 * guard against overlapping fetches, so a second call made before a response arrives is dropped.
 */
package com.evdenor.manager;

import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

class PIOInAppMessageRequestManager extends PIORequestManager {

    private PIORequestCompletionListener mCompletionListener;
    private String mResponseData;
    /**
     * Set only once a URL is built and a request is sent; cleared by onResponse for any non-null
     * response, whether it succeeded or not.
     */
    private boolean mRequestInProgress;

    public PIOInAppMessageRequestManager() {
    }

    public void registerCompletionListener(PIORequestCompletionListener requestCompletionListener) {
        mCompletionListener = requestCompletionListener;
    }

    @Override
    public void onResponse(PIOInternalResponse internalResponse) {
        if (internalResponse != null) {
            mRequestInProgress = false;
            // Both 200 and 202 count as success; any other code, such as 404, goes to onFailure.
            if ((internalResponse.getResponseCode() == HttpURLConnection.HTTP_OK) || (internalResponse.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED)) {
                PIOLogger.d("PIOIAMReqM oS IAM Received Successfully");

                mResponseData = internalResponse.getResponse();
                notifyCompletionListener(true, mResponseData, null, internalResponse.getContentType());

            } else {
                PIOLogger.v("PIOIAMReqM oF " + internalResponse.getResponse());
                notifyCompletionListener(false, null, internalResponse.getResponse(), internalResponse.getContentType());
            }
        }
    }

    /**
     * Wraps the data in a fresh response object holding only the body and content type, so the
     * listener never sees the status code; with no listener registered the result is dropped.
     */
    private void notifyCompletionListener(boolean isSuccess, String responseData, String errorMessage, String contentType) {
        if (mCompletionListener != null) {
            PIOInternalResponse internalResponse = new PIOInternalResponse();
            internalResponse.setResponse(responseData);
            internalResponse.setContentType(contentType);
            if (isSuccess) {
                mCompletionListener.onSuccess(internalResponse);
            } else {
                mCompletionListener.onFailure(internalResponse);
            }
        }
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = PIOConfigurationManager.INSTANCE.composeIAMFetchUrl(mContext, EvdeNorHttpRequestType.TYPE_INAPP_MSG);
        PIOLogger.v("PIOIAMReqM gRU " + requestUrl);
        PIOLogger.v("[PIOInApp] Fetch In-App messages, URL: " + requestUrl);
        return requestUrl;
    }

    public void fetchInAppMessages() {
        if (mRequestInProgress) {
            PIOLogger.v("PIOIAMMReqM fIAMM Request already in progress... ignoring the new request");
            PIOLogger.d("[PIOInApp] Not fetching In-App messages. Error: Previous request is in progress.");
            return;
        }
        String requestUrl = getRequestUrl();
        if (!TextUtils.isEmpty(requestUrl)) {
            // The flag is raised only here, so an empty URL fails at once without blocking later
            // fetches.
            mRequestInProgress = true;

            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("httpRequestUrl", requestUrl);
            requestMap.put("httpRequestHeaderAccept", "application/json");
            requestMap.put("httpRequestType", "GET");
            send(requestMap);
        } else {
            notifyCompletionListener(false, null, "IAM Fetch not supported", null);
            PIOLogger.d("[PIOInApp] Unable to create URL for InApp message");
        }

    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {

    }

}
