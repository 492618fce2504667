package unnamed

/**
 * Supplies the fragment itself as the owner, resolved lazily.
 */
class OwnerProvider(val fragment: ImageStyleSelectorFragment) : Function0<Any> {
    override fun invoke(): Any = fragment
}
