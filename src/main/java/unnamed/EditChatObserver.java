/*
 * Runs one of seven UI reactions for a screen owned by a PopupOwner, chosen by the mode byte fixed
 * at construction, so one class can serve as several observer callbacks. Each invoke call casts
 * its argument to the type its mode expects. It then updates views through the owner's binding,
 * sends an event to the owner's view model, or opens a share sheet or a references popup. The
 * shared state lives on the owner: its binding, list adapter, current popup window, reference
 * adapter and the view model's state flows. Every branch returns Unit.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.NeonChipView;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EditChatObserver implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 5 select the numbered cases, and any other value selects
     * the progress toggle.
     */
    public final byte switching_field;
    public final PopupOwner viewModel;

    public EditChatObserver(PopupOwner popupOwner, byte mode) {
        this.switching_field = mode;
        this.viewModel = popupOwner;
    }

    @Override
    public final Object invoke(Object argument) {
        byte mode = this.switching_field;
        PopupOwner popupOwner = this.viewModel;
        switch (mode) {
            case 0:
                // Mode 0 expects a Boolean and does nothing on false. On true it opens the share
                // sheet when video metadata exists, then updates the UI state even when the
                // metadata is null.
                if (((Boolean) argument).booleanValue()) {
                    ImageMetadata mediaMetadata = popupOwner.getViewModel().videoMetadata;
                    if (mediaMetadata != null) {
                        // The id is creationId when it is set. Otherwise the identifier is parsed:
                        // identifier "42" gives 42, and a null identifier or a null parse result
                        // gives 0.
                        Long creationId = mediaMetadata.getCreationId();
                        long longValue;
                        if (creationId == null) {
                            // Falls back to the numeric identifier, or 0 when there is none.
                            String identifier = mediaMetadata.getIdentifier();
                            Long parsedId = identifier != null ? TemplatesKt.toLongOrNull(identifier) : null;
                            longValue = parsedId == null ? 0L : parsedId.longValue();
                        } else {
                            longValue = creationId.longValue();
                        }
                        EditChatState editChatState = popupOwner.editChatState;
                        // editChatState must be set before this branch runs with metadata present;
                        // otherwise throwUninitialized is called and nothing is shown.
                        if (editChatState == null) {
                            ObjectUtilsKt.throwUninitialized("editChatState");
                            throw null;
                        }
                        Uri sourceUri = mediaMetadata.getSourceUri();
                        Uri preview = mediaMetadata.getPreview();
                        // Both URIs must be non-null, because getClass throws NullPointerException
                        // on null before any sheet is built.
                        sourceUri.getClass();
                        preview.getClass();
                        FragmentManager fragmentManager = editChatState.fragmentManager;
                        // The sheet is skipped when the fragment manager already holds a fragment
                        // with this tag, so repeated true values do not stack duplicate sheets.
                        if (fragmentManager.findFragmentByTag("ShareMediaBottomSheetDialogFragment") == null) {
                            ShareMediaSheet shareMediaSheet = new ShareMediaSheet();
                            Bundle bundle = new Bundle();
                            bundle.putLong("freepik:creation_id", longValue);
                            bundle.putParcelable("freepik:share_uri", sourceUri);
                            bundle.putParcelable("freepik:preview_uri", preview);
                            shareMediaSheet.setArguments(bundle);
                            shareMediaSheet.show(fragmentManager, "ShareMediaBottomSheetDialogFragment");
                        }
                    }
                    // This update runs after the sheet logic. It swaps in a copy of the current
                    // state whose fields are replaced according to the mask passed to
                    // copy$default.
                    MutableStateFlow mutableStateFlow = popupOwner.getViewModel().uiStateFlow;
                    Object value;
                    // Retries until the copied state is stored without a concurrent change.
                    while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                            VideoGenerationViewModel.UiState.copy$default((VideoGenerationViewModel.UiState) value, null, null, null, null, false, null, null, false, 0, false, null,
                            false, false, null, null, null, false, false, null, null, false, null, 16775167))) {
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Mode 1 handles credits. A non-null value shows the credits container and writes
                // the formatted count into the chip. Null hides the container with GONE, so it
                // takes no layout space.
                CreditsLeftView creditsLeftView = (CreditsLeftView) argument;
                if (creditsLeftView != null) {
                    popupOwner.binding.getClass();
                    ViewBindings viewBindings = popupOwner.binding.creditsViews;
                    ((ConstraintLayout) viewBindings.primary).setVisibility(View.VISIBLE);
                    ((NeonChipView) viewBindings.secondary).setText(CreditsFormatter.format(creditsLeftView.credits, false));
                } else {
                    popupOwner.binding.getClass();
                    ((ConstraintLayout) popupOwner.binding.creditsViews.primary).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) argument;
                list.getClass();
                // Mode 2 hands the non-null list to the adapter, with a DispatchRunnable6 in mode
                // 5, built from the same list and owner, as the second argument.
                popupOwner.listAdapter.submitList(list, new DispatchRunnable6(list, popupOwner, (byte) 5));
                return Unit.INSTANCE;
            case 3:
                ImageGeneratedItem imageGeneratedItem = (ImageGeneratedItem) argument;
                imageGeneratedItem.getClass();
                // Mode 3 handles an item tap. An item that is still loading only shows a long
                // toast with the in-progress text; a finished item goes to the view model as a
                // selection event.
                if (imageGeneratedItem.isLoading) {
                    FragmentActivity activity = popupOwner.requireActivity();
                    activity.getClass();
                    String string = popupOwner.getString(R.string.creation_in_progress);
                    string.getClass();
                    ColorResolver.showToast(activity, Toast.LENGTH_LONG, string);
                } else {
                    popupOwner.getViewModel().onEvent(new VideoGenerationViewModel.UiEvent.VideoSelectedEvent(imageGeneratedItem));
                }
                return Unit.INSTANCE;
            case 4:
                ReferenceImageView referenceImageView = (ReferenceImageView) argument;
                referenceImageView.getClass();
                // Mode 4 passes the removed reference on, unchanged, as a removal event.
                popupOwner.getViewModel().onEvent(new VideoGenerationViewModel.UiEvent.ReferenceRemovedEvent(referenceImageView));
                return Unit.INSTANCE;
            case 5:
                ((Integer) argument).getClass();
                // Mode 5 only null-checks its Integer value; its sole job is to open the
                // references popup under the prompt input.
                VoiceChangerBinding voiceChangerBinding = popupOwner.binding;
                voiceChangerBinding.getClass();
                ReferenceEditText referenceEditText = (ReferenceEditText) voiceChangerBinding.promptInput;
                PopupWindow popupWindow = popupOwner.popupWindow;
                // Nothing happens while a popup is already showing or when there are no reference
                // images, so repeated triggers leave the open popup alone.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    List<ReferenceImageView> referenceImages = ((VideoGenerationViewModel.UiState) popupOwner.getViewModel().uiState.flow.getValue()).referenceImages;
                    if (!referenceImages.isEmpty()) {
                        // A popup that still exists but is no longer showing is dismissed before
                        // it is replaced.
                        PopupWindow previousPopup = popupOwner.popupWindow;
                        if (previousPopup != null) {
                            previousPopup.dismiss();
                        }
                        View view = LayoutInflater.from(popupOwner.requireContext()).inflate(R.layout.popup_prompt_references_view, (ViewGroup) null);
                        ReferencesPopupWindow referencesPopup2 = new ReferencesPopupWindow(Objects.requireNonNull(view));
                        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.popupContainer);
                        RecyclerView referencesRecyclerView = (RecyclerView) view.findViewById(R.id.referencesRecyclerView);
                        RecyclerView lorasRecyclerView = (RecyclerView) view.findViewById(R.id.lorasRecyclerView);
                        TextView textView = (TextView) view.findViewById(R.id.noResultsTv);
                        // The popup layout also holds a second list and a no-results text. Both
                        // are hidden so that only reference images appear.
                        lorasRecyclerView.getClass();
                        lorasRecyclerView.setVisibility(View.GONE);
                        // The container height is fixed at 120 dp converted to pixels, so a
                        // display density of 2.0 gives 240 px.
                        frameLayout.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, popupOwner.getResources().getDisplayMetrics());
                        textView.setVisibility(View.GONE);
                        // The owner keeps this popup so the isShowing check above sees it on the
                        // next call. The dismiss listener is attached afterwards.
                        popupOwner.popupWindow = referencesPopup2;
                        referencesPopup2.setOnDismissListener(new PopupDismissListener(popupOwner, (byte) 0));
                        referencesRecyclerView.setVisibility(View.VISIBLE);
                        // Orientation 0 is horizontal, and reverse layout is off, so the images
                        // scroll sideways from the start.
                        referencesRecyclerView.setLayoutManager(new LinearLayoutManager(popupOwner.requireContext(), 0, false));
                        // The click handler given to the adapter holds both the owner and this
                        // popup.
                        MultiActionFunction multiActionFunction = new MultiActionFunction(popupOwner, referencesPopup2, (byte) 1);
                        ReferenceImageAdapter referenceImageAdapter = new ReferenceImageAdapter(referenceImages, multiActionFunction);
                        referencesRecyclerView.setAdapter(referenceImageAdapter);
                        popupOwner.referenceAdapter = referenceImageAdapter;
                        // The popup is shown only after its list, adapter and height are set up.
                        referencesPopup2.showAnchoredTo(referenceEditText);
                    }
                }
                return Unit.INSTANCE;
            default:
                // The default mode toggles progress. True shows the progress view and dims the
                // player to half opacity; false hides the progress view with GONE and restores
                // full opacity.
                boolean booleanValue = ((Boolean) argument).booleanValue();
                VoiceChangerBinding progressBinding = popupOwner.binding;
                if (booleanValue) {
                    progressBinding.getClass();
                    progressBinding.progressView.setVisibility(View.VISIBLE);
                    VoiceChangerBinding playerBinding = popupOwner.binding;
                    playerBinding.getClass();
                    ((PlayerView) playerBinding.playerView).setAlpha(0.5f);
                } else {
                    progressBinding.getClass();
                    progressBinding.progressView.setVisibility(View.GONE);
                    VoiceChangerBinding playerBinding = popupOwner.binding;
                    playerBinding.getClass();
                    ((PlayerView) playerBinding.playerView).setAlpha(1.0f);
                }
                return Unit.INSTANCE;
        }
    }
}
