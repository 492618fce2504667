/*
 * Routes callbacks from the video generator screen to one handler, chosen by the mode byte given
 * at construction. invoke casts its argument to the type that mode expects and always returns
 * Unit.INSTANCE. Most modes forward the argument to the owner's view model as an editor action, or
 * copy it into owner fields and bound views. Fields written here, such as videoEnabled, videoCount
 * and audioCount, are later read by mode 1 when it decides which reference picker to open, so that
 * decision uses whatever values those modes last stored. Mode 2 builds the reuse-prompt sheet and
 * routes its selection back through a new instance in mode 4.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateCallback3 implements Function1 {

    /**
     * Selects the branch of invoke: values 0 to 17 each have their own case, and any other value
     * takes the default branch, which treats the argument as the list of reference adapter items.
     */
    public final byte mode;

    /**
     * Fragment whose view model, bindings and fields every branch reads or writes; this callback
     * holds a strong reference to it for as long as the callback itself is kept.
     */
    public final VideoGeneratorFragment owner;

    public StateCallback3(final VideoGeneratorFragment owner, final byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object p) {
        // Each mode casts p to its own expected type, so passing a value of another type throws
        // ClassCastException, and unboxing a null Boolean in modes 8, 9, 11, 16 or 17 throws
        // NullPointerException.
        switch (this.mode) {
            case 0: {
                ReferenceImageView referenceImageView = (ReferenceImageView) p;
                // Only dispatches the removal event; the view model owns the reference list, and
                // no view is touched here.
                this.owner.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnRemoveReferenceFrame(referenceImageView));
                return Unit.INSTANCE;
            }
            case 1: {
                ((View) p).getClass();
                this.owner.applyWindowInsets();
                final VideoGeneratorFragment videoGeneratorFragment = this.owner;

                boolean imageAvailable = false;
                // Image slots are open when the view model holds fewer metadata entries than its
                // total image count, for example 2 of 3 leaves one free; with image support
                // disabled the view model is not queried and the flag stays false.
                if (videoGeneratorFragment.imageEnabled) {
                    final VideoGeneratorViewModel viewModel = videoGeneratorFragment.getViewModel();
                    imageAvailable = viewModel.getMetadataCount() < viewModel.getTotalImageCount();
                }

                // Video counts as available only while it is enabled and the videoCount stored by
                // the default branch is below getBatchSize(), for example 1 below 2.
                final boolean videoAvailable = videoGeneratorFragment.videoEnabled
                        && videoGeneratorFragment.videoCount < videoGeneratorFragment.getViewModel().getBatchSize();

                // Audio compares the audioCount stored by the default branch against
                // getCreditsCost(); with audio disabled the comparison is not made.
                final boolean audioAvailable = videoGeneratorFragment.audioEnabled
                        && videoGeneratorFragment.audioCount < videoGeneratorFragment.getViewModel().getCreditsCost();

                boolean characterAvailable = false;
                if (videoGeneratorFragment.characterEnabled) {
                    final VideoGeneratorViewModel viewModel = videoGeneratorFragment.getViewModel();
                    characterAvailable = viewModel.getCharacterCount() < viewModel.getFrameCount();
                }

                boolean productAvailable = false;
                if (videoGeneratorFragment.productEnabled) {
                    final VideoGeneratorViewModel viewModel = videoGeneratorFragment.getViewModel();
                    productAvailable = viewModel.getAudioCount() < viewModel.getTotalCount();
                }

                // Camera motion has no count limit here, so being enabled is enough to make it an
                // option.
                final boolean cameraMotionEnabled = videoGeneratorFragment.cameraMotionEnabled;
                // Each of the first four branches fires only when exactly one kind is available,
                // and then opens that kind's picker directly with no choice sheet; for example
                // audio alone, with camera motion disabled, opens the audio selector.
                if (audioAvailable && !imageAvailable && !videoAvailable && !characterAvailable && !productAvailable && !cameraMotionEnabled) {
                    videoGeneratorFragment.openAudioSelector();
                } else if (characterAvailable && !imageAvailable && !videoAvailable && !audioAvailable && !productAvailable && !cameraMotionEnabled) {
                    videoGeneratorFragment.openCharacterSelector();
                } else if (productAvailable && !imageAvailable && !videoAvailable && !audioAvailable && !characterAvailable && !cameraMotionEnabled) {
                    videoGeneratorFragment.openElementSelector();
                } else if (cameraMotionEnabled && !imageAvailable && !videoAvailable && !audioAvailable && !characterAvailable && !productAvailable) {
                    // Camera motion alone opens its selector with the view model's durations and
                    // the camera motions already in its params, passing the fragment as the third
                    // argument.
                    videoGeneratorFragment.getHostState().showCameraMotionSelector(videoGeneratorFragment.getViewModel().getDurations(), videoGeneratorFragment.getViewModel().state.params.cameraMotions, videoGeneratorFragment);
                } else if (videoAvailable || audioAvailable || characterAvailable || productAvailable || cameraMotionEnabled) {
                    // More than one kind of reference can be added: let the user pick one
                    final MutableItemList kinds = UiHelpers.createNullState();
                    // Kinds are appended in a fixed order, image first and camera motion last, and
                    // that becomes the row order of the sheet. Image is listed here only alongside
                    // some other kind, because image alone never reaches this branch.
                    if (imageAvailable) {
                        kinds.add(ReferenceKind.IMAGE);
                    }
                    if (videoAvailable) {
                        kinds.add(ReferenceKind.VIDEO);
                    }
                    if (audioAvailable) {
                        kinds.add(ReferenceKind.AUDIO);
                    }
                    if (characterAvailable) {
                        kinds.add(ReferenceKind.CHARACTER);
                    }
                    if (productAvailable) {
                        kinds.add(ReferenceKind.PRODUCT);
                    }
                    if (cameraMotionEnabled) {
                        kinds.add(ReferenceKind.CAMERA_MOTION);
                    }
                    final MutableItemList list2 = kinds.toItemList();
                    final Context requireContext = videoGeneratorFragment.requireContext();
                    // A new dialog and a newly inflated layout are built on every tap; nothing is
                    // kept between taps.
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext);
                    final ContentViewBinding sheetBinding = ContentViewBinding.inflateBottomSheet(videoGeneratorFragment.getLayoutInflater(), null);
                    final RecyclerView optionsRecycler = (RecyclerView) sheetBinding.presenter;
                    // The binding's presenter field holds the RecyclerView and its fragmentManager
                    // field the root ConstraintLayout, which becomes the dialog's content.
                    final View root = (ConstraintLayout) sheetBinding.fragmentManager;
                    bottomSheetDialog.setContentView(root);
                    final ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                    if (layoutParams != null) {
                        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the sheet is only as tall
                        // as its rows.
                        layoutParams.height = -2;
                    }
                    ((TextView) sheetBinding.adInterceptor).setVisibility(View.GONE);
                    final SparseArray delegates = new SparseArray<>();
                    // Only key 0 is registered, with an OptionDelegate whose tap callback is a
                    // SelectionCallback in mode 3 built from this dialog and the fragment.
                    delegates.put(0, new OptionDelegate(new SelectionCallback(bottomSheetDialog, videoGeneratorFragment, (byte) 3)));
                    final CompositeAdapter compositeAdapter = new CompositeAdapter(delegates);
                    // The returned context is discarded; the call still throws
                    // IllegalStateException if the fragment is no longer attached.
                    videoGeneratorFragment.requireContext();
                    // The grid has 12 spans; how many of them each option row takes is decided by
                    // GridSpanSizeLookup3.
                    final GridLayoutManager layoutManager = new GridLayoutManager(requireContext, 12);
                    layoutManager.setSpanSizeLookup(new GridSpanSizeLookup3());
                    optionsRecycler.setLayoutManager(layoutManager);
                    optionsRecycler.setAdapter(compositeAdapter);
                    // The list of option items is presized from the size of list2.
                    final ArrayList optionItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list2, 10));
                    final ListIterator iterator = list2.listIterator(0);
                    while (iterator.hasNext()) {
                        final ReferenceKind kind = (ReferenceKind) iterator.next();
                        // Each kind becomes one row whose id comes from getIdentifier(), whose
                        // name is the enum constant's name and whose label is the localized string
                        // from getLabelRes().
                        optionItems.add(new FeaturedView(kind.getIdentifier(), kind.name(), videoGeneratorFragment.getString(kind.getLabelRes()), null, false, 56));
                    }
                    compositeAdapter.submitList(optionItems);
                    // The show listener is registered before show() so it is already attached when
                    // the dialog appears.
                    bottomSheetDialog.setOnShowListener(new DialogShowListener(bottomSheetDialog, (byte) 0));
                    bottomSheetDialog.show();
                } else if (imageAvailable) {
                    // Reached only when image is the sole available kind; when no kind is
                    // available at all, no branch runs and the tap does nothing.
                    videoGeneratorFragment.addReference(CreationType.All);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ActionEvent event = (ActionEvent) p;
                // Branches on the ordinal of the event kind: 0 does nothing, 1 opens the
                // reuse-prompt sheet, 2 and 3 dispatch events, and any higher ordinal reaches the
                // default case.
                switch (event.kind.ordinal()) {
                    case 0:
                        break;
                    case 1: {
                        final VideoGeneratorViewModel viewModel = this.owner.getViewModel();
                        final List<VideoGenerationMetadata> history = viewModel.items;
                        List models = viewModel.models;
                        final EmptyItemList emptyList = EmptyItemList.INSTANCE;
                        // A null models list is treated as empty, so every model lookup below
                        // finds nothing and titles fall back to the model id.
                        if (models == null) {
                            models = emptyList;
                        }
                        final ArrayList withPrompt = MixedHelpers.newArrayList(history);
                        // Generations with a blank prompt are not appended, since there is no
                        // prompt to reuse.
                        for (final VideoGenerationMetadata generation : history) {
                            if (!StringChecks.isBlank(generation.prompt)) {
                                withPrompt.add(generation);
                            }
                        }
                        final ArrayList<ReusePromptItem> promptItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(withPrompt, 10));
                        for (final VideoGenerationMetadata generation : (ArrayList<VideoGenerationMetadata>) withPrompt) {
                            // The model sequence is rebuilt for each generation, filtered by
                            // PredicateLambda and flattened by TransformLambda, then scanned for
                            // the first VideoModel whose id and variant both equal the
                            // generation's; the scan stops at that match.
                            final ListSequence modelSequence = new ListSequence(models);
                            final FilterSequence filteredModels = new FilterSequence<>(modelSequence, false, new PredicateLambda((byte) 23));
                            final FlatMapSequence allModels = new FlatMapSequence<>(filteredModels, new TransformLambda((byte) 20), IteratorProvider.INSTANCE);
                            final FlatMapSequence.SequenceIterator modelIterator = new FlatMapSequence.SequenceIterator(allModels);
                            VideoModel model = null;
                            while (modelIterator.hasNext()) {
                                final VideoModel candidate = (VideoModel) modelIterator.next();
                                if (ObjectChecks.areEqual(candidate.id, generation.modelId)
                                        && ObjectChecks.areEqual(candidate.variant, generation.modelVariant)) {
                                    model = candidate;
                                    break;
                                }
                            }

                            // Prefer the model's display name, else the capitalized model id
                            String title = null;
                            // A blank label name counts as missing. Example: with no matching
                            // model and a modelId of "alpha" the title becomes "Alpha"; an empty
                            // modelId stays empty because the capitalizing step is skipped.
                            if (model != null) {
                                final ModelLabel label = model.label;
                                if (label != null) {
                                    title = label.name;
                                    if (title != null && StringChecks.isBlank(title)) {
                                        title = null;
                                    }
                                }
                            }
                            if (title == null) {
                                title = generation.modelId;
                                if (title.length() > 0) {
                                    title = String.valueOf(title.charAt(0)).toUpperCase(Locale.ROOT) + title.substring(1);
                                }
                            }

                            String iconUrl;
                            // A missing model, a null icon URL or a blank one all leave iconUrl
                            // null.
                            if (model == null || (iconUrl = model.iconUrl) == null || StringChecks.isBlank(iconUrl)) {
                                iconUrl = null;
                            }

                            final long createdAt = generation.createdAt;
                            // A createdAt of 0 or less yields no relative time; otherwise the span
                            // is measured against the current clock with a one-minute resolution
                            // (60000 ms).
                            final String createdAgo = createdAt > 0L
                                    ? DateUtils.getRelativeTimeSpanString(createdAt, System.currentTimeMillis(), 60000L).toString()
                                    : null;

                            String resolution = generation.resolution;
                            if (StringChecks.isBlank(resolution)) {
                                resolution = null;
                            }
                            String aspectRatio = generation.aspectRatio;
                            if (aspectRatio == null || StringChecks.isBlank(aspectRatio)) {
                                aspectRatio = null;
                            }
                            final int durationSeconds = generation.durationSeconds;
                            // Tags keep the order resolution, aspect ratio, duration, and each
                            // missing part is dropped; for example a resolution of "720p", a blank
                            // aspect ratio and a duration of 0 give just ["720p"].
                            final List tags = ArrayHelpers.filterNotNull(new String[]{resolution, aspectRatio,
                                    durationSeconds > 0 ? TextFormat.withSuffix(durationSeconds, "s") : null});

                            final MutableItemList icons = UiHelpers.createNullState();
                            List references = generation.references;
                            if (references == null) {
                                references = emptyList;
                            }
                            // Icons are added in a fixed order, frames first, and each appears at
                            // most once, so an item shows up to four icons.
                            if (generation.startFrame != null || generation.endFrame != null) {
                                icons.add(Integer.valueOf(com.daltarel.freepik.R.drawable.ic_frames));
                            }
                            // A single image icon stands for all non-audio references; the loop
                            // stops at the first reference whose type is not "audio".
                            for (final Object reference : references) {
                                if (!ObjectChecks.areEqual(((GenerationReference) reference).type, "audio")) {
                                    icons.add(Integer.valueOf(com.daltarel.freepik.R.drawable.ic_image));
                                    break;
                                }
                            }
                            // A single sound icon stands for all audio references; the loop stops
                            // at the first one found.
                            for (final Object reference : references) {
                                if (ObjectChecks.areEqual(((GenerationReference) reference).type, "audio")) {
                                    icons.add(Integer.valueOf(com.daltarel.freepik.R.drawable.ic_sound_fx));
                                    break;
                                }
                            }
                            final String sketch = generation.sketch;
                            if (sketch != null && !StringChecks.isBlank(sketch)) {
                                icons.add(Integer.valueOf(com.daltarel.freepik.R.drawable.ic_brush));
                            }
                            // generation.id becomes the item id, which mode 4 later matches
                            // against the view model's items.
                            promptItems.add(new ReusePromptItem(generation.id, generation.prompt, title, iconUrl, createdAgo, tags, icons.toItemList()));
                        }
                        // When no generation has a prompt, no sheet is shown and the tap has no
                        // visible effect.
                        if (!promptItems.isEmpty()) {
                            final ReusePromptFragment reusePromptFragment = new ReusePromptFragment();
                            reusePromptFragment.items = promptItems;
                            // A selected item is handled by a new instance in mode 4 with the same
                            // owner.
                            reusePromptFragment.onItemSelected = new StateCallback3(this.owner, (byte) 4);
                            reusePromptFragment.show(this.owner.getChildFragmentManager(), "ReusePromptModalFragment");
                        }
                        break;
                    }
                    case 2:
                        this.owner.getViewModel().handleEvent(VideoGeneratorViewModel.EditorAction.OnPromptActionClicked.INSTANCE);
                        break;
                    case 3: {
                        // The templates event is dispatched before the sheet is shown.
                        this.owner.getViewModel().handleEvent(VideoGeneratorViewModel.EditorAction.OnTemplatesClicked.INSTANCE);
                        final TemplateSelectorBottomSheet templateSelector = new TemplateSelectorBottomSheet();
                        final Bundle arguments = new Bundle();
                        // The sheet receives "VIDEO" under "arg_template_type" in its arguments.
                        arguments.putString("arg_template_type", "VIDEO");
                        templateSelector.setArguments(arguments);
                        templateSelector.onTemplateSelected = new EditChatUiHandler(this.owner, (byte) 5);
                        templateSelector.show(this.owner.getChildFragmentManager(), "TemplateSelectorBottomFragment");
                        break;
                    }
                    default:
                        ErrorHelpers.throwNoWhenBranchMatched();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final CreationDetails creationDetails = (CreationDetails) p;
                // Passes the chosen creation details to the view model unchanged.
                this.owner.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OptionsChanged(creationDetails));
                return Unit.INSTANCE;
            }
            case 4: {
                final ReusePromptItem reusePromptItem = (ReusePromptItem) p;
                final VideoGeneratorViewModel viewModel3 = this.owner.getViewModel();
                final long itemId = reusePromptItem.itemId;
                VideoGenerationMetadata selected = null;
                // Searches the full items list, not only the generations that had a prompt, and
                // takes the first with the same id; when none matches no event is sent.
                final Iterator<VideoGenerationMetadata> fullHistory = viewModel3.items.iterator();
                while (fullHistory.hasNext()) {
                    final VideoGenerationMetadata generation = fullHistory.next();
                    if (generation.id == itemId) {
                        selected = generation;
                        break;
                    }
                }
                if (selected != null) {
                    this.owner.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnLatestGenerationSelected(selected));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final List videoReferences = (List) p;
                // Sends one OnAddVideoReference event per item in list order; an empty list sends
                // nothing.
                for (final ImageMetadata metadata : (Iterable<ImageMetadata>) videoReferences) {
                    this.owner.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnAddVideoReference(metadata));
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Only the first picked item is used; an empty list, a null first item or a null
                // source URI sends nothing.
                final ImageMetadata metadata = (ImageMetadata) ListUtils.firstOrNull((List) p);
                if (metadata != null) {
                    final Uri sourceUri = metadata.getSourceUri();
                    if (sourceUri != null) {
                        this.owner.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnStartFramePicked(sourceUri));
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Uri uri = (Uri) p;
                // A non-null URI shows both the start and end frame previews, hides both empty
                // placeholders and loads the same URI into each preview; a null URI reverses every
                // one of those visibilities and loads nothing.
                if (uri != null) {
                    final FragmentBinding binding = this.owner.binding;
                    binding.startFramePreview.setVisibility(View.VISIBLE);
                    final FragmentBinding binding2 = this.owner.binding;
                    binding2.startFrameContainer.setVisibility(View.VISIBLE);
                    final FragmentBinding binding3 = this.owner.binding;
                    binding3.startFrameEmpty.setVisibility(View.GONE);
                    final FragmentBinding binding4 = this.owner.binding;
                    binding4.startFrameEmptyLabel.setVisibility(View.GONE);
                    final FragmentBinding binding5 = this.owner.binding;
                    ViewCompositionUtils.createImageViewTarget(binding5.startFramePreview).load(uri);
                    final FragmentBinding binding6 = this.owner.binding;
                    binding6.endFramePreview.setVisibility(View.VISIBLE);
                    final FragmentBinding binding7 = this.owner.binding;
                    binding7.endFrameContainer.setVisibility(View.VISIBLE);
                    final FragmentBinding binding8 = this.owner.binding;
                    binding8.endFrameEmptyLabel.setVisibility(View.GONE);
                    final FragmentBinding binding9 = this.owner.binding;
                    binding9.endFrameEmpty.setVisibility(View.GONE);
                    final FragmentBinding binding10 = this.owner.binding;
                    ViewCompositionUtils.createImageViewTarget(binding10.endFramePreview).load(uri);
                } else {
                    final FragmentBinding binding11 = this.owner.binding;
                    binding11.startFramePreview.setVisibility(View.GONE);
                    final FragmentBinding binding12 = this.owner.binding;
                    binding12.startFrameContainer.setVisibility(View.GONE);
                    final FragmentBinding binding13 = this.owner.binding;
                    binding13.startFrameEmpty.setVisibility(View.VISIBLE);
                    final FragmentBinding binding14 = this.owner.binding;
                    binding14.startFrameEmptyLabel.setVisibility(View.VISIBLE);
                    final FragmentBinding binding15 = this.owner.binding;
                    binding15.endFramePreview.setVisibility(View.GONE);
                    final FragmentBinding binding16 = this.owner.binding;
                    binding16.endFrameContainer.setVisibility(View.GONE);
                    final FragmentBinding binding17 = this.owner.binding;
                    binding17.endFrameEmptyLabel.setVisibility(View.VISIBLE);
                    final FragmentBinding binding18 = this.owner.binding;
                    binding18.endFrameEmpty.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final boolean booleanValue = (Boolean) p;
                final FragmentBinding binding19 = this.owner.binding;
                // true fades the glow out; false only sets isFading when isComplete is already
                // set, and otherwise leaves the glow as it is.
                if (booleanValue) {
                    TopBorderGlowView.fadeOut(binding19.topBorderGlow);
                } else {
                    final TopBorderGlowView topBorderGlow = binding19.topBorderGlow;
                    if (topBorderGlow.isComplete) {
                        topBorderGlow.isFading = true;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9:
                // Stored for the video availability check in mode 1.
                this.owner.videoEnabled = (Boolean) p;
                return Unit.INSTANCE;
            case 10: {
                final List templateSpans = (List) p;
                final FragmentBinding binding20 = this.owner.binding;
                binding20.promptInput.setTemplateOptionSpans(templateSpans);
                return Unit.INSTANCE;
            }
            case 11: {
                final boolean booleanValue2 = (Boolean) p;
                final FragmentBinding binding21 = this.owner.binding;
                if (booleanValue2) {
                    binding21.loadingIndicator.setVisibility(View.VISIBLE);
                } else {
                    binding21.loadingIndicator.setVisibility(View.GONE);
                }
                // Floating frames are refreshed after each toggle, whichever way the indicator
                // changed.
                this.owner.updateFloatingFrames();
                return Unit.INSTANCE;
            }
            case 12: {
                final Integer maxLength = (Integer) p;
                // The limit is stored first, so the field already holds it by the time
                // updateCharCounter runs.
                this.owner.maxPromptLength = maxLength;
                final FragmentBinding binding22 = this.owner.binding;
                final TextView promptInput = binding22.promptInput;
                final InputFilter[] array;
                // setFilters replaces the whole filter array: a limit of 500 installs one
                // LengthFilter(500), and null leaves the input with no filters at all.
                if (maxLength != null) {
                    array = new InputFilter.LengthFilter[] { new InputFilter.LengthFilter(maxLength) };
                } else {
                    array = new InputFilter[0];
                }
                promptInput.setFilters(array);
                this.owner.updateCharCounter();
                return Unit.INSTANCE;
            }
            case 13: {
                final List items = (List) p;
                // Submits the new reference items together with an AnimationEndListener3 built in
                // mode 15 from the owner and this same list.
                this.owner.referenceAdapter.submitList(items, new AnimationEndListener3(this.owner, items, (byte) 15));
                return Unit.INSTANCE;
            }
            case 14: {
                final ErrorBottomSheet error = (ErrorBottomSheet) p;
                // A null error shows nothing and leaves the editor state unchanged.
                if (error != null) {
                    final int iconRes = error.iconRes;
                    final int titleRes = error.titleRes;
                    final String message = error.message;
                    final int ctaTextRes = error.ctaTextRes;
                    // A null message throws NullPointerException here, before the error sheet is
                    // built.
                    message.getClass();
                    final GenerationErrorFragment errorFragment = new GenerationErrorFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putInt("freepik:icon_res", iconRes);
                    arguments.putInt("freepik:title_res", titleRes);
                    arguments.putString("freepik:message", message);
                    arguments.putInt("freepik:cta_text_res", ctaTextRes);
                    errorFragment.setArguments(arguments);
                    errorFragment.eventHandler = new DispatchingAction(error, this.owner, (byte) 29);
                    // The sheet is shown on the parent fragment manager, not the child one, and
                    // its events go to a DispatchingAction holding this error and the owner.
                    errorFragment.show(this.owner.getParentFragmentManager(), "GenerationErrorBottomFragment");
                    final MutableStateFlow<VideoGeneratorViewModel.UiState> editorStateFlow = this.owner.getViewModel().editorStateFlow;
                    Object value;
                    // Compare-and-set loop: it rereads the current state and retries until the
                    // copy replaces exactly the value that was read, so a concurrent update made
                    // in between is not overwritten.
                    do {
                        value = editorStateFlow.getValue();
                    } while (!editorStateFlow.compareAndSet(value, VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) value, null, null, null, false, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, false, null, false, null, null, false, null, null, false, false, null, false, false, null, null, null, null, -1, 8384511)));
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final ApiError.BanAppError banError = (ApiError.BanAppError) p;
                // A null ban error shows nothing and leaves the editor state unchanged.
                if (banError != null) {
                    final FragmentManager parentFragmentManager = this.owner.getParentFragmentManager();
                    // An existing sheet with this tag prevents a second one, but the state update
                    // below still runs.
                    if (parentFragmentManager.findFragmentByTag("UserBannedBottomFragment") == null) {
                        // When Q() returns true the case returns at once, skipping both the sheet
                        // and the state update.
                        if (parentFragmentManager.Q()) {
                            return Unit.INSTANCE;
                        }
                        final String message = banError.message;
                        final BanType banType = banError.banType;
                        final String reason = banError.reason;
                        final String endsAt = banError.endsAt;
                        // A null message throws NullPointerException here, before the sheet is
                        // built.
                        message.getClass();
                        final UserBannedFragment userBannedFragment = new UserBannedFragment();
                        final Bundle bundleOf2 = MixedHelpers.bundleOf("freepik:message", message);
                        String value = null;
                        // A null ban type is stored as a null "freepik:ban_type" argument rather
                        // than being left out.
                        if (banType != null) {
                            value = banType.getValue();
                        }
                        bundleOf2.putString("freepik:ban_type", value);
                        bundleOf2.putString("freepik:reason", reason);
                        bundleOf2.putString("freepik:ends_at", endsAt);
                        userBannedFragment.setArguments(bundleOf2);
                        userBannedFragment.show(parentFragmentManager, "UserBannedBottomFragment");
                    }
                    final MutableStateFlow<VideoGeneratorViewModel.UiState> editorStateFlow2 = this.owner.getViewModel().editorStateFlow;
                    Object state;
                    // Same retry loop as in mode 14, with different trailing int arguments to
                    // copy.
                    do {
                        state = editorStateFlow2.getValue();
                    } while (!editorStateFlow2.compareAndSet(state, VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) state, null, null, null, false, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, false, null, false, null, null, false, null, null, false, false, null, false, false, null, null, null, null, -1, 8380415)));
                }
                return Unit.INSTANCE;
            }
            case 16:
                // Only true restyles the generate button as premium, with a PremiumClickHandler
                // for clicks, and resets its text; false leaves the button unchanged.
                if ((Boolean) p) {
                    final FragmentBinding binding23 = this.owner.binding;
                    ViewExtensionsKt.styleAsPremiumButton(binding23.generateButton, new PremiumClickHandler(this.owner, (byte) 0));
                    final FragmentBinding binding24 = this.owner.binding;
                    binding24.generateButton.setText(com.daltarel.freepik.R.string.generate);
                }
                return Unit.INSTANCE;
            case 17:
                if ((Boolean) p) {
                    final BottomSheetNavigator hostState = this.owner.getHostState();
                    // Launches through the host's fragment launcher with the host's context and
                    // fragment manager, then updates the state with the same retry loop as mode
                    // 14.
                    hostState.fragmentLauncher.launch(hostState.context, hostState.fragmentManager);
                    final MutableStateFlow<VideoGeneratorViewModel.UiState> editorStateFlow3 = this.owner.getViewModel().editorStateFlow;
                    Object state;
                    do {
                        state = editorStateFlow3.getValue();
                    } while (!editorStateFlow3.compareAndSet(state, VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) state, null, null, null, false, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false, false, false, false, false, false, null, null, false, null, false, null, null, false, null, null, false, false, null, false, false, null, null, null, null, -129, 8388607)));
                }
                return Unit.INSTANCE;
            default: {
                final List adapterItems = (List) p;
                final FragmentBinding binding25 = this.owner.binding;
                final ReferenceEditText promptInput = binding25.promptInput;
                // Camera motion references are not shown inside the prompt text
                final ArrayList destination = new ArrayList<>();
                // Items are kept in their original order; only camera-motion reference views are
                // skipped.
                for (final Object next : adapterItems) {
                    final DelegateAdapterItem item = (DelegateAdapterItem) next;
                    if (item instanceof ReferenceImageView && ((ReferenceImageView) item).isCameraMotion()) {
                        continue;
                    }
                    destination.add(next);
                }
                // The prompt input receives every item except camera-motion references.
                promptInput.setReferences(destination);
                int videoCount = 0;
                for (final Object next : adapterItems) {
                    final DelegateAdapterItem item = (DelegateAdapterItem) next;
                    // The increment only runs for video references, and a count that wraps past
                    // Integer.MAX_VALUE turns negative and triggers the overflow throw; for
                    // example two video items give videoCount 2.
                    if (item instanceof ReferenceImageView && ((ReferenceImageView) item).isVideo() && ++videoCount < 0) {
                        UiHelpers.throwCountOverflow();
                    }
                }
                // videoCount and audioCount are read by mode 1 when deciding which reference kinds
                // can still be added.
                this.owner.videoCount = videoCount;
                int audioCount = 0;
                for (final Object next : adapterItems) {
                    final DelegateAdapterItem item = (DelegateAdapterItem) next;
                    if (item instanceof ReferenceImageView && ((ReferenceImageView) item).isAudio() && ++audioCount < 0) {
                        UiHelpers.throwCountOverflow();
                    }
                }
                this.owner.audioCount = audioCount;
                // The character adapter gets the full unfiltered list, camera-motion items
                // included, with a DispatchRunnable6 as its commit callback.
                this.owner.characterAdapter.submitList(adapterItems, new DispatchRunnable6(this.owner, adapterItems, (byte) 6));
                return Unit.INSTANCE;
            }
        }
    }
}
