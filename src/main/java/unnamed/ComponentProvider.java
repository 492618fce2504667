/*
 * Supplies the call-adapter and converter factory lists. The base class gives one executor-backed
 * adapter factory and no converters. The nested default subclass puts a plain adapter factory
 * ahead of the executor-backed one and adds a single default converter factory.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ComponentProvider {
    public List<? extends CallAdapters.Factory> createInterceptors(Executor executor) {
        // The result is an immutable one-element list, so callers cannot add factories to it.
        return Collections.singletonList(new ExecutorCallAdapterFactory(executor));
    }

    public List<? extends Converters.Factory> createListeners() {
        return Collections.emptyList();
    }

    public static final class DefaultComponentProvider extends ComponentProvider {
        @Override // unnamed.ComponentProvider
        public final List<? extends CallAdapters.Factory> createInterceptors(Executor callbackExecutor) {
            // Arrays.asList returns a fixed-size list backed by this array, so callers cannot add
            // or remove entries.
            return Arrays.asList(new CallAdapters.Factory[]{new CallAdapterFactory(), new ExecutorCallAdapterFactory(callbackExecutor)});
        }

        @Override // unnamed.ComponentProvider
        public final List<? extends Converters.Factory> createListeners() {
            return Collections.singletonList(new DefaultConverterFactory());
        }
    }
}
