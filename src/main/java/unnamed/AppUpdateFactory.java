/*
 * Builds one of two objects on each create() call, picked by the kind given at construction: kind
 * 0 gives a listener registry filtered on the Play Core install-status broadcast, and any other
 * kind gives an update client.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

public final class AppUpdateFactory implements TaskSupplier {
    public final byte kind;
    public final HeaderBinding dependencies;

    public AppUpdateFactory(HeaderBinding headerBinding, byte kind) {
        this.kind = kind;
        this.dependencies = headerBinding;
    }

    @Override
    public final Object create() {
        int kind = this.kind;
        HeaderBinding headerBinding = this.dependencies;
        switch (kind) {
            case 0:
                // The binding's context source must be a ContextHolder, or the cast throws
                // ClassCastException.
                Context context = ((ContextHolder) headerBinding.contextSource).context;
                return new InstallStatusListenerRegistry(new PlayCoreLogger("AppUpdateListenerRegistry"), new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), context);
            default:
                Context context2 = ((ContextHolder) headerBinding.contextSource).context;
                return new AppUpdateClient(context2);
        }
    }
}
