package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>,
) : kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {

    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        // Owners without default extras fall back to CreationExtras.Empty, so the factory always
        // receives a non-null value.
        val value = ownerLazy.value as? androidx.lifecycle.HasDefaultViewModelProviderFactory
        return value?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
