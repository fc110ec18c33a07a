/*
 * Holds the parts of one outgoing call in final fields: verb, URL, optional auth string, optional
 * RequestType and parameter pairs. Every constructor passes the URL text through
 * LocalServerInterceptor.rewrite before parsing it, so a rewritten string that is not a valid URL
 * throws MalformedURLException.
 */
package com.norrovio.net;

import app.di.LocalServerInterceptor;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class Request {
    private final String auth;
    private final List<Pair> params;
    private final URL url;
    private final RequestType requestType;
    private final String verb;

    // Constructors

    public Request(String verb, String url,  String auth, RequestType requestType) throws MalformedURLException {
        this.verb = verb;
        this.url = new URL( LocalServerInterceptor.rewrite(url) );
        this.auth = auth;
        // Without a params argument the list is the shared immutable empty list, so the query
        // string is empty and nothing can be added to it.
        this.params = Collections.emptyList();
        this.requestType = requestType;
    }

    public Request(String verb, String url,  String auth, RequestType requestType, List<Pair> params) throws MalformedURLException {
        this.verb = verb;
        this.requestType = requestType;
        this.url = new URL( LocalServerInterceptor.rewrite(url) );
        this.auth = auth;
        this.params = params;
        // The caller's list is kept rather than copied and gets a requestType pair appended, so it
        // must be mutable and requestType must be non-null; reusing one list for two requests adds
        // the pair twice.
        params.add( new Pair( "requestType", requestType.name() ) );
    }

    public Request(String verb, String url, List<Pair> params) throws MalformedURLException {
        this.verb = verb;
        this.url = new URL( LocalServerInterceptor.rewrite(url) );
        this.auth = null;
        // No type is set here and no requestType pair is added to params.
        this.requestType = null;
        this.params = params;
    }

    public String getAuth() {
        return auth;
    }

    public List<Pair> getParams() {
        return params;
    }

    public URL getUrl() {
        return url;
    }

    public String getVerb() {
        return verb;
    }

    public boolean isSecure() {
        return url.getProtocol().equals( "https" );
    }

    /**
     * Each name is sent as the value of the requestType parameter by the constructor that takes
     * params.
     */
    public enum RequestType {
        EVENT,
        EMAIL_SYNC,
        ID_SYNC,
        UUID_REQUEST,
        PUSH_CALLBACK,
        UPDATE_MAPPING,
        PAYLOAD_DOWNLOAD,
        RECORD_LOCATION,
        CUSTOM_EVENT,
        EVENTS_BATCH,
        CUSTOM_EVENTS_BATCH,
        USER_PROPERTIES,
        IN_APP_JSON,
    }
}
