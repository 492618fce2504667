/*
 * Snapshots and accepts t2c state; merge returns null unless overridden.
 */
package unnamed

public interface MergeableState {
    public fun snapshot(): t2c
    public fun accept(incoming: t2c)
    public fun merge(
        ancestor: t2c,
        local: t2c,
        incoming: t2c,
    ): t2c? = null
}
