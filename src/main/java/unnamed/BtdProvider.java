/*
 * Turns an application context into a ResultHolder supplier. The context constructor chains three
 * scoped singletons: a MessageLayoutBinding, a nested BtdProvider over it, and a ViewBindings over
 * both. As a result the ResultSource is built once, while each get() wraps it in a new
 * ResultHolder.
 */
package unnamed;

import android.content.Context;

public final class BtdProvider implements Provider {
    public final ScopedSingletonProvider provider;

    public BtdProvider(Context context) {
        SwitchableHolder appContextProvider = new SwitchableHolder(context, (byte) 8);
        ScopedSingletonProvider inflaterProvider = ScopedSingletonProvider.of(Preconditions3.PROVIDER);
        EventBuffer invokerProvider = new EventBuffer();

        ScopedSingletonProvider delegate = ScopedSingletonProvider.of(new MessageLayoutBinding(appContextProvider, inflaterProvider, invokerProvider));
        ScopedSingletonProvider inflaterHolderDelegate = ScopedSingletonProvider.of(new BtdProvider(delegate));
        provider = ScopedSingletonProvider.of(new ViewBindings(delegate, inflaterHolderDelegate));
    }

    @Override
    public Object get() {
        return new ResultHolder((ResultSource) provider.get());
    }

    public BtdProvider(ScopedSingletonProvider provider) {
        this.provider = provider;
    }
}
