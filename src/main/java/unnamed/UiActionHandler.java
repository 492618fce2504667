/*
 * Bundles six callbacks for a MyCreationVideoDetailFragment into one Function1, selected by kind.
 * Kinds 0 to 3 take a Boolean: kind 0 previews the current creation and updates the UiState, kind
 * 1 switches the loading shimmer, kind 2 passes loading visibility through, and kind 3 marks the
 * activity result for an update. Kind 4 opens a tag picker for a creation. Any other kind opens a
 * media or audio reference, or shows a snackbar when the reference is unavailable. A null Boolean
 * throws NullPointerException when it is unboxed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UiActionHandler implements Function1 {
    /**
     * Picks the branch in invoke: 0 to 4, or any other value for the reference handler.
     */
    public final byte kind;
    public final MyCreationVideoDetailFragment fragment;

    public UiActionHandler(MyCreationVideoDetailFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        MyCreationVideoDetailFragment myCreationVideoDetailFragment = this.fragment;
        switch (kind) {
            case 0:
                // Only true does anything; false returns without previewing or writing state.
                if (((Boolean) obj).booleanValue()) {
                    CreationVideoDetailView creationVideoDetailView = myCreationVideoDetailFragment.getViewModel().creation;
                    // When no creation is loaded, the preview is skipped but the state is still
                    // updated below.
                    if (creationVideoDetailView != null) {
                        myCreationVideoDetailFragment.getState().showPreview(creationVideoDetailView.creationId, Uri.parse(creationVideoDetailView.url), Uri.parse(creationVideoDetailView.preview));
                    }
                    // Retries until compareAndSet succeeds against the value just read, so
                    // concurrent state changes are not lost.
                    MutableStateFlow stateFlow = myCreationVideoDetailFragment.getViewModel().stateFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, CreationVideoDetailFragmentViewModel.UiState.copy$default((CreationVideoDetailFragmentViewModel.UiState) value, null, null, null, null, null, false, false, false, null, false, false, null, false, null, false, null, false, null, false, null, null, null, null, null, 67108735)));
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CreationDetailBinding binding = myCreationVideoDetailFragment.binding;
                // True shows the shimmer and hides the error, badge, header and thumbnail; false
                // only hides the shimmer and does not show those views again.
                if (booleanValue) {
                    // The binding is read again and checked for null before each view, so a
                    // missing binding skips that view instead of throwing.
                    if (binding != null) {
                        ShimmerLayoutBinding shimmerBinding = (ShimmerLayoutBinding) binding.shimmerLayout;
                        shimmerBinding.container.setVisibility(View.VISIBLE);
                    }
                    myCreationVideoDetailFragment.setErrorVisible(false);
                    CreationDetailBinding binding2 = myCreationVideoDetailFragment.binding;
                    if (binding2 != null) {
                        binding2.badgeView.setVisibility(View.GONE);
                    }
                    CreationDetailBinding binding3 = myCreationVideoDetailFragment.binding;
                    if (binding3 != null) {
                        HeaderLayoutBinding headerBinding = (HeaderLayoutBinding) binding3.headerLayout;
                        headerBinding.layout.setVisibility(View.GONE);
                    }
                    CreationDetailBinding binding4 = myCreationVideoDetailFragment.binding;
                    if (binding4 != null) {
                        ConstraintLayoutBinding constraintLayoutBinding = (ConstraintLayoutBinding) binding4.thumbnailView;
                        constraintLayoutBinding.rootView.setVisibility(View.GONE);
                    }
                } else if (binding != null) {
                    ShimmerLayoutBinding shimmerBinding = (ShimmerLayoutBinding) binding.shimmerLayout;
                    shimmerBinding.container.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 2:
                myCreationVideoDetailFragment.setLoadingVisible(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    Activity activity = myCreationVideoDetailFragment.requireActivity();
                    // The result is delivered to whoever started the activity once it finishes,
                    // and the state write below runs only after the result is set.
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    Unit unit = Unit.INSTANCE;
                    activity.setResult(Activity.RESULT_OK, intent);
                    MutableStateFlow stateFlow = myCreationVideoDetailFragment.getViewModel().stateFlow;
                    Object value;
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, CreationVideoDetailFragmentViewModel.UiState.copy$default((CreationVideoDetailFragmentViewModel.UiState) value, null, null, null, null, null, false, false, false, null, false, false, null, false, null, false, null, false, null, false, null, null, null, null, null, 66977791)));
                }
                return Unit.INSTANCE;
            case 4:
                CreationTagsRowView creationTagsRowView = (CreationTagsRowView) obj;
                creationTagsRowView.getClass();
                String folderReference = creationTagsRowView.folderReference;
                long creationId = creationTagsRowView.creationId;
                // Tags are taken from the UiState snapshot at the moment of the click, not passed
                // in with the row.
                List tags = ((CreationVideoDetailFragmentViewModel.UiState) myCreationVideoDetailFragment.getViewModel().stateHolder.stateFlow.getValue()).tags;
                // getClass() works here as a null check: a null folder reference or tag list
                // throws before any sheet is built.
                folderReference.getClass();
                tags.getClass();
                TagsPickerBottomSheet tagsPickerBottomSheet = new TagsPickerBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("freepik:folder_reference", folderReference);
                bundle.putLong("freepik:creation_id", creationId);
                // The tags are copied into a new ArrayList because putParcelableArrayList accepts
                // only an ArrayList.
                bundle.putParcelableArrayList("freepik:current_tags", new ArrayList<>(tags));
                tagsPickerBottomSheet.setArguments(bundle);
                // The tag names the sheet within the child fragment manager.
                tagsPickerBottomSheet.show(myCreationVideoDetailFragment.getChildFragmentManager(), "TagsPickerBottomSheet");
                return Unit.INSTANCE;
            default:
                // The fallback for every kind outside 0 to 4.
                ImageLink imageLink = (ImageLink) obj;
                imageLink.getClass();
                String referenceUrl = imageLink.url;
                boolean isUnavailable = imageLink.unavailable;
                String title = imageLink.title;
                // Checks run in a fixed order: unavailable wins over audio, and audio wins over
                // video or image.
                if (isUnavailable) {
                    CreationDetailBinding binding5 = myCreationVideoDetailFragment.binding;
                    // Unlike kind 1, this path requires the binding; a null binding throws here.
                    binding5.getClass();
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) binding5.rootView;
                    coordinatorLayout.getClass();
                    ResourceProvider resourceProvider = myCreationVideoDetailFragment.resourcesManager;
                    // resourcesManager must be assigned before a reference is tapped; if it is
                    // unset, this throws instead of showing the snackbar.
                    if (resourceProvider == null) {
                        Intrinsics.throwUninitialized("resourcesManager");
                        throw null;
                    }
                    ViewExtensionsKt.showSnackbar(coordinatorLayout, resourceProvider.getString(com.daltarel.freepik.R.string.image_references_not_available), null, null, null, 30);
                } else if (imageLink.isAudio) {
                    String audioUrl = imageLink.getAudioUrl();
                    // Audio prefers its audio URL in the player sheet and falls back to the plain
                    // url through PreviewLauncher; with neither URL, nothing happens.
                    if (audioUrl != null) {
                        AudioReferencePlayerSheet audioReferencePlayerSheet = new AudioReferencePlayerSheet();
                        audioReferencePlayerSheet.setArguments(BundleBuilder.build(new KeyValuePair<>("arg_audio_url", audioUrl), new KeyValuePair<>("arg_title", title)));
                        audioReferencePlayerSheet.show(myCreationVideoDetailFragment.getChildFragmentManager(), "AudioReferencePlayerBottomSheet");
                    } else if (referenceUrl != null) {
                        PreviewLauncher previewLauncher = myCreationVideoDetailFragment.getState();
                        CreationDetailBinding binding6 = myCreationVideoDetailFragment.binding;
                        binding6.getClass();
                        CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) binding6.rootView;
                        coordinatorLayout2.getClass();
                        PreviewLauncher.launch(previewLauncher, referenceUrl, coordinatorLayout2, null, 28);
                    }
                } else {
                    boolean isVideo = imageLink.isVideo;
                    // For video, videoUrl replaces url when present; for example, isVideo true
                    // with videoUrl null and url "a" opens the sheet with "a" and arg_is_video
                    // true.
                    if (isVideo) {
                        String videoUrl = imageLink.videoUrl;
                        if (videoUrl != null) {
                            referenceUrl = videoUrl;
                        }
                    }
                    // A reference with no usable URL opens no sheet and shows no message.
                    if (referenceUrl != null) {
                        MediaReferenceSheet mediaReferenceSheet = new MediaReferenceSheet();
                        mediaReferenceSheet.setArguments(BundleBuilder.build(new KeyValuePair<>("arg_media_url", referenceUrl), new KeyValuePair<>("arg_is_video", Boolean.valueOf(isVideo)), new KeyValuePair<>("arg_title", title)));
                        mediaReferenceSheet.show(myCreationVideoDetailFragment.getChildFragmentManager(), "MediaReferenceBottomSheet");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
