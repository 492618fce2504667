/*
 * Handles two CollectionsFragment events chosen by the kind byte. Kind 0 makes the fragment the
 * adapter's owner once a true value arrives. Any other kind receives an optional ApiError and
 * shows a snackbar with a message matched to the error type. For an unknown error it restarts at
 * SessionActivity in a fresh task, and then it resets the collections UI state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SessionStateHandler implements Function1 {
    public final byte kind;
    public final CollectionsFragment fragment;

    public SessionStateHandler(CollectionsFragment collectionsFragment, byte b) {
        this.kind = b;
        this.fragment = collectionsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        CollectionsFragment collectionsFragment = this.fragment;
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    collectionsFragment.adapter.owner = collectionsFragment;
                }
                return Unit.INSTANCE;
            default:
                ApiError apiError = (ApiError) obj;
                // A null error leaves everything unchanged.
                if (apiError != null) {
                    String str;
                    // Network and provider errors get their own messages, while Unknown and any
                    // other subtype share the unknown-error text.
                    if (apiError instanceof ApiError.Unknown) {
                        str = collectionsFragment.getString(R.string.failure_unknown_error);
                        str.getClass();
                    } else if (apiError instanceof ApiError.NetworkError) {
                        str = collectionsFragment.getString(R.string.failure_network_connection);
                        str.getClass();
                    } else if (apiError instanceof ApiError.ProviderError) {
                        str = collectionsFragment.getString(R.string.failure_server_error);
                        str.getClass();
                    } else {
                        str = collectionsFragment.getString(R.string.failure_unknown_error);
                        str.getClass();
                    }
                    PlansBinding plansBinding = collectionsFragment.binding;
                    plansBinding.getClass();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) plansBinding.root;
                    coordinatorLayout.getClass();
                    PlansBinding plansBinding2 = collectionsFragment.binding;
                    plansBinding2.getClass();
                    CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) plansBinding2.root;
                    coordinatorLayout2.getClass();
                    // The same root view is passed in both view positions.
                    ViewExtensionsKt.showSnackbar(coordinatorLayout2, str, coordinatorLayout, null, null, 28);
                    if (apiError instanceof ApiError.Unknown) {
                        ShareLauncher shareLauncher = collectionsFragment.state;
                        // throwUninitialized always throws, so an unset state stops the handler
                        // here, after the snackbar but before navigation and the state reset.
                        if (shareLauncher == null) {
                            ObjectUtilsKt.throwUninitialized("state");
                            throw null;
                        }
                        AppNavigator appNavigator = shareLauncher.navigator;
                        Context context = shareLauncher.context;
                        appNavigator.getClass();
                        context.getClass();
                        List<String> list = SessionActivity.coverImageUrls;
                        Intent intent = new Intent(context, SessionActivity.class);
                        // CLEAR_TASK together with NEW_TASK finishes the activities of the
                        // existing task, so SessionActivity becomes the only one in it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                    MutableStateFlow uiState = collectionsFragment.getCollectionsViewModel().uiState;
                    Object value;
                    // Compare-and-set loop: copy$default builds the new state from the value just
                    // read, and if another writer changed the flow meanwhile, the compare fails
                    // and the copy is rebuilt from the newer value.
                    while (!uiState.compareAndSet(value = uiState.getValue(), ListViewModel.UiState.copy$default((ListViewModel.UiState) value, null, false, false, false, false, null, 63))) {
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
