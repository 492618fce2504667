/*
 * Handles three kinds of callback for a creation detail fragment, selected by the byte given at
 * construction. One opens the text-to-image screen for a wrapper view, one shows a message in a
 * snackbar, and one submits a list to the fragment's adapter. The first two ignore null input.
 * After acting, they rewrite the view model's UI state in a compare-and-set loop, so an update
 * made by another writer in between is not overwritten. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.widget.NestedScrollView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FragmentActionHandler3 implements Function1 {

    public final CreationDetailFragment fragment;

    public final byte type;

    public FragmentActionHandler3(CreationDetailFragment creationDetailFragment, byte b) {
        this.type = b;
        this.fragment = creationDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        CreationDetailFragment creationDetailFragment = this.fragment;
        switch (b) {
            case 0: {
                ImageGeneratorWrapperView wrapperView = (ImageGeneratorWrapperView) obj;
                if (wrapperView != null) {
                    int intentCode = TextToImageActivity.intentCode;
                    Context contextRequireContext = creationDetailFragment.requireContext();
                    contextRequireContext.getClass();
                    Intent intentCreateGeneratorIntent = TextToImageActivity.IntentBuilder.createGeneratorIntent(contextRequireContext, wrapperView);
                    creationDetailFragment.startActivity(intentCreateGeneratorIntent);
                    // Atomically updates the UI state, resetting one of its fields.
                    MutableStateFlow stateFlow = creationDetailFragment.getViewModel().state;
                    Object value;
                    // The loop retries until no other writer has changed the state between the
                    // read and the set. The two branches differ only in the final int passed to
                    // copy: 503 here and 255 in the snackbar branch.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            CreationDetailViewModel.UiState.copy((CreationDetailViewModel.UiState) value, 0, null, null, null, null, null, false, false, null, 503))) {
                    }
                    // The fragment is dismissed only after the activity has been started and the
                    // state has been updated.
                    creationDetailFragment.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                if (str != null) {
                    String string = str;
                    // Only these two keys are replaced by their string resources; any other text
                    // is shown as given. For example, "action_not_available" becomes the resource
                    // text, while "Timeout" appears unchanged.
                    if (str.equals("action_not_available_nsfw")) {
                        string = creationDetailFragment.getString(R.string.action_not_available_nsfw);
                    } else if (str.equals("action_not_available")) {
                        string = creationDetailFragment.getString(R.string.action_not_available);
                    }
                    ViewBindingHolder2 viewBindingHolder2 = creationDetailFragment.binding;
                    // Throws NullPointerException if the binding is null at the time of the
                    // callback.
                    viewBindingHolder2.getClass();
                    NestedScrollView nestedScrollView = (NestedScrollView) viewBindingHolder2.root;
                    ViewExtensionsKt.showSnackbar(nestedScrollView, string, null, null, null, 30);
                    // Atomically updates the UI state, resetting one of its fields.
                    MutableStateFlow stateFlow = creationDetailFragment.getViewModel().state;
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            CreationDetailViewModel.UiState.copy((CreationDetailViewModel.UiState) value, 0, null, null, null, null, null, false, false, null, 255))) {
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                ((CompositeAdapter) creationDetailFragment.adapter.getValue()).submitList((List) obj);
                return Unit.INSTANCE;
        }
    }
}
