/*
 * Performs blocking HTTP and HTTPS GET and POST calls described by Request or JsonRequest objects,
 * and packs the status, message, headers and full body into a Response. get and post choose a
 * plain or TLS connection from the request's scheme, then share getResponse or postResponse. Those
 * send the parameters as a URL-encoded query string, in the URL for GET and in the body for POST.
 * asyncGet runs get off the calling thread and hands the result, or null after an I/O failure, to
 * a callback. The adjustable static timeouts are applied only by setConnectionsParams, so they
 * govern POST calls, while GET calls keep fixed 2000 ms limits.
 */
package com.norrovio.net;

import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;

import com.norrovio.lib.helper.AmExecutor;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

@Instrumented
public class AmNetUtils {

    public static final String POST = "POST";
    public static final String GET = "GET";
    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Milliseconds, shared by every caller of this class and changed through setConnectionTimeout;
     * read only when a POST connection is configured.
     */
    private static int CONNECTION_TIMEOUT = 15000;
    private static int READ_TIMEOUT = 15000;

    public static void asyncGet(final Request request, final RequestCallback requestCallback) {
        // The request is captured from the enclosing method, so the empty parameter array passed
        // to the task is never read.
        AsyncTaskInstrumentation.executeOnExecutor(new AsyncTask<Request, Void, Response>() {
            @Override
            protected Response doInBackground(Request... params) {
                Response response = null;
                try {
                    response = AmNetUtils.get(request);
                } catch (IOException e) {
                    Log.e("NorroVio", "Cannot perform request '" + request + "' due to " + e.getMessage(), e);
                }
                return response;
            }

            @Override
            protected void onPostExecute(Response value) {
                // AsyncTask runs onPostExecute on the main thread, so the callback may touch UI
                // state.
                requestCallback.handle(value);
            }
        }, AmExecutor.Wrapper.executor, new Request[0]);
    }

    /**
     * The params list must be mutable, because the Request constructor used here appends a
     * requestType pair to it. An unparsable URL gives null instead of an exception, so callers
     * must check.
     */
    public static Request createRequest(String verb, String url, Request.RequestType requestType, List<Pair> params) {
        try {
            return new Request(verb, url, null, requestType, params);
        } catch (MalformedURLException e) {
            Log.d("NorroVio", "Can't create request", e);
            return null;
        }
    }

    private static void doPostJson(JsonRequest jsonRequest, HttpURLConnection connection) throws IOException {
        // The method, flags and headers must all be set before connect, since HttpURLConnection
        // rejects request changes once connected.
        connection.setRequestMethod("POST");
        setConnectionsParams(connection);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        connection.connect();
        //send JSON body
        DataOutputStream wr =
                new DataOutputStream(connection.getOutputStream());
        // The JSON text is sent as UTF-8 bytes; getOutputStream works only because
        // setConnectionsParams enabled output.
        String str = jsonRequest.getJson();
        wr.write(str.getBytes(CHARSET_NAME));
        wr.flush();
        wr.close();
    }

    private static Response getHttp(Request request)
            throws IOException {
        URL url = prepareRequestURL(request);
        HttpURLConnection urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
        // These fixed 2000 ms limits are the only timeouts on GET, since getResponse does not call
        // setConnectionsParams.
        urlConnection.setReadTimeout(2000);
        urlConnection.setConnectTimeout(2000);
        return getResponse(request, urlConnection);
    }

    private static Response getHttps(Request request) throws IOException {
        URL url = prepareRequestURL(request);
        HttpsURLConnection urlConnection = getConnection(url);
        urlConnection.setReadTimeout(2000);
        urlConnection.setConnectTimeout(2000);
        return getResponse(request, urlConnection);
    }

    /**
     * Joins pairs as name=value with '&', URL-encoding both parts in UTF-8 and sending a null
     * value as empty. A pair with a null name adds only its separator, so
     * [(a,1),(null,x),(b,null)] gives "a=1&&b=".
     */
    private static String getQuery(List<Pair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (Pair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");

            if (pair.getName() != null) {
                result.append(URLEncoder.encode(pair.getName(), CHARSET_NAME));
                result.append("=");
                result.append(URLEncoder.encode(
                        pair.getValue() != null ? pair.getValue() : "",
                        CHARSET_NAME));
            }
        }
        return result.toString();
    }

    private static Response getResponse(Request request, HttpURLConnection urlConnection) throws IOException {
        urlConnection.setRequestMethod(GET);
        // getResponseCode sends the request and waits for the status, so the call has already been
        // made before the body is read.
        Log.d("NorroVio", "Request " + request.getUrl() + " returned with code " + urlConnection.getResponseCode());
        // getInputStream throws an IOException for error statuses such as 404, so such a call ends
        // without a Response.
        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
        byte[] body = readStream(in);
        return new Response(urlConnection.getResponseCode(), urlConnection.getResponseMessage(), urlConnection.getHeaderFields(),
                body, request);
    }

    private static Response postHttp(Request request)
            throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(request.getUrl().openConnection());
        // postResponse calls setConnectionsParams, which overwrites these values with the
        // configurable timeouts.
        urlConnection.setReadTimeout(2000);
        urlConnection.setConnectTimeout(2000);
        return postResponse(request, urlConnection);
    }

    private static Response postHttps(Request request) throws IOException {
        HttpsURLConnection urlConnection = getConnection(request.getUrl());
        urlConnection.setReadTimeout(2000);
        urlConnection.setConnectTimeout(2000);
        return postResponse(request, urlConnection);
    }

    public static Boolean postJson(JsonRequest jsonRequest)
            throws IOException {
        HttpURLConnection conn = null;
        if (jsonRequest.isSecure()) {
            conn = getConnection(jsonRequest.getUrl());
        } else {
            conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(jsonRequest.getUrl().openConnection());
        }
        doPostJson(jsonRequest, conn);
        // Only an exact 200 counts as success, so 201 or 204 give false. The response body is not
        // read.
        return conn.getResponseCode() == 200;
    }

    public static Object postJsonForObject(JsonRequest jsonRequest, Class responseClass)
            throws IOException {
        HttpURLConnection conn = null;
        if (jsonRequest.isSecure()) {
            conn = getConnection(jsonRequest.getUrl());
        } else {
            conn = (HttpURLConnection) URLConnectionInstrumentation.openConnection(jsonRequest.getUrl().openConnection());
        }
        doPostJson(jsonRequest, conn);
        // The body is decoded with the platform default charset and deserialised into
        // responseClass; an error status makes getInputStream throw before any parsing.
        return GsonInstrumentation.fromJson(new Gson(), new InputStreamReader( conn.getInputStream() ), responseClass);
    }

    private static Response postResponse(Request request, HttpURLConnection urlConnection) throws IOException {
        urlConnection.setRequestMethod("POST");
        setConnectionsParams(urlConnection);
        //send query
        DataOutputStream wr =
                new DataOutputStream(urlConnection.getOutputStream());
        // The query travels in the body, so the URL carries no parameters. getOutputStream already
        // opens the connection, and connect on an open connection is ignored.
        String str = getQuery(request.getParams());
        wr.write(str.getBytes(CHARSET_NAME));
        wr.flush();
        wr.close();
        urlConnection.connect();
        Log.d("NorroVio", "Request " + request.getUrl() + " returned with code " + urlConnection.getResponseCode());
        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
        byte[] body = readStream(in);
        return new Response(urlConnection.getResponseCode(), urlConnection.getResponseMessage(), urlConnection.getHeaderFields(),
                body,
                request);
    }

    private static URL prepareRequestURL(Request request) throws MalformedURLException, UnsupportedEncodingException {
        // The '?' is added even when there are no parameters, so an empty list gives a URL ending
        // in "?".
        String urlWithParams = request.getUrl().toString() + '?' + getQuery(request.getParams());
        Log.d("NorroVio", urlWithParams);
        return new URL( urlWithParams );
    }

    public static byte[] readStream(InputStream stream)
            throws IOException {

        // Read the data from the stream
        final byte[] buffer = new byte[1024];

        final ByteArrayOutputStream response = new ByteArrayOutputStream(
                1024);

        // Copies in 1 KB chunks until read reports -1; an empty stream yields an empty array, and
        // the stream is left open.
        for (; ; ) {
            final int count = stream.read(buffer);
            if (count == -1) {
                break;
            }

            response.write(buffer, 0, count);
        }

        return response.toByteArray();
    }

    private static void setConnectionsParams(URLConnection conn) {
        conn.setDoInput(true);
        // Output must be enabled before getOutputStream is called, which both POST paths do after
        // this.
        conn.setDoOutput(true);
        conn.setConnectTimeout(CONNECTION_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
    }

    public static Response get(Request request)
            throws IOException {
        // Request.isSecure compares the URL scheme with "https"; any other scheme takes the plain
        // path.
        if (request.isSecure()) {
            return getHttps(request);
        } else {
            return getHttp(request);
        }
    }

    @NonNull
    private static HttpsURLConnection getConnection(URL url) throws IOException {
        // The cast holds only for an https URL, and every caller reaches this method only after
        // checking for that scheme.
        HttpsURLConnection urlConnection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
        return urlConnection;
    }

    public static int getConnectionTimeout() {
        return CONNECTION_TIMEOUT;
    }

    public static void setConnectionTimeout(int connectionTimeout) {
        AmNetUtils.CONNECTION_TIMEOUT = connectionTimeout;
    }

    public static int getReadTimeout() {
        return READ_TIMEOUT;
    }

    public static void setReadTimeout(int readTimeout) {
        AmNetUtils.READ_TIMEOUT = readTimeout;
    }

    public static Response post(Request r)
            throws IOException {
        if (r.isSecure()) {
            return postHttps(r);
        } else {
            return postHttp(r);
        }
    }

}
