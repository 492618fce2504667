/*
 * Bridges a clear-credential-state response into the credential manager result path. When invoked
 * with the response, it hands that response to a static helper on
 * CredentialProviderPlayServicesImpl. The cancellation signal, executor and caller callback
 * captured at construction go along with it, and whatever the helper returns is passed back to the
 * caller.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.identitycredentials.ClearCredentialStateResponse;

import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

public final class ClearCredentialCallback implements Function1 {
   public final CancellationSignal cancellationSignal;

   public final Executor executor;

   public final CredentialManagerCallback callback;

   public ClearCredentialCallback(CancellationSignal cancellationSignal, Executor executor, CredentialManagerCallback callback) {
      this.cancellationSignal = cancellationSignal;
      this.executor = executor;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object value) {
      CredentialManagerCallback callback = this.callback;
      // The incoming value must be a ClearCredentialStateResponse, or the cast throws
      // ClassCastException before the helper runs.
      ClearCredentialStateResponse response = (ClearCredentialStateResponse) value;
      return CredentialProviderPlayServicesImpl.$r8$lambda$nLqf08e3fIgSrrhjRatjutfw5fE(
         this.cancellationSignal, this.executor, callback, response
      );
   }
}
