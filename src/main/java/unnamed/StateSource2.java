/*
 * Abstract source exposing a state delegate, a timestamp and event metadata.
 */
package unnamed;

public abstract class StateSource2 {
    public abstract StateDelegate getDelegate();

    public abstract long getTimestamp();

    public abstract EventContext getMetadata();
}
