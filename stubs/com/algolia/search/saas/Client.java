/*
 * Stand-in for com.algolia.search.saas.Client of the Algolia Android client v3 (algoliasearch-android),
 * which Maven Central does not serve. It is a stand-in: it keeps the application ID and API key and
 * hands out Index objects; requests go over OkHttp to the search REST host
 * (https://APPID-dsn.algolia.net), through app.di.LocalServerInterceptor, so the local server stand-in
 * answers them when its address is set.
 */
package com.algolia.search.saas;

import java.util.HashMap;
import java.util.Map;

import app.di.LocalServerInterceptor;
import okhttp3.OkHttpClient;

public class Client {

    private final String applicationID;
    private final String apiKey;
    private final Map<String, Index> indices = new HashMap<>();
    final OkHttpClient httpClient;

    public Client(String applicationID, String apiKey) {
        this.applicationID = applicationID;
        this.apiKey = apiKey;
        this.httpClient = new OkHttpClient.Builder().addInterceptor(new LocalServerInterceptor()).build();
    }

    public String getApplicationID() {
        return applicationID;
    }

    /** The index of this name; the same object is returned for the same name. */
    public synchronized Index getIndex(String indexName) {
        Index index = indices.get(indexName);
        if (index == null) {
            index = new Index(this, indexName);
            indices.put(indexName, index);
        }
        return index;
    }

    /**
     * One host only; the library's client also falls back to other hosts when a request fails.
     */
    String readHost() {
        return "https://" + applicationID + "-dsn.algolia.net";
    }

    String getApiKey() {
        return apiKey;
    }
}
