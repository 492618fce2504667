/*
 * Callback that picks one of two behaviours by its kind byte; both act on the same detail activity
 * and return Unit. Kind 0 receives a nullable message and shows it in a snackbar on the binding's
 * root layout. Any other kind receives a creation id and first sends a deletion event for it to
 * the view model. It then shows a snackbar with a trash link and an undo action, whose callbacks
 * hold the activity.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationDetailHandler implements Function1 {
    public final byte kind;
    public final CreationDetailActivity activity;

    public CreationDetailHandler(CreationDetailActivity creationDetailActivity, byte kind) {
        this.kind = kind;
        this.activity = creationDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 selects the message path; every other value, not just 1, falls through to the
        // deletion path.
        switch (this.kind) {
            case 0:
                String message = (String) obj;
                // A null message shows nothing, and the call still returns Unit.
                if (message != null) {
                    CreationDetailBinding creationDetailBinding = this.activity.binding;
                    // Calling getClass on the binding and on the layout throws
                    // NullPointerException early if either is null.
                    creationDetailBinding.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) creationDetailBinding.root;
                    constraintLayout.getClass();
                    ViewExtensionsKt.showSnackbar$default(constraintLayout, message, null, null, null, 30);
                } else {
                    int stable = CreationDetailActivity.STABLE;
                }
                return Unit.INSTANCE;
            default:
                // Unboxing fails with ClassCastException for a non-Long argument and with
                // NullPointerException for null.
                final long longValue = ((Long) obj).longValue();
                int stable = CreationDetailActivity.STABLE;
                // The deletion event is dispatched before the snackbar appears, so it does not
                // wait for the user's choice.
                this.activity.getViewModel().onEvent(new CreationDetailViewModel.CreationDetailEvent.CreationDeleted(longValue));
                CreationDetailBinding creationDetailBinding2 = this.activity.binding;
                creationDetailBinding2.getClass();
                ConstraintLayout constraintLayout2 = (ConstraintLayout) creationDetailBinding2.root;
                constraintLayout2.getClass();
                final CreationDetailActivity creationDetailActivity = this.activity;
                String string = creationDetailActivity.getString(R.string.trash_moved_to);
                string.getClass();
                String string2 = creationDetailActivity.getString(R.string.trash);
                string2.getClass();
                String string3 = creationDetailActivity.getString(R.string.undo);
                string3.getClass();
                // The second callback is built with the deleted id and selector 2; the first gets
                // only the activity and selector 0.
                ViewExtensionsKt.showSnackbarWithLink(constraintLayout2, string, string2, string3, new CreationDetailCallback(this.activity, (byte) 0), new ActivityIdCallback(this.activity, longValue, (byte) 2));
                return Unit.INSTANCE;
        }
    }
}
