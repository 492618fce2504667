/*
 * Callback that receives a LoadAvailableModelsContinuation and returns an untyped result.
 */
package unnamed

public interface ResultCallback8 {
    public fun onResult(result: LoadAvailableModelsContinuation): Any?
}
