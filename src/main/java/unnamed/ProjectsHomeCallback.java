package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import kotlin.Unit;

/**
 * The kind chooses the behaviour: 0 reports an error, 1 opens a tapped category, and any other
 * value reacts to a boolean signal.
 */
public final class ProjectsHomeCallback implements g55 {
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
                // A null error means there is nothing to report, so no snackbar is shown and no
                // Error event is sent.
                if (apiError != null) {
                    String string = this.fragment.getResources().getString(R.string.generic_error_message);
                    PlansBinding binding = this.fragment.binding;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) binding.coordinatorLayout;
                    ViewExtensionsKt.showSnackbar$default(coordinatorLayout, string, null, null, null, 30);
                    // The view model hears of the error only after the snackbar has been queued.
                    this.fragment.getViewModel().sendEvent(ProjectsHomeViewModel.Event.Error.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                CategoryItem categoryItem = (CategoryItem) obj;
                NavigationTarget navigationTarget = categoryItem.category;
                // Trash opens as a plain activity. Every other category goes through
                // intentResultLauncher, so the fragment gets the result back.
                if (navigationTarget == NavigationTarget.TRASH) {
                    Context requireContext = this.fragment.requireContext();
                    this.fragment.startActivity(new Intent(requireContext, TrashActivity.class));
                } else {
                    ScreenState3 screenState3 = this.fragment.state;
                    // state must be set before a non-trash category can be opened. Otherwise
                    // throwUninitialized reports the field by name.
                    if (screenState3 == null) {
                        ObjectUtilsKt.throwUninitialized("state");
                        throw null;
                    }
                    s6<Intent> activityResultLauncher = this.fragment.intentResultLauncher;
                    AppNavigator appNavigator = screenState3.navigator;
                    Context context = screenState3.context;
                    // This throws NullPointerException here if navigator is null, before anything
                    // is launched.
                    appNavigator.getClass();
                    activityResultLauncher.a(CreationsSectionActivity.Companion.intent(context, navigationTarget));
                }
                return Unit.INSTANCE;
            default:
                // Only true acts. The list scrolls to the top before the flag is cleared.
                if ((Boolean) obj) {
                    PlansBinding binding2 = this.fragment.binding;
                    ((RecyclerView) binding2.recyclerView).j0(0);
                    lcb uiState = this.fragment.getViewModel().uiState;
                    Object value;
                    // This is a compare-and-set retry: if another writer changes the state between
                    // read and write, the copy is rebuilt from the newer value, so no update is
                    // lost.
                    do {
                        value = uiState.getValue();
                    } while (!uiState.f(value, ProjectsHomeViewModel.ProjectsHomeUiState.copy$default((ProjectsHomeViewModel.ProjectsHomeUiState) value, false, false, null, null, false, false, null, null, null, null, 991)));
                }
                return Unit.INSTANCE;
        }
    }
}
