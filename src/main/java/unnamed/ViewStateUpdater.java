/*
 * Reacts to values observed by a fragment, chosen by kind: kind 0 submits a list to the adapter,
 * kind 1 handles an API error, and any other kind shows a snackbar for a string resource id. Both
 * error paths show a snackbar on the binding root and then update the view model's UI state in a
 * compare-and-set retry loop; the two paths differ in the last argument passed to copy.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateListAdapter;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class ViewStateUpdater implements OneArgFunction {
    public final byte kind;
    /**
     * Supplies the adapter, binding, strings and view model used by the branches.
     */
    public final FragmentHost host;

    public ViewStateUpdater(FragmentHost fragmentHost, byte b) {
        this.kind = b;
        this.host = fragmentHost;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        FragmentHost fragmentHost = this.host;
        switch (b) {
            case 0:
                List list = (List) obj;
                // A null list leaves the adapter untouched.
                if (list != null) {
                    DelegateListAdapter adapter = fragmentHost.adapter;
                    adapter.submitList(list);
                    // The adapter's listener is set to the host again on every submission.
                    adapter.listener = fragmentHost;
                    break;
                }
                break;
            case 1:
                ApiError analysisResult = (ApiError) obj;
                // Every non-null ApiError, whatever its subtype, shows the same generic
                // unknown-error text.
                if (analysisResult != null) {
                    new ApiError.GroupCreationError(Objects.requireNonNull(fragmentHost.getString(R.string.failure_unknown_error)));
                    ScreenBinding binding = fragmentHost.bindingHolder;
                    binding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                    constraintLayout.getClass();
                    String string = fragmentHost.getString(R.string.failure_unknown_error);
                    string.getClass();
                    ViewUtils2.showSnackbar(constraintLayout, string, null, null, null, 30);
                    StateHolder stateFlow = fragmentHost.viewModel().stateFlow;
                    Object value;
                    // Repeats until no other writer has changed the state between getValue and
                    // compareAndSet, so a concurrent update is not overwritten; each try rebuilds
                    // the new state from the value just read.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ((ViewModelState2.UiState) null).copy((ViewModelState2.UiState) value, null, false, false, null, 511))) {
                    }
                    break;
                }
                break;
            default:
                Integer num = (Integer) obj;
                // A null id shows nothing; a non-null id is looked up as a string resource, and
                // getString throws for an id that does not exist.
                if (num != null) {
                    int intValue = num.intValue();
                    ScreenBinding binding = fragmentHost.bindingHolder;
                    binding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding.root;
                    constraintLayout.getClass();
                    String string = fragmentHost.getString(intValue);
                    string.getClass();
                    ViewUtils2.showSnackbar(constraintLayout, string, null, null, null, 30);
                    StateHolder stateFlow = fragmentHost.viewModel().stateFlow;
                    Object value;
                    // Same retry loop as the ApiError branch, with 895 instead of 511 as the last
                    // argument to copy.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), ((ViewModelState2.UiState) null).copy((ViewModelState2.UiState) value, null, false, false, null, 895))) {
                    }
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
