/*
 * Base for suspending lambdas that reports a fixed arity. When created without a completion
 * continuation, it renders its string through LambdaRenderer instead of the continuation's own
 * toString.
 */
package unnamed

abstract class SuspendLambdaBase(
    private val arity: Int,
    uq: Continuation<Any?>?,
) : RestrictedContinuationBase(uq), ArityFunction<Any?> {

    constructor(arity: Int) : this(arity, null)

    override fun getArity(): Int = arity

    override fun toString(): String {
        return if (completion == null) {
            LambdaRenderer.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
