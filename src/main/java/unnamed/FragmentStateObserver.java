/*
 * Reacts to values emitted for an AI generation screen, with the kind byte choosing how each value
 * is read and applied to the fragment's views. Kind 0 takes a Boolean and switches the action
 * button between two set-ups, kind 1 rebuilds the footer from a list of resume options, kind 2
 * toggles the loading shimmer, kind 3 shows an error sheet, and any other kind opens the
 * generated-audio modal for a String. The error and audio branches report back to the fragment's
 * view model after calling show. Every branch returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kind-tagged {@link OneArgFunction} that observes a value emitted for the owning
 * fragment and updates its UI or shows the matching bottom sheet.
 *
 * <p>The {@code kind} byte selects which branch of {@code invoke} runs.
 */
public final class FragmentStateObserver implements OneArgFunction {
    /**
     * Fixed at construction: values 0 to 3 have their own case, and any other value takes the
     * default branch, which expects a String or null.
     */
    public final byte kind;
    /**
     * Used by every branch for its binding, view model and fragment managers, so the binding must
     * be set before any value arrives.
     */
    public final HiltInjectable fragment;

    public FragmentStateObserver(HiltInjectable fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // Unboxing a null Boolean throws, so this branch needs non-null emissions.
                boolean isGenActionActive = (boolean) ((Boolean) obj);
                ScreenViewHolder screenHolder = fragment.binding;
                // When true, the first progress bar is hidden and the button is rewired to a
                // TaskInvoker with kind 14 while keeping the generate label.
                if (isGenActionActive) {
                    screenHolder.getClass();
                    ProgressBar firstProgress = ((ProgressBar) screenHolder.firstProgress);
                    firstProgress.setVisibility(View.GONE);
                    ScreenViewHolder clickHolder = fragment.binding;
                    clickHolder.getClass();
                    ViewClicks.setClickListener(clickHolder.actionButton, new TaskInvoker(fragment, (byte) 14));

                    ScreenViewHolder textHolder = fragment.binding;
                    textHolder.getClass();
                    MaterialButton actionButton_170 = textHolder.actionButton;
                    actionButton_170.setText(R.string.generate);
                } else {
                    // getClass throws NullPointerException here when the binding is not set.
                    screenHolder.getClass();
                    MaterialButton actionButton_2 = screenHolder.actionButton;
                    // When false, the button is restyled from the fragment's tints and icon; the
                    // text color is left as it is when the fragment holds none.
                    actionButton_2.setBackgroundTintList(fragment.backgroundTint);
                    ColorStateList textColor = fragment.textColor;
                    if (textColor != null) {
                        actionButton_2.setTextColor(textColor);
                    }
                    actionButton_2.setIcon(fragment.requireContext().getDrawable(R.drawable.ic_ai_stars));
                    actionButton_2.setIconTint(fragment.iconTint);
                    actionButton_2.setText(R.string.generate);

                    actionButton_2.setOnClickListener(new GenerateClickListener(fragment, (byte) 1));
                    // The enabled state is read once from the current uiState, so a later change
                    // to canGenerate shows only after another emission.
                    actionButton_2.setEnabled(((AiGenerationViewModel.AiGenerationState) fragment.getViewModel().uiState.flow.getValue()).canGenerate);
                }
                return UnitValue.INSTANCE;
            case 1:
                List<ResumeOption> resumeOptions = (List) obj;
                resumeOptions.getClass();
                ScreenViewHolder optionsHolder = fragment.binding;
                optionsHolder.getClass();
                ((LinearLayout) optionsHolder.footerContainer).removeAllViews();
                Iterator<ResumeOption> it_ = resumeOptions.iterator();
                int index = 0;
                while (it_.hasNext()) {
                    int nextIndex = index + 1;
                    // Guards the int index against wrapping around past Integer.MAX_VALUE.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    ResumeOption data2 = it_.next();
                    LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                    ScreenViewHolder parentHolder = fragment.binding;
                    parentHolder.getClass();
                    LinearLayout itemView_ = (LinearLayout) parentHolder.footerContainer;
                    // Inflated against the container for its layout params but not attached, then
                    // added explicitly below.
                    View itemView = inflater.inflate(R.layout.tti_resume_option_item_view, itemView_, false);

                    TextView titleTv = (TextView) itemView.findViewById(R.id.titleTv);
                    String title = data2.title;
                    Integer num = data2.iconRes;
                    titleTv.setText(title);
                    ImageView iconIv = (ImageView) itemView.findViewById(R.id.iconIv);
                    // A null or 0 icon resource hides the icon view instead of loading it.
                    if (num != null && num != 0) {
                        iconIv.setImageResource(num);
                        iconIv.setVisibility(View.VISIBLE);
                    } else {
                        iconIv.getClass();
                        iconIv.setVisibility(View.GONE);
                    }
                    View separatorIv = (ImageView) itemView.findViewById(R.id.separatorIv);
                    separatorIv.getClass();
                    // The first row has no separator and every later row shows one, so separators
                    // appear only between rows.
                    if (index == 0) {
                        separatorIv.setVisibility(View.GONE);
                    } else {
                        separatorIv.setVisibility(View.VISIBLE);
                    }

                    ScreenViewHolder containerHolder = fragment.binding;
                    containerHolder.getClass();
                    LinearLayout itemContainerView_ = (LinearLayout) containerHolder.footerContainer;
                    itemContainerView_.addView(itemView);
                    index = nextIndex;
                }
                return UnitValue.INSTANCE;
            case 2:
                boolean isLoadingOn = (boolean) ((Boolean) obj);
                ScreenViewHolder shimmerHolder = fragment.binding;
                shimmerHolder.getClass();
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerHolder.shimmerContainer;
                // The shimmer is visible only while loading.
                int i_2 = isLoadingOn ? View.VISIBLE : View.GONE;
                shimmerFrameLayout.setVisibility(i_2);

                ScreenViewHolder outerScreenHolder = fragment.binding;
                if (isLoadingOn) {
                    outerScreenHolder.getClass();
                    // INVISIBLE rather than GONE keeps the title's space in the layout, so nothing
                    // shifts when loading ends.
                    outerScreenHolder.titleText.setVisibility(View.INVISIBLE);
                } else {
                    outerScreenHolder.getClass();
                    outerScreenHolder.titleText.setVisibility(View.VISIBLE);
                }
                return UnitValue.INSTANCE;
            case 3:
                ErrorInfo2 errorInfo = (ErrorInfo2) obj;
                // A null emission means no error, and nothing is shown.
                if (errorInfo != null){
                    int iconRes = errorInfo.iconRes;
                    int titleRes = errorInfo.titleRes;
                    String message = errorInfo.message;
                    int ctaTextRes = errorInfo.ctaTextRes;
                    // A null message throws here, before the sheet is built.
                    message.getClass();

                    ErrorBottomSheet errorSheet = new ErrorBottomSheet();
                    Bundle bundle = new Bundle();
                    bundle.putInt("freepik:icon_res", iconRes);
                    bundle.putInt("freepik:title_res", titleRes);
                    bundle.putString("freepik:message", message);
                    bundle.putInt("freepik:cta_text_res", ctaTextRes);
                    errorSheet.setArguments(bundle);
                    errorSheet.show(fragment.getChildFragmentManager(), "GenerationErrorBottomFragment");

                    // ErrorShown is sent only after show has been called.
                    fragment.getViewModel().onAction(AiGenerationViewModel.AiGenerationAction.ErrorShown.INSTANCE);
                }
                return UnitValue.INSTANCE;
            default:
                String text = (String) obj;
                // Null text is ignored; otherwise it becomes the single creation id passed to the
                // modal.
                if (text != null) {
                    List argList = ListUtils.listOf(text);

                    String promptText = ((AiGenerationViewModel.AiGenerationState) fragment.getViewModel().stateFlow.getValue()).prompt;
                    // A null prompt throws before the modal is created.
                    promptText.getClass();

                    AudioGeneratedModalFragment generatedAudioFrag = new AudioGeneratedModalFragment();
                    // Copied into an ArrayList before it is put into the bundle.
                    List list2 = new ArrayList(argList);

                    Pair2[] data = new Pair2[3];
                    data[0] = new Pair2("arg_creation_ids", list2);
                    data[1] = new Pair2("arg_text", promptText);
                    data[2] = new Pair2("arg_copy", HiltInjectable.AUDIO_COPY);

                    generatedAudioFrag.setArguments(BundleUtils.bundleOf(data));
                    generatedAudioFrag.show(fragment.getChildFragmentManager(), "AudioGeneratedModalFragment");

                    // AudioModalShown is sent only after show has been called.
                    fragment.getViewModel().onAction(AiGenerationViewModel.AiGenerationAction.AudioModalShown.INSTANCE);
                }
                return UnitValue.INSTANCE;
        }
    }
}
