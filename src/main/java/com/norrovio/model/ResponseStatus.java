/*
 * Two-valued outcome of a response: success or failure.
 */
package com.norrovio.model;

public enum ResponseStatus {
    OK, ERROR
}
