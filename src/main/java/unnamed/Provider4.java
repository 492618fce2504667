package unnamed;

/**
 * Provider taken by the _Factory classes of the framework packages.
 */
public interface Provider4<T> extends BaseProvider<T> {
}
