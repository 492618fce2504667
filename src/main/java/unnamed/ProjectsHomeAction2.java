/*
 * Dispatches on actionId to update ProjectsHomeFragment. Id 0 toggles the loading overlay. Id 1
 * shows an error message and asks the view model to reload. Id 2 opens FolderContentActivity
 * through the fragment's folder launcher. Any other id starts the text-to-image screen for a
 * non-null option state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeContract;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import kotlin.Unit;

/**
 * Callback on ProjectsHomeFragment; actionId picks the branch and every branch returns Unit.INSTANCE.
 */
public final class ProjectsHomeAction2 implements mg5 {
    /**
     * 0, 1 and 2 select branches; any other value runs default.
     */
    public final byte actionId;
    public final ProjectsHomeFragment fragment;

    public ProjectsHomeAction2(ProjectsHomeFragment projectsHomeFragment, byte b) {
        this.actionId = b;
        this.fragment = projectsHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.actionId;
        ProjectsHomeFragment projectsHomeFragment = this.fragment;
        switch (b) {
            case 0:
                // The Boolean goes straight to ViewUtils2.setVisible for the loading screen root.
                boolean visible = ((Boolean) obj).booleanValue();
                FragmentProjectsHomeBinding binding = projectsHomeFragment.binding;
                ViewUtils2.setVisible(((LoadingScreenBinding) binding.loadingScreen).root, visible);
                break;
            case 1:
                // A null error is ignored; only a non-null ApiError leads to the message.
                if (((ApiError) obj) != null) {
                    String string = projectsHomeFragment.getResources().getString(R.string.generic_error_message);
                    FragmentProjectsHomeBinding binding2 = projectsHomeFragment.binding;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) binding2.root;
                    // The generic error string is shown on the binding's CoordinatorLayout root.
                    ViewUtils2.showMessage(coordinatorLayout, string, null, null, null, 30);
                    projectsHomeFragment.getViewModel().reload(((ProjectsHomeContract.Section.Entry) null).value);
                }
                break;
            case 2:
                ProjectInfo projectInfo = (ProjectInfo) obj;
                ProjectsHomeState state = projectsHomeFragment.state;
                // state must be set before this branch runs. If it is null, l87.g is called with
                // the field name, and throw null raises NullPointerException should that call
                // return.
                if (state == null) {
                    l87.g("state");
                    throw null;
                }
                x6<Intent> launcher = projectsHomeFragment.folderLauncher;
                int folderStableFlags = FolderContentActivity.stableFlags;
                Context context = state.context;
                // The intent is built on state.context, not the fragment's own context, and
                // carries the ProjectInfo as an extra.
                Intent intent = new Intent(context, FolderContentActivity.class);
                intent.putExtra("freepik:folder", projectInfo);
                launcher.a(intent);
                break;
            default:
                ImageOptionsState imageOptionsState = (ImageOptionsState) obj;
                // A null state does nothing. Otherwise consumeEvent runs before the activity
                // starts. requireContext throws IllegalStateException if the fragment is not
                // attached.
                if (imageOptionsState != null) {
                    projectsHomeFragment.getViewModel().consumeEvent();
                    int textToImageStableFlags = TextToImageActivity.stableFlags;
                    Context requiredContext = projectsHomeFragment.requireContext();
                    projectsHomeFragment.startActivity(TextToImageActivity.Companion.createIntent(requiredContext, imageOptionsState));
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
