/*
 * Calls instance.b with null while suspended and returns its result.
 */
package unnamed

class StartInputMethodContinuation(
    private val instance: ms1.a
) {
    suspend fun invokeSuspend(): Any? = instance.b(null)
}
