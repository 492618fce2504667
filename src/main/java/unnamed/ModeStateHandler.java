/*
 * Carries out one of several UI reactions for the creation image detail screen, chosen by the type
 * byte given at construction. Each instance is a one-argument function that receives an observed
 * value. Depending on the branch, it updates views in the fragment's binding, sends events to the
 * view model, opens a picker sheet or rewrites the view model's state flow. Every branch shares
 * the fragment and its binding, so they must still be live when invoke runs. Branch 1 creates
 * another instance of this class, so the result of a state-manager request comes back into the
 * type-12 branch.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ModeStateHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 12 each have their own case, and any other value falls to
     * the default case.
     */
    public final byte type;
    /**
     * Fragment whose binding, view model and state manager every branch reads; nothing here checks
     * it for null.
     */
    public final com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment owner;

    public ModeStateHandler(com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment fragment, byte b) {
        this.type = b;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        // Shared visibility value that starts at View.GONE (8); branches 5, 6 and 7 switch it to
        // View.VISIBLE (0) when their condition holds and then apply it.
        int i = 8;
        MyCreationImageDetailFragment myCreationImageDetailFragment = this.owner;
        switch (b) {
            case 0:
                // The loading overlay's visibility follows the boolean directly.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DetailScreenBinding loadingBinding = myCreationImageDetailFragment.binding;
                loadingBinding.getClass();
                ViewUtils2.setVisible(loadingBinding.loadingView, booleanValue);
                break;
            case 1:
                // Only a true value makes the request; its result goes to a new type-12 handler,
                // which reports PermissionGranted when that result is true and updates the state
                // either way.
                if (((Boolean) obj).booleanValue()) {
                    myCreationImageDetailFragment.getState().request(new ModeStateHandler(myCreationImageDetailFragment, (byte) 12));
                    break;
                }
                break;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    StateHostManager stateHostManager = myCreationImageDetailFragment.getState();
                    // Launches with the source and options held by the state manager, then updates
                    // the view model state.
                    stateHostManager.launcher.launch(stateHostManager.source, stateHostManager.options);
                    MutableStateFlow mutableStateFlow = myCreationImageDetailFragment.getViewModel().mutableState;
                    Object value;
                    // Retry loop: copy$default builds the new state from the value just read, and
                    // compareAndSet stores it only if no other writer changed the flow in between;
                    // otherwise the read and the copy repeat. Branches 4 and 12 use the same
                    // pattern with different masks.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, MyCreationImageDetailViewModel.CreationDetailState.copy$default((MyCreationImageDetailViewModel.CreationDetailState) value, null, null, null, false, false, false, false, false, false, null, false, false, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, false, null, -129, 1)));
                    break;
                }
                break;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                // Nothing changes while the view model reports loading, so an error update that
                // arrives mid-load leaves both layouts as they were.
                if (!myCreationImageDetailFragment.getViewModel().isLoading()) {
                    boolean d = myCreationImageDetailFragment.getViewModel().isGenerationRejected();
                    DetailScreenBinding detailScreenBinding = myCreationImageDetailFragment.binding;
                    // False hides both the error layout and the not-generated layout.
                    if (!booleanValue2) {
                        detailScreenBinding.getClass();
                        ConstraintLayout constraintLayout = (ConstraintLayout) detailScreenBinding.errorLayout;
                        constraintLayout.setVisibility(View.GONE);
                        DetailScreenBinding detailScreenBinding2 = myCreationImageDetailFragment.binding;
                        detailScreenBinding2.getClass();
                        ((ConstraintLayout) detailScreenBinding2.notGeneratedLayout).setVisibility(View.GONE);
                    } else if (d) {
                        // A rejected generation shows the not-generated layout with a message and
                        // hides the error layout, so at most one of the two is visible.
                        detailScreenBinding.getClass();
                        TextView messageView = detailScreenBinding.notGeneratedMessage;
                        Result2 result2 = myCreationImageDetailFragment.getViewModel().currentResult;
                        // The NSFW message is chosen only when a current result exists and is
                        // flagged NSFW; a null result falls back to the other message.
                        messageView.setText(result2 != null && result2.isNsfw ? R.string.image_generator_nwfw_message : R.string.not_generate_but_not_credit_consume);
                        DetailScreenBinding detailScreenBinding3 = myCreationImageDetailFragment.binding;
                        detailScreenBinding3.getClass();
                        ((ConstraintLayout) detailScreenBinding3.notGeneratedLayout).setVisibility(View.VISIBLE);
                        DetailScreenBinding detailScreenBinding4 = myCreationImageDetailFragment.binding;
                        detailScreenBinding4.getClass();
                        ((ConstraintLayout) detailScreenBinding4.errorLayout).setVisibility(View.GONE);
                    } else {
                        // Any other error shows the error layout, hides the not-generated one and
                        // wires the retry button inside it.
                        detailScreenBinding.getClass();
                        ((ConstraintLayout) detailScreenBinding.errorLayout).setVisibility(View.VISIBLE);
                        DetailScreenBinding detailScreenBinding5 = myCreationImageDetailFragment.binding;
                        detailScreenBinding5.getClass();
                        ((ConstraintLayout) detailScreenBinding5.notGeneratedLayout).setVisibility(View.GONE);
                        DetailScreenBinding binding = myCreationImageDetailFragment.binding;
                        binding.getClass();
                        View findViewById = ((ConstraintLayout) binding.errorLayout).findViewById(R.id.retryBtn);
                        MaterialButton materialButton = (MaterialButton) findViewById;
                        // The listener is attached only when the layout holds a view with the
                        // retry id; without one, the error shows with no retry action.
                        if (materialButton != null) {
                            materialButton.setOnClickListener(new CreationsToolbarClickListener(myCreationImageDetailFragment, (byte) 1));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                // A null message does nothing; otherwise the snackbar is shown before the view
                // model state is rewritten with the retry loop.
                if (str != null) {
                    myCreationImageDetailFragment.showSnackbar(str);
                    MutableStateFlow mutableStateFlow2 = myCreationImageDetailFragment.getViewModel().mutableState;
                    Object value2;
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, MyCreationImageDetailViewModel.CreationDetailState.copy$default((MyCreationImageDetailViewModel.CreationDetailState) value2, null, null, null, false, false, false, false, false, false, null, false, false, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, false, null, -1025, 1)));
                }
                return Unit.INSTANCE;
            case 5:
                // The pair's first flag gates the update and the second sets visibility. For
                // example, (true, false) hides the image and caption, (true, true) shows both, and
                // (false, anything) leaves them unchanged.
                Pair2 pair2 = (Pair2) obj;
                boolean booleanValue3 = ((Boolean) pair2.component1()).booleanValue();
                boolean booleanValue4 = ((Boolean) pair2.component2()).booleanValue();
                if (booleanValue3) {
                    if (booleanValue4) {
                        i = 0;
                    }
                    DetailScreenBinding binding2 = myCreationImageDetailFragment.binding;
                    binding2.getClass();
                    binding2.image.setVisibility(i);
                    DetailScreenBinding detailScreenBinding6 = myCreationImageDetailFragment.binding;
                    detailScreenBinding6.getClass();
                    ((MaterialTextView) detailScreenBinding6.imageCaption).setVisibility(i);
                    break;
                }
                break;
            case 6:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                DetailScreenBinding binding3 = myCreationImageDetailFragment.binding;
                binding3.getClass();
                // The compare view's visibility and the compare button's selected state both
                // follow the same flag.
                BeforeAfterCompareView beforeAfterCompareView = (BeforeAfterCompareView) binding3.compareView;
                if (booleanValue5) {
                    i = 0;
                }
                beforeAfterCompareView.setVisibility(i);
                myCreationImageDetailFragment.binding.compareButton.setSelected(booleanValue5);
                // When the flag turns on and the view's o flag is false, n is set and e() is
                // called; turning the flag off only hides the view.
                if (booleanValue5) {
                    DetailScreenBinding detailScreenBinding7 = myCreationImageDetailFragment.binding;
                    detailScreenBinding7.getClass();
                    BeforeAfterCompareView beforeAfterCompareView2 = (BeforeAfterCompareView) detailScreenBinding7.compareView;
                    if (!beforeAfterCompareView2.o) {
                        beforeAfterCompareView2.n = true;
                        beforeAfterCompareView2.e();
                        break;
                    }
                }
                break;
            case 7:
                Long l = (Long) obj;
                DetailScreenBinding detailScreenBinding8 = myCreationImageDetailFragment.binding;
                detailScreenBinding8.getClass();
                View badgeView = detailScreenBinding8.badgeView;
                // The badge shows only for a non-null count above zero; null, 0 or a negative
                // count gives View.GONE.
                if (l != null && l.longValue() > 0) {
                    i = 0;
                }
                badgeView.setVisibility(i);
                break;
            case 8:
                String str2 = (String) obj;
                DetailScreenBinding binding4 = myCreationImageDetailFragment.binding;
                binding4.getClass();
                // Loads into the binding's image view, with the skeleton drawable as the
                // placeholder.
                ImageViewTarget imageViewTarget = new ImageViewTarget(binding4.image);
                imageViewTarget.placeholder(R.drawable.bg_skeleton);
                Unit unit = Unit.INSTANCE;
                String url = null;
                // Null and empty strings both load null; any other string goes through
                // StringTrimmer.trimUrl first.
                if (str2 != null) {
                    String nonEmpty = str2.length() <= 0 ? null : str2;
                    url = nonEmpty != null ? StringTrimmer.trimUrl(nonEmpty) : null;
                }
                imageViewTarget.load(url);
                break;
            case 9:
                Result2 result = (Result2) obj;
                // A null result is ignored; otherwise it is sent to the view model as a
                // ResultSelected event.
                if (result != null) {
                    myCreationImageDetailFragment.getViewModel().onEvent(new MyCreationImageDetailViewModel.CreationDetailEvent.ResultSelected(result));
                    break;
                }
                break;
            case 10:
                StatusPickerRequest request = (StatusPickerRequest) obj;
                request.getClass();
                String str3 = request.folderReference;
                long j = request.creationId;
                // The tags come from the current ui state snapshot and are copied into a new
                // ArrayList, because putParcelableArrayList takes an ArrayList.
                List list = ((MyCreationImageDetailViewModel.CreationDetailState) myCreationImageDetailFragment.getViewModel().uiState.flow.getValue()).tags;
                StatusPickerBottomSheet statusPickerBottomSheet = new StatusPickerBottomSheet();
                Bundle bundle = new Bundle();
                // The sheet receives the folder reference, creation id and tag list only through
                // these bundle keys.
                bundle.putString("freepik:folder_reference", str3);
                bundle.putLong("freepik:creation_id", j);
                bundle.putParcelableArrayList("freepik:current_tags", new ArrayList<>(list));
                statusPickerBottomSheet.setArguments(bundle);
                // The sheet is shown in the fragment's child fragment manager under the tag
                // StatusPickerBottomSheet.
                statusPickerBottomSheet.show(myCreationImageDetailFragment.getChildFragmentManager(), "StatusPickerBottomSheet");
                break;
            case 11:
                String str4 = (String) obj;
                // A null description leaves the text view untouched; otherwise the trimmed text
                // becomes expandable text, with the localized view-more label and a callback bound
                // to the fragment.
                if (str4 != null) {
                    DetailScreenBinding binding5 = myCreationImageDetailFragment.binding;
                    binding5.getClass();
                    TextView descriptionText = binding5.descriptionText;
                    String f = StringTrimmer.trimText(str4);
                    String string = myCreationImageDetailFragment.getString(R.string.view_more);
                    string.getClass();
                    ViewUtils2.setExpandableText(descriptionText, f, string, new ViewMoreCallback(myCreationImageDetailFragment, (byte) 1));
                    break;
                }
                break;
            case 12:
                // PermissionGranted is sent only on true, but the state update below runs for both
                // true and false.
                if (((Boolean) obj).booleanValue()) {
                    myCreationImageDetailFragment.getViewModel().onEvent(MyCreationImageDetailViewModel.CreationDetailEvent.PermissionGranted.INSTANCE);
                }
                MutableStateFlow mutableStateFlow3 = myCreationImageDetailFragment.getViewModel().mutableState;
                Object value3;
                do {
                    value3 = mutableStateFlow3.getValue();
                } while (!mutableStateFlow3.compareAndSet(value3, MyCreationImageDetailViewModel.CreationDetailState.copy$default((MyCreationImageDetailViewModel.CreationDetailState) value3, null, null, null, false, false, false, false, false, false, null, false, false, null, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, false, null, -17, 1)));
                break;
            default:
                // The default case covers every type outside 0 to 12; a true value sends
                // DialogConfirmed, and false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    myCreationImageDetailFragment.getViewModel().onEvent(MyCreationImageDetailViewModel.CreationDetailEvent.DialogConfirmed.INSTANCE);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
