/*
 * Handles three events from the projects home screen, chosen by the kind byte given at
 * construction. Kind 0 reports an API error with a snackbar and tells the view model, kind 1 opens
 * the screen for a tapped category, and any other kind scrolls the list back to the top and
 * updates the UI state. Every branch acts on the one fragment passed in and returns Unit, and the
 * argument's runtime type must match what the kind expects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProjectsHomeCallback implements Function1<Object, Object> {
    public final byte kind;
    public final ProjectsHomeFragment fragment;

    public ProjectsHomeCallback(ProjectsHomeFragment projectsHomeFragment, byte b) {
        this.kind = b;
        this.fragment = projectsHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ApiError apiError = (ApiError) obj;
                // A null error means there is nothing to report, so no snackbar is shown and the
                // view model is not told.
                if (apiError != null) {
                    String string = this.fragment.getResources().getString(R.string.generic_error_message);
                    GenericViewBinding binding = this.fragment.getBinding();
                    View coordinatorLayout = binding.rootView();
                    ViewExtensionsKt.showSnackbar(coordinatorLayout, string, null, null, null, 30);
                    // The view model clears the error (its SnackBarClosed event) only after the snackbar has been queued.
                    this.fragment.getViewModel().onEvent(ProjectsHomeViewModel.Event.SnackBarClosed.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                CategoryItem categoryItem = (CategoryItem) obj;
                NavigationTarget navigationTarget = categoryItem.getCategory();
                // Trash is the only category that opens its own activity with a plain
                // startActivity. Every other target goes through the fragment's result launcher,
                // so the fragment is handed a result when CreationsSectionActivity ends.
                if (navigationTarget == NavigationTarget.TRASH) {
                    Context requireContext = this.fragment.requireContext();
                    this.fragment.startActivity(new Intent(requireContext, TrashActivity.class));
                } else {
                    ActivityResultLauncher<Intent> activityResultLauncher = this.fragment.getIntentResultLauncher();
                    activityResultLauncher.launch(CreationsSectionActivity.createIntent(this.fragment.requireContext(), navigationTarget));
                }
                return Unit.INSTANCE;
            default:
                // A null argument throws a NullPointerException on unboxing, and false leaves both
                // the list and the state untouched.
                if ((Boolean) obj) {
                    GenericViewBinding binding2 = this.fragment.getBinding();
                    ((RecyclerView) binding2.getFourth()).scrollToPosition(0);
                    MutableStateFlow<ProjectsHomeViewModel.UiState> uiState = this.fragment.getViewModel().getUiState();
                    ProjectsHomeViewModel.UiState value;
                    // This is a compare-and-set loop. It reads the current UiState and builds a
                    // copy whose sixth argument is false, with every other field taken from that
                    // same read. If another writer replaced the value in between, it retries, so
                    // that concurrent update is not overwritten.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.compareAndSet(value, value.copy(value.getSkeleton(), value.getEmptyView(), value.getError(),
                            value.getDataList(), value.isRefreshing(), false, value.getNavigateToAppDetail(), value.getPermissions())));
                }
                return Unit.INSTANCE;
        }
    }
}
