package com.fenraria.huho.domain.interactor;

import rx.Subscriber;

/**
 * Default subscriber base class to be used whenever you want default error handling.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

  @Override public void onCompleted() {
    // no-op by default.
  }

  /**
   * Unless a subclass overrides this, errors are dropped with no log or rethrow.
   */
  @Override public void onError(Throwable e) {
    // no-op by default.
  }

  @Override public void onNext(T t) {
    // no-op by default.
  }
}
