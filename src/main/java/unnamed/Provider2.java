package unnamed;

/**
 * Provider of the dependency graph and of the _Factory classes.
 */
public interface Provider2<T> extends BaseProvider<T> {
}
