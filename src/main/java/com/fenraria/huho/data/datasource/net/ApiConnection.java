/*
 * Sends one blocking HTTP POST per request call. create parses the url string into a URL and keeps
 * the body. Each request method goes through execute on the shared OkHttpClient and returns the
 * reply body as text or as a stream. An IOException from connecting or reading becomes the
 * unchecked NetworkConnectionException, which keeps only the original message.
 */
package com.fenraria.huho.data.datasource.net;

import com.fenraria.huho.data.exception.NetworkConnectionException;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * One POST of a request body to the api url. The calls block, so they run on the caller's
 * (background) thread; a failed connection surfaces as {@link NetworkConnectionException}.
 */
public class ApiConnection {

    /**
     * Created once when the class loads and shared by every ApiConnection, so all requests use the
     * same OkHttp client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final URL url;
    private final RequestBody body;

    private ApiConnection(String url, RequestBody body) throws MalformedURLException {
        // Parsing here makes a malformed url fail in create with MalformedURLException, before any
        // request is sent.
        this.url = new URL(url);
        this.body = body;
    }

    public static ApiConnection create(String url, RequestBody body) throws MalformedURLException {
        return new ApiConnection(url, body);
    }

    /**
     * The reply body as text.
     */
    public String requestString() {
        try {
            return execute().body().string();
        } catch (IOException e) {
            throw new NetworkConnectionException(e.getMessage());
        }
    }

    /**
     * The reply body as a stream, for binary replies.
     */
    public InputStream requestStream() {
        try {
            // The stream is returned unread, so an IOException raised while reading it later
            // reaches the caller directly and is not wrapped as NetworkConnectionException.
            return execute().body().byteStream();
        } catch (IOException e) {
            throw new NetworkConnectionException(e.getMessage());
        }
    }

    /**
     * Same as {@link #requestString()}; used where the caller is already off the main thread.
     */
    public String requestSyncCall() {
        return requestString();
    }

    private Response execute() throws IOException {
        // A new Request is built on every call from the same url and body, so calling two request
        // methods on one connection sends the POST twice.
        Request request = new Request.Builder().url(url).post(body).build();
        return client.newCall(request).execute();
    }
}
