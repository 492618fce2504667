package unnamed

import androidx.lifecycle.ViewModelStoreOwner

public class StoreOwnerProvider(public val provider: FragmentOwnerProvider) : Function0<ViewModelStoreOwner> {

    /**
     * Throws ClassCastException if the provided fragment is not a ViewModelStoreOwner.
     */
    override fun invoke() = provider.invoke() as ViewModelStoreOwner
}
