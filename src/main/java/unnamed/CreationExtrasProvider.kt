/*
 * Supplies view-model creation extras from a lazily resolved owner, reading it on first call;
 * provideViewModel passes it to ViewModelLazy as the extras source.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    // Owners without default extras get the empty set.
    override fun invoke(): CreationExtras =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
