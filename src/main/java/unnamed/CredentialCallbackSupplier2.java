/*
 * Holds a credential-manager callback as a deferred Function0: invoking it with variant 0 returns
 * CredentialProviderFrameworkImpl.b applied to the callback, and any other variant returns
 * CredentialProviderFrameworkImpl.c.
 */
package unnamed;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import kotlin.jvm.functions.Function0;

public final class CredentialCallbackSupplier2 implements Function0 {
  public final byte variant;

  public final CredentialManagerCallback $callback;

  public CredentialCallbackSupplier2(CredentialManagerCallback callback,
      byte variant) {
    this.variant = variant;
    $callback = callback;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return CredentialProviderFrameworkImpl.b($callback);
      default:
        return CredentialProviderFrameworkImpl.c($callback);
    }
  }
}
