/*
 * Turns one callback value from the video generator screen into an action chosen by the fixed mode
 * byte. Most modes forward the value to the fragment's view model as an event; others update views
 * in the fragment's binding, start an activity or show bottom sheets. Several modes rewrite the
 * view model's UiState in a loop of getValue and compareAndSet, which retries when another writer
 * changed the state between the read and the write. Modes 0 through 16 each return from their own
 * case, and any other mode reads the value as an error description.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * All modes share the one fragment reference. Every path returns Unit.INSTANCE except an unknown
 * inspiration type in mode 8, which returns null.
 */
public final class EditChatEventHandler implements OneArgFunction {
    /**
     * Set once at construction and used to pick the branch in invoke. Values outside 0 to 16,
     * including negative bytes, reach the error handling after the switch.
     */
    public final byte mode;
    
    public final VideoGeneratorFragment fragment;

    public EditChatEventHandler(final VideoGeneratorFragment fragment, final byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p1) {
        switch (this.mode) {
            case 0: {
                // The cast and the getClass call make a null or non-String prompt fail before any
                // event is sent.
                final String s = (String)p1;
                s.getClass();
                this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.UpdatePrompt(s));
                return Unit.INSTANCE;
            }
            case 1: {
                // Unboxing throws NullPointerException on null. A false value does nothing.
                if (!(boolean)p1) {
                    return Unit.INSTANCE;
                }
                // getState supplies the navigator, context and target that are passed to open.
                // Navigation is opened before the UI state is rewritten.
                final ViewContext state = this.fragment.getState();
                state.navigator.open(state.context, state.target);
                final MutableStateFlow uiState = this.fragment.getViewModel().mutableUiState;
                Object value;
                // Retries until compareAndSet finds the same value that was read, so a concurrent
                // change is rebuilt from rather than lost.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, VideoGeneratorViewModel.UiState.copy$default(
                        (VideoGeneratorViewModel.UiState) value, null, null, null, false, null, false, false, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, false,
                        false, false, false, null, null, false, null, false, false, false, false, false, false, null,
                        null, false, null, false, null, null, false, null, null, false, false, null, false, false,
                        null, null, null, null, -65, 134217727)));
                return Unit.INSTANCE;
            }
            case 2: {
                if (!(boolean)p1) {
                    return Unit.INSTANCE;
                }
                final ViewContext state2 = this.fragment.getState();
                state2.navigator.open(state2.context, state2.target);
                // Same flow as mode 1. Only the second-to-last argument to copy$default differs.
                final MutableStateFlow uiState2 = this.fragment.getViewModel().mutableUiState;
                Object value2;
                do {
                    value2 = uiState2.getValue();
                } while (!uiState2.compareAndSet(value2, VideoGeneratorViewModel.UiState.copy$default(
                        (VideoGeneratorViewModel.UiState) value2, null, null, null, false, null, false, false, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, false,
                        false, false, false, null, null, false, null, false, false, false, false, false, false, null,
                        null, false, null, false, null, null, false, null, null, false, false, null, false, false,
                        null, null, null, null, -129, 134217727)));
                return Unit.INSTANCE;
            }
            case 3: {
                final boolean b = (boolean)p1;
                final MainScreenBinding binding = this.fragment.binding;
                binding.getClass();
                // The loading bar follows the flag. While loading, the button is disabled and its
                // text and icon are tinted with color int 0, which is fully transparent.
                ViewUtils2.setVisible(binding.loadingBar, b);
                final MainScreenBinding binding2 = this.fragment.binding;
                binding2.getClass();
                final MaterialButton actionButton = binding2.actionButton;
                ColorStateList valueOf;
                if (b) {
                    actionButton.setEnabled(false);
                    valueOf = ColorStateList.valueOf(0);
                    valueOf.getClass();
                    actionButton.setTextColor((ColorStateList)valueOf);
                    actionButton.setIconTint((ColorStateList)valueOf);
                    return Unit.INSTANCE;
                }
                // When not loading, the tint comes from the current UiState. It is opaque black
                // (-16777216) if useBlackButtonText is set, and otherwise the brand text selector
                // from resources.
                if (((VideoGeneratorViewModel.UiState) this.fragment.getViewModel().uiState.stateFlow.getValue()).useBlackButtonText) {
                    valueOf = ColorStateList.valueOf(-16777216);
                }
                else {
                    valueOf = ContextColorResolver.getColorStateList(actionButton.getContext(), R.color.mc_button_brand_text_selector);
                }
                actionButton.setTextColor((ColorStateList)valueOf);
                actionButton.setIconTint((ColorStateList)valueOf);
                return Unit.INSTANCE;
            }
            case 4: {
                final GenerationState generationState = (GenerationState)p1;
                // A null state is ignored.
                if (generationState == null) {
                    return Unit.INSTANCE;
                }
                final ViewContext state3 = this.fragment.getState();
                final DialogNavigator navigator = state3.navigator;
                final Context context = state3.context;
                navigator.getClass();
                context.getClass();
                // The whole GenerationState travels to VideoGeneratedActivity as an extra.
                final Intent intent = new Intent(context, VideoGeneratedActivity.class);
                intent.putExtra("freepik:video_options", generationState);
                context.startActivity(intent);
                // Completion is reported to the view model only after startActivity has been
                // called.
                this.fragment.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.NavigationToVideoGeneratedCompleted.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                // Modes 5 and 9 behave the same: both send OptionsChanged with a non-null
                // GenerationState.
                final GenerationState options = (GenerationState)p1;
                options.getClass();
                this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OptionsChanged(options));
                return Unit.INSTANCE;
            }
            case 6: {
                final ReferenceImageView imageView = (ReferenceImageView)p1;
                imageView.getClass();
                this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnRemoveReferenceFrame(imageView));
                return Unit.INSTANCE;
            }
            case 7: {
                final String s2 = (String)p1;
                s2.getClass();
                this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnSelectShot(s2));
                return Unit.INSTANCE;
            }
            case 8: {
                final InspirationVideoView inspirationVideoView = (InspirationVideoView)p1;
                inspirationVideoView.getClass();
                // Branches on the ordinal of the view's type. Ordinal 0 does nothing, 1 opens the
                // reuse-prompt sheet, 2 asks for prompt inspiration and 3 opens the template
                // picker. Any other ordinal calls WhenBranches.noMatch and returns null.
                switch (inspirationVideoView.type.ordinal()) {
                    default: {
                        WhenBranches.noMatch();
                        return null;
                    }
                    case 0: {
                        break;
                    }
                    case 3: {
                        this.fragment.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnTemplatesClicked.INSTANCE);
                        final TemplateSelectorBottomFragment fragment = new TemplateSelectorBottomFragment();
                        final Bundle bundle = new Bundle();
                        // The picker is opened for video templates, and its listener is a
                        // GenerationEventHandler in mode 5.
                        bundle.putString("arg_template_type", "VIDEO");
                        fragment.setArguments(bundle);
                        fragment.listener = new GenerationEventHandler(this.fragment, (byte)5);
                        fragment.show(this.fragment.getChildFragmentManager(), "TemplateSelectorBottomFragment");
                        break;
                    }
                    case 2: {
                        this.fragment.getViewModel().notifyUiEvent(VideoGeneratorViewModel.VideoGeneratorEvent.OnGetPromptInspiration.INSTANCE);
                        break;
                    }
                    case 1: {
                        final VideoGeneratorViewModel viewModel = this.fragment.getViewModel();
                        final List<ReferenceItem> historyItems = viewModel.historyItems;
                        List availableModels = viewModel.availableModels;
                        final EmptyList emptyList = EmptyList.INSTANCE;
                        // A null model list is treated as empty. Then no history item finds a
                        // matching variant, and every title falls back to the model name.
                        if (availableModels == null) {
                            availableModels = emptyList;
                        }
                        final ArrayList list = new ArrayList();
                        // History items with a blank prompt are dropped before any rows are built.
                        for (final ReferenceItem next : historyItems) {
                            if (!StringUtils2.isBlank(next.prompt)) {
                                list.add(next);
                            }
                        }
                        // The initial capacity comes from ListUtils.collectionSizeOrDefault with
                        // 10 as the default.
                        final ArrayList<ItemSelectionEvent> list2 = new ArrayList<>(ListUtils.collectionSizeOrDefault(list, 10));
                        for (final ReferenceItem item : (ArrayList<ReferenceItem>) list) {
                            // The model sequence is rebuilt for each history item. It is scanned
                            // for the first ModelVariantOption whose modelName and variant both
                            // equal the item's; with no match, next3 ends up null.
                            final AsSequence modelSequence = new AsSequence(availableModels, (byte)0);
                            final FilterLambda filter = new FilterLambda((byte)14);
                            final ListSequence filtered = new ListSequence(modelSequence, false, filter);
                            final TransformLambda transform = new TransformLambda((byte)20);
                            final FilteringSequence variants = new FilteringSequence(filtered, transform, IteratorSelector.INSTANCE);
                            final FilteringSequence.FilteringIterator variantIterator = new FilteringSequence.FilteringIterator(variants);
                            Object next3;
                            ModelVariantOption candidate;
                            do {
                                if (!variantIterator.hasNext()) {
                                    next3 = null;
                                    break;
                                }
                                next3 = variantIterator.next();
                                candidate = (ModelVariantOption) next3;
                            } while (!Intrinsics.areEqual(candidate.modelName, item.modelName) || !Intrinsics.areEqual(candidate.variant, item.variant));
                            final ModelVariantOption modelVariantOption = (ModelVariantOption)next3;
                            final long id = item.id;
                            final String prompt = item.prompt;
                            String title;
                            // The title prefers the matched variant's display name when it is
                            // present and not blank. Locale.ROOT keeps the upper-casing
                            // independent of device language, so "alpha" becomes "Alpha", and an
                            // empty model name is left empty.
                            resolveTitle: {
                                if (modelVariantOption != null) {
                                    final PromptInfo info = modelVariantOption.info;
                                    if (info != null) {
                                        title = info.displayName;
                                        if (title != null) {
                                            if (StringUtils2.isBlank(title)) {
                                                title = null;
                                            }
                                            if (title != null) {
                                                break resolveTitle;
                                            }
                                        }
                                    }
                                }
                                // Fall back to the model name with its first letter capitalized
                                title = item.modelName;
                                if (title.length() > 0) {
                                    final String firstLetter = String.valueOf(title.charAt(0));
                                    firstLetter.getClass();
                                    final String upperCase = firstLetter.toUpperCase(Locale.ROOT);
                                    upperCase.getClass();
                                    title = upperCase + title.substring(1);
                                }
                            }
                            String imageUrl;
                            // A missing or blank image URL becomes null.
                            if (modelVariantOption == null || (imageUrl = modelVariantOption.imageUrl) == null || StringUtils2.isBlank(imageUrl)) {
                                imageUrl = null;
                            }
                            final long n = item.createdAt;
                            Long createdAt = n;
                            // Timestamps of zero or less give no relative time. Otherwise
                            // DateUtils formats the time against now with a minimum resolution of
                            // one minute.
                            if (n <= 0L) {
                                createdAt = null;
                            }
                            final String relativeTime = createdAt != null
                                    ? DateUtils.getRelativeTimeSpanString(createdAt.longValue(), System.currentTimeMillis(), 60000L).toString()
                                    : null;
                            String label = item.label;
                            if (StringUtils2.isBlank(label)) {
                                label = null;
                            }
                            String subLabel = item.subLabel;
                            if (subLabel == null || StringUtils2.isBlank(subLabel)) {
                                subLabel = null;
                            }
                            final int seconds = item.durationSeconds;
                            Integer duration = seconds;
                            if (seconds <= 0) {
                                duration = null;
                            }
                            // Keeps the label, the subLabel and, when positive, the duration
                            // passed through appendSuffix with "s". Blank or missing entries are
                            // null and are removed by filterNotNull.
                            final List details = ArraysKt.filterNotNull(new String[] { label, subLabel,
                                    duration != null ? ListHashing.appendSuffix(duration.intValue(), "s") : null });
                            final AdapterItemList icons = AdapterItems.create();
                            List references = item.references;
                            if (references == null) {
                                references = emptyList;
                            }
                            // Icons are added in a fixed order: frames, image, sound, then brush.
                            if (item.startFrame != null || item.endFrame != null) {
                                icons.add(Integer.valueOf(R.drawable.ic_frames));
                            }
                            // Image icon when any reference is not audio
                            hasImage: {
                                if (!references.isEmpty()) {
                                    final Iterator referenceIterator = references.iterator();
                                    do {
                                        if (!referenceIterator.hasNext()) {
                                            break hasImage;
                                        }
                                    } while (Intrinsics.areEqual(((Author) referenceIterator.next()).type, "audio"));
                                    icons.add(Integer.valueOf(R.drawable.ic_image));
                                }
                            }
                            // Sound icon when any reference is audio
                            hasAudio: {
                                if (!references.isEmpty()) {
                                    final Iterator referenceIterator = references.iterator();
                                    do {
                                        if (!referenceIterator.hasNext()) {
                                            break hasAudio;
                                        }
                                    } while (!Intrinsics.areEqual(((Author) referenceIterator.next()).type, "audio"));
                                    icons.add(Integer.valueOf(R.drawable.ic_sound_fx));
                                }
                            }
                            final String drawing = item.drawing;
                            // The brush icon is added only for a non-blank drawing.
                            if (drawing != null && !StringUtils2.isBlank(drawing)) {
                                icons.add(Integer.valueOf(R.drawable.ic_brush));
                            }
                            final Unit instance = Unit.INSTANCE;
                            final AdapterItemList builtIcons = icons.build();
                            list2.add(new ItemSelectionEvent(id, prompt, title, imageUrl, relativeTime, details, builtIcons));
                        }
                        // When no rows remain, no sheet is shown.
                        if (!list2.isEmpty()) {
                            final ReusePromptFragment reusePrompt = new ReusePromptFragment();
                            reusePrompt.items = list2;
                            // Selecting a row is handled by an EditChatStateHandler in mode 6.
                            reusePrompt.onItemSelected = new EditChatStateHandler(this.fragment, (byte)6);
                            reusePrompt.show(this.fragment.getChildFragmentManager(), "ReusePromptModalFragment");
                            break;
                        }
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final GenerationState options2 = (GenerationState)p1;
                options2.getClass();
                this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OptionsChanged(options2));
                return Unit.INSTANCE;
            }
            case 10: {
                final List list3 = (List)p1;
                list3.getClass();
                final Iterator<ImageMetadata> iterator7 = ((Iterable<ImageMetadata>)list3).iterator();
                while (iterator7.hasNext()) {
                    // Sends one OnAddVideoReference event per list element, in iteration order. An
                    // empty list sends none.
                    this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnAddVideoReference((ImageMetadata)iterator7.next()));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Uri uri = (Uri)p1;
                uri.getClass();
                this.fragment.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnAddAudioReference(uri));
                return Unit.INSTANCE;
            }
            case 12: {
                final VideoGeneratorFragment fragment2 = this.fragment;
                (fragment2).toggleState = (Boolean)p1;
                return Unit.INSTANCE;
            }
            case 13: {
                final boolean b4 = (boolean)p1;
                final MainScreenBinding binding3 = this.fragment.binding;
                if (b4) {
                    binding3.getClass();
                    binding3.overlayList.setVisibility(View.VISIBLE);
                }
                else {
                    binding3.getClass();
                    // GONE removes the overlay from layout, unlike INVISIBLE. The shots bar
                    // visibility is recomputed after the overlay has changed.
                    binding3.overlayList.setVisibility(View.GONE);
                }
                this.fragment.updateShotsBarVisibility();
                return Unit.INSTANCE;
            }
            case 14: {
                final String text = (String)p1;
                final MainScreenBinding binding4 = this.fragment.binding;
                binding4.getClass();
                final TextView referenceInput = binding4.referenceInput;
                Object hint;
                if (text == null) {
                    // A null text restores the default hint string from resources.
                    hint = this.fragment.getString(R.string.write_your_idea);
                    hint.getClass();
                }
                else {
                    hint = text;
                }
                referenceInput.setHint((CharSequence)hint);
                return Unit.INSTANCE;
            }
            case 15: {
                final String text2 = (String)p1;
                if (text2 != null) {
                    final FragmentActivity requireActivity = this.fragment.requireActivity();
                    requireActivity.getClass();
                    // Null messages are ignored. Otherwise a toast shows the message before the UI
                    // state is rewritten.
                    ToastUtils.show((Context)requireActivity, 1, text2);
                    final MutableStateFlow uiState3 = this.fragment.getViewModel().mutableUiState;
                    Object value3;
                    do {
                        value3 = uiState3.getValue();
                    } while (!uiState3.compareAndSet(value3, VideoGeneratorViewModel.UiState.copy$default(
                            (VideoGeneratorViewModel.UiState) value3, null, null, null, false, null, false, false, null,
                            null, null, null, null, null, null, null, null, false, null, null, null, null, null, null,
                            false, false, false, false, null, null, false, null, false, false, false, false, false,
                            false, null, null, false, null, false, null, null, false, null, null, false, false, null,
                            false, false, null, null, null, null, -4097, 134217727)));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final String s8 = (String)p1;
                if (s8 != null) {
                    final MainScreenBinding binding5 = this.fragment.binding;
                    binding5.getClass();
                    final Editable text3 = binding5.referenceInput.getText();
                    String s9;
                    if (text3 == null || (s9 = text3.toString()) == null) {
                        // A null Editable counts as empty input.
                        s9 = "";
                    }
                    String string2;
                    // The suggestion is appended to the trimmed input with one space, or replaces
                    // input that is blank. For example, "  a cat " plus "running" gives "a cat
                    // running".
                    if (!StringUtils2.isBlank(s9)) {
                        string2 = StringConcat.concat(StringUtils2.trim(s9).toString(), " ", s8);
                    }
                    else {
                        string2 = s8;
                    }
                    final MainScreenBinding binding6 = this.fragment.binding;
                    binding6.getClass();
                    binding6.referenceInput.setText((CharSequence)string2);
                    final MainScreenBinding binding7 = this.fragment.binding;
                    binding7.getClass();
                    final EditText referenceInput2 = binding7.referenceInput;
                    final MainScreenBinding binding8 = this.fragment.binding;
                    binding8.getClass();
                    final Editable text4 = binding8.referenceInput.getText();
                    // Moves the cursor to the end of the new text, or to 0 if getText returns
                    // null.
                    referenceInput2.setSelection((text4 != null) ? text4.length() : 0);
                    // The message bus state is then rewritten with the same retry loop used for
                    // the UI state.
                    MutableStateFlow messageBus = this.fragment.getViewModel().messageBus.stateFlow;
                    Object value4;
                    do {
                        value4 = messageBus.getValue();
                    } while (!messageBus.compareAndSet(value4, MessageBus.State.copyState$default((MessageBus.State)value4, false, null, null, null, 13)));
                }
                return Unit.INSTANCE;
            }
        }
        // Reached only for modes outside 0 to 16. The value must be an ErrorInfo2 or null, and
        // null does nothing.
        final ErrorInfo2 errorState = (ErrorInfo2)p1;
        if (errorState != null) {
            final int iconRes = errorState.iconRes;
            final int titleRes = errorState.titleRes;
            final String message = errorState.message;
            final int ctaTextRes = errorState.ctaTextRes;
            // A null message throws before the sheet is built. The other fields are ints and go
            // straight into the bundle.
            message.getClass();
            final ErrorBottomSheet fragment3 = new ErrorBottomSheet();
            final Bundle arguments = new Bundle();
            arguments.putInt("freepik:icon_res", iconRes);
            arguments.putInt("freepik:title_res", titleRes);
            arguments.putString("freepik:message", message);
            arguments.putInt("freepik:cta_text_res", ctaTextRes);
            fragment3.setArguments(arguments);
            // The sheet's action is a MultiActionRunnable that holds both the error and the
            // fragment.
            fragment3.onAction = new MultiActionRunnable(errorState, this.fragment, (byte)17);
            // Shown through the parent fragment manager, unlike the other sheets here, which use
            // the child manager.
            fragment3.show(this.fragment.getParentFragmentManager(), "GenerationErrorBottomFragment");
            // The UI state is rewritten with the retry loop only after the sheet has been shown.
            final MutableStateFlow uiState5 = this.fragment.getViewModel().mutableUiState;
            Object value5;
            do {
                value5 = uiState5.getValue();
            } while (!uiState5.compareAndSet(value5, VideoGeneratorViewModel.UiState.copy$default(
                    (VideoGeneratorViewModel.UiState) value5, null, null, null, false, null, false, false, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, false, false,
                    false, false, null, null, false, null, false, false, false, false, false, false, null, null,
                    false, null, false, null, null, false, null, null, false, false, null, false, false, null, null,
                    null, null, -1, 134152191)));
        }
        return Unit.INSTANCE;
    }
}
