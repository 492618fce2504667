/*
 * Reacts to FormUseCaseBottomSheet events chosen by the kind byte. Kind 0 moves the pager to a
 * page and animates the progress bar to match, and kind 1 shows or hides the sheet's root. Any
 * other kind hands a Boolean to startRender.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressPageHandler implements Function1 {
    public final byte kind;
    public final FormUseCaseBottomSheet fragment;

    public ProgressPageHandler(FormUseCaseBottomSheet formUseCaseBottomSheet, byte b) {
        this.kind = b;
        this.fragment = formUseCaseBottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        int i2 = 0;
        FormUseCaseBottomSheet formUseCaseBottomSheet = this.fragment;
        switch (b) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // While a next step is pending, the page change is ignored entirely, pager and
                // progress alike.
                if (!formUseCaseBottomSheet.hasPendingNext) {
                    BottomSheetBinding bottomSheetBinding = formUseCaseBottomSheet.binding;
                    bottomSheetBinding.getClass();
                    ((ViewPager2) bottomSheetBinding.container).setCurrentItem(intValue, true);
                    if (((FormUseCaseViewModel.UiState) formUseCaseBottomSheet.getViewModel().uiStateHolder.uiStateFlow.getValue()).showProgress) {
                        FormUseCaseViewModel viewModel = formUseCaseBottomSheet.getViewModel();
                        int i3 = viewModel.totalSteps;
                        // With one step or fewer, the progress target stays 0.
                        if (i3 > 1) {
                            // the intro page is not counted as a step
                            if (viewModel.hasIntroStep && intValue > 0) {
                                intValue--;
                            }
                            int lastStep = i3 - 1;
                            if (lastStep > 0) {
                                // Integer percentage of the last step: with 5 steps, an intro page
                                // and page 3, the step is 2 and progress is 2 * 100 / 4 = 50; with
                                // 4 steps and no intro, page 1 gives 33.
                                i2 = (intValue * 100) / lastStep;
                            }
                        }
                        ValueAnimator valueAnimator = formUseCaseBottomSheet.animator;
                        // Cancelling the running animator first keeps two animations from driving
                        // the bar at once.
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        int[] iArr = new int[2];
                        BottomSheetBinding bottomSheetBinding2 = formUseCaseBottomSheet.binding;
                        bottomSheetBinding2.getClass();
                        // The animation starts from the bar's current value, so it moves smoothly
                        // even when interrupted midway.
                        iArr[0] = ((LinearProgressIndicator) bottomSheetBinding2.progressIndicator).getProgress();
                        iArr[1] = i2;
                        ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                        ofInt.setDuration(300L);
                        ofInt.setInterpolator(new DecelerateInterpolator());
                        ofInt.addUpdateListener(new AnimatorUpdateHandler2(formUseCaseBottomSheet, (byte) 5));
                        // Kept on the fragment so the next page change can cancel it.
                        formUseCaseBottomSheet.animator = ofInt;
                        ofInt.start();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // true shows the root and false hides it with GONE.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BottomSheetBinding bottomSheetBinding3 = formUseCaseBottomSheet.binding;
                bottomSheetBinding3.getClass();
                ((FrameLayout) bottomSheetBinding3.root).setVisibility(!booleanValue ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            default:
                return FormUseCaseBottomSheet.startRender(formUseCaseBottomSheet, (Boolean) obj);
        }
    }
}
