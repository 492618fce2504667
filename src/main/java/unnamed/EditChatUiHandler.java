/*
 * Routes values from UI state observers and view callbacks into one fragment's views and view
 * model, picking the branch by the case id fixed at construction. Each branch casts the incoming
 * value to the type it expects, then either updates views reached through fragment.binding, stores
 * a flag on the fragment, or posts an EditorAction to the view model. Several branches reread
 * fragment.binding before each step instead of keeping one reference. Two branches show a snackbar
 * or bottom sheet and then write a copied UiState back into the view model's MutableStateFlow.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One instance serves one purpose: the caseId chosen when it is created decides which branch of
 * invoke runs for every value it later receives, so the same class can be registered as many
 * different listeners.
 */
public final class EditChatUiHandler implements Function1 {
    public final VideoGeneratorFragment fragment;
    /**
     * Selects the switch branch in invoke; ids 0 to 23 have their own branches and any other id
     * falls to the default branch, which hides or shows the advanced options view.
     */
    public final byte caseId;

    public EditChatUiHandler(VideoGeneratorFragment fragment, byte caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    /**
     * Always returns Unit.INSTANCE, except the case 22 paths for a limit type whose ordinal is
     * neither 0 nor 1, which call ErrorUtils.noWhenBranchMatched and return null. A value of the
     * wrong type for the chosen case fails with a ClassCastException.
     */
    @Override
    public final Object invoke(Object value) {
        switch (caseId) {
            case 0: {
                // The new image reference list replaces the prompt field's list outright, and it
                // is not copied.
                var listOfImages = (List) value;
                EditChatBinding binding = fragment.binding;
                ReferenceEditText promptInput = binding.promptEditText;
                promptInput.imageReferences = listOfImages;
                Editable currentText = promptInput.getText();
                // Spans are rebuilt against the text already in the field so existing references
                // pick up the new list; when getText() is null this step is skipped.
                if (currentText != null) {
                    promptInput.refreshSpans(currentText);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                ReferenceImageView imageView = (ReferenceImageView) value;
                Uri sourceUri = imageView.getSourceUri();
                // The trim sheet opens only when the reference has both a source URI and a maximum
                // duration; if either is null nothing happens.
                if (sourceUri != null) {
                    Double maxDurationSeconds = imageView.getMaxDurationSeconds();
                    if (maxDurationSeconds != null) {
                        double maxSeconds = maxDurationSeconds.doubleValue();
                        // applyWindowInsets runs before the sheet is created and shown.
                        fragment.applyWindowInsets();

                        LruCache<String, List<Bitmap>> thumbnailCache = VideoTrimSheet.thumbnailCache;
                        String uriString = sourceUri.toString();

                        VideoTrimSheet bottomSheet = new VideoTrimSheet();
                        Bundle outBundle = new Bundle();
                        // The sheet receives the URI as a string under "arg_video_url" and the
                        // limit under "arg_max_seconds"; for example, a 5.0 second limit is stored
                        // as the double 5.0.
                        outBundle.putString("arg_video_url", uriString);
                        outBundle.putDouble("arg_max_seconds", maxSeconds);
                        bottomSheet.setArguments(outBundle);

                        // The range listener is set on the instance before show, so it only exists
                        // on this object; it carries the fragment and the tapped reference view so
                        // the chosen range can be routed back through FragmentViewCallback case
                        // 17.
                        bottomSheet.rangeListener = new FragmentViewCallback(fragment, imageView, (byte) 17);
                        bottomSheet.show(fragment.getChildFragmentManager(), "ttv_video_ref_trim");
                    }
                }
                return Unit.INSTANCE;
            }

            case 2: {
                String id = (String) value;
                fragment.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnRemoveShot(id));
                return Unit.INSTANCE;
            }
            case 3: {
                String message = (String) value;
                fragment.showLayoutSnackbar(message);
                return Unit.INSTANCE;
            }
            case 4: {
                List list = (List) value;
                // Only the first picked item matters; an empty list, or an item without a source
                // URI, sends no event.
                ImageMetadata metadata = (ImageMetadata) ListUtils.firstOrNull(list);
                if (metadata != null) {
                    Uri sourceUri = metadata.getSourceUri();
                    if (sourceUri != null) {
                        fragment.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnEndFramePicked(sourceUri));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Template template = (Template) value;
                fragment.getViewModel().handleEvent(new VideoGeneratorViewModel.EditorAction.OnTemplateSelected(template));
                return Unit.INSTANCE;
            }
            case 6: {
                SheetController.SheetState nextState = (SheetController.SheetState) value;

                EditChatBinding binding = fragment.binding;
                // This is the only branch here that returns early on a null binding. The other
                // branches read fragment.binding fields directly.
                if (binding == null) {
                    return Unit.INSTANCE;
                }
                ImageView expandBtn = binding.expandButton;
                // Only EXPANDED shows the button with the shrink icon; any other state hides it.
                // The follow-up work is posted to the prompt field so it runs after the current
                // layout pass.
                if (nextState == SheetController.SheetState.EXPANDED) {
                    expandBtn.setVisibility(View.VISIBLE);
                    expandBtn.setImageResource(R.drawable.ic_shrink);
                    binding.promptEditText.post(new DispatchRunnable3(fragment, binding, (byte) 4));
                } else {
                    expandBtn.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) value;
                fragment.getViewModel().handleEvent(
                        new VideoGeneratorViewModel.EditorAction.UpdatePrompt(text));
                // The counter is refreshed after the prompt event is sent, so the counter update
                // comes after the view model has received the new text.
                fragment.updateCharCounter();
                return Unit.INSTANCE;
            }
            case 8: {
                var listOfStickers = (List) value;
                EditChatBinding binding = fragment.binding;
                ReferenceEditText promptInput = binding.promptEditText;
                // Same as the image list branch, but for stickers: the list is replaced and spans
                // are rebuilt over the current text.
                promptInput.stickerReferences = listOfStickers;
                Editable currentText = promptInput.getText();
                if (currentText != null) {
                    promptInput.refreshSpans(currentText);
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Triple triple = (Triple) value;

                String sentencesText = (String) triple.getFirst();
                Integer pendingCursorPosition = (Integer) triple.getSecond();
                // Unboxing the third element throws a NullPointerException if it is null, while a
                // null first or second element is handled below.
                boolean shouldTypewriter = (Boolean) triple.getThird();

                EditChatBinding binding = fragment.binding;
                // The argument is true exactly when the text is non-null and non-empty; for
                // example, "" and null both pass false.
                ViewExtensionsKt.setInvisibleIf(binding.promptActionView,
                        !(sentencesText == null || sentencesText.length() == 0));

                // Typewriter mode animates the text in; otherwise the text is set without firing
                // the text-change callback, and a null text becomes "".
                if (shouldTypewriter) {
                    binding = fragment.binding;
                    binding.promptEditText.setTypewriteText(sentencesText == null ? "" : sentencesText);
                } else {
                    binding = fragment.binding;
                    binding.promptEditText.setTextWithoutCallback(sentencesText != null ? sentencesText : "");
                    // A cursor position is applied only on the non-typewriter path, and it is
                    // posted so it runs after the new text is in the view.
                    if (pendingCursorPosition != null) {
                        int target = pendingCursorPosition;

                        binding = fragment.binding;

                        binding.promptEditText.post(new SwitchRunnable2(fragment, target, (byte) 9));
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                boolean hasCompletedSetupAnimation = (Boolean) value;

                EditChatBinding binding = fragment.binding;

                // One flag drives both the settings panel and its divider, so the two always
                // change together.
                ViewExtensionsKt.setInvisibleIf(binding.settingsPanel, hasCompletedSetupAnimation);

                binding = fragment.binding;

                ViewExtensionsKt.setInvisibleIf(binding.settingsDivider, hasCompletedSetupAnimation);

                return Unit.INSTANCE;
            }
            case 11: {
                String it = (String) value;
                EditChatBinding binding = fragment.binding;
                binding.aiModeText.setText(it);
                EditChatBinding binding2 = fragment.binding;
                // The content description is the visible text with the prefix "AiMode: ", so a
                // value of "Fast" reads "AiMode: Fast".
                binding2.aiModeText.setContentDescription("AiMode: ".concat(it));
                return Unit.INSTANCE;
            }
            case 12: {
                // Cases 12 to 14 only cache a flag on the fragment and touch no view; a null value
                // throws on unboxing.
                fragment.cachedSwitchState = (Boolean) value;

                return Unit.INSTANCE;
            }
            case 13: {
                fragment.cachedToggleState = (Boolean) value;

                return Unit.INSTANCE;
            }
            case 14: {
                fragment.cachedOptionState = (Boolean) value;

                return Unit.INSTANCE;
            }
            case 15: {
                ContentMode mode = (ContentMode) value;
                // Only AUTO picks the auto label; every other mode, including null, picks the
                // manual label. The click listener is reattached on every update.
                boolean isAuto = mode == ContentMode.AUTO;
                EditChatBinding binding = fragment.binding;
                TextView modeToggle = binding.promptModeToggle;
                modeToggle.setText(fragment.getString(isAuto
                        ? R.string.video_prompt_mode_auto
                        : R.string.video_prompt_mode_manual));
                modeToggle.setOnClickListener(new VideoGeneratorClickListener(fragment, (byte) 4));
                return Unit.INSTANCE;
            }

            case 16: {
                List list = (List) value;
                // The adapter receives the list as given; submitList does the diffing.
                fragment.elementAdapter.submitList(list);
                return Unit.INSTANCE;
            }
            case 17: {
                ReferenceItem referenceData = (ReferenceItem) value;
                EditChatBinding binding = fragment.binding;

                // A null reference hides the whole container and skips every other step, leaving
                // the child views as they were last set.
                if (referenceData == null) {
                    binding.referenceContainer.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }

                Uri referenceImageUrl = referenceData.imageUri;
                String creatableText = referenceData.badgeText;
                String artistText = referenceData.authorText;

                binding.referenceContainer.setVisibility(View.VISIBLE);
                fragment.updateCharCounter();

                binding = fragment.binding;
                // The author row is visible only when author text exists, and its text is replaced
                // only then, so a null author keeps any earlier text hidden rather than cleared.
                if (artistText != null) {
                    binding.referenceAuthorText.setVisibility(View.VISIBLE);
                } else {
                    binding.referenceAuthorText.setVisibility(View.GONE);
                }
                if (artistText != null) {
                    binding = fragment.binding;
                    binding.referenceAuthorText.setText(artistText);
                }
                binding = fragment.binding;
                binding.referenceAuthorText.setOnClickListener(new ReferenceClickListener(fragment, referenceData, (byte) 0));

                binding = fragment.binding;
                // The badge follows the same rule as the author row: shown and filled only when
                // badgeText is non-null.
                if (creatableText != null) {
                    binding.referenceBadgeText.setVisibility(View.VISIBLE);
                } else {
                    binding.referenceBadgeText.setVisibility(View.GONE);
                }
                if (creatableText != null) {
                    binding = fragment.binding;
                    binding.referenceBadgeText.setText(creatableText);
                }
                binding = fragment.binding;
                binding.referenceBadgeText.setOnClickListener(new VoiceFavoriteClick(fragment, referenceData, (byte) 8));

                boolean playButton = referenceData.previewVisible;
                binding = fragment.binding;
                if (playButton) {
                    binding.referencePreview.setVisibility(View.VISIBLE);
                } else {
                    binding.referencePreview.setVisibility(View.GONE);
                }
                boolean hasImage = referenceImageUrl != null;
                binding = fragment.binding;
                // The image view and the placeholder get opposite flags, so with an image URI only
                // one of the two is in the hidden state.
                ViewExtensionsKt.setInvisibleIf(binding.referenceImage, hasImage);

                binding = fragment.binding;
                ViewExtensionsKt.setInvisibleIf(binding.referencePlaceholder, !hasImage);

                // The URI is loaded into the image view only when present; otherwise no load
                // starts.
                if (hasImage) {
                    binding = fragment.binding;
                    var imageTarget = ViewCompositionUtils.createImageViewTarget(binding.referenceImage);
                    imageTarget.load(referenceImageUrl);
                }

                binding = fragment.binding;
                binding.referencePreview.setOnClickListener(new ReferenceClickListener(fragment, referenceData, (byte) 1));

                binding = fragment.binding;

                // The long-click handler receives whether an image exists, so its behaviour can
                // differ for references with and without an image.
                binding.referencePreview.setOnLongClickListener(new LongClickHandler(hasImage, fragment, referenceData));

                return Unit.INSTANCE;
            }

            case 18: {
                List list = (List) value;
                EditChatBinding binding = fragment.binding;
                // All option views are removed first, so every update rebuilds the row from the
                // new list alone.
                binding.resumeOptionsContainer.removeAllViews();
                int index = 0;
                for (Object item : list) {
                    int nextIndex = index + 1;
                    // This index check, followed by throwIndexOverflow, only fires if the counter
                    // has wrapped past Integer.MAX_VALUE; throw null is never reached because that
                    // call throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    GeneratorInfo info = (GeneratorInfo) item;
                    LayoutInflater from = LayoutInflater.from(fragment.requireContext());
                    EditChatBinding binding2 = fragment.binding;
                    View inflate = from.inflate(R.layout.tti_resume_option_item_view, binding2.resumeOptionsContainer, false);
                    Number colorRes = info.colorRes;
                    String title = info.title;
                    // A null colorRes leaves color null, so the title keeps the layout's own text
                    // colour.
                    Number color = colorRes != null ? fragment.requireContext().getColor(colorRes.intValue()) : null;
                    TextView titleTv = (TextView) inflate.findViewById(R.id.titleTv);
                    titleTv.setText(title);
                    // An empty title hides its TextView; a null title throws at length().
                    titleTv.setVisibility(title.length() == 0 ? View.GONE : View.VISIBLE);
                    ImageView separatorIv = (ImageView) inflate.findViewById(R.id.separatorIv);
                    // The separator is hidden for the first option only, so with three options the
                    // separators show before the second and third.
                    separatorIv.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
                    ImageView iconIv = (ImageView) inflate.findViewById(R.id.iconIv);
                    Integer icon = info.iconRes;
                    if (icon != null) {
                        iconIv.setImageResource(icon.intValue());
                        iconIv.setVisibility(View.VISIBLE);
                    } else {
                        iconIv.setVisibility(View.GONE);
                    }
                    if (color != null) {
                        titleTv.setTextColor(color.intValue());
                    }
                    EditChatBinding binding3 = fragment.binding;
                    binding3.resumeOptionsContainer.addView(inflate);
                    index = nextIndex;
                }
                return Unit.INSTANCE;
            }
            case 19: {
                GenerationButtonStatusView stage = (GenerationButtonStatusView) value;
                // Nothing changes when the UI state reports premiumMode; the button is only
                // restyled in the non-premium state.
                if (!((VideoGeneratorViewModel.UiState) fragment.getViewModel().localeFormatter.state.getValue()).premiumMode) {
                    EditChatBinding binding = fragment.binding;
                    MaterialButton generatorButton = binding.generateButton;
                    if (((VideoGeneratorViewModel.UiState) fragment.getViewModel().localeFormatter.state.getValue()).premiumMode) {
                        ViewExtensionsKt.styleAsPremiumButton(generatorButton, new DispatchingAction(generatorButton, fragment, (byte) 28));
                        generatorButton.setText(R.string.generate);
                        generatorButton.requestLayout();
                    } else {
                        // A null stage or a null content access maps to -1, which disables the
                        // button below. Any non -1 value means stage was non-null, so
                        // stage.enabled is safe to read later.
                        ResourceContentAccess access = stage == null ? null : stage.contentAccess;
                        int idx;
                        if (access == null) {
                            idx = -1;
                        } else {
                            idx = VideoGeneratorFragment.SwitchMappings.$SwitchMap$unnamed$fr6[access.ordinal()];
                        }

                        if (idx != -1) {
                            // Mapping value 1 gives the premium look: always enabled, black text,
                            // crown icon and gold tint. Every other mapped value gives the brand
                            // look, with the stage's own enabled flag.
                            if (idx != 1) {
                                generatorButton.setOnClickListener(new VideoGeneratorClickHandler(fragment, (byte) 3));
                                generatorButton.setTextColor(ContextColors.getColorStateList(generatorButton.getContext(), R.color.mc_button_brand_text_selector));
                                ResourceProvider resourceProvider = (ResourceProvider) fragment.getResourceManager();
                                generatorButton.setIcon(resourceProvider.getDrawable(R.drawable.ic_ai_stars));
                                generatorButton.setIconTint(ContextColors.getColorStateList(generatorButton.getContext(), R.color.mc_button_brand_text_selector));
                                generatorButton.setEnabled(stage.enabled);
                            } else {
                                generatorButton.setEnabled(true);
                                generatorButton.setOnClickListener(new VideoGeneratorClickListener(fragment, (byte) 5));
                                ResourceProvider resourceProvider = (ResourceProvider) fragment.getResourceManager();
                                // If the black colour cannot be resolved, the stack trace is
                                // printed and the text colour falls back to 0.
                                int textColor = 0;
                                try {
                                    textColor = resourceProvider.context.getColor(R.color.black);
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                                generatorButton.setTextColor(textColor);
                                generatorButton.setIcon(((ResourceProvider) fragment.getResourceManager()).getDrawable(R.drawable.ic_premium_crown));
                                generatorButton.setIconTint(ContextColors.getColorStateList(generatorButton.getContext(), R.color.black));
                                generatorButton.setBackgroundTintList(ContextColors.getColorStateList(generatorButton.getContext(), R.color.premium_gold_500));
                                generatorButton.requestLayout();
                            }
                        } else {
                            generatorButton.setEnabled(false);
                        }
                        generatorButton.requestLayout();
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                String message = (String) value;
                // A null message does nothing. Otherwise the snackbar is shown first, and then the
                // state is cleared so the same message is not shown again.
                if (message != null) {
                    fragment.showLayoutSnackbar(message);
                    MutableStateFlow stateHolder = fragment.getViewModel().mutableState;
                    Object current;
                    // This compare-and-set loop rereads the current state and retries until its
                    // copy is written with no other update in between. The copy receives the given
                    // defaults and mask values.
                    while (!stateHolder.compareAndSet(current = stateHolder.getValue(),
                            VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) current, null, null, null, false, null, false, false, null, null, null,
                            null, null, null, null, null, false, null, null, null, null, null, null, false, false,
                            false, false, null, false, false, false, false, false, false, null, null, false, null,
                            false, null, null, false, null, null, false, false, null, false, false, null, null,
                            null, null, -2049, 8388607))) {}
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Boolean isVisible = (Boolean) value;

                // A null flag leaves the shimmer as it is. Otherwise start or stop always goes
                // with showing or hiding.
                if (isVisible != null) {
                    EditChatBinding binding = fragment.binding;

                    if (isVisible) {
                        binding.loadingShimmer.shimmerLayout.startShimmer();

                        binding = fragment.binding;
                        binding.loadingShimmer.shimmerLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.loadingShimmer.shimmerLayout.stopShimmer();

                        binding = fragment.binding;
                        binding.loadingShimmer.shimmerLayout.setVisibility(View.GONE);
                    }

                }

                return Unit.INSTANCE;
            }

            case 22: {
                GenerationLimitType errorType = (GenerationLimitType) value;

                if (errorType != null) {
                    BottomSheetNavigator navigator = fragment.getHostState();
                    int ordinal = errorType.ordinal();
                    // Ordinals 0 and 1 are the only supported limit types. Any other value stops
                    // before anything is shown and returns null instead of Unit.
                    if (ordinal != 0 && ordinal != 1) {
                        ErrorUtils.noWhenBranchMatched();
                        return null;
                    }

                    Context context = navigator.context;
                    String msg;
                    int messageOrdinal = errorType.ordinal();
                    // Ordinal 0 uses the max-queue message and ordinal 1 uses the paid-user limit
                    // message.
                    if (messageOrdinal != 0) {
                        if (messageOrdinal != 1) {
                            ErrorUtils.noWhenBranchMatched();
                            return null;
                        }
                        msg = context.getString(R.string.limit_reached_paid_user_message);
                    } else {
                        msg = context.getString(R.string.error_max_queue);
                    }

                    // Show limit error
                    GenerationErrorFragment bottomSheet = new GenerationErrorFragment();
                    Bundle args = new Bundle();
                    args.putInt("freepik:icon_res", R.drawable.ic_error);
                    args.putInt("freepik:title_res", R.string.limit_reached_title);
                    args.putString("freepik:message", msg);
                    args.putInt("freepik:cta_text_res", R.string.close);
                    bottomSheet.setArguments(args);

                    // The sheet is shown through the navigator's fragment manager, not this
                    // fragment's child manager, and the limit state is then reset with the same
                    // retry loop used in case 20.
                    bottomSheet.show(navigator.fragmentManager, "GenerationErrorBottomFragment");

                    MutableStateFlow stateHolder = fragment.getViewModel().mutableState;
                    Object current;
                    while (!stateHolder.compareAndSet(current = stateHolder.getValue(),
                            VideoGeneratorViewModel.UiState.copy((VideoGeneratorViewModel.UiState) current, null, null, null, false, null, false, false, null, null, null,
                            null, null, null, null, null, false, null, null, null, null, null, null, false, false,
                            false, false, null, false, false, false, false, false, false, null, null, false, null,
                            false, null, null, false, null, null, false, false, null, false, false, null, null,
                            null, null, -33, 8388607))) {}
                }

                return Unit.INSTANCE;
            }
            case 23: {
                boolean hideCurrentSelectedOptionLabel = (Boolean) value;

                EditChatBinding binding = fragment.binding;

                ViewExtensionsKt.setInvisibleIf(binding.generateProgress, hideCurrentSelectedOptionLabel);

                binding = fragment.binding;

                MaterialButton generatorBtn = binding.generateButton;

                // While the progress state is active, the button is disabled and its text and icon
                // are made transparent, so only the progress view is visible. The other path
                // restores the colours but does not re-enable the button.
                if (hideCurrentSelectedOptionLabel) {
                    generatorBtn.setEnabled(false);
                    ColorStateList transparent = ColorStateList.valueOf(Color.TRANSPARENT);
                    generatorBtn.setTextColor(transparent);
                    generatorBtn.setIconTint(transparent);
                } else {
                    ColorStateList enabledColor;
                    // The restored colour is plain black in premium mode and the brand text
                    // selector otherwise, matching the colour set in case 19.
                    if (((VideoGeneratorViewModel.UiState) fragment.getViewModel().localeFormatter.state.getValue()).premiumMode) {
                        enabledColor = ColorStateList.valueOf(Color.BLACK);
                    } else {
                        enabledColor = ContextColors.getColorStateList(generatorBtn.getContext(), R.color.mc_button_brand_text_selector);
                    }
                    generatorBtn.setTextColor(enabledColor);
                    generatorBtn.setIconTint(enabledColor);
                }

                return Unit.INSTANCE;
            }
            default: {
                boolean visible = (Boolean) value;
                EditChatBinding binding = fragment.binding;

                ViewExtensionsKt.setInvisibleIf(binding.advancedOptionsView, visible);

                return Unit.INSTANCE;
            }
        }
    }
}
