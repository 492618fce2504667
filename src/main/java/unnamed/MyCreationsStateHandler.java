/*
 * Reacts to values observed from the creation detail screen and updates that fragment's views or
 * view model. Each instance is bound to one fragment and one type code at construction. invoke
 * casts its argument to the kind that code expects: booleans, a nullable comparison state, a pair
 * of booleans, a count, a URL, tag data, link data or a list. Codes 1 and 8 run a one-shot action
 * and then write a changed UiState back to the view model's MutableStateFlow. Every case returns
 * Unit.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MyCreationsStateHandler implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 11 have their own cases, and any other value falls
     * to the list case.
     */
    public final byte type;
    public final CreationImageDetailFragment fragment;

    public MyCreationsStateHandler(CreationImageDetailFragment creationImageDetailFragment, byte b) {
        this.type = b;
        this.fragment = creationImageDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value;
        String str;
        byte b = this.type;
        CreationImageDetailFragment creationImageDetailFragment = this.fragment;
        switch (b) {
            case 0:
                // The boolean is passed straight to setInvisibleIf for the loading view.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ViewExtensionsKt.setInvisibleIf(creationImageDetailFragment.getBinding().loadingView, booleanValue);
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    StateUtils state = creationImageDetailFragment.getState();
                    // Runs only when the value is true, starting the stored launcher with the
                    // stored request and options; false does nothing.
                    state.requestLauncher.start(state.request, state.options);
                    MutableStateFlow mutableStateFlow = creationImageDetailFragment.getViewModel().uiState;
                    // Read, copy, compareAndSet loop: if another writer changes the state between
                    // getValue and compareAndSet, the loop rereads and reapplies copy$default, so
                    // no concurrent update is lost.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value, null, null, null, false, false, false, false, false, false, null, false, false, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, 536870783)));
                }
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                CollectionsBinding binding = creationImageDetailFragment.getBinding();
                // getClass forces a NullPointerException if the binding is null, before its
                // overlay view is used.
                binding.getClass();
                ViewExtensionsKt.setInvisibleIf(binding.overlayView, booleanValue2);
                return Unit.INSTANCE;
            case 3:
                CreationImageDetailViewModel.CompareUiState compareUiState = (CreationImageDetailViewModel.CompareUiState) obj;
                // A null comparison state hides the compare button and skips all image loading; a
                // non-null one shows the button and loads both sides.
                creationImageDetailFragment.getBinding().compareButton.setVisibility(compareUiState != null ? View.VISIBLE : View.GONE);
                if (compareUiState != null) {
                    String str2 = compareUiState.beforeUrl;
                    creationImageDetailFragment.getBinding().compareButton.setOnClickListener(new CreationDetailClickListener(creationImageDetailFragment, (byte) 0));
                    ImageView beforeImageView = creationImageDetailFragment.getBinding().comparisonSlider.getBeforeImageView();
                    beforeImageView.getClass();
                    ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(beforeImageView);
                    // The before image gets a thumbnail from appendPreviewParam when that returns
                    // non-null, then the full before URL loads into the same builder.
                    String appendPreviewParam = TextUtilsKt.appendPreviewParam(str2);
                    if (appendPreviewParam != null) {
                        imageRequestBuilder.setThumbnail(appendPreviewParam, 1, null);
                    }
                    Unit unit = Unit.INSTANCE;
                    imageRequestBuilder.loadImage(str2);
                    // The after image loads through a separate target built from the slider's
                    // after view.
                    ViewCompositionUtils.createImageViewTarget(creationImageDetailFragment.getBinding().comparisonSlider.getAfterImageView()).loadImage(compareUiState.afterUrl);
                }
                return Unit.INSTANCE;
            case 4:
                Pair2 pair2 = (Pair2) obj;
                boolean booleanValue3 = ((Boolean) pair2.getFirst()).booleanValue();
                boolean booleanValue4 = ((Boolean) pair2.getSecond()).booleanValue();
                if (booleanValue3) {
                    // 0 and 8 are View.VISIBLE and View.GONE. Both views change only when the
                    // first flag is true: (true, false) hides both, and (false, anything) leaves
                    // them untouched.
                    int i = booleanValue4 ? 0 : 8;
                    creationImageDetailFragment.getBinding().creationImage.setVisibility(i);
                    creationImageDetailFragment.getBinding().creationText.setVisibility(i);
                }
                return Unit.INSTANCE;
            case 5:
                Long l = (Long) obj;
                // Null and non-positive counts hide the counter: null or 0 gives GONE, and 3 gives
                // VISIBLE.
                creationImageDetailFragment.getBinding().counterView.setVisibility((l == null || l.longValue() <= 0) ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            case 6:
                // Picks the filled heart drawable for true and the plain heart for false.
                int heartIcon = ((Boolean) obj).booleanValue() ? R.drawable.ic_heart_filled : R.drawable.ic_heart;
                creationImageDetailFragment.getBinding().favoriteButton.setImageResource(heartIcon);
                return Unit.INSTANCE;
            case 7:
                String str3 = (String) obj;
                ShapeableImageView shapeableImageView = creationImageDetailFragment.getBinding().creationImage;
                ImageRequestBuilder imageRequestBuilder2 = new ImageRequestBuilder(shapeableImageView);
                imageRequestBuilder2.setRotation(R.drawable.bg_skeleton);
                Unit unit2 = Unit.INSTANCE;
                // Null and empty strings both end as a null URL, so "" loads null; any other
                // string passes through normalizeImageUrl before loading.
                if (str3 == null) {
                    str = null;
                } else {
                    if (str3.length() <= 0) {
                        str3 = null;
                    }
                    str = str3 == null ? null : TextUtilsKt.normalizeImageUrl(str3);
                }
                imageRequestBuilder2.loadImage(str);
                return Unit.INSTANCE;
            case 8:
                if (((Boolean) obj).booleanValue()) {
                    CreationView creationView = creationImageDetailFragment.getViewModel().creation;
                    // Sharing runs only when the view model holds a creation; the state update
                    // below happens either way.
                    if (creationView != null) {
                        creationImageDetailFragment.getState().shareCreation(creationView.creationId, Uri.parse(creationView.url), Uri.parse(creationView.preview));
                    }
                    MutableStateFlow mutableStateFlow2 = creationImageDetailFragment.getViewModel().uiState;
                    do {
                        value = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value, CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value, null, null, null, false, false, false, false, false, false, null, false, false, null, false, null, false, null, false, null, false, null, null, null, null, null, null, false, 536870879)));
                }
                return Unit.INSTANCE;
            case 9:
                CreationTagsRowView creationTagsRowView = (CreationTagsRowView) obj;
                creationTagsRowView.getClass();
                String str4 = creationTagsRowView.folderReference;
                long j = creationTagsRowView.creationId;
                // Current tags are read from the state flow's value at the moment of the call and
                // copied into a new ArrayList for the bundle.
                List list = ((CreationImageDetailViewModel.UiState) creationImageDetailFragment.getViewModel().uiStateFlow.delegate.getValue()).userTags;
                // These getClass calls throw NullPointerException for a null folder reference or
                // tag list before the sheet is built.
                str4.getClass();
                list.getClass();
                TagsPickerBottomSheet tagsPickerBottomSheet = new TagsPickerBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("freepik:folder_reference", str4);
                bundle.putLong("freepik:creation_id", j);
                bundle.putParcelableArrayList("freepik:current_tags", new ArrayList<>(list));
                tagsPickerBottomSheet.setArguments(bundle);
                tagsPickerBottomSheet.show(creationImageDetailFragment.getChildFragmentManager(), "TagsPickerBottomSheet");
                return Unit.INSTANCE;
            case 10:
                ImageLink imageLink = (ImageLink) obj;
                imageLink.getClass();
                String str5 = imageLink.url;
                boolean z = imageLink.isUnavailable;
                String str6 = imageLink.title;
                // Branch order matters. An unavailable link only shows a snackbar. An audio link
                // opens the audio sheet, or opens the page URL when there is no audio URL. Any
                // other link opens the media sheet.
                if (z) {
                    CoordinatorLayout coordinatorLayout = creationImageDetailFragment.getBinding().root;
                    coordinatorLayout.getClass();
                    ViewExtensionsKt.showSnackbar(coordinatorLayout, creationImageDetailFragment.getResourcesManager().getString(R.string.image_references_not_available), null, null, null, 30);
                } else if (imageLink.isAudio) {
                    String audioUrl = imageLink.getAudioUrl();
                    if (audioUrl != null) {
                        AudioReferencePlayerSheet audioReferencePlayerSheet = new AudioReferencePlayerSheet();
                        audioReferencePlayerSheet.setArguments(BundleBuilder.bundleOf(new Pair2("arg_audio_url", audioUrl), new Pair2("arg_title", str6)));
                        audioReferencePlayerSheet.show(creationImageDetailFragment.getChildFragmentManager(), "AudioReferencePlayerBottomSheet");
                    } else if (str5 != null) {
                        StateUtils.openLink(creationImageDetailFragment.getState(), str5, creationImageDetailFragment.getBinding().root, null, 28);
                    }
                } else {
                    boolean z2 = imageLink.isVideo;
                    // For video links, a non-null videoUrl replaces url; if both are null, no
                    // sheet is shown.
                    if (z2) {
                        String str7 = imageLink.videoUrl;
                        if (str7 != null) {
                            str5 = str7;
                        }
                    }
                    if (str5 != null) {
                        MediaReferenceSheet mediaReferenceSheet = new MediaReferenceSheet();
                        mediaReferenceSheet.setArguments(BundleBuilder.bundleOf(new Pair2("arg_media_url", str5), new Pair2("arg_is_video", Boolean.valueOf(z2)), new Pair2("arg_title", str6)));
                        mediaReferenceSheet.show(creationImageDetailFragment.getChildFragmentManager(), "MediaReferenceBottomSheet");
                    }
                }
                return Unit.INSTANCE;
            case 11:
                if (((Boolean) obj).booleanValue()) {
                    // Only a true value notifies the view model; false is ignored.
                    creationImageDetailFragment.getViewModel().onEvent(CreationImageDetailViewModel.Event.OnImageLoadingFinished.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                // Null leaves the list untouched. An empty list is only set INVISIBLE, keeping its
                // layout space, and is not submitted to the adapter. A non-empty list is shown and
                // submitted.
                if (list2 != null) {
                    CollectionsBinding listBinding = creationImageDetailFragment.getBinding();
                    if (!list2.isEmpty()) {
                        listBinding.listView.setVisibility(View.VISIBLE);
                        creationImageDetailFragment.adapter.submitList(list2);
                    } else {
                        listBinding.listView.setVisibility(View.INVISIBLE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
