/*
 * A Function0 that always returns true, shared through a single INSTANCE field.
 */
package unnamed

class ConstantTrueLambda : kotlin.jvm.functions.Function0<Boolean> {

    override fun invoke(): Boolean {
        return true
    }

    companion object {
        @JvmField
        val INSTANCE = ConstantTrueLambda()
    }
}
