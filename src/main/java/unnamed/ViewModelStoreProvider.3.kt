package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    /**
     * Reading owner.value here resolves the lazy owner on first store access.
     */
    override fun invoke() = owner.value.viewModelStore
}
