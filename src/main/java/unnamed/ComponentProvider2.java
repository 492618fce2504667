package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;

/**
 * A kind-tagged {@link Provider}; the {@code kind} byte selects whether the value comes
 * from {@link ExecutorsRegistrar} or from {@link GaugeManager}.
 */
public final class ComponentProvider2 implements Provider {
    public final byte kind;

    public ComponentProvider2(byte kind){
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 reads from ExecutorsRegistrar. Every other kind, not only 1, falls through to
        // GaugeManager.
        switch (kind) {
            case 0:
                return ExecutorsRegistrar.c();
            default:
                return GaugeManager.c();
        }
    }
}
