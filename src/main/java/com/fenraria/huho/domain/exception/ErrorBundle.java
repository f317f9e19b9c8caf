package com.fenraria.huho.domain.exception;

/**
 * Wrapper around Exceptions used to manage errors.
 */
public interface ErrorBundle {
  /**
   * DefaultErrorBundle returns exactly what it was constructed with, null included.
   */
  Exception getException();
}
