/*
 * Unchecked, so ApiConnection's blocking calls can raise it without throws clauses; the message
 * form carries the IOException's text.
 */
package com.fenraria.huho.data.exception;

/**
 * There is no network connection to reach the service.
 */
public class NetworkConnectionException extends RuntimeException {
    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(String message) {
        super(message);
    }
}
