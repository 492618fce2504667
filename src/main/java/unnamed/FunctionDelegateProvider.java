package unnamed;

/**
 * Interface for objects that can provide a delegate <code>LazyParams</code> instance.
 */
public interface FunctionDelegateProvider {
    /**
     * Get the delegate <code>LazyParams</code> instance.
     */
    kotlin.Function<?> getFunctionDelegate();
}
