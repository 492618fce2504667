/*
 * Forwards to a ViewModelOwnerSupplier and returns the fragment it gives as a ViewModelStoreOwner.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val ownerSupplier: ViewModelOwnerSupplier
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerSupplier.invoke()
    }
}
