/*
 * Represents a standard tracking event such as a start, end, click or launch. It carries a
 * timestamp, elapsed time, detail map, step and referrer, and serialises them for batch upload.
 * The full constructor points the inherited url at the event endpoint, while the no-argument
 * constructor leaves url unassigned and the fields to the setters. toBatchJsonObject reads every
 * field, so details and eventType must be set before it is called.
 */
package com.norrovio.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event extends AbstractEvent {

  private static final String SIMPLE_ID = "simpleId";
  private static final String TIMEZONE = "timezone";
  private static final String TIMESTAMP = "timestamp";
  private static final String ELAPSED_TIME = "elapsedTime";
  private static final String DETAILS = "details";
  private static final String EVENT_TYPE = "eventType";
  private static final String EVENT_STEP = "step";
  private static final String EVENT_REFERRER = "referrer";
  private String simpleId;
  /**
   * Serialised under the key "timezone", which differs in case from the field name.
   */
  private String timeZone;
  private Long timestamp;
  private Long elapsedTime;
  private Map<String, String> details;
  private EventType eventType;
  /**
   * Primitive, so it defaults to 0 when unset and is always written, unlike the boxed fields.
   */
  private int step;
  private String referrer;

  public Event() { }

  @Override
  public JSONObject toBatchJsonObject() throws JSONException {
    final JSONObject jsonObject = new JSONObject();
    jsonObject.put(SIMPLE_ID, simpleId);
    jsonObject.put(TIMESTAMP, timestamp);
    jsonObject.put(ELAPSED_TIME, elapsedTime);
    jsonObject.put(TIMEZONE, timeZone);
    final JSONObject detailsObj = new JSONObject();
    for (Map.Entry<String, String> stringStringEntry : details.entrySet()) {
      detailsObj.put(stringStringEntry.getKey(), stringStringEntry.getValue());
    }
    jsonObject.put(DETAILS, detailsObj);
    // Sent by constant name, for example EventType.PUSH_CALLBACK becomes "PUSH_CALLBACK", so
    // renaming a constant changes the value that is sent.
    jsonObject.put(EVENT_TYPE, eventType.name());
    jsonObject.put(EVENT_STEP, step);
    jsonObject.put(EVENT_REFERRER, referrer);
    return jsonObject;
  }

  public Event(String simpleId, String timeZone, Long timestamp, Long elapsedTime, Map<String, String> details, EventType eventType, int step, String referrer) {
    this.simpleId = simpleId;
    this.timeZone = timeZone;
    this.timestamp = timestamp;
    this.elapsedTime = elapsedTime;
    this.details = details;
    this.eventType = eventType;
    this.step = step;
    this.referrer = referrer;
    this.url = "/tracking/event.gif";
  }

  public Map<String, String> getDetails() {
    return details;
  }

  public Long getElapsedTime() {
    return elapsedTime;
  }

  public EventType getEventType() {
    return eventType;
  }

  public String getReferrer() {
    return referrer;
  }

  public String getSimpleId() {
    return simpleId;
  }

  public int getStep() {
    return step;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public Long getTimestamp() {
    return timestamp;
  }

  public void setDetails(Map<String, String> details) {
    this.details = details;
  }

  public void setElapsedTime(Long elapsedTime) {
    this.elapsedTime = elapsedTime;
  }

  public void setEventType(EventType eventType) {
    this.eventType = eventType;
  }

  public void setReferrer(String referrer) {
    this.referrer = referrer;
  }

  public void setSimpleId(String simpleId) {
    this.simpleId = simpleId;
  }

  public void setStep(int step) {
    this.step = step;
  }

  public void setTimeZone(String timeZone) {
    this.timeZone = timeZone;
  }

  public void setTimestamp(Long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public String toString() {
    return "Event{" + "simpleId='" + simpleId + '\'' + ", timeZone='" + timeZone + '\'' + ", timestamp=" + timestamp + ", elapsedTime=" + elapsedTime + ", details=" + details + ", eventType=" + eventType + ", step=" + step + ", referrer='" + referrer + '\'' + '}';
  }

  /**
   * Closed set of event kinds; each is serialised as its name string.
   */
  public enum EventType {
    START, END, CLICKED, LAUNCH, PUSH_CALLBACK, INAPP_CALLBACK, BEACON_EVENT
  }
}
