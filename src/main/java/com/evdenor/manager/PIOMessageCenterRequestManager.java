/*
 * Issues Message Center requests through the inherited send, each built as a request map. These
 * cover fetching a named message center's messages, fetching rich content from a form link, and
 * posting display or open engagement events. Message fetches run on a cached thread pool created
 * in init, so init must run before fetchMessagesForMessageCenter. The current center name is
 * shared state: each pool task stores it in a field under the object's lock, and getRequestUrl
 * reads that field to append the URL-encoded name to the configured base URL. onResponse reports
 * each response it handles to one registered listener, passing along its extra field.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class PIOMessageCenterRequestManager extends PIORequestManager {

    private PIORequestCompletionListener mCompletionListener;
    private String mResponseData;
    private String mMessageCenterName;
    /**
     * A cached pool gives each fetch an idle or new thread, but the lock taken in each task makes
     * the fetches run one at a time.
     */
    private ExecutorService mSendExecutorService;

    public PIOMessageCenterRequestManager() {
    }

    @Override
    public void init(Context applicationContext) {
        super.init(applicationContext);
        mSendExecutorService = Executors.newCachedThreadPool();
    }

    public void registerCompletionListener(PIORequestCompletionListener requestCompletionListener) {
        mCompletionListener = requestCompletionListener;
    }

    @Override
    public void onResponse(PIOInternalResponse internalResponse) {
        if (internalResponse != null) {

            // Uses the same 200/202 success rule as the in-app fetch; the extra field is copied in
            // both branches.
            if ((internalResponse.getResponseCode() == HttpURLConnection.HTTP_OK)
                    || (internalResponse.getResponseCode() == HttpURLConnection.HTTP_ACCEPTED)) {
                PIOLogger.v("PIOMCReqM oS MC Received Successfully");
                mResponseData = internalResponse.getResponse();
                notifyCompletionListener(true, mResponseData, null, internalResponse.getContentType(), internalResponse.getExtra());
            } else {
                PIOLogger.v("PIOMCReqM oF " + internalResponse.getResponse());
                notifyCompletionListener(false, null, internalResponse.getResponse(), internalResponse.getContentType(), internalResponse.getExtra());
            }
        }
    }

    /**
     * The listener gets a new response object with only the body, content type and extra; the
     * status code is not carried over.
     */
    private void notifyCompletionListener(boolean isSuccess, String responseData, String errorMessage, String contentType, String extra) {
        if (mCompletionListener != null) {
            PIOInternalResponse internalResponse = new PIOInternalResponse();
            internalResponse.setResponse(responseData);
            internalResponse.setContentType(contentType);
            internalResponse.setExtra(extra);
            if (isSuccess) {
                mCompletionListener.onSuccess(internalResponse);
            } else {
                mCompletionListener.onFailure(internalResponse);
            }
        }
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = PIOConfigurationManager.INSTANCE.composeMessageCenterUrl(mContext, EvdeNorHttpRequestType.TYPE_MESSAGE_CENTER);
        try {
            // Appends the encoded name directly with no separator, so a name of My Inbox is added
            // as My+Inbox. With an empty name, the base URL is returned unchanged, as it also is
            // if encoding fails.
            requestUrl = requestUrl + (TextUtils.isEmpty(mMessageCenterName) ? "" : URLEncoder.encode(mMessageCenterName, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            PIOLogger.v("PIOMCReqM gRU error: " + e.getMessage());
        }
        return requestUrl;
    }

    public void fetchMessagesForMessageCenter(String messageCenterName) {
        // Each task sets the field to its own name on the pool thread and reads it under the
        // same lock, so every task uses the name it was submitted with.
        final String taskMessageCenterName = messageCenterName;
        mSendExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (PIOMessageCenterRequestManager.this) {
                    mMessageCenterName = taskMessageCenterName;
                    sendRequestTask();
                }
            }
        });
    }

    private void sendRequestTask() {
        String requestUrl = getRequestUrl();
        PIOLogger.v("PIOMCRM fMFCM Request Url: " + requestUrl);
        if (!TextUtils.isEmpty(requestUrl)) {
            PIOLogger.d(" [PIOMessageCenter] Fetch messages for MessageCenter: " + mMessageCenterName + ", Requested URL: " + requestUrl);

            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("httpRequestUrl", requestUrl);
            requestMap.put("httpRequestHeaderAccept", "application/json");
            requestMap.put("httpRequestType", "GET");
            requestMap.put("httpRequestExtraData", PIOConfigurationManager.INSTANCE.getApiKey());
            send(requestMap);
        } else {
            // With no URL, the failure is reported at once on the pool thread, without calling
            // send.
            notifyCompletionListener(false, null, "Message Center not supported", null, null);
            PIOLogger.d("[PIOMessageCenter] Unable to create URL for MessageCenter: " + mMessageCenterName);
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {

    }


    public void trackMCEngagement(PIOMCEngagementType pioMcEngagementType, Map<String, String> parameters) {

        String urlToRequest = "";
        // Only the two engagement types set a URL; any other leaves it empty, and the event is
        // only logged.
        switch (pioMcEngagementType) {
            case MSG_DISPLAY:
                urlToRequest = PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_MC_DISPLAY_EVENT);
                break;
            case MSG_OPEN:
                urlToRequest = PIOConfigurationManager.INSTANCE.getURLForRequestType(EvdeNorHttpRequestType.TYPE_MC_OPEN_EVENT);
                break;
        }

        if (TextUtils.isEmpty(urlToRequest)) {
            PIOLogger.d("[PIOMessageCenter] MessageCenter engagement not tracked, requested URL or payload is nil. URL: %s Payload: %s",
                    urlToRequest, PIOCommonUtils.mapToUrlQueryString(parameters, true));
            return;
        }

        PIOLogger.d("[PIOMessageCenter] MessageCenter engagement tracking URL: " + urlToRequest);
        // The caller's map is reused as the request map, so the URL and type entries are written
        // into it.
        parameters.put("httpRequestUrl", urlToRequest);
        parameters.put("httpRequestType", "POST");
        send(parameters);
    }

    public void fetchRichContentForMessage(String signatureKey, String formLinkUrl) {
        if (!TextUtils.isEmpty(formLinkUrl)) {
            PIOLogger.d("[PIOMessageCenter] Fetch rich content for  message, formlink URL: " + formLinkUrl);
            Map<String, String> requestMap = new HashMap<>();
            requestMap.put("httpRequestUrl", formLinkUrl);
            requestMap.put("httpRequestType", "GET");
            // The signature key goes in the extra-data slot that message fetches use for the API
            // key.
            requestMap.put("httpRequestExtraData", signatureKey);
            send(requestMap);
        } else {
            PIOLogger.d("[PIOMessageCenter] Formlink URL not available to fetch the content");
            // An empty form link is reported as a failure on the calling thread, without any
            // request being made.
            notifyCompletionListener(false, null, "Form link is invalid", null, null);
        }
    }
}
