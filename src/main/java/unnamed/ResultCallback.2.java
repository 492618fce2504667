/*
 * Routes callbacks from a content fragment into its view model and UI, choosing the action by the
 * byte code given at construction. Code 0 sends an ItemSelected action, and any code other than 0,
 * 1 or 2 sends an ItemOpened action. Code 2 shows a generic error snackbar and forwards a non-null
 * error. Code 1 reacts to a Boolean outcome and then resets the shared UI state. Every branch
 * returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.R;

import java.util.Collection;

public final class ResultCallback implements OneArgFunction {
    public final byte type;
    public final ContentFragment fragment;

    public ResultCallback(ContentFragment fragment, byte b) {
        this.type = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        ContentFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ContentItem selectedItem = (ContentItem) obj;
                fragment.getViewModel().send(new ContentViewModel.Action.ItemSelected(selectedItem));
                return UnitValue.INSTANCE;
            case 1:
                // obj must be a non-null Boolean. True reports RESULT_OK with the update extra to
                // the activity's caller, and false skips straight to the state reset below.
                if ((Boolean) obj) {
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    UnitValue unit = UnitValue.INSTANCE;
                    activity.setResult(Activity.RESULT_OK, intent);
                    // The selected items are read before the reset below replaces them, so the
                    // undo action built with this collection still holds them. With no selection,
                    // no snackbar is shown.
                    Collection collection = ((ContentViewModel.UiState) fragment.getViewModel().state.flow.getValue()).selectedItems;
                    if (!collection.isEmpty()) {
                        BindingHolder bindingHolder = fragment.binding;
                        // getClass() fails fast with NullPointerException when binding is null.
                        bindingHolder.getClass();
                        CoordinatorLayout rootView = bindingHolder.rootView;
                        String string = fragment.getString(R.string.trash_moved_to);
                        String string2 = fragment.getString(R.string.trash);
                        String string3 = fragment.getString(R.string.undo);
                        ViewUtils.showSnackbar(rootView, string, string2, string3, new MultiTask(fragment, (byte) 19), new ActionLambda(fragment, collection, (byte) 12));
                    }
                }
                StateCell stateCell = fragment.getViewModel().uiState;
                Object value;
                // Retries until compareAndSet succeeds, so an update made by another thread
                // between getValue and the swap is not lost. The copy puts EmptyItems into one
                // field, and the trailing mask chooses which copy$default arguments take effect.
                do {
                    value = stateCell.getValue();
                } while (!stateCell.compareAndSet(value, ContentViewModel.UiState.copy$default((ContentViewModel.UiState) value, false, false, false, null, false, EmptyItems.INSTANCE, null, false, 0, 0, null, null, null, null, false, false, null, null, null, 524239)));
                return UnitValue.INSTANCE;
            case 2:
                ErrorInfo error = (ErrorInfo) obj;
                // A null error leaves the branch with nothing shown or sent.
                if (error != null) {
                    String string4 = fragment.getResources().getString(R.string.generic_error_message);
                    BindingHolder bindingHolder3 = fragment.binding;
                    bindingHolder3.getClass();
                    ViewUtils.showSnackbar$default(bindingHolder3.rootView, string4, null, null, null, 30);
                    fragment.getViewModel().send(new ContentViewModel.Action.ShowError(error));
                }
                return UnitValue.INSTANCE;
            default:
                ContentItem openedItem = (ContentItem) obj;
                fragment.getViewModel().send(new ContentViewModel.Action.ItemOpened(openedItem));
                return UnitValue.INSTANCE;
        }
    }
}
