/*
 * Callback for CreateProjectBottomSheet whose action depends on caseId. Case 0 shows a validation
 * error from a string resource id and tracks it. Case 1 sends the created folder, with the parent
 * reference from the sheet's arguments, to the parent fragment manager, notifies onProjectCreated,
 * tracks the creation and calls L. Every other case id passes the value to handleAction as a
 * project action.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetErrorCallback implements Function1 {
    public final byte caseId;
    public final CreateProjectBottomSheet sheet;

    public SetErrorCallback(CreateProjectBottomSheet createProjectBottomSheet, byte b) {
        this.caseId = b;
        this.sheet = createProjectBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.caseId;
        CreateProjectBottomSheet createProjectBottomSheet = this.sheet;
        switch (b) {
            case 0: {
                Integer n = (Integer)obj;
                // A null resource id does nothing: the field error is not changed and no event is
                // tracked.
                if (n != null) {
                    int n2 = n.intValue();
                    ProjectFormBinding formBinding = createProjectBottomSheet.styles;
                    // Calling getClass forces a NullPointerException if the form binding is null.
                    formBinding.getClass();
                    ((TextInputLayout)formBinding.inputLayout).setError(createProjectBottomSheet.getString(n2));
                    EventTracker eventTracker = createProjectBottomSheet.getEventTracker();
                    eventTracker.track(ProjectEvents.Analytics.ValidationError.eventName);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FolderView folderView = (FolderView)obj;
                // A null folder skips the whole block, including the tracking event and the L
                // call.
                if (folderView != null) {
                    FragmentManager fragmentManager = createProjectBottomSheet.getParentFragmentManager();
                    Pair2 pair = new Pair2<>("freepik:createdFolder", folderView);
                    BaseBundle bundle = createProjectBottomSheet.getArguments();
                    // The parent reference is null when the sheet has no arguments or the key is
                    // absent.
                    String str = bundle != null ? bundle.getString("freepik:parentReference") : null;
                    // The folder and parent reference are bundled under their result keys and
                    // handed to the manager before the optional callback runs.
                    fragmentManager.f0(BundleBuilder.build(pair, new Pair2<>("freepik:createdParentReference", str)), "freepik:projectCreated");
                    Function1 onProjectCreated = createProjectBottomSheet.onProjectCreated;
                    if (onProjectCreated != null) {
                        onProjectCreated.invoke(folderView);
                    }
                    EventTracker eventTracker = createProjectBottomSheet.getEventTracker();
                    eventTracker.track(ProjectEvents.Analytics.ProjectCreated.eventName);
                    // L is called last, after the result, callback and tracking have all been
                    // handled.
                    createProjectBottomSheet.L();
                }
                return Unit.INSTANCE;
            }
        }
        // Any case id other than 0 or 1 ends here, and a value that is not a ProjectEvents.Action
        // makes this cast throw.
        ProjectEvents.Action action = (ProjectEvents.Action)obj;
        createProjectBottomSheet.handleAction(action);
        return Unit.INSTANCE;
    }
}
