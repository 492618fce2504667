/*
 * Reacts to values emitted for the creation image detail screen, with the kind byte picking one
 * branch per value type. The branches load the image, show error and metadata views, toggle the
 * before/after compare view, open editors, pickers and the generator, and answer a confirmation.
 * Several branches consume a true Boolean and then write a modified copy of the view model's
 * uiState back with a compareAndSet loop. Kind 1 creates a kind 12 instance of this class as the
 * confirmation callback, and default handles kind 12.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.BeforeAfterCompareView;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileImageBinder implements Function1 {
    public final byte kind;
    public final CreationImageDetailFragment fragment;

    public ProfileImageBinder(CreationImageDetailFragment creationImageDetailFragment, byte kind) {
        this.kind = kind;
        this.fragment = creationImageDetailFragment;
    }

    @Override
    public final Object invoke(Object object) {
        CreationImageDetailFragment fragment = this.fragment;
        // Kinds 1 to 11 have their own cases. Kind 0 falls out of the switch to the image binding
        // at the end, and any other value, including 12, runs default.
        switch (this.kind) {
            default: {
                // This is the confirmation answer: OnConfirmed is sent only for true, but the
                // state copy below is written for both answers.
                if ((Boolean) object) {
                    fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnConfirmed.INSTANCE);
                }
                MutableStateFlow uiState = fragment.getViewModel().uiState;
                Object value;
                // Retries until no other update lands between reading the value and swapping in
                // the copy. The mask argument tells copy$default which fields keep their current
                // values.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value,
                        null, null, null, false, false, false, false, false, false, null, false, false, null, false,
                        null, false, null, false, null, false, null, null, null, null, null, null, false, 536870895))) {}
                return Unit.INSTANCE;
            }
            // Opens the status picker as a child bottom sheet, passing the folder reference,
            // creation id and current tags as arguments.
            case 11: {
                CreationTagsRowView row = (CreationTagsRowView) object;
                String folderReference = row.folderReference;
                long creationId = row.creationId;
                // Reads the current state snapshot directly rather than waiting for a new
                // emission, and passes its userTags to the picker.
                List list = ((CreationImageDetailViewModel.UiState) fragment.getViewModel().uiStateFlow.delegate
                        .getValue()).userTags;
                StatusPickerFragment dialogFragment = new StatusPickerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("freepik:folder_reference", folderReference);
                bundle.putLong("freepik:creation_id", creationId);
                // Copied into an ArrayList because the Bundle method takes that type.
                bundle.putParcelableArrayList("freepik:current_tags", new ArrayList<>(list));
                dialogFragment.setArguments(bundle);
                dialogFragment.show(fragment.getChildFragmentManager(), "StatusPickerBottomSheet");
                return Unit.INSTANCE;
            }
            case 10: {
                CreationModel creation = (CreationModel) object;
                // A null creation sends no refresh event.
                if (creation != null) {
                    fragment.getViewModel().handleEvent(new CreationImageDetailViewModel.Event.OnCreationRefreshed(creation));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Triple triple = (Triple) object;
                // The triple carries a visibility flag and the two strings passed to
                // buildCreationMetaText.
                boolean visible = (Boolean) triple.getFirst();
                String first = (String) triple.getSecond();
                String second = (String) triple.getThird();
                if (!visible) {
                    CreationImageDetailBinding binding = fragment.binding;
                    // Uses INVISIBLE rather than GONE, so the text view keeps its space in the
                    // layout.
                    binding.metadataTextView.setVisibility(View.INVISIBLE);
                } else {
                    Context context = fragment.requireContext();
                    // The builder may return null, which hides the text just as a false flag does.
                    CharSequence text = CreationMetaText.buildCreationMetaText(context, first, second, new FragmentAction(fragment, (byte) 29));
                    CreationImageDetailBinding binding = fragment.binding;
                    if (text == null) {
                        binding.metadataTextView.setVisibility(View.INVISIBLE);
                    } else {
                        binding.metadataTextView.setVisibility(View.VISIBLE);
                        // LinkMovementMethod lets clickable spans in the text react to taps.
                        // Highlight colour 0 is fully transparent, so tapped links show no
                        // highlight.
                        fragment.binding.metadataTextView.setMovementMethod(LinkMovementMethod.getInstance());
                        fragment.binding.metadataTextView.setHighlightColor(0);
                        fragment.binding.metadataTextView.setText(text);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                if ((Boolean) object) {
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    Unit unit = Unit.INSTANCE;
                    // The activity's result carries needs_update=true, which goes to its caller
                    // once the activity finishes; a false value does nothing.
                    activity.setResult(Activity.RESULT_OK, intent);
                    MutableStateFlow uiState = fragment.getViewModel().uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value,
                            null, null, null, false, false, false, false, false, false, null, false, false, null, false,
                            null, false, null, false, null, false, null, null, null, null, null, null, false, 536608767))) {}
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ImageGeneratorWrapperView generator = (ImageGeneratorWrapperView) object;
                if (generator != null) {
                    int requestCode = TextToImageActivity.NO_REQUEST_CODE;
                    Context context = fragment.requireContext();
                    fragment.startActivity(TextToImageActivity.Companion.createGeneratorIntent(context, generator));
                    // Reported only after the generator activity has been started; a null
                    // generator skips both steps.
                    fragment.getViewModel().onGeneratorOpened();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                boolean bl = (Boolean) object;
                CreationImageDetailBinding binding = fragment.binding;
                // The compare view shows only while the flag is true, and the compare button's
                // selected state mirrors it.
                binding.compareView.setVisibility(bl ? View.VISIBLE : View.GONE);
                fragment.binding.compareButton.setSelected(bl);
                if (bl) {
                    BeforeAfterCompareView compareView = fragment.binding.compareView;
                    // The reveal is scheduled only while the view has not yet been revealed, so
                    // later toggles leave it alone.
                    if (!compareView.revealed) {
                        compareView.revealPending = true;
                        compareView.scheduleReveal();
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                String message = (String) object;
                if (message != null) {
                    // A null message is ignored; otherwise the message is shown before the state
                    // copy is written.
                    fragment.showErrorMessage(message);
                    MutableStateFlow uiState = fragment.getViewModel().uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value,
                            null, null, null, false, false, false, false, false, false, null, false, false, null, false,
                            null, false, null, false, null, false, null, null, null, null, null, null, false, 536869887))) {}
                }
                return Unit.INSTANCE;
            }
            case 4: {
                boolean bl = (Boolean) object;
                // Error views are left untouched while a generation runs. For example, true with
                // isNsfw true shows only the NSFW error view; true without NSFW shows the generic
                // view with its retry button; false hides both.
                if (!fragment.getViewModel().isGenerating()) {
                    boolean nsfw = fragment.getViewModel().isNsfw();
                    CreationImageDetailBinding binding = fragment.binding;
                    if (!bl) {
                        binding.errorView.setVisibility(View.GONE);
                        fragment.binding.nsfwErrorView.setVisibility(View.GONE);
                    } else if (nsfw) {
                        binding.nsfwErrorView.setVisibility(View.VISIBLE);
                        fragment.binding.errorView.setVisibility(View.GONE);
                    } else {
                        binding.errorView.setVisibility(View.VISIBLE);
                        fragment.binding.nsfwErrorView.setVisibility(View.GONE);
                        View retryButton = (MaterialButton) fragment.binding.errorView.findViewById(com.daltarel.freepik.R.id.retryBtn);
                        // The retry button is looked up by id and may be absent from the error
                        // layout.
                        if (retryButton != null) {
                            retryButton.setOnClickListener(new DetailClickListener(fragment, (byte) 1));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((Boolean) object) {
                    ImageMetadata metadata = fragment.getViewModel().buildImageMetadata();
                    CreationModel creation = fragment.getViewModel().creation;
                    // The reference is null when the view model holds no creation, and
                    // editCreation receives that null.
                    String reference = creation != null ? creation.reference : null;
                    fragment.getState().editCreation(metadata, reference, fragment.getViewModel().creation);
                    MutableStateFlow uiState = fragment.getViewModel().uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value,
                            null, null, null, false, false, false, false, false, false, null, false, false, null, false,
                            null, false, null, false, null, false, null, null, null, null, null, null, false, 536870399))) {}
                }
                return Unit.INSTANCE;
            }
            case 2: {
                if ((Boolean) object) {
                    ImageMetadata metadata = fragment.getViewModel().buildImageMetadata();
                    // Hands metadata built by the view model to editImage, then writes the state
                    // copy.
                    fragment.getState().editImage(metadata);
                    MutableStateFlow uiState = fragment.getViewModel().uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            CreationImageDetailViewModel.UiState.copy$default((CreationImageDetailViewModel.UiState) value,
                            null, null, null, false, false, false, false, false, false, null, false, false, null, false,
                            null, false, null, false, null, false, null, null, null, null, null, null, false, 536870655))) {}
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if ((Boolean) object) {
                    // The kind 12 callback makes the confirmation answer land in the default
                    // branch above.
                    fragment.getState().showConfirmation(new ProfileImageBinder(fragment, (byte) 12));
                }
                return Unit.INSTANCE;
            }
            case 0:
        }
        // For kind 0 the value is an image item to display; a null item binds nothing.
        ImageItem2 item = (ImageItem2) object;
        if (item != null) {
            CreationImageDetailBinding binding = fragment.binding;
            ShapeableImageView imageView = binding.imageView;
            String displayUrl = item.displayUrl;
            String thumbnailUrl = item.thumbnailUrl;
            String originalUrl = item.originalUrl;
            String url;
            // The main url is the display url when that is non-empty. A null displayUrl makes url
            // the original url, which may itself be null.
            if (displayUrl != null && displayUrl.length() != 0) {
                url = displayUrl;
            } else {
                url = null;
            }
            if (url == null) {
                url = originalUrl;
            }
            // The image and the compare view both get listeners that wrap this one handler.
            CaseDispatchFunction onImageClick = new CaseDispatchFunction(fragment, binding, item, url, (byte) 2);
            imageView.setOnClickListener(new MoreClickListener(fragment, onImageClick, (byte) 22));
            binding.compareView.setOnClickListener(new ActionClickListener4(fragment, onImageClick, (byte) 19));
            boolean nsfw = fragment.getViewModel().isNsfw();
            // Small blurred image: thumbnail first, then display url, then original url
            String blurredUrl = displayUrl;
            if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
                blurredUrl = thumbnailUrl;
            } else if (displayUrl == null || displayUrl.length() == 0) {
                blurredUrl = originalUrl;
            }
            // For NSFW creations only a blurred bitmap is loaded into the main view, sized 256 by
            // 256 through fetchPage. Loading is reported finished as soon as the request is
            // issued, without waiting for the image.
            if (nsfw) {
                fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageLoadingStarted.INSTANCE);
                ImageRequestBuilder request = new ImageRequestBuilder(imageView);
                request.asBitmap = true;
                request.fetchPage(256, 256);
                request.setBlur(25, 3);
                Unit unit = Unit.INSTANCE;
                request.loadImage(blurredUrl);
                fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageLoadingFinished.INSTANCE);
            } else if (TextUtilsKt.isSvg(url)) {
                fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageLoadingStarted.INSTANCE);
                ImageLoader.load(imageView, url, null, new MyCreationsActionHandler(fragment, (byte) 4));
            } else {
                // For other images, the small blurred image fills the background view while the
                // main view loads the full image.
                ShapeableImageView backgroundImageView = binding.backgroundImageView;
                ImageRequestBuilder background = new ImageRequestBuilder(backgroundImageView);
                background.asBitmap = true;
                background.fetchPage(256, 256);
                background.setBlur(25, 3);
                Unit unit = Unit.INSTANCE;
                background.loadImage(blurredUrl);
                int widthPixels = fragment.getResources().getDisplayMetrics().widthPixels;
                int heightPixels = fragment.getResources().getDisplayMetrics().heightPixels;
                String previewUrl = null;
                // Unless the url already has a preview= parameter, a preview url built from the
                // original url is set as the request's thumbnail.
                if (!StringUtils.contains(url, "preview=", false)) {
                    previewUrl = TextUtilsKt.appendPreviewParam(originalUrl);
                }
                fragment.getViewModel().handleEvent(CreationImageDetailViewModel.Event.OnImageLoadingStarted.INSTANCE);
                ImageRequestBuilder request = new ImageRequestBuilder(imageView);
                // Sized to the display's width and height in pixels.
                request.fetchPage(widthPixels, heightPixels);
                if (previewUrl != null) {
                    MyCreationsStateHandler onThumbnail = new MyCreationsStateHandler(fragment, (byte) 11);
                    request.thumbnail = new ImageRequestBuilder.ThumbnailConfig(previewUrl, 1, onThumbnail);
                }
                request.loadListener = new MyCreationsActionHandler(fragment, (byte) 6);
                request.loadImage(url);
            }
        }
        return Unit.INSTANCE;
    }
}
