/*
 * Exposes one shared CallbackHelper, created with a fixed tag, for use across classes.
 */
package unnamed;

/** Utility logs */
public final class VerificationLogs {
  public static final CallbackHelper LOGGER = new CallbackHelper("PhoneskyVerificationUtils");
}
