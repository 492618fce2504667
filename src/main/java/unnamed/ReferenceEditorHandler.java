/*
 * Single-argument callback that routes observed values from the video generation screen into its
 * views and view model, choosing the handling by a byte tag set at construction. Depending on the
 * tag, it loads a video Uri into the player, opens the edit-model selector, or updates the prompt
 * area for a chosen model. Other tags push references or prompt text, forward removal, text and
 * selector events, or show a message. Several branches then write a modified copy of the view
 * model's mutable state. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ReferenceEditorHandler implements Lambda1 {
    public final byte action;
    public final PopupOwner fragment;

    public ReferenceEditorHandler(PopupOwner popupOwner, byte b) {
        this.action = b;
        this.fragment = popupOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.action;
        PopupOwner popupOwner = this.fragment;
        switch (b) {
            case 0: {
                // A null Uri is ignored.
                Uri uri = (Uri) obj;
                if (uri != null) {
                    String string = uri.toString();
                    string.getClass();
                    // The player flags and the pending video are reset only when the Uri string
                    // differs from the last loaded one. The load coroutine is launched either way,
                    // so a repeated Uri is loaded again without clearing state.
                    if (!ObjectUtilsKt.areEqual(popupOwner.loadedVideoUri, string)) {
                        popupOwner.videoReady = false;
                        popupOwner.videoRendered = false;
                        popupOwner.pendingVideo = null;
                        popupOwner.loadedVideoUri = string;
                    }
                    ViewOwner viewLifecycleOwner = popupOwner.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    TaskLauncher.launch(ArgumentChecks3.lifecycleScope(viewLifecycleOwner), null, null, new LoadVideoInPlayerContinuation(popupOwner, string, null), 3);
                }
                break;
            }
            case 1: {
                // Only a true value acts; the cast unboxes, so a null value throws
                // NullPointerException.
                if ((Boolean) obj) {
                    List models = ((VideoGenerationViewModel.UiState) popupOwner.getViewModel().uiState.state.getValue()).editModels;
                    // The selector sheet is shown only when there are edit models. The list is
                    // copied into an ArrayList because putParcelableArrayList takes that type.
                    if (!models.isEmpty()) {
                        VideoEditModelSelectorFragment videoEditModelSelectorFragment = new VideoEditModelSelectorFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("arg_models", new ArrayList<>(models));
                        videoEditModelSelectorFragment.setArguments(bundle);
                        // This fragment is set as the sheet's listener.
                        videoEditModelSelectorFragment.listener = popupOwner;
                        videoEditModelSelectorFragment.show(popupOwner.getChildFragmentManager(), "VideoEditModelSelectorFragment");
                    }
                    // The state update runs whether or not the sheet was shown. The loop rereads
                    // the current value, builds a copy from it, and retries compareAndSet until no
                    // other write came in between, so a concurrent update is never overwritten.
                    StateCell stateCell = popupOwner.getViewModel().mutableUiState;
                    Object value;
                    // retry until the state update is applied atomically
                    while (!stateCell.compareAndSet(value = stateCell.getValue(),
                            VideoGenerationViewModel.UiState.copyWith((VideoGenerationViewModel.UiState) value, null, null, null, null, false, null, null, false, 0, false, null,
                            false, false, null, null, null, false, false, null, null, false, null, 16515071))) {}
                }
                break;
            }
            case 2: {
                VideoModel model = (VideoModel) obj;
                // A null model is ignored.
                if (model != null) {
                    VoiceChangerBinding voiceChangerBinding = popupOwner.binding;
                    voiceChangerBinding.getClass();
                    voiceChangerBinding.titleText.setText(model.name);
                    VoiceChangerBinding voiceChangerBinding2 = popupOwner.binding;
                    voiceChangerBinding2.getClass();
                    ShapeableImageView referenceIcon = (ShapeableImageView) voiceChangerBinding2.referenceIcon;
                    Collection collection = model.references;
                    // The reference icon is shown only when the model's reference collection is
                    // non-null and non-empty; for example, it is hidden for null or for an empty
                    // list.
                    ViewExtensions.setVisible(referenceIcon, !(collection == null || collection.isEmpty()));
                    boolean z = model.supportsReferences;
                    VoiceChangerBinding voiceChangerBinding3 = popupOwner.binding;
                    // For models that support references, the reference list is made visible. The
                    // prompt input and its container are set to wrap their content (-2 is
                    // WRAP_CONTENT), and the input gets at least two lines.
                    if (z) {
                        voiceChangerBinding3.getClass();
                        ViewExtensions.setVisible((RecyclerView) voiceChangerBinding3.referenceList, true);
                        VoiceChangerBinding voiceChangerBinding4 = popupOwner.binding;
                        voiceChangerBinding4.getClass();
                        ViewGroup.LayoutParams layoutParams = ((ReferenceEditText) voiceChangerBinding4.promptInput).getLayoutParams();
                        layoutParams.getClass();
                        // The cast requires ConstraintLayout parameters on the prompt input; any
                        // other type throws ClassCastException.
                        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                        params.height = -2;
                        VoiceChangerBinding voiceChangerBinding5 = popupOwner.binding;
                        voiceChangerBinding5.getClass();
                        ((ReferenceEditText) voiceChangerBinding5.promptInput).setLayoutParams(params);
                        VoiceChangerBinding voiceChangerBinding6 = popupOwner.binding;
                        voiceChangerBinding6.getClass();
                        ((ReferenceEditText) voiceChangerBinding6.promptInput).setMinLines(2);
                        VoiceChangerBinding voiceChangerBinding7 = popupOwner.binding;
                        voiceChangerBinding7.getClass();
                        ViewGroup.LayoutParams layoutParams2 = voiceChangerBinding7.promptContainer.getLayoutParams();
                        layoutParams2.height = -2;
                        VoiceChangerBinding voiceChangerBinding8 = popupOwner.binding;
                        voiceChangerBinding8.getClass();
                        voiceChangerBinding8.promptContainer.setLayoutParams(layoutParams2);
                    } else {
                        voiceChangerBinding3.getClass();
                        // Otherwise, a runnable built from the fragment with tag 27 is posted to
                        // the container, so it runs later on the container's thread rather than
                        // within this call.
                        voiceChangerBinding3.promptContainer.post(new CreationsDiffCallback(popupOwner, (byte) 27));
                    }
                }
                break;
            }
            case 3: {
                List list = (List) obj;
                // The reference list must not be null, because getClass() throws before the input
                // is touched.
                list.getClass();
                VoiceChangerBinding voiceChangerBinding9 = popupOwner.binding;
                voiceChangerBinding9.getClass();
                ((ReferenceEditText) voiceChangerBinding9.promptInput).setReferences(list);
                break;
            }
            case 4: {
                ReferenceImageView referenceImageView = (ReferenceImageView) obj;
                // A null reference throws here before any event is sent.
                referenceImageView.getClass();
                popupOwner.getViewModel().onEvent(new VideoGenerationViewModel.UiEvent.ReferenceRemovedEvent(referenceImageView));
                break;
            }
            case 5: {
                String string2 = (String) obj;
                // Null text is ignored. Otherwise the input is filled via setTextWithoutCallback,
                // and the state is then updated with the same retry loop as above.
                if (string2 != null) {
                    VoiceChangerBinding voiceChangerBinding10 = popupOwner.binding;
                    voiceChangerBinding10.getClass();
                    ((ReferenceEditText) voiceChangerBinding10.promptInput).setTextWithoutCallback(string2);
                    StateCell stateCell2 = popupOwner.getViewModel().mutableUiState;
                    Object value2;
                    // retry until the state update is applied atomically
                    while (!stateCell2.compareAndSet(value2 = stateCell2.getValue(),
                            VideoGenerationViewModel.UiState.copyWith((VideoGenerationViewModel.UiState) value2, null, null, null, null, false, null, null, false, 0, false, null,
                            false, false, null, null, null, false, false, null, null, false, null, 14680063))) {}
                }
                break;
            }
            case 6: {
                String string3 = (String) obj;
                // Null text throws here.
                string3.getClass();
                popupOwner.getViewModel().onEvent(new VideoGenerationViewModel.UiEvent.PromptTextChangedEvent(string3));
                break;
            }
            case 7: {
                ImageMetadata imageMetadata = (ImageMetadata) obj;
                // A non-null metadata value is sent as a selection event, while null is reported
                // as VideoSelectorDismissedEvent.
                if (imageMetadata != null) {
                    popupOwner.getViewModel().onEvent(new VideoGenerationViewModel.UiEvent.VideoFromSelectorSelectedEvent(imageMetadata));
                } else {
                    popupOwner.getViewModel().onEvent(VideoGenerationViewModel.UiEvent.VideoSelectorDismissedEvent.INSTANCE);
                }
                break;
            }
            // This branch handles tag 8 and any other unlisted tag. A non-null string is shown as
            // a message on the root layout, then the state is updated with the same retry loop,
            // and null is ignored.
            default: {
                String string4 = (String) obj;
                if (string4 != null) {
                    VoiceChangerBinding voiceChangerBinding11 = popupOwner.binding;
                    voiceChangerBinding11.getClass();
                    ConstraintLayout constraintLayout = voiceChangerBinding11.rootLayout;
                    constraintLayout.getClass();
                    ViewExtensions.showMessage(constraintLayout, string4, null, null, null, 30);
                    StateCell stateCell3 = popupOwner.getViewModel().mutableUiState;
                    Object value3;
                    // retry until the state update is applied atomically
                    while (!stateCell3.compareAndSet(value3 = stateCell3.getValue(),
                            VideoGenerationViewModel.UiState.copyWith((VideoGenerationViewModel.UiState) value3, null, null, null, null, false, null, null, false, 0, false, null,
                            false, false, null, null, null, false, false, null, null, false, null, 16777151))) {}
                }
                break;
            }
        }
        return UnitResult.INSTANCE;
    }
}
