/*
 * Immutable snapshot of a completed request that keeps a link to the Request that produced it.
 */
package com.norrovio.net;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * The status, headers and body of a finished request.
 */
public class Response {

    public final int status;
    public final String message;
    /**
     * Each header name maps to all its values, since a header may repeat.
     */
    public final Map<String, List<String>> headers;
    public final byte[] body;
    public final Request request;

    public Response(int status, String message, Map<String, List<String>> headers, byte[] body, Request request) {
        this.status = status;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.request = request;
    }

    /**
     * Decodes the whole body with the named charset; an unknown name throws
     * UnsupportedEncodingException and a null body throws NullPointerException.
     */
    public String getStringBody(String charsetName) throws UnsupportedEncodingException {
        return new String(body, charsetName);
    }
}
