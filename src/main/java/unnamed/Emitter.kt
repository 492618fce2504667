/*
 * One-method interface; emit takes a target and context, returning anything.
 */
package unnamed

fun interface Emitter<in T> {
    fun emit(target: EmitTarget, context: EmitContext): Any?
}
