/*
 * Handles three kinds of values for the projects home screen, chosen by the kind byte. A non-null
 * id notifies the view model and opens a detail sheet for it. A Boolean controls the empty-state
 * view's visibility. A selected creation is sent to the view model as an event.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

public final class ProjectsHomeLambda implements ValueFunction {
    public final byte kind;
    public final ProjectsHomeFragment fragment;

    public ProjectsHomeLambda(ProjectsHomeFragment projectsHomeFragment, byte b) {
        kind = b;
        fragment = projectsHomeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String sqid = (String) obj;
                // A null id does nothing; otherwise the view model is notified first, then a new
                // sheet gets the id under arg_sqid and is shown on the parent fragment manager,
                // tagged with its class's simple name.
                if (sqid != null) {
                    fragment.getViewModel().onItemOpened();
                    AppDetailBottomSheet appDetailBottomSheet = new AppDetailBottomSheet();
                    appDetailBottomSheet.setArguments(BundleBuilder.bundleOf(new ValuePair<>("arg_sqid", sqid)));
                    appDetailBottomSheet.show(fragment.getParentFragmentManager(), AppDetailBottomSheet.class.getSimpleName());
                }
                return UnitResult.INSTANCE;
            case 1:
                boolean zBooleanValue = (Boolean) obj;
                PlansBinding plansBinding = fragment.binding;
                // getClass only triggers a NullPointerException when the binding is null.
                plansBinding.getClass();
                DeleteHolder deleteHolder = (DeleteHolder) plansBinding.emptyState;
                // The Boolean is passed straight through as the condition for the empty-state
                // root.
                ViewExtensionsKt.setInvisibleIf(deleteHolder.root, zBooleanValue);
                return UnitResult.INSTANCE;
            default:
                // A value that is not a CreationView fails here with ClassCastException.
                CreationView creation = (CreationView) obj;
                fragment.getViewModel().onEvent(new com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel.Event.CreationSelected(creation));
                return UnitResult.INSTANCE;
        }
    }
}
