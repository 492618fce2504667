package unnamed

/**
 * Hands back the fragment itself, resolved only when the owner is needed.
 */
class OwnerProvider(private val fragment: LoginErrorFragment) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any = fragment
}
