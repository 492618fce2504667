package unnamed

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProvider: OwnerProvider,

) : kotlin.jvm.functions.Function0<ViewModelStoreOwner> {

    /**
     * The cast throws if the supplied owner is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke() as ViewModelStoreOwner

}
