/*
 * Runs one of three UI updates on a TwoFactorAuthFragment, chosen by the byte given at
 * construction and applied to the single argument passed to invoke. Value 0 enables or dims the
 * empty-state view, 1 shows an error snackbar and then updates the view model's state, and any
 * other value toggles the progress indicator and the primary button label. Each branch reads
 * owner.binding again before use and returns UnitResult.INSTANCE.
 */
package unnamed;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateAction implements UnaryFunction {
    public final TwoFactorAuthFragment owner;
    public final byte number;

    public StateUpdateAction(TwoFactorAuthFragment twoFactorAuthFragment, byte number) {
        this.number = number;
        this.owner = twoFactorAuthFragment;
    }

    @Override
    public final Object invoke(Object o) {
        switch (number) {
            case 1: {
                String errorMessage = (String) o;
                // A null message means there is no error to show, so nothing changes and Unit is
                // still returned.
                if (errorMessage != null) {
                    LayoutBinding b = owner.binding;
                    // getClass on the binding throws NullPointerException if it is null, so a
                    // missing binding fails here rather than later.
                    b.getClass();
                    CoordinatorLayout root = b.root;
                    root.getClass();
                    ViewExtensionsKt.showSnackbar(root, errorMessage, null, null, null, 30);

                    MutableStateFlow mutableStateFlow = owner.getViewModel().mutableState;
                    Object value;
                    // Retries until compareAndSet succeeds, so a state change made by another
                    // writer between getValue and compareAndSet is not overwritten; each attempt
                    // builds its copy from the latest value.
                    do{
                        value = mutableStateFlow.getValue();
                    }while(!mutableStateFlow.compareAndSet(value, TwoFactorViewModel.UiState.copy((TwoFactorViewModel.UiState) value, false, null, false, 0L, null, null, null, 95)));
                }
                return UnitResult.INSTANCE;
            }

            case 0: {
                boolean enabled = (Boolean) o;
                LayoutBinding b = owner.binding;
                b.getClass();
                ((TextView)b.emptyStateView).setEnabled(enabled);

                b = owner.binding;
                b.getClass();
                TextView view = (TextView)b.emptyStateView;
                // A disabled view is dimmed, for example enabled false gives alpha 0.4 while true
                // restores full opacity 1.0.
                view.setAlpha(enabled ? 1.0F : 0.4F);
                return UnitResult.INSTANCE;
            }
            // Reached for every number except 0 and 1, with the argument read as a loading flag.
            default: {
                boolean isLoading = (Boolean) o;
                LayoutBinding b = owner.binding;
                b.getClass();
                String text;
                ViewExtensionsKt.setInvisibleIf((CircularProgressIndicator) b.progressView, isLoading);

                b = owner.binding;
                b.getClass();
                // While loading, the button label is emptied; otherwise it shows the verify string
                // resource.
                if(isLoading){
                    text = "";
                }
                else{
                    text = owner.getString(R.string.twofa_verify_button);
                }
                b.primaryButton.setText(text);
                return UnitResult.INSTANCE;
            }
        }
    }
}
