package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasProvider(
    public val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras
{

    // An owner without a default factory gets CreationExtras.Empty, so the view model receives no
    // default extras such as saved state.
    override fun invoke(): CreationExtras {
        val owner: ViewModelStoreOwner = owner.value
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return extras
    }
}
