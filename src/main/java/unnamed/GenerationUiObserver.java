/*
 * Dispatches many fragment callbacks through one Function1, choosing the branch by the type byte
 * fixed at construction. Each branch casts param to the type its caller supplies, so a mismatched
 * type and value throw ClassCastException. Branches 0 to 11 update views through the fragment's
 * current binding, and 7 to 9 show dialogs and then report to the view model that the dialog was
 * shown. Branch 12, 13 and the default branch forward user choices as view-model events. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class GenerationUiObserver implements Function1 {

    /**
     * Selects the branch in invoke; any value other than 0 to 13 takes the default format branch.
     */
    public final byte type;
    public final VoiceGeneratorFragment fragment;

    public GenerationUiObserver(VoiceGeneratorFragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object param) {
        return switch (type) {
            case 0 -> {
                boolean expanded = (boolean) param;
                Unit unit;
                VoiceGeneratorBinding binding;
                // Only this branch tolerates a missing binding; the others call getClass on it,
                // which throws NullPointerException when it is null.
                if (((binding = fragment._binding) == null)) unit = Unit.INSTANCE;
                else {
                    if (expanded) fragment.setSheetState(AnimatedHeightHost.SheetState.EXPANDED);
                    else {
                        // Collapsing clears focus, resets the selection to -1 and dismisses the
                        // popup before the sheet returns to its normal state.
                        binding.scriptEt.clearFocus();
                        fragment.lastSelectedIndex = -1;
                        fragment.dismissPopup();
                        fragment.setSheetState(AnimatedHeightHost.SheetState.NORMAL);
                    }
                    unit = Unit.INSTANCE;
                }
                yield unit;
            }
            case 1 -> {
                boolean available = (boolean) param;
                VoiceGeneratorBinding binding = fragment._binding;
                binding.getClass();
                binding.creditsTv.setVisibility(!available ? View.GONE : View.VISIBLE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Voice voice = (Voice) param;
                VoiceGeneratorBinding binding = fragment._binding;
                binding.getClass();
                fragment.bindSpeakerCard(binding.floatingSpeaker2Card, voice, 2);
                binding = fragment._binding;
                binding.getClass();
                fragment.bindSpeakerCard(binding.speaker2Card, voice, 2);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                boolean loading = (boolean) param;
                VoiceGeneratorBinding binding = fragment._binding;
                // Loading shows the progress view and hides the chat box with INVISIBLE, which
                // keeps its layout space. When loading ends, only the progress view is hidden and
                // the chat box stays as it was.
                if (loading) {
                    binding.getClass();
                    binding.progress.setVisibility(View.VISIBLE);
                    binding = fragment._binding;
                    binding.getClass();
                    binding.chatBox.setVisibility(View.INVISIBLE);
                } else {
                    binding.getClass();
                    binding.progress.setVisibility(View.GONE);
                }
                yield Unit.INSTANCE;
            }
            case 4 -> {
                boolean visible = (boolean) param;
                VoiceGeneratorBinding binding = fragment._binding;
                binding.getClass();
                binding.voiceInstructionsEt.setVisibility(!visible ? View.GONE : View.VISIBLE);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                List options = (List) param;
                options.getClass();
                VoiceGeneratorBinding binding = fragment._binding;
                binding.getClass();
                // The container is cleared first, so each call rebuilds the option list from
                // scratch and never appends to old views.
                binding.resumeOptionsContainer.removeAllViews();
                int index = 0;
                for (Object obj : options) {
                    // Index overflow guard: the index turns negative only after wrapping past
                    // Integer.MAX_VALUE items.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    GeneratorInfo item = (GeneratorInfo) obj;
                    LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                    binding = fragment._binding;
                    binding.getClass();
                    // Inflated with attachToRoot false so the container supplies layout params;
                    // the view is added explicitly below.
                    View itemView = inflater.inflate(
                            R.layout.tti_resume_option_item_view,
                            binding.resumeOptionsContainer,
                            false);
                    ((TextView) itemView.findViewById(R.id.titleTv)).setText(item.getTitle());
                    ImageView iconView = itemView.findViewById(R.id.iconIv);
                    Integer icon;
                    // A null or zero icon resource hides the icon view, so items without an icon
                    // take no space for it.
                    if (((icon = item.getIcon()) == null || icon == 0)) {
                        iconView.getClass();
                        iconView.setVisibility(View.GONE);
                    } else {
                        iconView.setImageResource(icon);
                        iconView.setVisibility(View.VISIBLE);
                    }
                    ImageView separator = itemView.findViewById(R.id.separatorIv);
                    separator.getClass();
                    // The separator is hidden on the first item only. For example, three options
                    // give GONE, VISIBLE, VISIBLE, which puts separators only between items.
                    if (index == 0) separator.setVisibility(View.GONE);
                    else separator.setVisibility(View.VISIBLE);
                    binding = fragment._binding;
                    binding.getClass();
                    binding.resumeOptionsContainer.addView(itemView);
                    index++;
                }
                yield Unit.INSTANCE;
            }
            case 6 -> {
                boolean isPaidCreator = (boolean) param;
                VoiceGeneratorBinding binding = fragment._binding;
                // A paid creator loses the banner and gets the premium button style with its own
                // click action. Both paths set the generate label.
                if (isPaidCreator) {
                    binding.getClass();
                    binding.premiumBanner.setVisibility(View.GONE);
                    binding = fragment._binding;
                    binding.getClass();
                    ViewExtensionsKt.styleAsPremiumButton(binding.btnGenerate, new FragmentActionTask(fragment, (byte) 2));
                    binding = fragment._binding;
                    binding.getClass();
                    binding.btnGenerate.setText(R.string.generate);
                } else {
                    binding.getClass();
                    MaterialButton button = binding.btnGenerate;
                    // Non-paid state restores the tints saved on the fragment. Text colors are
                    // applied only when saved, and the click starts generation.
                    button.setBackgroundTintList(fragment.backgroundTintList);
                    ColorStateList colors = fragment.textColors;
                    if (colors != null) button.setTextColor(colors);
                    button.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_ai_stars));
                    button.setIconTint(fragment.iconTint);
                    button.setText(R.string.generate);
                    button.setOnClickListener(v -> fragment.startGenerate());
                    // The enabled state is copied from the current UI state at this moment and
                    // does not follow its later changes.
                    button.setEnabled(fragment.getViewModelState().getUiState().getValue().getGenerateEnabled());
                }
                yield Unit.INSTANCE;
            }
            case 7 -> {
                ErrorBottomSheet errorInfo = (ErrorBottomSheet) param;
                // A null error means nothing to show; otherwise the dialog receives its icon,
                // title, message and button text through arguments.
                if (errorInfo != null) {
                    int iconRes = errorInfo.iconRes;
                    int titleRes = errorInfo.titleRes;
                    String message = errorInfo.message;
                    int ctaTextRes = errorInfo.buttonTextRes;
                    message.getClass();
                    GenerationErrorFragment dialogFragment = new GenerationErrorFragment();
                    Bundle args = new Bundle();
                    args.putInt("freepik:icon_res", iconRes);
                    args.putInt("freepik:title_res", titleRes);
                    args.putString("freepik:message", message);
                    args.putInt("freepik:cta_text_res", ctaTextRes);
                    dialogFragment.setArguments(args);
                    // The child fragment manager ties the dialog to this fragment. ErrorShown is
                    // sent only after show has been called.
                    dialogFragment.show(fragment.getChildFragmentManager(),
                            "GenerationErrorBottomFragment");
                    fragment.getViewModelState().onEvent(VoiceGeneratorViewModel.ViewModelEvent.ErrorShown.INSTANCE);
                }
                yield Unit.INSTANCE;
            }
            case 8 -> {
                ApiError.BanAppError banErrorInfo = (ApiError.BanAppError) param;
                if (banErrorInfo != null) {
                    String message = banErrorInfo.message;
                    BanType banType = banErrorInfo.banType;
                    String reason = banErrorInfo.reason;
                    String endsAt = banErrorInfo.endsAt;
                    message.getClass();
                    UserBannedFragment dialogFragment = new UserBannedFragment();
                    Bundle args = new Bundle();
                    args.putString("freepik:message", message);
                    // A missing ban type is stored as a null string rather than skipped.
                    args.putString("freepik:ban_type", banType != null ? banType.getValue() : null);
                    args.putString("freepik:reason", reason);
                    args.putString("freepik:ends_at", endsAt);
                    dialogFragment.setArguments(args);
                    // Unlike the generation error, this dialog uses the parent fragment manager.
                    dialogFragment.show(fragment.getParentFragmentManager(), "UserBannedBottomFragment");
                    fragment.getViewModelState().onEvent(VoiceGeneratorViewModel.ViewModelEvent.ErrorShown.INSTANCE);
                }
                yield Unit.INSTANCE;
            }
            case 9 -> {
                String assetId = (String) param;
                // The single asset id is wrapped into a list of creation ids. The dialog also
                // receives the script of the current request and the fragment's result strings.
                if (assetId != null) {
                    Pair2[] args = new Pair2[3];
                    List creationIds = CollectionsKt.listOf(assetId);
                    String text = fragment.getViewModelState().currentRequest().getScript();
                    text.getClass();
                    AudioGeneratorResultFragment dialogFragment = new AudioGeneratorResultFragment();
                    ArrayList list = new ArrayList(creationIds);
                    args[0] = new Pair2("arg_creation_ids", list);
                    args[1] = new Pair2("arg_text", text);
                    args[2] = new Pair2("arg_copy", VoiceGeneratorFragment.RESULT_STRING_IDS);
                    dialogFragment.setArguments(BundleBuilder.bundleOf(args));
                    dialogFragment.show(fragment.getChildFragmentManager(), "AudioGeneratedModalFragment");
                    // ResultShown is sent after show, so the view model learns the result dialog
                    // is up.
                    fragment.getViewModelState().onEvent(VoiceGeneratorViewModel.ViewModelEvent.ResultShown.INSTANCE);
                }
                yield Unit.INSTANCE;
            }
            case 10 -> {
                int res = (int) param;
                VoiceGeneratorBinding binding = fragment._binding;
                binding.getClass();
                binding.scriptEt.setHint(res);
                yield Unit.INSTANCE;
            }
            case 11 -> {
                Triple counterState = (Triple) param;
                counterState.getClass();
                // The triple holds current length, maximum length and an error flag, in that
                // order.
                int length = ((Number) counterState.getFirst()).intValue();
                int maxChars = ((Number) counterState.getSecond()).intValue();
                boolean isError = (boolean) counterState.getThird();
                VoiceGeneratorBinding binding;
                // A maximum of zero or less hides the counter. Otherwise, for example, length 120
                // and maximum 500 are formatted into the counter text, colored negative when
                // isError is set.
                if (maxChars <= 0) {
                    binding = fragment._binding;
                    binding.getClass();
                    binding.charCounterTv.setVisibility(View.GONE);
                } else {
                    binding = fragment._binding;
                    binding.getClass();
                    binding.charCounterTv.setVisibility(View.VISIBLE);
                    binding = fragment._binding;
                    binding.getClass();
                    binding.charCounterTv.setText(fragment.getString(R.string.voice_generator_char_counter, length, maxChars));
                    int color;
                    if (isError) color = R.color.mc_negative_state_label;
                    else color = R.color.mc_text_foreground_3;
                    binding = fragment._binding;
                    binding.getClass();
                    binding.charCounterTv.setTextColor(fragment.requireContext().getColor(color));
                }
                // Credits visibility is refreshed in both branches, after the counter has been
                // updated.
                fragment.updateCreditsVisibility();
                yield Unit.INSTANCE;
            }
            case 12 -> {
                // The slider progress is passed on unchanged as the new speed.
                double progress = (double) param;
                fragment.getViewModelState().onEvent(
                        new VoiceGeneratorViewModel.ViewModelEvent.SpeedChanged(progress));
                yield Unit.INSTANCE;
            }
            case 13 -> {
                List selected = (List) param;
                selected.getClass();
                fragment.getViewModelState().onEvent(
                        new VoiceGeneratorViewModel.ViewModelEvent.PronunciationsChanged(selected));
                yield Unit.INSTANCE;
            }
            default -> {
                OutputFormat format = (OutputFormat) param;
                format.getClass();
                fragment.getViewModelState().onEvent(
                        new VoiceGeneratorViewModel.ViewModelEvent.FormatSelected(format));
                yield Unit.INSTANCE;
            }
        };
    }
}
