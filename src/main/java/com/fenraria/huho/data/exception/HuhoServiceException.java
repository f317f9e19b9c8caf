/*
 * Unchecked exception that keeps the service's status in a public final field and also writes it
 * into the message, as in "Service status 500".
 */
package com.fenraria.huho.data.exception;

/**
 * The service answered with a status other than 200; {@link #code} is that status.
 */
public class HuhoServiceException extends RuntimeException {
    public final int code;

    public HuhoServiceException(int code) {
        super("Service status " + code);
        this.code = code;
    }
}
