/*
 * Declares a default value and three function-typed hooks, the last one nullable, for
 * implementations to supply.
 */
package unnamed

interface SnapshotHooks {
    val defaultValue: Any?
    val onEnterHook: TriFunction<Any?, ContinuationCallback<*>, Any?, Unit>
    /**
     * The returned TriFunction may be null; when present, it takes a Throwable, a value and an
     * ExecutionContext.
     */
    val exceptionHook: TriFunction<ContinuationCallback<*>, Any?, Any?, TriFunction<Throwable, Any?, ExecutionContext, Unit>?>
    val selectHook: TriFunction<Any?, Any?, Any?, Any>?
}
