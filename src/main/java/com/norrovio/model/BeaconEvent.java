/*
 * Records one beacon sighting: the beacon's uuid, major and minor numbers, an event label, an
 * optional distance and a time-sync string. Identity in equals and hashCode rests on uuid, minor,
 * major and event only. Two records that differ just in distance or timeSync therefore count as
 * equal and land on the same hash.
 */
package com.norrovio.model;

public class BeaconEvent {
  private String timeSync;
  private String uuid;
  private int minor;
  private int major;
  /**
   * Boxed so it can stay null; the four-argument and no-argument constructors leave it null, which
   * toString prints as "distance=null".
   */
  private Integer distance;


  private String event;

  /**
   * The int distance is autoboxed into the Integer field, so records built here always carry a
   * distance.
   */
  public BeaconEvent(String uuid, int minor, int major, int distance, String event) {
    this.uuid = uuid;
    this.minor = minor;
    this.major = major;
    this.distance = distance;
    this.event = event;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if ((o == null) || (getClass() != o.getClass())) {
      return false;
    }

    BeaconEvent that = (BeaconEvent) o;

    if (minor != that.minor) {
      return false;
    }
    if (major != that.major) {
      return false;
    }
    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) {
      return false;
    }
    return event != null ? event.equals(that.event) : that.event == null;
  }

  @Override
  public int hashCode() {
    int result = uuid != null ? uuid.hashCode() : 0;
    result = 31 * result + minor;
    result = 31 * result + major;
    result = 31 * result + (event != null ? event.hashCode() : 0);
    return result;
  }

  public BeaconEvent(String uuid, int minor, int major, String event) {
    this.uuid = uuid;
    this.minor = minor;
    this.major = major;
    this.event = event;
  }

  public BeaconEvent() {
  }

  public Integer getDistance() {
    return distance;
  }

  public String getEvent() {
    return event;
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  public String getTimeSync() {
    return timeSync;
  }

  public String getUuid() {
    return uuid;
  }

  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public void setMajor(int major) {
    this.major = major;
  }

  public void setMinor(int minor) {
    this.minor = minor;
  }

  public void setTimeSync(String timeSync) {
    this.timeSync = timeSync;
  }

  /**
   * Writes the same field as setTimeSync, so the two setter names are interchangeable.
   */
  @SuppressWarnings("unused")
  public void setTimeSynch(String timeSync) {
    this.timeSync = timeSync;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  @Override
  public String toString() {
    return "BeaconEvent{" + "uuid='" + uuid + '\'' + ", minor=" + minor + ", major=" + major + ", distance=" + distance + ", event=" + event + ", timeSynch='" + timeSync + '\'' + '}';
  }

}
