package unnamed;

/**
 * Interface for objects that can provide a delegate <code>Function</code> instance.
 */
public interface FunctionDelegateProvider {
    /**
     * Get the delegate <code>Function</code> instance.
     */
    kotlin.Function<?> getFunctionDelegate();
}
