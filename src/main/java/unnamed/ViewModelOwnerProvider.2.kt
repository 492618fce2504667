package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val provider: ThisProvider,
) : Function0<ViewModelStoreOwner> {
    /**
     * The cast succeeds because a fragment is always a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
