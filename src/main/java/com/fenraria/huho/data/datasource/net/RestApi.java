/*
 * Contract for network calls on a Request: one returns a raw stream, two return JSON through
 * RxJava Observables.
 */
package com.fenraria.huho.data.datasource.net;

import com.fenraria.huho.data.datasource.net.requests.Request;

import java.io.InputStream;

import org.json.JSONObject;

import rx.Observable;

public interface RestApi {

  InputStream fetchStream(Request request);

  Observable<JSONObject> sendJson(Request request);

  Observable<JSONObject> fetchJson(Request request);
}
