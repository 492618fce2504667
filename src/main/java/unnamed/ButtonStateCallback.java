/*
 * Backs several callbacks of EditChatConfiguratorFragment, with kind choosing what invoke does.
 * Kind 0 takes a Boolean in-progress flag and applies it to the progress bar and the confirm
 * button. Kind 1 sends an image-removal action for the given InputUsage to the view model. Any
 * other kind shows a non-null message in a snackbar and then rewrites the view model's UI state.
 * Each branch returns Unit.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ButtonStateCallback implements Function1 {
    /**
     * Fixed at construction; 0 and 1 pick their branches, and every other value falls through to
     * the snackbar branch.
     */
    public final byte kind;
    public final EditChatConfiguratorFragment this$0;

    public ButtonStateCallback(EditChatConfiguratorFragment editChatConfiguratorFragment, byte kind) {
        this.kind = kind;
        this.this$0 = editChatConfiguratorFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // p1 must be a Boolean. The flag is stored on the fragment so the enable check
                // below reads the same value.
                this.this$0.inProgress = ((Boolean) p1).booleanValue();
                FormFieldDropdownBinding formFieldDropdownBinding = this.this$0.binding;
                boolean inProgress = this.this$0.inProgress;
                // getClass() serves only as a null check and throws if the binding is null.
                formFieldDropdownBinding.getClass();
                ((ProgressBar) formFieldDropdownBinding.textField).setVisibility(inProgress ? View.VISIBLE : View.GONE);
                MaterialButton materialButton = (MaterialButton) formFieldDropdownBinding.selectText;
                // While work is in progress the button label is blanked, leaving the spinner as
                // the only visible sign.
                String buttonText = inProgress ? "" : this.this$0.getString(android.R.string.ok);
                materialButton.setText((CharSequence) buttonText);
                formFieldDropdownBinding = this.this$0.binding;
                formFieldDropdownBinding.getClass();
                materialButton = (MaterialButton) formFieldDropdownBinding.selectText;
                // Enabled only when isLoading is true and no work is in progress, so
                // isLoading=true with inProgress=true gives a disabled button.
                boolean enabled = this.this$0.isLoading && !this.this$0.inProgress;
                materialButton.setEnabled(enabled);
                return Unit.INSTANCE;
            case 1:
                InputUsage usage = (InputUsage) p1;
                usage.getClass();
                this.this$0.getViewModel().onAction(new EditChatViewModel.Action2.RemoveImage(usage));
                return Unit.INSTANCE;
            default:
                String message = (String) p1;
                // A null message does nothing, and the UI state is left as it is.
                if (message != null) {
                    FormFieldDropdownBinding formFieldDropdownBinding2 = this.this$0.binding;
                    formFieldDropdownBinding2.getClass();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) formFieldDropdownBinding2.rootView;
                    coordinatorLayout.getClass();
                    SnackbarExtensions.showSnackbar$default(coordinatorLayout, message, null, null, null, 30);
                    MutableStateFlow mutableStateFlow = this.this$0.getViewModel().uiState;
                    Object value;
                    // Compare-and-set retry loop, so an update made by another writer between read
                    // and write is not overwritten. With Kotlin's copy$default, mask 59 (binary
                    // 111011) keeps every field except the third, which takes the passed null.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, EditChatViewModel.UiState.copy$default((EditChatViewModel.UiState) value, null, false, null, false, 59)));
                }
        }
        return Unit.INSTANCE;
    }
}
