/*
 * Captures a restore-credential controller together with the cancellation signal, executor and
 * callback of one request. When a response arrives, invoke hands all four, plus the
 * CreateRestoreCredentialResponse, to a static helper of the controller and returns whatever that
 * helper returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;

import java.util.concurrent.Executor;

public final class CreateRestoreCredentialInvoker implements OneArgFunction {
   public final CredentialProviderCreateRestoreCredentialController controller;
   public final CancellationSignal cancellationSignal;
   public final Executor executor;
   public final CredentialManagerCallback callback;

   public CreateRestoreCredentialInvoker(CredentialProviderCreateRestoreCredentialController var1, CancellationSignal var2, Executor var3, CredentialManagerCallback var4) {
      this.controller = var1;
      this.cancellationSignal = var2;
      this.executor = var3;
      this.callback = var4;
   }

   @Override
   public final Object invoke(Object var1) {
      // The argument must be a CreateRestoreCredentialResponse; any other type fails the cast with
      // a ClassCastException before the helper is reached.
      return CredentialProviderCreateRestoreCredentialController.$r8$lambda$3jyegWo_SzKM51yfzJw_QBRMYgg(this.controller, this.cancellationSignal, this.executor, this.callback, (CreateRestoreCredentialResponse)var1);
   }
}
