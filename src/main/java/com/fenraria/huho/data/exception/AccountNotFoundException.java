package com.fenraria.huho.data.exception;

/**
 * No account is stored on the device.
 */
public class AccountNotFoundException extends RuntimeException {
}
