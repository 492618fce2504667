/*
 * Returns the store of the lazily resolved owner, resolving the owner on the first call.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val owner: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
