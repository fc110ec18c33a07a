/*
 * Single-method callback, so callers can pass a lambda.
 */
package com.norrovio.net;

/**
 * Gets the response of an asynchronous request on the main thread; null when the request failed.
 */
public interface RequestCallback {

    void handle(Response response);
}
