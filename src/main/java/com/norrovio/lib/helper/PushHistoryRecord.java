/*
 * Read-only holder for one push history entry: id, title, message and a boxed timestamp that may
 * be null.
 */
package com.norrovio.lib.helper;

/**
 * One push message the server sent to this device.
 */
public class PushHistoryRecord {

    private String pushId;
    private String title;
    private String message;
    private Long timestamp;

    public String getPushId() {
        return pushId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
