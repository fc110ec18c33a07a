/*
 * Immutable push registration record holding the registration id, vendor id, uuid and application
 * id, stamped with its creation time. toJson serialises all five values into a JSON string, which
 * is rendered through JSONObjectInstrumentation.toString.
 */
package com.norrovio.model;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class RegistrationId {

  private static final String REGISTRATION_ID = "registrationId";
  private static final String TIMESTAMP = "timestamp";
  private static final String APPLICATION_ID = "applicationId";
  private static final String UUID = "uuid";
  private static final String VENDOR_ID = "vendorId";
  private final String registrationId;
  private final String vendorId;
  private final String timestamp;
  private final String uuid;
  private final String applicationId;

  public RegistrationId(String registrationId, String vendorId, String uuid, String applicationId) {
    // Captured once at construction as decimal epoch milliseconds, so it reflects when the object
    // was made, not when toJson runs. It is sent as a JSON string, not a number.
    this.timestamp = String.valueOf(System.currentTimeMillis());
    this.registrationId = registrationId;
    this.vendorId = vendorId;
    this.uuid = uuid;
    this.applicationId = applicationId;
  }

  public String toJson() throws JSONException {
    final JSONObject jsonObject = new JSONObject();
    jsonObject.put(REGISTRATION_ID, registrationId);
    jsonObject.put(UUID, uuid);
    jsonObject.put(TIMESTAMP, timestamp);
    jsonObject.put(APPLICATION_ID, applicationId);
    jsonObject.put(VENDOR_ID, vendorId);
    return JSONObjectInstrumentation.toString(jsonObject);
  }

  public String getApplicationId() {
    return applicationId;
  }

  public String getRegistrationId() {
    return registrationId;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public String getUuid() {
    return uuid;
  }

  public String getVendorId() {
    return vendorId;
  }
}
