/*
 * Exposes a registration callback, a factory of cancellation handlers, a three-argument result
 * processor and a target value.
 */
package unnamed

interface ActionFactory {

    fun registration(): (Any?, SelectionInstance<*>, Any?) -> Unit

    fun cancellationHandlerFactory(): (SelectionInstance<*>, Any?, Any?) -> (Throwable, Any?, ExecutionContext) -> Unit

    fun resultProcessor(): (Any?, Any?, Any?) -> Any?

    fun target(): Any?

}
