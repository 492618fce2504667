/*
 * Implements several callbacks of MyCreationImageDetailFragment in one class, with the kind byte
 * choosing the behaviour for each instance. Kind 0 pushes a status into the status view. Kind 1
 * opens a tiles bottom sheet and updates the view model state. Kind 2 sets an activity result and
 * updates the state. Kind 3 opens a tags picker, and any other kind dispatches result events to
 * the view model. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltarel.freepik.core.platform.views.GenerationStatus;
import com.daltarel.freepik.core.platform.views.GenerationStatusView;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailContract.CreationDetailEvent;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailContract.CreationDetailState;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MyCreationsCallback implements OneArgFunction {

    /**
     * Fixed at construction; 0 to 3 pick their own branch and any other value falls to the default
     * branch.
     */
    public final byte kind;
    public final MyCreationImageDetailFragment fragment;

    public MyCreationsCallback(MyCreationImageDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        byte kind = this.kind;
        MyCreationImageDetailFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                GenerationStatus status = (GenerationStatus) p0;
                DetailScreenBinding binding = fragment.binding;
                ((GenerationStatusView) ((StatusBinding) binding.viewBinding).statusView).setStatus(status);
                return Unit.INSTANCE;
            }
            case 1: {
                List tiles = (List) p0;
                // When the list is null or the child manager has already saved state, nothing
                // happens at all; showing a sheet after state is saved would throw
                // IllegalStateException.
                if (tiles != null && !fragment.getChildFragmentManager().isStateSaved()) {
                    // The tag lookup stops a second sheet from stacking on an open one, but the
                    // state update below still runs in that case.
                    if (fragment.getChildFragmentManager().findFragmentByTag("MagnificDraftTilesBottomSheet") == null) {
                        EditorFragment sheet = new EditorFragment();
                        Pair[] args = new Pair[1];
                        // Copies the list so the sheet's arguments never share the caller's list
                        // instance.
                        ArrayList tilesCopy = new ArrayList<>(tiles);
                        args[0] = new Pair<>("tiles_param", tilesCopy);
                        sheet.setArguments(BundleUtils.bundleOf(args));
                        sheet.show(fragment.getChildFragmentManager(), "MagnificDraftTilesBottomSheet");
                    }

                    MutableStateFlow state = fragment.getViewModel().state;
                    Object value;
                    // Retry until the state update is applied atomically.
                    while (!state.compareAndSet(value = state.getValue(),
                            CreationDetailState.copy$default((CreationDetailState) value,
                            null, null, null, false, false, false, false, false, false, null, false, false, null,
                            null, false, null, false, null, false, null, false, null, null, null, null, null, null,
                            false, false, null, Integer.MAX_VALUE, 1))) {}
                }

                return Unit.INSTANCE;
            }
            case 2:
                // A false value does nothing; a null value would throw NullPointerException when
                // unboxed.
                if ((Boolean) p0) {
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    // Sets RESULT_OK with a boolean extra on the host activity, so whichever
                    // activity started it receives that extra when this one finishes.
                    activity.setResult(Activity.RESULT_OK, intent);

                    MutableStateFlow state = fragment.getViewModel().state;
                    Object value;
                    // Retry until the state update is applied atomically.
                    while (!state.compareAndSet(value = state.getValue(),
                            CreationDetailState.copy$default((CreationDetailState) value,
                            null, null, null, false, false, false, false, false, false, null, false, false, null, null,
                            false, null, false, null, false, null, false, null, null, null, null, null, null, false,
                            false, null, -524289, 1))) {}
                }

                return Unit.INSTANCE;
            case 3: {
                TagsPickerRequest request = (TagsPickerRequest) p0;
                String folderReference = request.folderReference;
                long creationId = request.creationId;
                // Tags come from the current uiState snapshot and are copied into an ArrayList,
                // since putParcelableArrayList takes an ArrayList whose elements must be
                // Parcelable.
                List tags = ((CreationDetailState) fragment.getViewModel().uiState.flow.getValue()).tags;

                TagsPickerFragment sheet = new TagsPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("freepik:folder_reference", folderReference);
                bundle.putLong("freepik:creation_id", creationId);
                bundle.putParcelableArrayList("freepik:current_tags", new ArrayList<>(tags));
                sheet.setArguments(bundle);
                // Unlike kind 1, there is no saved-state or duplicate-tag check, so each call
                // shows another picker.
                sheet.show(fragment.getChildFragmentManager(), "TagsPickerBottomSheet");
                return Unit.INSTANCE;
            }
            default: {
                boolean favorite = (Boolean) (p0);

                // ResultReceived is always dispatched first; ResultDeclined follows only when the
                // value is false.
                fragment.getViewModel().dispatch((CreationDetailEvent) CreationDetailEvent.ResultReceived.INSTANCE);
                if (!favorite) {
                    fragment.getViewModel().dispatch((CreationDetailEvent) CreationDetailEvent.ResultDeclined.INSTANCE);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
