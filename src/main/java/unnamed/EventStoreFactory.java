/*
 * Provider whose get builds a new l0b from the supplied Context, an Integer read from xf4.a.a, and
 * a fixed name string.
 */
package unnamed;

import android.content.Context;

public final class EventStoreFactory implements d3a {
    public final d3a<Context> contextProvider;

    public EventStoreFactory(d3a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        // The value read must be an Integer, or the cast throws.
        return new l0b(context, ((Integer) xf4.a.a.get()).intValue(), "com.google.android.datatransport.events");
    }
}
