/*
 * Click handler for the video creation detail screen, chosen by kind. Kind 0 sends a favorite
 * action to the view model. When the item is not yet a favorite, it first plays a pop animation on
 * the icon. Any other kind acts on the fragment's bottom sheet behavior when one is set.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ScaleClickListener implements View.OnClickListener {
    public final byte kind;
    public final MyCreationVideoDetailFragment fragment;

    public ScaleClickListener(MyCreationVideoDetailFragment myCreationVideoDetailFragment, byte b) {
        this.kind = b;
        this.fragment = myCreationVideoDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        MyCreationVideoDetailFragment myCreationVideoDetailFragment = this.fragment;
        switch (b) {
            case 0:
                // The favorite state is read before the action is dispatched, so the animation
                // plays only when the item is not marked favorite at the moment of the tap.
                if (!((CreationVideoDetailFragmentViewModel.UiState) myCreationVideoDetailFragment.getViewModel().uiState.a.getValue()).isFavorite) {
                    ViewBindings2 viewBindings2 = myCreationVideoDetailFragment.binding;
                    viewBindings2.getClass();
                    ImageView imageView = viewBindings2.iconView;
                    // The icon grows from 1.0 to 1.6 on both axes and then shrinks back. Each
                    // phase takes 300 ms with an overshoot, so one run lasts about 600 ms.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.6f);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.6f);
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.6f, 1.0f);
                    ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.6f, 1.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new OvershootInterpolator());
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(ofFloat3, ofFloat4);
                    animatorSet2.setDuration(300L);
                    animatorSet2.setInterpolator(new OvershootInterpolator());
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    // playSequentially makes the shrink start only after the grow ends; playing
                    // all four animators together would make both scale animators fight over the
                    // same properties.
                    animatorSet3.playSequentially(animatorSet, animatorSet2);
                    animatorSet3.start();
                    // The ViewRunnable is posted 150 ms after start, halfway through the growing
                    // phase.
                    imageView.postDelayed(new ViewRunnable(imageView, (byte) 0), 150L);
                }
                // Sent on every click, whether or not the animation ran.
                myCreationVideoDetailFragment.getViewModel().handleAction(CreationVideoDetailFragmentViewModel.CreationDetailAction.OnFavoriteClick.INSTANCE);
                return;
            default:
                BottomSheetBehavior bottomSheetBehavior = myCreationVideoDetailFragment.bottomSheetBehavior;
                // When no bottom sheet behavior is set the click does nothing; P(4) is called only
                // when Z differs from 4.
                if (bottomSheetBehavior != null && bottomSheetBehavior.Z != 4) {
                    bottomSheetBehavior.P(4);
                    return;
                }
                return;
        }
    }
}
