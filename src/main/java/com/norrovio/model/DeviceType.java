/*
 * Distinguishes phones from tablets as the two device kinds.
 */
package com.norrovio.model;

public enum DeviceType {
    PHONE, TABLET
}
