/*
 * Handles a click on the projects sheet in one of two modes fixed at construction. With createMode
 * set, it opens a project-creation sheet set up for a new item that is not a folder and has no
 * parent. Otherwise it opens the premium upsell sheet, tagged with the locked-create screen. Both
 * sheets are shown on the host's parent fragment manager, so the host must still be attached when
 * the click arrives.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

public final class CreateOrPremiumClickListener implements View.OnClickListener {
    public final boolean createMode;
    public final ProjectsBottomSheetFragment host;

    public CreateOrPremiumClickListener(boolean createMode, ProjectsBottomSheetFragment host) {
        this.createMode = createMode;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        ProjectsBottomSheetFragment host = this.host;
        if (this.createMode) {
            CreateProjectBottomSheet create = new CreateProjectBottomSheet();
            Bundle bundle = new Bundle();
            // Not edit mode and a null parent reference make the sheet create rather than rename.
            bundle.putBoolean("freepik:isEditMode", false);
            bundle.putString("freepik:parentReference", null);
            bundle.putBoolean("freepik:isFolder", false);
            create.setArguments(bundle);
            // The name typed in the sheet makes the project, at the top level, through the picker's view model.
            create.setOnCreate(name -> {
                host.getViewModel().dispatch(new ProjectsBottomSheetViewModel.Event.CreateProject(name));
                // The callback is a Kotlin function type, so it must return Unit.
                return Unit.INSTANCE;
            });
            create.show(host.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
            // Returning here keeps the premium sheet from also opening.
            return;
        }
        FragmentManager parentFragmentManager = host.getParentFragmentManager();
        GoPremiumFragment goPremiumFragment = new GoPremiumFragment();
        goPremiumFragment.setArguments(BundleBuilder.bundleOf(new Pair2[]{new Pair2("freepik:type", 3), new Pair2("freepik:screen", "projects_create_locked")}));
        goPremiumFragment.show(parentFragmentManager, "GoPremiumFragment");
    }
}
