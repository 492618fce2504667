/*
 * One callback type that the trash fragment uses for several observed values, with `kind` deciding
 * how each value is used. Kind 0 switches between the empty view and the list, and kind 1 submits
 * items to the adapter. Kind 2 forwards an item event to the view model. Kind 3 shows a delete
 * confirmation for a pending deletion. Any other kind shows a restore snackbar and rewrites the
 * view state. Every branch returns `UnitValue.INSTANCE`.
 */
package unnamed;

import android.text.SpannableString;

import com.daltarel.freepik.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

public final class TrashStateHandler implements UnaryFunction {
    public final TrashFragment viewModelHolder;
    public final byte kind;

    public TrashStateHandler(TrashFragment trashFragment, byte b) {
        this.kind = b;
        this.viewModelHolder = trashFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        TrashFragment fragment = this.viewModelHolder;
        switch (this.kind) {
            case 0:
                boolean visible = ((Boolean) obj).booleanValue();
                TrashBinding binding = fragment.binding;
                ViewUtils.setVisible(binding.emptyView.root, visible);
                TrashBinding binding2 = fragment.binding;
                // The empty view and the list always get opposite visibility.
                ViewUtils.setVisible(binding2.list, !visible);
                break;
            case 1:
                ((List) obj).getClass();
                com.daltarel.freepik.core.platform.delegateadapter.DelegateListAdapter adapter = fragment.adapter;
                adapter.submitList((List) obj);
                // The fragment is set as listener again after every submitted list.
                adapter.listener = fragment;
                break;
            case 2:
                Event2 event = (Event2) obj;
                event.getClass();
                fragment.getViewModel().onAction(new TrashFragmentViewModel.Action.OnItemEvent(event));
                break;
            case 3:
                TrashFragmentViewModel.PendingDeletion pending = (TrashFragmentViewModel.PendingDeletion) obj;
                // A null pending deletion shows no dialog.
                if (pending != null) {
                    ActionRunnable actionRunnable = new ActionRunnable(Objects.requireNonNull(fragment.requireContext()), R.layout.freepik_custom_dialog_destructive);
                    // The "no" button gets a `SwitchInvoker2` of kind 17 holding the dialog. The
                    // "yes" button gets a `DialogActionListener` carrying the pending item. The
                    // trailing nulls and 192 go to `configure` as they are.
                    ActionRunnable.configure(actionRunnable, new SpannableString(fragment.getString(R.string.trash_confirm_delete_title)), new SpannableString(fragment.getString(R.string.trash_confirm_delete_message)), fragment.getString(R.string.trash_confirm_no), new SwitchInvoker2(fragment, actionRunnable, (byte) 17), fragment.getString(R.string.trash_confirm_yes), new DialogActionListener(pending, fragment, actionRunnable, (byte) 7), null, null, 192);
                    actionRunnable.show();
                    break;
                }
                break;
            default:
                // A false value changes nothing.
                if (((Boolean) obj).booleanValue()) {
                    TrashBinding binding3 = fragment.binding;
                    Snackbar.make(binding3.root, fragment.getString(R.string.trash_restore_success), Snackbar.LENGTH_SHORT).n();
                    ObservableState state = fragment.getViewModel().state;
                    Object value;
                    // The compare-and-set retries until no other update interleaves, and the copy
                    // is rebuilt from the freshly read value on each attempt, so concurrent
                    // changes are not lost.
                    while (!state.compareAndSet(value = state.getValue(), TrashFragmentViewModel.ViewState.copyWith((TrashFragmentViewModel.ViewState) value, false, false, false, null, false, 0, null, false, false, false, null, null, 0, false, false, 32255))) {
                    }
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
