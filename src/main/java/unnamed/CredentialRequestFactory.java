/*
 * Thin static wrappers around the Android credential-service constructors for
 * BeginCreateCredentialRequest and CredentialOption.Builder. Each call creates a new object.
 */
package unnamed;

import android.credentials.CredentialOption;
import android.os.Bundle;
import android.service.credentials.BeginCreateCredentialRequest;
import android.service.credentials.CallingAppInfo;

public final class CredentialRequestFactory {
  /**
   * Creates a new [BeginCreateCredentialRequest] instance.
   */
  public static BeginCreateCredentialRequest newBeginCreateRequest(
      String type, Bundle candidateQueryData, CallingAppInfo callingAppInfo) {
    return new BeginCreateCredentialRequest(type, candidateQueryData, callingAppInfo);
  }

  /**
   * Creates a new [CredentialOption.Builder] instance.
   */
  public static CredentialOption.Builder newCredentialOptionBuilder(
      Bundle candidateQueryData, String type, Bundle requestData) {
    // Parameters are reordered here. Callers pass candidateQueryData first, while the builder
    // takes type, then requestData, then candidateQueryData.
    return new CredentialOption.Builder(type, requestData, candidateQueryData);
  }

  // Intentionally empty.
  public static void preload() {}

  // Intentionally empty.
  public static void preloadDefaults() {}
}
