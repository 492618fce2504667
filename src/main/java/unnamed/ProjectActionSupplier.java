package unnamed;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * It's a function object.
 *
 * <p>It's from the {@link Function0} interface.
 */
public final class ProjectActionSupplier implements Function0 {
  /** The kind of the action. */
  public final byte kind;
  /** The project container. */
  public final FolderContentFragment fragment;
  /** The project that was clicked. */
  public final FolderView project;

  /**
   * @param fragment The fragment that shows the sheet or dialog.
   * @param project The project that is being clicked.
   */
  public ProjectActionSupplier(FolderContentFragment fragment, FolderView project, byte kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.project = project;
  }

  /** Runs the rename or the delete action for the project. */
  @Override
  public final Object invoke() {
    // Kind 0 opens the rename sheet. Any other kind opens the delete dialog.
    switch (kind) {
      case 0:
        return showRenameSheet(project, fragment);
      default:
        return showDeleteDialog(fragment, project);
    }
  }

  /**
   * "Rename the project".
   *
   * @param project The project to rename.
   * @param fragment The fragment that contains the project fragment.
   * @return Unit.INSTANCE
   */
  private static Unit showRenameSheet(FolderView project, FolderContentFragment fragment) {
    String reference = project.reference;
    String name = project.name;
    CreateProjectBottomSheet projectBottomSheetFragment = new CreateProjectBottomSheet();
    Bundle arguments = new Bundle();
    // These argument keys must match the ones the sheet reads. Edit mode opens with the folder's
    // reference and name prefilled.
    arguments.putBoolean("freepik:isEditMode", true);
    arguments.putString("freepik:projectReference", reference);
    arguments.putString("freepik:projectName", name);
    arguments.putBoolean("freepik:isFolder", true);
    projectBottomSheetFragment.setArguments(arguments);
    // The callback is held in a field, not in the arguments Bundle, so a sheet the system
    // recreates from saved state starts without it.
    projectBottomSheetFragment.callback = new ProjectSheetCallback(fragment, projectBottomSheetFragment, (byte) 1);
    projectBottomSheetFragment.show(fragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
    return Unit.INSTANCE;
  }

  /**
   * It's a dialog that asks the user to confirm the deletion of a project.
   *
   * @param fragment The parent fragment.
   * @param project The project to be deleted.
   * @return Unit.INSTANCE
   */
  private static Unit showDeleteDialog(FolderContentFragment fragment, FolderView project) {
    // hasContent is true when the folder holds any file or subfolder. For example, 0 files and 2
    // folders give true, and 0 and 0 give false.
    boolean z = project.totalFiles > 0 || project.totalFolders > 0;
    DeleteConfirmationDialogFragment deleteConfirmationDialogFragment = new DeleteConfirmationDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("freepik:folder", project);
    bundle.putBoolean("freepik:isFolder", true);
    bundle.putBoolean("freepik:hasContent", z);
    deleteConfirmationDialogFragment.setArguments(bundle);
    // The confirmation action is likewise kept in a field rather than in the Bundle.
    deleteConfirmationDialogFragment.onDeleteConfirmed =
        new ActionDispatcher3(
            fragment,
            deleteConfirmationDialogFragment,
            (byte) 29);
    deleteConfirmationDialogFragment.show(fragment.getParentFragmentManager(), "DeleteProjectDialogFragment");
    return Unit.INSTANCE;
  }
}
