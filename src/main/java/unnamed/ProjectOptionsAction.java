/*
 * Handles project-sheet events for ProjectsBottomSheetFragment, with the kind byte fixed at
 * construction choosing the branch. Kind 0 opens the options sheet for a tapped folder, then
 * updates the view model's state flow. Any other kind reacts to a boolean permission result. Every
 * path returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProjectOptionsAction implements Function1 {
    public final byte kind;
    public final ProjectsBottomSheetFragment fragment;

    public ProjectOptionsAction(ProjectsBottomSheetFragment projectsBottomSheetFragment, byte b) {
        this.kind = b;
        this.fragment = projectsBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        ProjectsBottomSheetFragment projectsBottomSheetFragment = this.fragment;
        switch (b) {
            case 0:
                FolderView folderView = (FolderView) obj;
                // A null folder does nothing. Permissions come from the state holder's current
                // value, and getClass() throws on null before any sheet is built.
                if (folderView != null) {
                    ProjectPermissions projectPermissions = ((ProjectsBottomSheetViewModel.State) projectsBottomSheetFragment.getViewModel().stateHolder.flow.getValue()).permissions;
                    projectPermissions.getClass();
                    ProjectOptionsBottomSheetFragment projectOptionsBottomSheetFragment = new ProjectOptionsBottomSheetFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("freepik:folder", folderView);
                    bundle.putParcelable("freepik:permissions", projectPermissions);
                    bundle.putBoolean("freepik:isSharedWithMe", false);
                    projectOptionsBottomSheetFragment.setArguments(bundle);
                    // Each action callback captures this fragment and the folder; its byte picks
                    // the branch inside that action class.
                    projectOptionsBottomSheetFragment.onRenameClick = new DispatchingAction(projectsBottomSheetFragment, folderView, (byte) 20);
                    projectOptionsBottomSheetFragment.onShareClick = new MultiActionLambda(projectsBottomSheetFragment, folderView, (byte) 22);
                    projectOptionsBottomSheetFragment.onDeleteClick = new MultiCaseAction(projectsBottomSheetFragment, folderView, (byte) 7);
                    projectOptionsBottomSheetFragment.show(projectsBottomSheetFragment.getParentFragmentManager(), "ProjectOptionsBottomSheetFragment");
                    MutableStateFlow mutableStateFlow = projectsBottomSheetFragment.getViewModel().stateFlow;
                    Object value;
                    // compareAndSet retries with a fresh value whenever another update lands
                    // between the read and the write, so no concurrent change is overwritten. The
                    // copy arguments, including the last one, decide which state fields are
                    // replaced.
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            ProjectsBottomSheetViewModel.State.copy((ProjectsBottomSheetViewModel.State) value, false, false, null, null, false, null, null, null, null, 767))) {
                    }
                }
                return unit;
            default:
                // Only true triggers onPermissionsChanged; false is ignored.
                if ((Boolean) obj) {
                    projectsBottomSheetFragment.onPermissionsChanged();
                }
                return unit;
        }
    }
}
