/*
 * Stand-in for com.algolia.search.saas.Index of the Algolia Android client v3, which Maven Central does
 * not serve. It is a stand-in: searchSync posts the query's parameters as JSON to
 * /1/indexes/INDEX/query on the client's search host and returns the reply.
 */
package com.algolia.search.saas;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Index {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Client client;
    private final String rawIndexName;

    Index(Client client, String rawIndexName) {
        this.client = client;
        this.rawIndexName = rawIndexName;
    }

    /** Searches the index and returns the server's JSON reply; a failed request throws AlgoliaException. */
    public JSONObject searchSync(Query query, RequestOptions requestOptions) throws AlgoliaException {
        Query q = query != null ? query : new Query();
        try {
            String body = new JSONObject().put("params", q.build()).toString();
            String url = client.readHost() + "/1/indexes/" + URLEncoder.encode(rawIndexName, "UTF-8") + "/query";
            Request request = new Request.Builder()
                    .url(url)
                    .header("X-Algolia-Application-Id", client.getApplicationID())
                    .header("X-Algolia-API-Key", client.getApiKey())
                    .post(RequestBody.create(body, JSON))
                    .build();
            try (Response response = client.httpClient.newCall(request).execute()) {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    String message = text;
                    try {
                        message = new JSONObject(text).optString("message", text);
                    } catch (JSONException ignored) {
                        // not JSON: the raw text is the message
                    }
                    throw new AlgoliaException("HTTP " + response.code() + ": " + message);
                }
                return new JSONObject(text);
            }
        } catch (IOException e) {
            throw new AlgoliaException(e.getMessage(), e);
        } catch (JSONException e) {
            throw new AlgoliaException("Invalid JSON returned by server", e);
        }
    }
}
