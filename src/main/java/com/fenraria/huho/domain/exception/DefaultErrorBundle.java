/*
 * Holds one exception, fixed at construction, and hands it back unchanged through the ErrorBundle
 * interface.
 */
package com.fenraria.huho.domain.exception;

/**
 * Simple {@link ErrorBundle} implementation.
 */
public class DefaultErrorBundle implements ErrorBundle {

  private final Exception exception;

  public DefaultErrorBundle(Exception exception) {
    this.exception = exception;
  }

  @Override public final Exception getException() {
    return this.exception;
  }
}
