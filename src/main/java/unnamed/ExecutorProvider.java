/*
 * Supplies a value on demand, chosen by the kind byte. Kinds 0 and 1 come from two
 * ExecutorsRegistrar static methods, kind 2 comes from FirebaseMessaging, and any other kind
 * builds a single-thread scheduled executor.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements Provider {
    public final byte kind;

    public ExecutorProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ExecutorsRegistrar.f();
            case 1:
                return ExecutorsRegistrar.b();
            case 2:
                return FirebaseMessaging.l();
            default:
                // A new executor is created on every get call rather than cached, so each caller
                // owns the one it receives.
                return Executors.newSingleThreadScheduledExecutor();
        }
    }
}
