/*
 * Holds the providers of a service's dependency wiring and, as a Closeable, closes the HTTP client
 * when the scope is closed.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class ServiceScope implements Closeable {

    public Provider3<Executor> executorProvider;

    public ServiceModule serviceModule;

    public Provider3 moduleProvider;

    public AppModule appModule;

    public Provider3<String> nameProvider;

    public Provider3<HttpClientConfig> clientConfigProvider;

    public Provider3<TransportRuntime> transportRuntimeProvider;

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        ((HttpClient) this.clientConfigProvider.get()).close();
    }
}
