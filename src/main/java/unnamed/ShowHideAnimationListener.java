/*
 * Reacts to a Boolean signal in one of two ways, chosen by kind, on a FramePickerModal. With kind
 * 0, a true value resets the view model's UI state through a compare-and-set retry loop and shows
 * a not-found toast. With any other kind, the first call only marks the modal ready and animates
 * in if the value is true. Later calls animate the overlay in on true, and on false run a hide
 * sequence: the container slides up and fades out, and then a glow view fades in.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowHideAnimationListener implements Function1 {
    public final byte kind;
    public final FramePickerModal fragment;

    public ShowHideAnimationListener(FramePickerModal modal, byte kind) {
        this.kind = kind;
        this.fragment = modal;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = this.kind;
        FramePickerModal fragment = this.fragment;
        // The argument must be a non-null Boolean: null throws NullPointerException and any other
        // type throws ClassCastException.
        boolean active = ((Boolean) value).booleanValue();
        switch (kind) {
            case 0:
                if (active) {
                    FramePickerViewModel viewModel = fragment.getViewModel();
                    MutableStateFlow mutableStateFlow = viewModel.uiStateFlowMutable;
                    Object updated;
                    Object value2;
                    // Retries until compareAndSet succeeds, so an update made by another thread
                    // between the read and the write is not lost.
                    do {
                        value2 = mutableStateFlow.getValue();
                        updated = FramePickerViewModel.UiState.
                                copy$default((FramePickerViewModel.UiState)
                                        value2, null, null, false, false, false, null, false, null, false, 255);
                    } while (!mutableStateFlow.compareAndSet(value2, updated));
                    // The toast is shown only after the state update has gone through, and only
                    // when the value is true.
                    Toast.
                    makeText(fragment.requireContext(), fragment.
                            getString(com.daltarel.freepik.R.string.error_not_found), Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            default:
                // On the first call a false value only marks the modal ready, so an initially
                // hidden state does not run the hide animation.
                if (!fragment.isReady) {
                    fragment.isReady = true;
                    if (active) {
                        fragment.animateOverlayIn();
                    }
                } else if (active) {
                    fragment.animateOverlayIn();
                } else {
                    FramePickerBinding framePickerBinding = fragment.binding;
                    framePickerBinding.getClass();
                    TextView glowView = framePickerBinding.glowView;
                    MaterialButton secondaryButton = framePickerBinding.secondaryButton;
                    // The secondary button is disabled and dimmed to 60% before the hide animation
                    // starts.
                    secondaryButton.setEnabled(false);
                    secondaryButton.setAlpha(0.6f);
                    ConstraintLayout containerLayout = framePickerBinding.containerView;
                    // Falls back to 120 dp in pixels when the container has no height yet. For
                    // example, with density 2.0 the container moves to -240, which is upward.
                    float containerHeight_f = -(containerLayout.getHeight() > 0 ? containerLayout.getHeight()
                        : fragment.getResources().getDisplayMetrics().density * 120.0f);

                    AnimatorSet animatorSet = new AnimatorSet();

                    ObjectAnimator objectAnimatorContainerY = ObjectAnimator.ofFloat(containerLayout, "translationY", 0.0f, containerHeight_f);
                    objectAnimatorContainerY.setDuration(300L);

                    ObjectAnimator objectAnimatorContainerAlpha = ObjectAnimator.ofFloat(containerLayout, "alpha", 1.0f, 0.0f);
                    objectAnimatorContainerAlpha.setDuration(300L);
                    // This listener is attached to the container's fade-out, not to the slide.
                    objectAnimatorContainerAlpha.addListener(new ContainerFadeListener(framePickerBinding));

                    ObjectAnimator objectAnimatorGlow = ObjectAnimator.ofFloat(glowView, "alpha", 0.0f, 1.0f);
                    objectAnimatorGlow.setDuration(200L);
                    // The glow fades in over 200 ms, after its own 200 ms start delay.
                    objectAnimatorGlow.setStartDelay(200L);
                    objectAnimatorGlow.addListener(new AnimatorEndListener(framePickerBinding));

                    // The glow is made visible before its alpha animation starts from 0, so it can
                    // fade in.
                    glowView.setVisibility(View.VISIBLE);

                    animatorSet.play(objectAnimatorContainerY)
                        .with(objectAnimatorContainerAlpha);
                    // The glow waits for the 300 ms slide to end and then for its 200 ms delay, so
                    // it starts about 500 ms into the set and ends about 700 ms in.
                    animatorSet.play(objectAnimatorGlow)
                        .after(objectAnimatorContainerY);
                    animatorSet.start();
                }
                return Unit.INSTANCE;
        }
    }
}
