/*
 * Four value types a custom event property can be tagged with.
 */
package com.norrovio.model;

/**
 * The type a property value was added with.
 */
public enum CustomEventDetailType {
    STRING, NUMBER, BOOLEAN, DATE
}
