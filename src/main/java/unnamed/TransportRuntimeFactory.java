/*
 * Provider whose get builds a new ef0 from the Context held in contextSupplier.a, plus new hed and
 * cpc instances.
 */
package unnamed;

import android.content.Context;

public final class TransportRuntimeFactory implements d3a {
    public final c57 contextSupplier;

    public TransportRuntimeFactory(c57 instanceProvider) {
        this.contextSupplier = instanceProvider;
    }

    @Override
    public final Object get() {
        // The held value must be a Context, or the cast throws.
        Context context = (Context) this.contextSupplier.a;
        return new ef0(context, new hed(), new cpc());
    }
}
