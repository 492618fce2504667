package unnamed;

/**
 * Base class for operators that wrap an upstream source.
 *
 * @param <T> the upstream value type
 * @param <R> the value type of this operator
 */
public abstract class UpstreamOperator<T, R> extends zw4<R> {

    /** The upstream source. */
    public final zw4<T> source;

    /**
     * @param source the upstream source, must not be null
     */
    public UpstreamOperator(zw4<T> source) {
        // Rejected here, so subclasses can use source without a null check.
        xy2.x(source, "source is null");
        this.source = source;
    }
}
