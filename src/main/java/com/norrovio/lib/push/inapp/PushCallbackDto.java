/*
 * Copies three string ids out of a push message's Bundle once, at construction, and exposes them
 * read-only.
 */
package com.norrovio.lib.push.inapp;

import android.os.Bundle;

/**
 * The ids of a push message, read from its extras.
 */
public class PushCallbackDto {

    private final String conversationId;
    private final String messageId;
    private final String pushId;

    /**
     * A key missing from extras leaves that id null; a null extras throws NullPointerException
     * here.
     */
    public PushCallbackDto(Bundle extras) {
        conversationId = extras.getString("cid");
        messageId = extras.getString("mid");
        pushId = extras.getString("pushId");
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPushId() {
        return pushId;
    }
}
