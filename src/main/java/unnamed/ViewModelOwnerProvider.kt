package unnamed

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Adapts a fragment provider to the ViewModelStoreOwner type the lazy owner expects.
 * The cast throws if the supplied owner is not a ViewModelStoreOwner.
 */
class ViewModelOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
