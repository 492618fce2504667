package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProvider(
    public val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * Reading owner.value resolves the lazy owner on first use.
     */
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
