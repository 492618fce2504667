package com.braze.push;

/** Thrown when unregistration fails and provides information about whether the request should be retried. */
public final class BrazePushUnregistrationException extends Exception {
  private boolean isRetriable;
  /**
   * Boxed, so it can hold null as well as a status code.
   */
  private Integer httpStatusCode;
}
