/*
 * Routes values from the video generator screen's observers and callbacks into UI work on one
 * VideoGeneratorFragment. The byte kind, fixed at construction, picks a single branch of invoke. A
 * branch may update bound views directly, open a bottom sheet or the references popup, or forward
 * a pick to the view model as a VideoGeneratorEvent. Other branches show an error or message and
 * then write back into a view model StateStore. Those writes build a copy of the current value and
 * swap it in with compareAndSet, so a concurrent writer forces a fresh read and retry. Branches
 * dereference the fragment's binding without a null check, so they must only run while its views
 * exist.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView;
import com.daltarel.freepik.features.tti.presentation.ui.components.PromptComponentController;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance is a one-argument callback. invoke casts its argument to the type its kind
 * expects, so pairing a handler with the wrong value type fails with ClassCastException. A null
 * Boolean unboxed in kinds 1, 2, 8, 9 or 11 throws NullPointerException.
 */
public final class GenerationEventHandler implements ObjectFunction {

    /**
     * Branch selector for invoke: 0 to 16 pick the numbered cases, and any other value falls
     * through to the user-banned branch.
     */
    public final byte kind;
    /**
     * Fragment whose views, view model and fields every branch reads or writes.
     */
    public final VideoGeneratorFragment fragment;

    public GenerationEventHandler(final VideoGeneratorFragment videoGeneratorFragment, final byte b) {
        this.kind = b;
        this.fragment = videoGeneratorFragment;
    }

    /**
     * Returns UnitValue.INSTANCE from every branch except the unmatched-ordinal path of kind 0,
     * which returns null if noWhenBranchMatched returns. The locals declared before the switch
     * start as false or null and are changed only in kind 12 and the default branch.
     */
    @Override
    public final Object invoke(final Object arg) {
        final byte kind = this.kind;
        boolean overlayHasImage = false;
        String banTypeLabel = null;
        Object result = null;
        final VideoGeneratorFragment videoGeneratorFragment = this.fragment;
        switch (kind) {
            // Kind 0: a null ErrorType is ignored. Ordinal 0 shows the max-queue message and
            // ordinal 1 the paid-user limit message, both under the same limit-reached title,
            // error icon and close button.
            case 0: {
                final ErrorType errorType = (ErrorType) arg;
                if (errorType != null) {
                    final ViewContext state = videoGeneratorFragment.getState();
                    final int ordinal = errorType.ordinal();
                    // Only the first two constants are handled. The ordinal is checked here and
                    // again below, so any other constant stops before a sheet is built or the
                    // state is touched.
                    if (ordinal != 0 && ordinal != 1) {
                        ExceptionUtils.noWhenBranchMatched();
                        return result;
                    }
                    final Context context = state.context;
                    final int messageOrdinal = errorType.ordinal();
                    String message;
                    if (messageOrdinal != 0) {
                        if (messageOrdinal != 1) {
                            ExceptionUtils.noWhenBranchMatched();
                            return result;
                        }
                        message = context.getString(R.string.limit_reached_paid_user_message);
                    } else {
                        message = context.getString(R.string.error_max_queue);
                    }
                    // Content goes in through a Bundle set with setArguments rather than through
                    // setters, so the fragment manager restores it along with the sheet.
                    final ErrorBottomSheet errorSheet = new ErrorBottomSheet();
                    final Bundle bundle = new Bundle();
                    bundle.putInt("freepik:icon_res", R.drawable.ic_error);
                    bundle.putInt("freepik:title_res", R.string.limit_reached_title);
                    bundle.putString("freepik:message", message);
                    bundle.putInt("freepik:cta_text_res", R.string.close);
                    errorSheet.setArguments(bundle);
                    errorSheet.show(state.fragmentManager, "GenerationErrorBottomFragment");
                    // The UI state is updated only after the sheet is shown. On every attempt the
                    // copy is rebuilt from the value just read, so a change made by another writer
                    // between getValue and compareAndSet is kept rather than overwritten.
                    final StateStore uiState = videoGeneratorFragment.getViewModel().uiState;
                    Object current;
                    // retry until the updated state wins the compare-and-set
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) current, null, null, null, false, null, false, false, null, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, false,
                            false, false, false, null, null, false, null, false, false, false, false, false, false,
                            null, null, false, null, false, null, null, false, null, null, false, false, null,
                            false, false, null, null, null, null, -33, 134217727))) {}
                }
                result = UnitValue.INSTANCE;
                return result;
            }
            // Kind 1: only true rebinds the action button to a ToggleAction and resets its label
            // to the generate text. False leaves the button as it is.
            case 1:
                if ((Boolean) arg) {
                    final MainScreenBinding binding = videoGeneratorFragment.binding;
                    ViewUtils2.setClickListener(binding.actionButton, new ToggleAction(videoGeneratorFragment, (byte) 1));
                    final MainScreenBinding binding2 = videoGeneratorFragment.binding;
                    binding2.actionButton.setText(R.string.generate);
                }
                return UnitValue.INSTANCE;
            // Kind 2: shows or hides the attach icon to match the flag.
            case 2: {
                final boolean booleanValue = (Boolean) arg;
                final MainScreenBinding binding = videoGeneratorFragment.binding;
                ViewUtils2.setVisible(binding.attachIcon, booleanValue);
                return UnitValue.INSTANCE;
            }
            // Kind 3: opens the trim sheet for a reference video only when both a source URI and a
            // maximum duration exist. If either is null, nothing happens.
            case 3: {
                final ReferenceImageView referenceImageView = (ReferenceImageView) arg;
                final Uri sourceUri = referenceImageView.getSourceUri();
                if (sourceUri != null) {
                    final Double maxDurationSeconds = referenceImageView.getMaxDurationSeconds();
                    if (maxDurationSeconds != null) {
                        final double doubleValue = maxDurationSeconds;
                        videoGeneratorFragment.clearPromptFocus();
                        final LruCache<String, List<Bitmap>> thumbnailCache = VideoTrimSheetFragment.thumbnailCache;
                        final String videoUrl = sourceUri.toString();
                        final VideoTrimSheetFragment trimSheet = new VideoTrimSheetFragment();
                        final Bundle bundle = new Bundle();
                        bundle.putString("arg_video_url", videoUrl);
                        // The sheet receives the URI as a string and the limit in seconds. For
                        // example, a reference with a maximum duration of 8 seconds passes 8.0.
                        bundle.putDouble("arg_max_seconds", doubleValue);
                        trimSheet.setArguments(bundle);
                        // The listener is assigned before show. TrimCallback is given both the
                        // fragment and this reference.
                        trimSheet.rangeListener = new TrimCallback(videoGeneratorFragment, referenceImageView, (byte) 14);
                        // Shown on the child fragment manager, so the sheet belongs to this
                        // fragment rather than its parent.
                        trimSheet.show(videoGeneratorFragment.getChildFragmentManager(), "ttv_video_ref_trim");
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kind 4: only the element returned by firstOrNull is used. A null result or a null
            // source URI sends no event; otherwise its URI is sent as the picked end frame.
            case 4: {
                final List list = (List) arg;
                final ImageMetadata metadata = (ImageMetadata) CollectionUtils.firstOrNull(list);
                if (metadata != null) {
                    final Uri sourceUri = metadata.getSourceUri();
                    if (sourceUri != null) {
                        videoGeneratorFragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnEndFramePicked(sourceUri));
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kinds 5 and 6 pass the picked media item or the selected character references
            // straight to the view model as events, without checks.
            case 5: {
                final MediaItem mediaItem = (MediaItem) arg;
                videoGeneratorFragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnMediaItemPicked(mediaItem));
                return UnitValue.INSTANCE;
            }
            case 6: {
                final List list = (List) arg;
                videoGeneratorFragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnCharacterReferencesSelected(list));
                return UnitValue.INSTANCE;
            }
            // Kind 7: stores the new selection limit, then builds the references popup anchored to
            // the title card. If a popup is already showing, only the limit changes.
            case 7: {
                videoGeneratorFragment.selectionLimit = (Integer) arg;
                final MainScreenBinding binding = videoGeneratorFragment.binding;
                final MaterialCardView titleCard = binding.titleCard;
                final PopupWindow modalCallback = videoGeneratorFragment.modalCallback;
                if (modalCallback == null || !modalCallback.isShowing()) {
                    final VideoGeneratorViewModel viewModel = videoGeneratorFragment.getViewModel();
                    // Images and references come from the session's source metadata. A null
                    // metadata or a null list is treated as the empty list, so the code below
                    // never sees a null list.
                    final ImageInputMetadata metadata = viewModel.sessionState.source.sourceInfo.metadata;
                    List images;
                    if (metadata != null) {
                        images = metadata.images;
                    } else {
                        images = null;
                    }
                    final List emptyList = EmptyLists.INSTANCE;
                    if (images == null) {
                        images = emptyList;
                    }
                    List<ReferenceEntry> references;
                    if (metadata != null) {
                        references = metadata.references;
                    } else {
                        references = null;
                    }
                    final List list2 = references != null ? references : emptyList;
                    final ArrayList visibleReferences = new ArrayList<>();
                    final Iterator iterator = list2.iterator();
                    while (iterator.hasNext()) {
                        final Object next = iterator.next();
                        // Hidden references are dropped before conversion.
                        if (!((ReferenceEntry) next).hidden) {
                            visibleReferences.add(next);
                        }
                    }
                    final int capacity = IterableUtils.collectionSizeOrDefault(visibleReferences, 10);
                    final ArrayList collection = new ArrayList<>(capacity);
                    for (final ReferenceEntry referenceEntry : (ArrayList<ReferenceEntry>) visibleReferences) {
                        final String label = referenceEntry.id;
                        final String prefix = StringUtils.prefix("@", referenceEntry.name);
                        String url = referenceEntry.url;
                        // A blank URL yields a null Uri instead of parsing a blank string.
                        if (StringUtils2.isBlank(url)) {
                            url = null;
                        }
                        final Uri parse = url != null ? Uri.parse(url) : null;
                        // Each visible reference becomes an Author with its id, its name run
                        // through StringUtils.prefix with "@", its optional URI and the two
                        // "audio" strings.
                        collection.add(new Author(label, prefix, parse, "audio", "audio"));
                    }
                    final ArrayList merge = CollectionUtils.merge(collection, images);
                    final VideoGeneratorViewModel.UiState uiState = (VideoGeneratorViewModel.UiState) viewModel.uiState.getValue();
                    final Iterable frameMentionLabels = uiState.frameMentionLabels;
                    final ArrayList collection2 = new ArrayList<>();
                    // Only the "@startframe" and "@endframe" labels can produce entries, and only
                    // when the matching frame URI in the UI state is set. For example, labels
                    // ["@startframe", "@endframe"] with only startFrameUri set give one Author
                    // keyed by that URI's string, with role "startFrame" and type "image";
                    // "@endframe" is skipped.
                    for (final String mention : (Iterable<String>) frameMentionLabels) {
                        Uri uri;
                        if (Equality.areEqual(mention, "@startframe")) {
                            uri = uiState.startFrameUri;
                        } else if (Equality.areEqual(mention, "@endframe")) {
                            uri = uiState.endFrameUri;
                        } else {
                            uri = null;
                        }
                        Author author;
                        if (uri == null) {
                            author = null;
                        } else {
                            final String role = Equality.areEqual(mention, "@startframe") ? "startFrame" : "endFrame";
                            final String id = uri.toString();
                            author = new Author(id, mention, uri, role, "image");
                        }
                        if (author != null) {
                            collection2.add(author);
                        }
                    }
                    final ArrayList merge2 = CollectionUtils.merge(collection2, merge);
                    final ArrayList loraList = videoGeneratorFragment.getViewModel().getLoraList();
                    final ArrayList selectedLoras = videoGeneratorFragment.getViewModel().getSelectedLoras();
                    // The popup is built only if there is at least one mention, lora or selected
                    // lora. When all three are empty, nothing is shown and no earlier popup is
                    // dismissed.
                    if (!merge2.isEmpty() || !loraList.isEmpty() || !selectedLoras.isEmpty()) {
                        final PopupWindow modalCallback2 = videoGeneratorFragment.modalCallback;
                        if (modalCallback2 != null) {
                            // Any earlier popup is dismissed before the field is replaced, so the
                            // fragment keeps at most one references popup.
                            modalCallback2.dismiss();
                        }
                        final View view = LayoutInflater.from(videoGeneratorFragment.requireContext())
                                .inflate(R.layout.popup_prompt_references_view, null);
                        final ReferencesPopup modalCallback3 = new ReferencesPopup(view);
                        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.referencesRecyclerView);
                        final View recyclerView2 = (RecyclerView) view.findViewById(R.id.lorasRecyclerView);
                        final View recyclerView3 = (RecyclerView) view.findViewById(R.id.productsRecyclerView);
                        // Stored before showing, so the isShowing check at the top of this branch
                        // blocks a rebuild while it is open. The PopupDismissAction listener is
                        // attached to this new instance.
                        videoGeneratorFragment.modalCallback = modalCallback3;
                        modalCallback3.setOnDismissListener(new PopupDismissAction(videoGeneratorFragment, (byte) 2));
                        // The separate lora and product lists in the layout are hidden, because
                        // both groups go into the single references list below.
                        if (recyclerView2 != null) {
                            recyclerView2.setVisibility(View.GONE);
                        }
                        if (recyclerView3 != null) {
                            recyclerView3.setVisibility(View.GONE);
                        }
                        // Mentions are added first and loras second, and ConcatAdapter keeps that
                        // order. A group with no entries adds no adapter.
                        final ItemsList create = AdapterItems.create();
                        if (!merge2.isEmpty()) {
                            final ReferenceListHandler referenceListHandler = new ReferenceListHandler(videoGeneratorFragment, modalCallback3, (byte) 19);
                            create.add(new ReferenceAdapterItem(merge2, referenceListHandler));
                        }
                        // Selected loras and the full lora list are combined with
                        // CollectionUtils.merge into one product group.
                        final ArrayList list4 = CollectionUtils.merge(selectedLoras, loraList);
                        if (!list4.isEmpty()) {
                            final MultiCaseFunction multiCaseFunction = new MultiCaseFunction(videoGeneratorFragment, modalCallback3, (byte) 15);
                            create.add(new ProductAdapterItem(list4, multiCaseFunction));
                        }
                        final ItemsList snapshot = create.freeze();
                        if (recyclerView != null) {
                            ViewUtils2.setVisible(recyclerView, true);
                            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(videoGeneratorFragment.requireContext(), 0, false));
                            final RecyclerView.Adapter[] array = (RecyclerView.Adapter[]) snapshot.toArray(new RecyclerView.Adapter[0]);
                            final RecyclerView.Adapter[] adapters = Arrays.copyOf(array, array.length);
                            recyclerView.setAdapter(new ConcatAdapter(adapters));
                        }
                        // If the layout lacks the references RecyclerView, the popup is still
                        // shown, only without adapters.
                        modalCallback3.showAt(titleCard);
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kind 8: while the panel is not expanded, the sixth row's enabled state follows the
            // flag and the eighth row is hidden. A false flag hides the eighth row in any panel
            // state. The eighth row is left untouched only when the panel is expanded and the flag
            // is true.
            case 8: {
                final boolean booleanValue3 = (Boolean) arg;
                if (videoGeneratorFragment.panelMode != ExpandablePanel.ExpandState.EXPANDED) {
                    final MainScreenBinding binding20 = videoGeneratorFragment.binding;
                    ViewUtils2.setEnabled(binding20.sixthRow, booleanValue3);
                    final MainScreenBinding binding21 = videoGeneratorFragment.binding;
                    binding21.eighthRow.setVisibility(View.GONE);
                }
                if (!booleanValue3) {
                    final MainScreenBinding binding22 = videoGeneratorFragment.binding;
                    binding22.eighthRow.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            // Kind 9: true starts the top border glow. False only sets stopRequested, and only
            // while the glow is animating, so an idle glow is not touched.
            case 9: {
                final boolean booleanValue2 = (Boolean) arg;
                final MainScreenBinding binding19 = videoGeneratorFragment.binding;
                if (booleanValue2) {
                    TopBorderGlowView.show(binding19.topBorderGlow);
                } else {
                    final TopBorderGlowView topBorderGlow = binding19.topBorderGlow;
                    if (topBorderGlow.isAnimating) {
                        topBorderGlow.stopRequested = true;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kind 10: stores the flag on the fragment; no view changes here.
            case 10:
                videoGeneratorFragment.isEnabled = (Boolean) arg;
                return UnitValue.INSTANCE;
            // Kind 11: toggles the input hint, then recomputes the shots bar after the hint's
            // visibility has changed.
            case 11: {
                final boolean booleanValue = (Boolean) arg;
                final MainScreenBinding binding17 = videoGeneratorFragment.binding;
                if (booleanValue) {
                    binding17.inputHint.setVisibility(View.VISIBLE);
                } else {
                    binding17.inputHint.setVisibility(View.GONE);
                }
                videoGeneratorFragment.updateShotsBarVisibility();
                return UnitValue.INSTANCE;
            }
            // Kind 12: a null state hides the whole bottom row. Otherwise the row is shown and
            // each part is set from the state. The header and bottom labels are hidden when their
            // text is null, and each click listener is bound to this state.
            case 12: {
                final PromptRefState promptRefState = (PromptRefState) arg;
                final MainScreenBinding binding = videoGeneratorFragment.binding;
                if (promptRefState == null) {
                    binding.bottomRow.setVisibility(View.GONE);
                } else {
                    final Uri imageUri = promptRefState.imageUri;
                    final String headerText = promptRefState.headerText;
                    final String bottomText = promptRefState.bottomText;
                    binding.bottomRow.setVisibility(View.VISIBLE);
                    final PromptComponentController promptComponent = videoGeneratorFragment.promptComponent;
                    if (promptComponent != null) {
                        // The prompt component, if present, is reset each time a new state is
                        // applied.
                        promptComponent.reset();
                    }
                    final MainScreenBinding binding2 = videoGeneratorFragment.binding;
                    if (bottomText != null) {
                        binding2.bottomLabel.setVisibility(View.VISIBLE);
                    } else {
                        binding2.bottomLabel.setVisibility(View.GONE);
                    }
                    if (bottomText != null) {
                        final MainScreenBinding binding4 = videoGeneratorFragment.binding;
                        binding4.bottomLabel.setText(bottomText);
                    }
                    final MainScreenBinding binding5 = videoGeneratorFragment.binding;
                    binding5.bottomLabel.setOnClickListener(new ImageClickAction(videoGeneratorFragment, promptRefState, (byte) 2));
                    final MainScreenBinding binding6 = videoGeneratorFragment.binding;
                    if (headerText != null) {
                        binding6.headerLabel.setVisibility(View.VISIBLE);
                    } else {
                        binding6.headerLabel.setVisibility(View.GONE);
                    }
                    if (headerText != null) {
                        final MainScreenBinding binding8 = videoGeneratorFragment.binding;
                        binding8.headerLabel.setText(headerText);
                    }
                    final MainScreenBinding binding9 = videoGeneratorFragment.binding;
                    binding9.headerLabel.setOnClickListener(new ViewClickHandler(videoGeneratorFragment, promptRefState, (byte) 17));
                    final boolean showOverlay = promptRefState.showOverlay;
                    final MainScreenBinding binding10 = videoGeneratorFragment.binding;
                    if (showOverlay) {
                        binding10.overlayFrame.setVisibility(View.VISIBLE);
                    } else {
                        binding10.overlayFrame.setVisibility(View.GONE);
                    }
                    // overlayHasImage is true exactly when the state has an image URI. In that
                    // case the overlay icon is shown and loaded from that URI, and the bottom icon
                    // is hidden; with no URI the bottom icon shows instead.
                    if (imageUri != null) {
                        overlayHasImage = true;
                    }
                    final MainScreenBinding binding12 = videoGeneratorFragment.binding;
                    ViewUtils2.setVisible(binding12.overlayIcon, overlayHasImage);
                    final MainScreenBinding binding13 = videoGeneratorFragment.binding;
                    ViewUtils2.setVisible(binding13.bottomIcon, !overlayHasImage);
                    if (imageUri != null) {
                        final MainScreenBinding binding14 = videoGeneratorFragment.binding;
                        ImageLoader2.with(binding14.overlayIcon).load(imageUri);
                    }
                    final MainScreenBinding binding15 = videoGeneratorFragment.binding;
                    binding15.overlayFrame.setOnClickListener(new RemoveAction(videoGeneratorFragment, promptRefState, (byte) 9));
                    final MainScreenBinding binding16 = videoGeneratorFragment.binding;
                    // The long-click listener gets the same overlayHasImage flag computed above.
                    binding16.overlayFrame.setOnLongClickListener(new OverlayLongClickListener(overlayHasImage, videoGeneratorFragment, promptRefState));
                }
                return UnitValue.INSTANCE;
            }
            // Kind 13: forwards the value, which may be null, to the prompt component. Without a
            // component the value is dropped.
            case 13: {
                final Integer n = (Integer) arg;
                final PromptComponentController promptComponent = videoGeneratorFragment.promptComponent;
                if (promptComponent != null) {
                    promptComponent.update(n);
                }
                return UnitValue.INSTANCE;
            }
            // Kinds 14 and 15: a null message does nothing. Otherwise the message is shown and the
            // UI state is replaced with the same read-copy-compareAndSet loop as kind 0; the
            // branches differ only in the first int passed to copy.
            case 14: {
                final String s4 = (String) arg;
                if (s4 != null) {
                    videoGeneratorFragment.showMessage(s4);
                    final StateStore uiState = videoGeneratorFragment.getViewModel().uiState;
                    Object current;
                    // retry until the updated state wins the compare-and-set
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) current, null, null, null, false, null, false, false, null, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, false,
                            false, false, false, null, null, false, null, false, false, false, false, false, false,
                            null, null, false, null, false, null, null, false, null, null, false, false, null,
                            false, false, null, null, null, null, -2049, 134217727))) {}
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                final String s3 = (String) arg;
                if (s3 != null) {
                    videoGeneratorFragment.showMessage(s3);
                    final StateStore uiState = videoGeneratorFragment.getViewModel().uiState;
                    Object current;
                    // retry until the updated state wins the compare-and-set
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) current, null, null, null, false, null, false, false, null, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, false,
                            false, false, false, null, null, false, null, false, false, false, false, false, false,
                            null, null, false, null, false, null, null, false, null, null, false, false, null,
                            false, false, null, null, null, null, -1025, 134217727))) {}
                }
                return UnitValue.INSTANCE;
            }
            // Kind 16: shows the message, then updates the prompt input controller's state instead
            // of the UI state, using the same retry loop.
            case 16: {
                final String s2 = (String) arg;
                if (s2 != null) {
                    videoGeneratorFragment.showMessage(s2);
                    final StateStore promptState = videoGeneratorFragment.getViewModel().promptInput.state;
                    Object current;
                    // retry until the updated state wins the compare-and-set
                    while (!promptState.compareAndSet(current = promptState.getValue(),
                            PromptInputController.State.copy((PromptInputController.State) current, false, null, null, null, 11))) {}
                }
                return UnitValue.INSTANCE;
            }
            // Any other kind: the argument is a UserBanned error, and a null argument is ignored.
            default: {
                final ApiError.UserBanned userBanned = (ApiError.UserBanned) arg;
                if (userBanned != null) {
                    final FragmentManager parentFragmentManager = videoGeneratorFragment.getParentFragmentManager();
                    // The tag check keeps a second ban sheet from stacking on one already added.
                    // When one exists, showing is skipped but the UI state update below still
                    // runs.
                    if (parentFragmentManager.findFragmentByTag("UserBannedBottomFragment") == null) {
                        // Committing a dialog fragment after the manager has saved its state
                        // throws, so the branch returns here. In that case the UI state update
                        // below is skipped too.
                        if (parentFragmentManager.isStateSaved()) {
                            return UnitValue.INSTANCE;
                        }
                        final String message = userBanned.message;
                        final BanType banType = userBanned.banType;
                        final String reason = userBanned.reason;
                        final String endsAt = userBanned.endsAt;
                        final UserBannedBottomFragment userBannedBottomFragment = new UserBannedBottomFragment();
                        final Bundle bundle = BundleUtils.bundleOf("freepik:message", message);
                        // A null ban type is stored as a null ban_type string. The message, reason
                        // and end time go in as given, possibly null.
                        if (banType != null) {
                            banTypeLabel = banType.label();
                            result = banTypeLabel;
                        }
                        bundle.putString("freepik:ban_type", banTypeLabel);
                        bundle.putString("freepik:reason", reason);
                        bundle.putString("freepik:ends_at", endsAt);
                        userBannedBottomFragment.setArguments(bundle);
                        userBannedBottomFragment.show(parentFragmentManager, "UserBannedBottomFragment");
                    }
                    final StateStore uiState = videoGeneratorFragment.getViewModel().uiState;
                    Object current;
                    // retry until the updated state wins the compare-and-set
                    while (!uiState.compareAndSet(current = uiState.getValue(),
                            VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) current, null, null, null, false, null, false, false, null, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, false,
                            false, false, false, null, null, false, null, false, false, false, false, false, false,
                            null, null, false, null, false, null, null, false, null, null, false, false, null,
                            false, false, null, null, null, null, -1, 134086655))) {}
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
