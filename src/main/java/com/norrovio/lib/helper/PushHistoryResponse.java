/*
 * Holds a status string and the list of PushHistoryRecord entries; neither has a setter.
 */
package com.norrovio.lib.helper;

import java.util.List;

/**
 * The server's answer to a push history request.
 */
public class PushHistoryResponse {

    private String status;
    private List<PushHistoryRecord> pushHistory;

    public String getStatus() {
        return status;
    }

    public List<PushHistoryRecord> getPushHistory() {
        return pushHistory;
    }
}
