/*
 * Sends requests to a single HTTPS endpoint and turns the JSON replies into RxJava observables or
 * a raw stream. sendJson checks connectivity, logs in through the authenticator, attaches the
 * token, posts the body and routes the reply through handleResponse, which passes status 200 on,
 * logs in again and resends once on 300, and fails otherwise. fetchJson posts without logging in
 * and rejects any status other than 200. fetchStream runs synchronously with the stored token and
 * returns null instead of failing. The "DEV" preference read at construction is passed to every
 * login and body build.
 */
package com.fenraria.huho.data.datasource.net;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.fenraria.huho.data.datasource.auth.Authenticator;
import com.fenraria.huho.data.datasource.auth.AuthenticatorConstants.ACCOUNT_DATA;
import com.fenraria.huho.data.datasource.auth.AuthenticatorImpl;
import com.fenraria.huho.data.datasource.net.requests.Request;
import com.fenraria.huho.data.exception.HuhoServiceException;
import com.fenraria.huho.data.exception.NetworkConnectionException;
import com.squareup.okhttp.RequestBody;

import java.io.InputStream;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class RestApiImpl implements RestApi {

    final Context context;
    final Authenticator authenticator;
    /**
     * Read once from the default shared preferences with "0" as the default, so later changes to
     * the preference are not seen by this instance.
     */
    final String devSetting;
    /**
     * Key of the integer status field in each reply; postAndCheckStatus uses the literal "s"
     * directly, so both must change together.
     */
    private final String statusKey = "s";

    public RestApiImpl(Context context) {
        this.context = context;
        authenticator = new AuthenticatorImpl(context);
        devSetting = PreferenceManager.getDefaultSharedPreferences(
                context).getString("DEV", "0");
    }

    @Override
    public final Observable<JSONObject> sendJson(Request request) {
        // When offline, hasNetworkConnection emits a NetworkConnectionException, so login is never
        // attempted; the connected flag itself is ignored.
        return hasNetworkConnection()
                .flatMap(connected -> authenticator.login(devSetting))
                .map(request::setToken)
                .map(withToken -> withToken.toBody(devSetting))
                .map(RestApiImpl::postForJson)
                .flatMap(reply -> handleResponse(request, reply));
    }

    /**
     * A malformed URL or unparsable reply becomes a RuntimeException, which map turns into onError
     * for the subscriber.
     */
    static JSONObject postForJson(RequestBody body) {
        try {
            String rawStr = ApiConnection.create("https://api.service.example/", body).requestString();
            return new JSONObject(rawStr);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Incorrect url");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("Internal application error");
        }
    }

    /**
     * Example: {"s":200} is emitted as is, {"s":300} triggers one re-login and resend, and
     * {"s":404} throws HuhoServiceException(404). A reply without "s" fails with a wrapped
     * JSONException. Exceptions thrown here surface through flatMap as onError.
     */
    final Observable<JSONObject> handleResponse(Request request, JSONObject reply) {
        try {
            switch (reply.getInt(statusKey)) {
                case 200:
                    {
                        // Wraps the already received reply in a one-item observable so flatMap can
                        // merge it.
                        return Observable.create(sub -> {
                            sub.onNext(reply);
                            sub.onCompleted();
                        });
                    }
                // The resent reply comes from postAndCheckStatus and never passes back through
                // handleResponse. The request is therefore retried at most once, and a second
                // status other than 200 fails with that status code.
                case 300:
                    {
                        // Drop the token, log in again and resend the request
                        authenticator.clearToken();
                        return authenticator.login(devSetting)
                                .map(token -> request.setToken(token).toBody(devSetting))
                                .map(RestApiImpl::postAndCheckStatus);
                    }
                default:
                    {
                        throw new HuhoServiceException(reply.getInt(statusKey));
                    }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the parsed reply without checking its status, with the same error mapping as
     * postForJson.
     */
    static JSONObject postForJsonRaw(RequestBody body) {
        try {
            String rawStr = ApiConnection.create("https://api.service.example/", body).requestString();

            return new JSONObject(rawStr);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Incorrect url");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("Internal application error");
        }
    }

    @Override
    public final Observable<JSONObject> fetchJson(Request request) {
        // No login happens and no token is set here, and a reply with status 300 fails as
        // HuhoServiceException(300) instead of being retried.
        return hasNetworkConnection()
                .map(connected -> request.toBody(devSetting))
                .map(RestApiImpl::postAndCheckStatus);
    }

    /**
     * Example: a reply {"s":500} throws HuhoServiceException(500), while {"s":200,...} is returned
     * whole.
     */
    static JSONObject postAndCheckStatus(RequestBody body) {
        try {
            String rawStr = ApiConnection.create("https://api.service.example/", body).requestString();
            JSONObject json = new JSONObject(rawStr);
            if (json.getInt("s") != 200) {
                throw new HuhoServiceException(json.getInt("s"));
            }
            return json;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw new RuntimeException("Incorrect url");
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("Internal application error");
        }
    }

    @Override
    public final InputStream fetchStream(Request request) {
        // Stays null when offline, when the connection throws, or when requestStream returns null,
        // so callers must check for null.
        InputStream stream = null;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        boolean isConnected =
                (networkInfo != null && networkInfo.isConnectedOrConnecting());
        if (isConnected) {
            try {
                // Uses the token kept in the account data instead of logging in, and sets the
                // location to null before the body is built.
                InputStream replyStream = ApiConnection.create("https://api.service.example/",
                        request
                                .setToken(authenticator
                                        .getAccountData(ACCOUNT_DATA.OBJECT_TOKEN))
                                .setLocation((Location) null)
                                .toBody(devSetting)).requestStream();
                if (replyStream != null) {
                    stream = replyStream;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stream;
    }

    private Observable<Boolean> hasNetworkConnection() {
        // The check runs at subscription time, so connectivity is read when the chain starts
        // rather than when sendJson or fetchJson is called; a null active network counts as
        // offline.
        return Observable.create(subscriber -> {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected =
                    (networkInfo != null && networkInfo.isConnectedOrConnecting());

            if (isConnected) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new NetworkConnectionException("No network connection"));
            }
        });
    }
}
