package unnamed

/**
 * Devuelve la instancia de [CreatorDetailFragment] que actúa como propietaria del ViewModel.
 */
class CreatorFragmentProvider(private val fragment: CreatorDetailFragment) : () -> CreatorDetailFragment {

    /**
     * Always returns the fragment passed in, so the owner is that fragment.
     */
    override fun invoke() = fragment
}
