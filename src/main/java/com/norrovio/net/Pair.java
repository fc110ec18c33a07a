/*
 * Immutable name and value, both stored as given with no null check.
 */
package com.norrovio.net;

/**
 * One name and value of a request's parameters.
 */
public class Pair {

    private final String name;
    private final String value;

    public Pair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
