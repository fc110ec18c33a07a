/*
 * Pairs a property name with its CustomEventDetailType; the fields are public and also have
 * getters and setters, so both routes read and write the same values.
 */
package com.norrovio.model;

public class PropertyType {

  public String property;
  public CustomEventDetailType type;

  public PropertyType() {
  }

  public PropertyType(String property, CustomEventDetailType type) {
    this.property = property;
    this.type = type;
  }

  public String getProperty() {
    return property;
  }

  public CustomEventDetailType getType() {
    return type;
  }

  public void setProperty(String property) {
    this.property = property;
  }

  public void setType(CustomEventDetailType type) {
    this.type = type;
  }

  @Override
  public String toString() {
    return "PropertyType{" + "property='" + property + '\'' + ", type=" + type + '}';
  }
}
