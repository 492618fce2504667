/*
 * Looks up a service on a Compose Owner: kind 0 returns its text input service and any other kind
 * returns its pointer icon service. The argument must be a ProvidableScope, or the cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.ui.node.Owner;
import kotlin.jvm.functions.Function1;

public final class ServiceProvider2 implements Function1 {
    public final byte kind;
    public final Owner owner;

    public ServiceProvider2(Owner owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Owner owner = this.owner;
        ProvidableScope providableScope = (ProvidableScope) obj;
        switch (b) {
            case 0:
                return owner.getTextInputService();
            default:
                return owner.getPointerIconService();
        }
    }
}
