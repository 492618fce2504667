/*
 * Holder that passes an executor together with a data source, a store and a mapper as one value;
 * its final fields are set once, and none of them is checked for null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBundle {
    public final Executor executor;
    public final BundleDataSource dataSource;
    public final BundleStore store;
    public final BundleMapper mapper;

    public ExecutorBundle(Executor executor, BundleDataSource dataSource, BundleStore store, BundleMapper mapper) {
        this.executor = executor;
        this.dataSource = dataSource;
        this.store = store;
        this.mapper = mapper;
    }
}
