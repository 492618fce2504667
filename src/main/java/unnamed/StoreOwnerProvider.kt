/*
 * Casts whatever the provider returns to ViewModelStoreOwner; anything else fails the cast.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    val ownerProvider: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke() as ViewModelStoreOwner
}
