package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts the fragment provider to the ViewModelStoreOwner type the lazy owner expects.
 */
class ViewModelOwnerProvider(private val provider: CreatorFragmentProvider) : () -> ViewModelStoreOwner {

    override fun invoke() = provider.invoke()
}
