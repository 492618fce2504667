/*
 * Maps a single callback type onto five different updates of a folder-content fragment, chosen by
 * kind. The updates are the delete button's state, the loading placeholder, the title, opening a
 * folder, and deleting a creation. Each branch casts its argument to the type that branch expects,
 * so the kind and the argument type must match.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity;
import com.google.android.material.button.MaterialButton;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FolderContentStateConsumer implements Function1 {

    public final byte kind;

    public final FolderContentFragment fragment;

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                int numSelected = (int) p1;
                // The getClass calls here and below act only as null checks, and throw when the
                // binding or argument is missing.
                this.fragment.binding.getClass();
                ((MaterialButton) this.fragment.binding.primaryButton).setEnabled(numSelected > 0);
                this.fragment.binding.getClass();
                Integer count = Integer.valueOf(numSelected);
                ((MaterialButton) this.fragment.binding.primaryButton).setText(
                        numSelected > 0 ? this.fragment.getString(R.string.delete_action_with_count, count) : this.fragment.getString(R.string.delete_action));
                return Unit.INSTANCE;
            }
            case 1: {
                boolean isLoading = (boolean) p1;
                this.fragment.binding.getClass();
                // The loading flag is passed as the invisibility condition of the shimmer view.
                ViewUtils2.setInvisibleIf((ShimmerFrameLayout) ((ShimmerViewBinding) this.fragment.binding.extraView).first, isLoading);
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) p1;
                title.getClass();
                this.fragment.binding.getClass();
                this.fragment.binding.titleView.setText(title);
                return Unit.INSTANCE;
            }
            case 3: {
                FolderView folder = (FolderView) p1;
                folder.getClass();
                FolderContentState state = this.fragment.adapterHelper;
                // Throws if the fragment's adapter helper has not been assigned yet, because its
                // context is needed to build the intent.
                if (state == null) {
                    Intrinsics.throwUninitialized("state");
                    throw null;
                }
                ActivityResultLauncher<Intent> launcher = this.fragment.secondResultLauncher;
                launcher.getClass();
                int requestKey = FolderContentActivity.REQUEST_KEY;
                Context context = state.context;
                context.getClass();
                Intent intent = new Intent(context, FolderContentActivity.class);
                // The folder is stored as an intent extra so the launched activity can read it
                // back, and the result comes back through the fragment's second launcher.
                intent.putExtra("freepik:folder", folder);
                launcher.launch(intent);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 3 treats the argument as a creation and sends a delete
            // event to the view model.
            default: {
                CreationView creation = (CreationView) p1;
                creation.getClass();
                FolderContentViewModel.FolderEvent.DeleteCreation event = new FolderContentViewModel.FolderEvent.DeleteCreation(creation);
                this.fragment.getViewModel().handleEvent(event);
                return Unit.INSTANCE;
            }
        }
    }

    public FolderContentStateConsumer(FolderContentFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
