/*
 * Handles three kinds of callback for the collection edit fragment, chosen by the kind byte. Kind
 * 0 puts a string into the name field. Kind 1 shows a list of form errors on the name and
 * description inputs. Every other kind dismisses the fragment when given true.
 */
package unnamed;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextInputBinder implements Function1 {
    public final byte kind;
    public final EditCollectionFragment fragment;

    public TextInputBinder(EditCollectionFragment editCollectionFragment, byte kind) {
        this.kind = kind;
        this.fragment = editCollectionFragment;
    }

    @Override
    public final Object invoke(Object error) {
        // Kind 0 drops out of the switch to the name-text code below.
        switch (this.kind) {
            default: {
                if ((Boolean) error) {
                    this.fragment.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Iterable errors = (List) error;
                // A null list changes nothing. Ordinal 0 errors go to the name input and ordinal 1
                // errors to the description input. For example, ordinals 1 then 0 set the
                // description error, then the name error, then write the state copy.
                if (errors != null) {
                    for (CollectionFormError formError : (Iterable<CollectionFormError>) errors) {
                        int ordinal = formError.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                EditCollectionBinding binding = this.fragment.binding;
                                ((TextInputLayout) binding.descriptionInputLayout).setError(this.fragment.getString(formError.getErrorId()));
                                continue;
                            }
                            // Any other ordinal stops here with null, so the state copy below is
                            // not written.
                            BranchErrors.noWhenBranchMatched();
                            return null;
                        }
                        EditCollectionBinding binding = this.fragment.binding;
                        ((TextInputLayout) binding.nameInputLayout).setError(this.fragment.getString(formError.getErrorId()));
                    }
                    MutableStateFlow uiStateFlow = this.fragment.getViewModel().uiStateFlow;
                    Object value;
                    // Retries compareAndSet until it wins, so a concurrent change to the state is
                    // not lost.
                    while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(),
                            CollectionEditViewModel.UiState.copy$default((CollectionEditViewModel.UiState) value,
                            null, null, false, null, false, false, null, 247))) {}
                }
                return Unit.INSTANCE;
            }
            case 0:
        }
        String text = (String) error;
        EditCollectionFragment editCollectionFragment = this.fragment;
        EditCollectionBinding binding = editCollectionFragment.binding;
        ((TextInputEditText) binding.nameEditText).setText(text);
        return Unit.INSTANCE;
    }
}
