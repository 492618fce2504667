package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the screen itself as the owner of its view models
class OwnerProducer(val screen: ListItem2) : () -> Any {
    override fun invoke(): Any = screen
}

class ViewModelStoreOwnerProducer(val ownerProducer: OwnerProducer) : () -> Any {
    /**
     * Throws ClassCastException if the screen is not a ViewModelStoreOwner.
     */
    override fun invoke(): Any = ownerProducer.invoke() as ViewModelStoreOwner
}

class ViewModelStoreProducer(val owner: Lazy<ViewModelStoreOwner>) : () -> Any {
    /**
     * The owner is only resolved on first call, so the store is looked up lazily.
     */
    override fun invoke(): Any = owner.value.viewModelStore
}

// Uses the owner's default creation extras when it provides them, otherwise empty extras
class CreationExtrasProducer(val owner: Lazy<ViewModelStoreOwner>) : () -> Any {
    override fun invoke(): Any {
        val value = owner.value
        val factoryOwner = value as? HasDefaultViewModelProviderFactory
        return factoryOwner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
