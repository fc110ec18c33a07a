/*
 * One null-safe emptiness check that the library's tasks use before trusting a stored value.
 */
package com.norrovio.lib.helper;

public class StringTools {

    /**
     * True for a non-null string with at least one character.
     */
    public static boolean hasLength(String value) {
        return value != null && !value.isEmpty();
    }
}
