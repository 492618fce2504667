/*
 * Reacts to values observed by a creation detail fragment; the kind byte decides how the incoming
 * object is read. 0 reads a Boolean that sets the visibility of the result actions and the NSFW
 * warning. 1 reads a list of tags, shows a references popup and then empties that list in
 * view-model state. 2 feeds a list to the references adapter. 3 reads a Boolean that reports that
 * image loading finished. Any other value reads an ImageItem2 and loads its images. Every branch
 * returns UnitResult.INSTANCE, and the default branch also uses a kind-3 instance of this class as
 * its thumbnail listener.
 */
package unnamed;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Handles one observed value of the creation detail screen; {@code kind} selects which one.
 */
public final class ResultsStateHandler implements Function1 {
    public final byte kind;
    /**
     * Each branch reads this fragment's binding and view model. Each binding.getClass() call below
     * is a null check that throws NullPointerException if the binding is gone.
     */
    public final CreationDetailFragment2 fragment;

    public ResultsStateHandler(CreationDetailFragment2 fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object target) {
        final CreationDetailFragment2 creationDetailFragment2 = this.fragment;
        switch (this.kind) {
            case 0:
                // Unboxing a null target throws NullPointerException.
                final boolean bValue_Nsfw_Boolean = (Boolean) target;
                boolean value_isNsfw = creationDetailFragment2.getViewModel().isNsfw();

                CreationDetailBinding binding = creationDetailFragment2.binding;
                // false hides both the actions and the warning. true with NSFW shows only the
                // warning. true without NSFW shows only the actions and attaches their click
                // listener.
                if (!bValue_Nsfw_Boolean) {
                    binding.getClass();
                    binding.resultActions.setVisibility(View.GONE);
                    binding = creationDetailFragment2.binding;
                    binding.getClass();
                    binding.nsfwWarning.setVisibility(View.GONE);
                } else if (value_isNsfw) {
                    binding.getClass();
                    binding.nsfwWarning.setVisibility(View.VISIBLE);
                    binding = creationDetailFragment2.binding;
                    binding.getClass();
                    binding.resultActions.setVisibility(View.GONE);
                } else {
                    binding.getClass();
                    binding.resultActions.setVisibility(View.VISIBLE);
                    binding = creationDetailFragment2.binding;
                    binding.getClass();
                    binding.nsfwWarning.setVisibility(View.GONE);

                    binding = creationDetailFragment2.binding;
                    binding.getClass();
                    // Set only in this branch; each true, non-NSFW value replaces the listener
                    // with a new ClickDispatcher3.
                    binding.actionButton.setOnClickListener(new ClickDispatcher3(creationDetailFragment2, (byte) 12));
                }
                return UnitResult.INSTANCE;
            case 1:
                List tags = (List) target;
                // A null list throws NullPointerException here; an empty list does nothing.
                tags.getClass();
                if (!tags.isEmpty()) {
                    CreationDetailBinding binding2 = creationDetailFragment2.binding;
                    binding2.getClass();
                    // The popup is anchored to the view tagged "references_chip" inside the
                    // references list, or to the list itself when no such view exists.
                    View chipGroup = binding2.referencesList.findViewWithTag("references_chip");
                    if (chipGroup == null) {
                        CreationDetailBinding binding2b = creationDetailFragment2.binding;
                        binding2b.getClass();
                        chipGroup = binding2b.referencesList;
                    }
                    ReferencesPopup popup = new ReferencesPopup(Objects.requireNonNull(creationDetailFragment2.requireContext()), new TextToImageEventHandler(creationDetailFragment2, (byte) 5), new BrazeStringSupplier((byte) 25));
                    popup.showPopup(chipGroup, tags);
                    // The list is cleared only after the popup is shown. If the state changes
                    // between getValue and compareAndSet, the loop recomputes the copy from the
                    // newer state, so that change is kept.
                    StateStore mutableState = creationDetailFragment2.getViewModel().mutableState;
                    Object current;
                    Object updated;
                    // Retries until the state is replaced atomically; the mask keeps every field but the emptied list.
                    do {
                        current = mutableState.getValue();
                        // 63487 is 0xF7FF, so exactly one bit of the mask is clear.
                        updated = ImageDetailViewModel.UiState.copy((ImageDetailViewModel.UiState) current, null, null, null, false, false, false, false, false, false, null, false, EmptyItems.INSTANCE, false, null, null, 63487);
                    } while (!mutableState.compareAndSet(current, updated));
                }
                return UnitResult.INSTANCE;
            case 2:
                List list = (List) target;
                // A null list is ignored. An empty list hides the references list without calling
                // submitList, so the adapter keeps its previous items.
                if (list != null) {
                    CreationDetailBinding binding3 = creationDetailFragment2.binding;
                    binding3.getClass();
                    if (!list.isEmpty()) {
                        binding3.referencesList.setVisibility(View.VISIBLE);
                        TextToImageAdapter adapter = creationDetailFragment2.adapter;
                        adapter.submitList(list);
                    } else {
                        binding3.referencesList.setVisibility(View.GONE);
                    }
                }
                return UnitResult.INSTANCE;
            case 3:
                // Only true sends ImageLoadingFinished; null throws NullPointerException on
                // unboxing.
                if (((Boolean) target)) {
                    ImageDetailViewModel viewModel = creationDetailFragment2.getViewModel();
                    ImageDetailViewModel.Action.ImageLoadingFinished action = ImageDetailViewModel.Action.ImageLoadingFinished.INSTANCE;
                    ImageDetailViewModel.Action baseAction = action;
                    viewModel.onAction((ImageDetailViewModel.Action)baseAction);
                }
                return UnitResult.INSTANCE;

            default:
                ImageItem2 imageItem = (ImageItem2) target;
                if (imageItem != null) {
                    CreationDetailBinding binding4 = creationDetailFragment2.binding;
                    binding4.getClass();
                    String originalUrl = imageItem.originalUrl;
                    // An empty originalUrl counts as missing, so "" falls back to imageItem.url.
                    if (originalUrl == null || originalUrl.length() == 0) {
                        originalUrl = null;
                    }
                    if (originalUrl == null) {
                        originalUrl = imageItem.url;
                    }
                    ShapeableImageView imageViewHeader = binding4.imageView;
                    // The header click listener gets the resolved URL, not the raw field.
                    HeaderImageClickListener clickListener = new HeaderImageClickListener(creationDetailFragment2, binding4, imageItem, originalUrl);
                    imageViewHeader.setOnClickListener(clickListener);

                    boolean isNsfw = creationDetailFragment2.getViewModel().isNsfw();
                    String previewUrl = imageItem.previewUrl;
                    // Same fallback for the preview URL: null or empty uses imageItem.url.
                    if (previewUrl == null || previewUrl.length() == 0) {
                        previewUrl = null;
                    }
                    if (previewUrl == null) {
                        previewUrl = imageItem.url;
                    }

                    // For NSFW items only a blurred preview goes into the header.
                    // ImageLoadingFinished is sent as soon as loadImage returns, not from a load
                    // callback.
                    if (isNsfw) {
                        ImageDetailViewModel viewModel = creationDetailFragment2.getViewModel();
                        ImageDetailViewModel.Action.ImageLoadingStarted loading = ImageDetailViewModel.Action.ImageLoadingStarted.INSTANCE;
                        ImageDetailViewModel.Action baseAction = loading;
                        viewModel.onAction((ImageDetailViewModel.Action)baseAction);
                        ImageRequestBuilder image = new ImageRequestBuilder(imageViewHeader);
                        image.asBitmap = true;
                        image.setBlur(25, 3);
                        kotlin.Unit unit = UnitResult.INSTANCE;
                        image.loadImage(previewUrl);
                        ImageDetailViewModel viewModel2 = creationDetailFragment2.getViewModel();
                        ImageDetailViewModel.Action.ImageLoadingFinished imageViewFinish = ImageDetailViewModel.Action.ImageLoadingFinished.INSTANCE;
                        ImageDetailViewModel.Action baseAction2 = imageViewFinish;
                        viewModel2.onAction((ImageDetailViewModel.Action)baseAction2);
                    } else {
                        // For other items the blurred preview goes into the background view, and
                        // the header loads the full original URL at display size.
                        ShapeableImageView imageView_Rounded = binding4.backgroundImageView;
                        ImageRequestBuilder image2 = new ImageRequestBuilder(imageView_Rounded);
                        image2.asBitmap = true;
                        image2.setBlur(25, 3);
                        kotlin.Unit unit2 = UnitResult.INSTANCE;
                        image2.loadImage(previewUrl);
                        int widthPixels = creationDetailFragment2.getResources().getDisplayMetrics().widthPixels;
                        int heightPixels = creationDetailFragment2.getResources().getDisplayMetrics().heightPixels;

                        String thumbnailUrl = null;
                        // A thumbnail is added only when the original URL has no "preview=". The
                        // thumbnail URL is built from imageItem.url, not from the resolved
                        // original URL.
                        if (!StringUtils.contains(originalUrl, "preview=", false)) {
                            thumbnailUrl = TextUtilsKt.appendPreviewParam(imageItem.url);
                        }
                        ImageDetailViewModel viewModel3 = creationDetailFragment2.getViewModel();
                        ImageDetailViewModel.Action.ImageLoadingStarted loading3 = ImageDetailViewModel.Action.ImageLoadingStarted.INSTANCE;
                        ImageDetailViewModel.Action baseAction3 = loading3;
                        viewModel3.onAction((ImageDetailViewModel.Action)baseAction3);
                        ImageRequestBuilder image3 = new ImageRequestBuilder(imageViewHeader);
                        image3.fetchPage(widthPixels, heightPixels);
                        if (thumbnailUrl != null) {
                            // A kind-3 handler, so a true value from the thumbnail sends
                            // ImageLoadingFinished.
                            ResultsStateHandler thumbnailListener = new ResultsStateHandler(creationDetailFragment2, (byte) 3);
                            ImageRequestBuilder.ThumbnailConfig thumbnailConfig2 = new ImageRequestBuilder.ThumbnailConfig(thumbnailUrl, 1, thumbnailListener);
                            image3.thumbnailConfig = thumbnailConfig2;
                        }
                        TextToImageEventHandler textToImageListener = new TextToImageEventHandler(creationDetailFragment2, (byte) 7);
                        image3.loadListener = textToImageListener;
                        image3.loadImage(originalUrl);
                    }
                }
                return UnitResult.INSTANCE;
        }
    }
}
