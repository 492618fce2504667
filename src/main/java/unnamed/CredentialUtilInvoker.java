/*
 * Single-argument callback that uses the byte given at construction to choose its target and
 * returns that target's result. Byte 0 passes a CreateEntry to the create-credential utility
 * companion, and any other byte passes an Action to the get-credential companion.
 */
package unnamed;

import android.service.credentials.Action;
import android.service.credentials.CreateEntry;

import androidx.credentials.provider.utils.BeginCreateCredentialUtil;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;
import kotlin.jvm.functions.Function1;

public final class CredentialUtilInvoker implements Function1 {
    public final byte switching_field;

    public CredentialUtilInvoker(byte b) {
        this.switching_field = b;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return ((BeginCreateCredentialUtil.Companion) null).b((CreateEntry) obj);
            default:
                return ((BeginGetCredentialUtil.Companion) null).g((Action) obj);
        }
    }
}
