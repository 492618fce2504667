/*
 * Deferred action bound to an ImagePickerFragment: kind zero builds the picker view model for the
 * host activity, any other kind links the result handler to the fragment, sets view model state 1
 * and refreshes it.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

public final class FactoryInitializer implements NoArgFunction {
    public final byte kind;
    public final ImagePickerFragment owner;

    public FactoryInitializer(ImagePickerFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ImagePickerFragment owner = this.owner;
        if (kind != 0) {
            owner.resultHandler.host = owner;
            PickerViewModel viewModel = owner.getViewModel();
            viewModel.state = 1;
            PickerViewModel.refresh(viewModel, null, 1);
            return Unit.INSTANCE;
        } else {
            PickerViewModelFactory factory = owner.viewModelAssistedFactory;
            if (factory == null) {
                // An unset factory raises an uninitialized-property error; the throw null only
                // ends control flow.
                PropertyErrors.throwUninitialized("viewModelAssistedFactory");
                throw null;
            }
            FragmentActivity host = owner.requireActivity();
            host.getClass();
            // The host activity must be a BaseActivity or the cast fails.
            return factory.create((BaseActivity) host);
        }
    }
}
