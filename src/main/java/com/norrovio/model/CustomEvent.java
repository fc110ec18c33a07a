/*
 * Carries a custom tracking event with a timestamp, a string detail map, an event type name and a
 * time zone, and turns it into a JSON object for batch upload. The parameterised constructor also
 * sets the inherited url to the custom-event endpoint. The no-argument constructor does not assign
 * url and leaves every field to the setters.
 */
package com.norrovio.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class CustomEvent extends AbstractEvent {

  private static final String TIMESTAMP = "timestamp";
  private static final String PARAMS = "details";
  private static final String CUSTOM_EVENT_TYPE = "customEventType";
  private static final String TIMEZONE = "timezone";
  // Exposed through the getId and setId overrides; toBatchJsonObject does not write it.
  private Long id;
  private Long timestamp;
  private Map<String, String> params;
  private String eventType;
  private String timezone;

  public CustomEvent() { }

  @Override
  public JSONObject toBatchJsonObject() throws JSONException {
    final JSONObject jsonObject = new JSONObject();
    jsonObject.put(TIMESTAMP, timestamp);
    final JSONObject paramsObj = new JSONObject();
    for (Map.Entry<String, String> stringStringEntry : params.entrySet()) {
      paramsObj.put(stringStringEntry.getKey(), stringStringEntry.getValue());
    }
    jsonObject.put(PARAMS, paramsObj);
    jsonObject.put(CUSTOM_EVENT_TYPE, eventType);
    jsonObject.put(TIMEZONE, timezone);
    return jsonObject;
  }

  public CustomEvent(Long timestamp, Map<String, String> params, String eventType, String timezone) {
    this.timestamp = timestamp;
    this.params = params;
    this.eventType = eventType;
    this.timezone = timezone;
    url = "/tracking/customEvent.json";
  }

  public String getEventType() {
    return eventType;
  }

  @Override
  public Long getId() {
    return id;
  }

  public Map<String, String> getParams() {
    return params;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public String getTimezone() {
    return timezone;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  @Override
  public void setId(Long id) {
    this.id = id;
  }

  public void setParams(Map<String, String> params) {
    this.params = params;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  @Override
  public String toString() {
    return "CustomEvent{" + "id=" + id + ", timestamp=" + timestamp + ", params=" + params + ", eventType='" + eventType + '\'' + ", timezone='" + timezone + '\'' + '}';
  }
}
