package unnamed

/**
 * A callback that receives a value of type [T].
 */
fun interface ValueCallback2<T> {
    /**
     * Being a fun interface, it can be passed as a lambda.
     */
    fun accept(value: T)
}
