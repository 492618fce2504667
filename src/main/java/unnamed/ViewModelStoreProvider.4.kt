package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * Resolves the lazy owner and returns that owner's store.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
