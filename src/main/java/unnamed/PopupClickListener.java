/*
 * Click handler for the video detail screen, with its job fixed by mode. Mode 0 collapses the
 * bottom sheet, mode 1 opens the HD-generation popup above the HD button, and any other value
 * sends a favourite click, with a pulse animation only when the item is not yet a favourite. It
 * reads and writes the fragment's popup, binding and view model, so a popup shown here is stored
 * on the fragment and cleared there on dismiss.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PopupClickListener implements View.OnClickListener {
    public final byte mode;
    public final MyCreationVideoDetailFragment owner;

    public PopupClickListener(MyCreationVideoDetailFragment myCreationVideoDetailFragment, byte b) {
        this.mode = b;
        this.owner = myCreationVideoDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.mode;
        MyCreationVideoDetailFragment myCreationVideoDetailFragment = this.owner;
        switch (b) {
            case 0:
                BottomSheetBehavior<?> bottomSheetBehavior = myCreationVideoDetailFragment.getBottomSheetBehavior();
                // A null behavior or an already collapsed sheet is left as it is.
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case 1:
                // Nothing happens while HD generation is disabled or while a stored popup is still
                // showing, so repeated clicks never stack popups.
                if (!myCreationVideoDetailFragment.getDetailViewModel().getUiState().getValue().getHdGenerationDisabled()) {
                    PopupWindow currentPopup = myCreationVideoDetailFragment.getPopupWindow();
                    if (currentPopup == null || !currentPopup.isShowing()) {
                        MyCreationVideoDetailBinding binding = myCreationVideoDetailFragment.getBinding();
                        View hdButton = binding.draftHdButton;
                        // Inflated without a parent because the PopupWindow becomes its container.
                        View viewInflate = myCreationVideoDetailFragment.getLayoutInflater().inflate(R.layout.popup_draft_generate_hd, null, false);
                        LinearLayout linearLayout = (LinearLayout) viewInflate;
                        // i tracks the id being checked, so the failure message below names the
                        // first required child that was missing.
                        int i = R.id.draftHdPopupCostBadge;
                        CreditCostBadgeView creditCostBadgeView = (CreditCostBadgeView) ViewBindingUtils.findChildViewById(R.id.draftHdPopupCostBadge, viewInflate);
                        if (creditCostBadgeView != null) {
                            i = R.id.draftHdPopupTitleTv;
                            if (((TextView) ViewBindingUtils.findChildViewById(R.id.draftHdPopupTitleTv, viewInflate)) != null) {
                                PopupDraftGenerateHdBinding variantBox = PopupDraftGenerateHdBinding.bind(viewInflate);
                                MyCreationVideoDetailFragment.updateCreditCost(variantBox, myCreationVideoDetailFragment.getDetailViewModel().getUiState().getValue().getHdCreditCost());
                                // -2 is WRAP_CONTENT for both sides, and true makes the window
                                // focusable; with outside touch enabled, a tap outside dismisses
                                // it.
                                PopupWindow popupWindow = new PopupWindow(linearLayout, -2, -2, true);
                                popupWindow.setOutsideTouchable(true);
                                popupWindow.setElevation(myCreationVideoDetailFragment.getResources().getDimension(R.dimen.gap_small));
                                // A dismissed popup is forgotten, so the next click can show a new one.
                                popupWindow.setOnDismissListener(() -> myCreationVideoDetailFragment.setPopupWindow(null));
                                // ClickDispatcher2 case 16: the popup is dismissed before the option reaches the view model.
                                linearLayout.setOnClickListener(v -> {
                                    popupWindow.dismiss();
                                    myCreationVideoDetailFragment.getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.CreationsIntentGroup.PopupOptionSelected.INSTANCE);
                                });
                                // Measured with unspecified specs (0) to get the popup's natural
                                // size before showing, which the position math needs.
                                linearLayout.measure(0, 0);
                                int measuredWidth = linearLayout.getMeasuredWidth();
                                int measuredHeight = linearLayout.getMeasuredHeight();
                                int dimensionPixelSize = myCreationVideoDetailFragment.getResources().getDimensionPixelSize(R.dimen.gap_tiny);
                                // Show the popup above the button, aligned to its right edge
                                int[] location = new int[2];
                                hdButton.getLocationInWindow(location);
                                // x aligns the right edges and y puts the popup's bottom gap_tiny
                                // above the button. A button at (500, 1200) with width 100, a
                                // 240×80 popup and a gap of 8 give (360, 1112). Gravity 0 makes
                                // these window coordinates.
                                popupWindow.showAtLocation(hdButton, 0, (location[0] + hdButton.getWidth()) - measuredWidth, (location[1] - measuredHeight) - dimensionPixelSize);
                                // Stored so the next click sees it showing and the dismiss
                                // listener can clear it.
                                myCreationVideoDetailFragment.setPopupWindow(popupWindow);
                                myCreationVideoDetailFragment.setCreditCostBinding(variantBox);
                                // Leaves the switch, so the failure call below runs only when a
                                // required child was missing.
                                break;
                            }
                        }
                        // Reports the missing child by its resource name.
                        ErrorUtils.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
                    }
                }
                break;
            default:
                // The pulse plays only when turning favourite on; a click on an item that is
                // already a favourite skips it.
                if (!myCreationVideoDetailFragment.getDetailViewModel().getUiState().getValue().isFavorite()) {
                    MyCreationVideoDetailBinding binding2 = myCreationVideoDetailFragment.getBinding();
                    ImageView actionIcon = binding2.likeIconIv;
                    // Grows to 1.6× on both axes over 300 ms with overshoot, then shrinks back
                    // over another 300 ms, 600 ms in all.
                    ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(actionIcon, "scaleX", 1.0f, 1.6f);
                    ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(actionIcon, "scaleY", 1.0f, 1.6f);
                    ObjectAnimator objectAnimatorOfFloat3 = ObjectAnimator.ofFloat(actionIcon, "scaleX", 1.6f, 1.0f);
                    ObjectAnimator objectAnimatorOfFloat4 = ObjectAnimator.ofFloat(actionIcon, "scaleY", 1.6f, 1.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(objectAnimatorOfFloat, objectAnimatorOfFloat2);
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new OvershootInterpolator());
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(objectAnimatorOfFloat3, objectAnimatorOfFloat4);
                    animatorSet2.setDuration(300L);
                    animatorSet2.setInterpolator(new OvershootInterpolator());
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.playSequentially(animatorSet, animatorSet2);
                    animatorSet3.start();
                    // Posted at 150 ms, while the grow phase is still running.
                    // The filled heart replaces the outline mid-pulse.
                    actionIcon.postDelayed(() -> actionIcon.setImageResource(R.drawable.ic_heart_filled), 150L);
                }
                // The view model gets every favourite click, in either direction.
                myCreationVideoDetailFragment.getDetailViewModel().handleEvent(CreationVideoDetailFragmentViewModel.CreationDetailAction.OnFavoriteClick.INSTANCE);
                break;
        }
    }
}
