/*
 * Builds a new ServiceComponent on each get() call from seven injected sources. Each call reads
 * every provider again and also creates a fresh TaskDispatcher and InternalUtils, so the component
 * holds whatever the providers return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ComponentFactory3 implements Provider3 {
    public final Provider3<Context> contextProvider;
    public final Provider3<Backend> backendProvider;
    public final Provider3<ClockSource> clockProvider;
    public final ModuleSource moduleProvider;
    public final Provider3<Executor> executorProvider;
    public final Provider3<EventStorage> storageProvider;
    public final Provider3<ClientConfig> configProvider;

    public ComponentFactory3(Provider3<Context> contextProvider, Provider3<Backend> backendProvider, Provider3<ClockSource> clockProvider, ModuleSource moduleProvider, Provider3<Executor> executorProvider, Provider3<EventStorage> storageProvider, Provider3<ClientConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.backendProvider = backendProvider;
        this.clockProvider = clockProvider;
        this.moduleProvider = moduleProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
        this.configProvider = configProvider;
    }

    @Override // unnamed.Provider3
    public final Object get() {
        // The module source's value is cast to ComponentModule, so any other type fails here with
        // ClassCastException.
        ModuleSource moduleRef = this.moduleProvider;
        return new ServiceComponent(this.contextProvider.get(), this.backendProvider.get(), this.clockProvider.get(), (ComponentModule) moduleRef.get(), this.executorProvider.get(), this.storageProvider.get(), new TaskDispatcher(), new InternalUtils(), this.configProvider.get());
    }
}
