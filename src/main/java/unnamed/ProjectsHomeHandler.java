/*
 * Routes callbacks from the projects home screen to the fragment, with one behaviour per kind byte
 * chosen at construction. Kinds 0 and default open the video generator or text-to-image screen for
 * a non-null item, after closing the menu options. Kinds 1 and 2 drive the loading shimmer and the
 * pull-to-refresh spinner. Kind 3 submits a list to the adapter, kind 4 opens a folder through the
 * fragment's launcher, and kind 5 hands an open-creation event to the view model. Every branch
 * returns the shared unit result.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;

import java.util.List;

public final class ProjectsHomeHandler implements UnaryFunction {

    public final byte kind;
    public final ProjectsHomeFragment fragment;

    public ProjectsHomeHandler(ProjectsHomeFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object creation) {

        // The argument's type depends on kind, and an argument of the wrong type fails its cast
        // with ClassCastException.
        switch (kind) {
            case 0: {
                CreationDetails creationDetails = (CreationDetails) creation;
                // A null item is ignored, but the unit result is still returned.
                if (creationDetails != null) {
                    fragment.getViewModel().onCloseMenuOptions();
                    int stable = VideoGeneratorActivity.$stable;
                    Context context = fragment.requireContext();
                    // These getClass calls act as null checks and throw NullPointerException
                    // before the value is used.
                    context.getClass();
                    fragment.startActivity(((VideoGeneratorActivity.IntentFactory) null).createConfigIntent(context, creationDetails));
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                // Unboxing a null Boolean here would throw NullPointerException.
                boolean loading = (Boolean) creation;
                StyleSelectBinding binding2 = fragment.binding;
                binding2.getClass();
                // The root of the loading layout binding is the shimmer view that is shown or
                // hidden.
                ViewUtils.setShimmerVisible((ShimmerFrameLayout) ((StyleSelectBinding) binding2.loadingLayout).root, loading);
                return UnitResult.INSTANCE;
            }
            case 2: {
                boolean loading2 = (Boolean) creation;
                StyleSelectBinding binding3 = fragment.binding;
                binding3.getClass();
                ((SwipeRefreshLayout) binding3.refreshLayout).setRefreshing(loading2);
                return UnitResult.INSTANCE;
            }
            case 3: {
                List items = (List) creation;
                items.getClass();
                ((CompositeAdapter) fragment.adapterDelegate.getValue()).submitList(items);
                return UnitResult.INSTANCE;
            }
            case 4: {
                FolderModel folderModel = (FolderModel) creation;
                folderModel.getClass();
                ScreenState3 screenState3 = fragment.state;
                // The fragment's state must be set before a folder callback arrives; otherwise
                // throwUninitialized is called, and the throw null after it ends the branch in
                // case that call returns.
                if (screenState3 == null) {
                    Preconditions2.throwUninitialized("state");
                    throw null;
                }
                IntentLauncher<Intent> folderLauncher = fragment.folderLauncher;
                folderLauncher.getClass();
                int stable = FolderContentActivity.$stable;
                // The intent is built from the context held in state, not from requireContext as
                // in kinds 0 and default.
                Context context = screenState3.context;
                context.getClass();
                Intent intent = new Intent(context, FolderContentActivity.class);
                // The folder model travels to FolderContentActivity as an extra under a fixed key.
                intent.putExtra("freepik:folder", folderModel);
                folderLauncher.launch(intent);
                return UnitResult.INSTANCE;
            }
            case 5: {
                CreationView creationModel = (CreationView) creation;
                creationModel.getClass();
                // Unlike kinds 0 and default, which start activities directly, opening a creation
                // is left to the view model.
                fragment.getViewModel().onEvent(new ProjectsHomeViewModel.Event.OpenCreation(creationModel));
                return UnitResult.INSTANCE;
            }
            default: {
                ImageGeneratorWrapperView imageGeneratorWrapperView = (ImageGeneratorWrapperView) creation;
                if (imageGeneratorWrapperView != null) {
                    fragment.getViewModel().onCloseMenuOptions();
                    int stable = TextToImageActivity.$stable;
                    Context context2 = fragment.requireContext();
                    context2.getClass();
                    fragment.startActivity(TextToImageActivity.IntentBuilder.createGeneratorIntent(context2, imageGeneratorWrapperView));
                }
                return UnitResult.INSTANCE;
            }
        }
    }

}
