/*
 * Declares the calls an app makes into the monitoring library: start, end, click and custom events
 * with their properties; e-mail, phone, location and the monitoring agreement flag; the push
 * token; push history; and wrapping launch extras.
 */
package com.norrovio.lib;

import android.os.Bundle;

import com.norrovio.lib.helper.PushHistoryRecord;

import java.util.List;

/**
 * What an app asks of the monitor: screen and click events, user data and the push token.
 */
public interface AmMonitoring {

    void eventEnded(String moduleId, AmProperties properties);

    void eventStarted(String id, AmProperties properties);

    List<PushHistoryRecord> getPushHistory();

    void resolveRegistrationToken();

    void sendLocation(String longitude, String latitude);

    void sendRegId(String regId);

    void sendUserProperties(AmProperties readonlyProperties);

    void syncEmail(String email);

    void syncMonitoringAgreement(boolean flag);

    void syncMsisdn(String phone);

    void clicked(String moduleId, AmProperties properties);

    void eventCustom(String moduleId, AmProperties properties);

    AmExtras getAmExtras(Bundle extras);
}
