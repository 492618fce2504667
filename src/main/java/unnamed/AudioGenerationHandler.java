/*
 * Casts the incoming value to the type its variant expects and applies it to an
 * AudioGenerationFragment. The variant byte, fixed at construction, picks one reaction: reset the
 * input, open the generated-audio modal for a list of creation ids, copy text into the prompt
 * view, switch the generate button's loading look, dispatch a selection index, or show or hide the
 * result card. A handler fed a value of another variant's type fails with ClassCastException.
 * Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.NeonChipView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class AudioGenerationHandler implements OneArgFunction {
    public final byte variant;
    public final AudioGenerationFragment fragment;

    public AudioGenerationHandler(AudioGenerationFragment audioGenerationFragment, byte variant) {
        this.variant = variant;
        this.fragment = audioGenerationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        // 8 equals View.GONE and is used when the progress bar is hidden.
        int gone = 8;
        AudioGenerationFragment audioGenerationFragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    audioGenerationFragment.resetInput();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    List list = (List) obj;
                    // A null list means there is nothing to present, so neither the modal nor the
                    // Dismissed action happens.
                    if (list != null) {
                        EffectiveRealRect2[] args = new EffectiveRealRect2[3];
                        // The prompt text is read from the view model's current state at the
                        // moment the list arrives, so the modal shows the text as it is then.
                        String text = ((AudioViewModel.State) audioGenerationFragment.getViewModel().state.getValue()).text;
                        AudioGeneratedModalFragment modalFragment = new AudioGeneratedModalFragment();
                        ArrayList creationIds = new ArrayList<>(list);
                        args[0] = new EffectiveRealRect2<>("arg_creation_ids", creationIds);
                        args[1] = new EffectiveRealRect2<>("arg_text", text);
                        args[2] = new EffectiveRealRect2<>("arg_copy", AudioGenerationFragment.COPY_KEY);
                        // The modal receives three arguments: the copied id list, the current text
                        // and AudioGenerationFragment.COPY_KEY.
                        modalFragment.setArguments(ArgumentUtils.bundleOf(args));
                        modalFragment.show(audioGenerationFragment.getChildFragmentManager(), "AudioGeneratedModalFragment");
                        // Dismissed is dispatched only after show has been called, so the view
                        // model is notified once the modal has been requested.
                        audioGenerationFragment.getViewModel().dispatch(AudioViewModel.Action.Dismissed.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String value = (String) obj;
                    CameraBinding binding = audioGenerationFragment.binding;
                    binding.promptView.setText(value);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Unboxing means a null argument throws NullPointerException here.
                    boolean booleanValue = (Boolean) obj;
                    // The flag changes the button only while isLoading in the state flow is false.
                    // While isLoading is true the whole block is skipped.
                    if (!((AudioViewModel.State) audioGenerationFragment.getViewModel().stateSource.flow.getValue()).isLoading) {
                        CameraBinding binding = audioGenerationFragment.binding;
                        ((ProgressBar) binding.progress).setVisibility(booleanValue ? 0 : gone);
                        CameraBinding binding1 = audioGenerationFragment.binding;
                        ((MaterialButton) binding1.generateButton)
                                .setIcon(booleanValue ? null
                                : audioGenerationFragment.requireContext().getDrawable(R.drawable.ic_ai_stars));
                        CameraBinding binding2 = audioGenerationFragment.binding;
                        ((MaterialButton) binding2.generateButton)
                                .setText(booleanValue ? "" : audioGenerationFragment.getString(R.string.generate));
                        // A false value does not re-enable the button in this branch; it only
                        // disables it on true.
                        if (booleanValue) {
                            CameraBinding binding3 = audioGenerationFragment.binding;
                            ((MaterialButton) binding3.generateButton).setEnabled(false);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // The boxed Integer is unboxed, so a null argument throws NullPointerException
                    // before anything is dispatched.
                    int value = (Integer) obj;
                    audioGenerationFragment.getViewModel().dispatch(new AudioViewModel.Action.SetSelection(value));
                    return Unit.INSTANCE;
                }
            default:
                {
                    AudioItem audioItem = (AudioItem) obj;
                    CameraBinding binding = audioGenerationFragment.binding;
                    // A null item hides the result card. Any other item shows it, with the chip
                    // text set from TextFormatter.format on the item's duration and a false flag.
                    if (audioItem == null) {
                        ((ConstraintLayout) ((ResultBinding) binding.resultBinding).root).setVisibility(View.GONE);
                    } else {
                        ((ConstraintLayout) ((ResultBinding) binding.resultBinding).root).setVisibility(View.VISIBLE);
                        CameraBinding binding1 = audioGenerationFragment.binding;
                        ((NeonChipView) ((ResultBinding) binding1.resultBinding).chip).setText(TextFormatter.format(audioItem.duration, false));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
