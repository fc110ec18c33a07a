/*
 * Describes the device for uuid mapping: locale, OS version, opt-out flag, time zone and device
 * model. The Context constructor reads these from the running device. read and save move a profile
 * through PreferencesGateway, and toParams flattens it into a string map. equals and hashCode
 * cover all five fields, so two profiles differ as soon as any one of those values differs.
 */
package com.norrovio.model;

import android.content.Context;
import android.os.Build;

import com.norrovio.lib.EndpointConnection;
import com.norrovio.lib.helper.PreferencesGateway;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class UuidMappingProfile {

  private String locale;
  private String os_version;
  private String optout;
  private String time_zone;
  private String deviceModel;

  /**
   * Leaves locale, time_zone and deviceModel null; os_version starts empty and optout as the
   * string "false".
   */
  public UuidMappingProfile() {

    this.os_version = "";
    this.optout = "false";
  }

  /**
   * The locale is taken in its toString form such as "en_US", and the OS version is
   * Build.VERSION.RELEASE. The time zone is the default zone ID such as "Europe/Berlin", and the
   * device name comes from EndpointConnection. optout is always "false" here.
   */
  public UuidMappingProfile(Context context) {

    this.locale = context.getResources().getConfiguration().locale.toString();
    this.os_version = Build.VERSION.RELEASE;
    this.optout = "false";
    this.time_zone = TimeZone.getDefault().getID();
    this.deviceModel = EndpointConnection.getDeviceName();
  }

  /**
   * Creates a new PreferencesGateway on each call and returns whatever profile it reads back.
   */
  public static UuidMappingProfile read(Context context) {
    final PreferencesGateway preferencesGateway = new PreferencesGateway(context);
    return preferencesGateway.readUuidMappingProfile();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    final UuidMappingProfile that = (UuidMappingProfile) o;

    if (!(locale != null ? locale.equals(that.locale) : that.locale == null)) return false;
    if (!(os_version != null ? os_version.equals(that.os_version) : that.os_version == null))
      return false;
    if (!(optout != null ? optout.equals(that.optout) : that.optout == null)) return false;
    if (!(time_zone != null ? time_zone.equals(that.time_zone) : that.time_zone == null))
      return false;
    return deviceModel != null ? deviceModel.equals(that.deviceModel) : that.deviceModel == null;
  }

  @Override
  public int hashCode() {
    // Uses 31 as the multiplier across all five fields in declaration order, with a null field
    // counting as 0.
    int result = locale != null ? locale.hashCode() : 0;
    result = 31 * result + (os_version != null ? os_version.hashCode() : 0);
    result = 31 * result + (optout != null ? optout.hashCode() : 0);
    result = 31 * result + (time_zone != null ? time_zone.hashCode() : 0);
    result = 31 * result + (deviceModel != null ? deviceModel.hashCode() : 0);
    return result;
  }

  /**
   * Creates a new PreferencesGateway on each call and hands it this whole profile to store.
   */
  public void save(Context context) {
    final PreferencesGateway preferencesGateway = new PreferencesGateway(context);
    preferencesGateway.saveUuidMappingProfile(this);
  }

  /**
   * Keys match the field names, snake case included. Null fields go in as null values, which
   * HashMap accepts.
   */
  public Map<String, String> toParams() {
    final Map<String, String> stringStringMap = new HashMap<String, String>();
    stringStringMap.put("locale", this.locale);
    stringStringMap.put("os_version", this.os_version);
    stringStringMap.put("optout", this.optout);
    stringStringMap.put("time_zone", this.time_zone);
    stringStringMap.put("deviceModel", this.deviceModel);
    return stringStringMap;
  }

  public String getDeviceModel() {
    return deviceModel;
  }

  public String getLocale() {
    return locale;
  }

  public String getOptout() {
    return optout;
  }

  public String getOs_version() {
    return os_version;
  }

  public String getTime_zone() {
    return time_zone;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }

  public void setOptout(String optout) {
    this.optout = optout;
  }

  public void setOs_version(String os_version) {
    this.os_version = os_version;
  }

  public void setTime_zone(String time_zone) {
    this.time_zone = time_zone;
  }
}
