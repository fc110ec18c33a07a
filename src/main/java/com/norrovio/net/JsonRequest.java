/*
 * Immutable pairing of a parsed target URL with the JSON text to post to it.
 */
package com.norrovio.net;

import app.di.LocalServerInterceptor;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A JSON body posted to one url.
 */
public class JsonRequest {

    private final URL url;
    private final String json;

    public JsonRequest(String url, String json) throws MalformedURLException {
        // The string goes through LocalServerInterceptor.rewrite before parsing, so an unparsable
        // result throws MalformedURLException from the constructor.
        this.url = new URL(LocalServerInterceptor.rewrite(url));
        this.json = json;
    }

    public URL getUrl() {
        return url;
    }

    public String getJson() {
        return json;
    }

    public boolean isSecure() {
        // Compares the scheme case-insensitively, so "HTTPS" counts too; any other scheme gives
        // false.
        return "https".equalsIgnoreCase(url.getProtocol());
    }
}
