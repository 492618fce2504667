/*
 * Applies values pushed to a content fragment, with the action byte choosing what to update: the
 * run status display, the pager page, the title text, overlay visibility or a fade fraction. Each
 * branch reads and writes the fragment's binding and its animator fields directly. The pager and
 * fade branches cancel the animator stored by the previous call, then start and store a new one. A
 * failed run can also open a bottom sheet through the parent fragment manager.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

public final class RunStatusHandler implements SingleArgFunction {
    /**
     * Values 0 to 3 pick a branch, and any other value, negatives included, runs the fade branch.
     */
    public final byte action;
    public final ContentFragment fragment;

    public RunStatusHandler(ContentFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        byte b = action;
        ContentFragment fragment = this.fragment;
        switch (b) {
            case 0: {
                RunStatus status = (RunStatus) value;
                RunStatus.Idle idle = RunStatus.Idle.INSTANCE;
                // Every status except Idle marks the fragment as running. Idle then leaves the
                // status views as they are.
                fragment.setRunning(!status.equals(idle));
                if (!status.equals(idle)) {
                    // Starting, Processing and Rendering only show a text message, which is taken
                    // from a string resource.
                    if (status.equals(RunStatus.Starting.INSTANCE)) {
                        String string = fragment.getString(com.daltarel.freepik.R.string.app_run_status_starting);
                        fragment.showStatusMessage(string);
                    } else if (status instanceof RunStatus.Processing) {
                        String string = fragment.getString(com.daltarel.freepik.R.string.app_run_status_processing);
                        fragment.showStatusMessage(string);
                    } else if (status instanceof RunStatus.Rendering) {
                        String string = fragment.getString(com.daltarel.freepik.R.string.rendering_creation_message);
                        fragment.showStatusMessage(string);
                    } else if (status.equals(RunStatus.Completed.INSTANCE)) {
                        ContentBinding binding = fragment.binding;
                        binding.errorActions.setVisibility(View.GONE);
                        // INVISIBLE rather than GONE keeps the progress view's layout space.
                        binding.progressView.setVisibility(View.INVISIBLE);
                        ImageView icon = binding.statusIcon;
                        // The tint is cleared so that the success drawable keeps its own colours,
                        // which the Failed branch would otherwise have left tinted.
                        icon.setImageTintList(null);
                        icon.setImageResource(com.daltarel.freepik.R.drawable.avd_check_circle_success);
                        icon.setVisibility(View.VISIBLE);
                        Drawable drawable = icon.getDrawable();
                        // Only animated vector drawables are started. A static drawable is simply
                        // shown.
                        if (drawable instanceof Animatable) {
                            ((Animatable) drawable).start();
                        }
                        binding.statusText.setText(com.daltarel.freepik.R.string.app_run_status_completed);
                    } else {
                        // Any status not matched above goes to noMatchingBranch, and this branch
                        // returns null instead of UnitValue.
                        if (!(status instanceof RunStatus.Failed)) {
                            ControlFlow.noMatchingBranch();
                            return null;
                        }
                        RunStatus.Failed failed = (RunStatus.Failed) status;
                        String message = failed.message;
                        ApiError error = failed.error;
                        ContentBinding binding = fragment.binding;
                        binding.progressView.setVisibility(View.INVISIBLE);
                        ImageView icon = binding.statusIcon;
                        icon.setImageResource(com.daltarel.freepik.R.drawable.ic_error);
                        icon.setImageTintList(ColorStateList.valueOf(fragment.requireContext()
                                .getColor(com.daltarel.freepik.R.color.mc_text_foreground_1)));
                        icon.setVisibility(View.VISIBLE);
                        TextView statusText = binding.statusText;
                        // A blank or missing message is replaced by the generic error string.
                        if (TextChecks.isBlank(message)) {
                            message = fragment.getString(com.daltarel.freepik.R.string.app_run_error_generic);
                        }
                        statusText.setText(message);
                        binding.errorActions.setVisibility(View.VISIBLE);
                        if (error instanceof ApiError.UserBanned) {
                            ApiError.UserBanned banned = (ApiError.UserBanned) error;
                            // The tag lookup stops a repeated Failed status from stacking a second
                            // ban sheet on top of one that is already showing.
                            if (fragment.getParentFragmentManager().findFragmentByTag("UserBannedBottomFragment") == null) {
                                String banMessage = banned.message;
                                BanType banType = banned.banType;
                                String reason = banned.reason;
                                String endsAt = banned.endsAt;
                                UserBannedBottomFragment bannedFragment = new UserBannedBottomFragment();
                                Bundle bundle = BundleFactory.bundleOf("freepik:message", banMessage);
                                // A null banType is stored as a null string under its key rather
                                // than being left out.
                                String banTypeValue = null;
                                if (banType != null) {
                                    banTypeValue = banType.asString();
                                }
                                bundle.putString("freepik:ban_type", banTypeValue);
                                bundle.putString("freepik:reason", reason);
                                bundle.putString("freepik:ends_at", endsAt);
                                bannedFragment.setArguments(bundle);
                                bannedFragment.show(fragment.getParentFragmentManager(), "UserBannedBottomFragment");
                            }
                        } else if (error instanceof ApiError.NoCredits
                                && fragment.getParentFragmentManager().findFragmentByTag("GenerationErrorBottomFragment") == null) {
                            String string = fragment.getString(com.daltarel.freepik.R.string.app_run_no_credits_message);
                            GenerationErrorBottomFragment errorFragment = new GenerationErrorBottomFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt("freepik:icon_res", com.daltarel.freepik.R.drawable.ic_coins);
                            bundle.putInt("freepik:title_res",
                                    com.daltarel.freepik.R.string.app_run_no_credits_title);
                            bundle.putString("freepik:message", string);
                            bundle.putInt("freepik:cta_text_res",
                                    com.daltarel.freepik.R.string.app_run_open_paywall);
                            errorFragment.setArguments(bundle);
                            // The CTA click is handled by a DialogAction tied to the sheet, with
                            // code 5.
                            errorFragment.onCtaClick = new DialogAction(errorFragment, (byte) 5);
                            errorFragment.show(fragment.getParentFragmentManager(), "GenerationErrorBottomFragment");
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Case 1: the value is the target page index.
                int position = (Integer) value;
                ContentBinding binding = fragment.binding;
                // Nothing happens when the pager already shows the target page.
                if (binding.pager.getCurrentItem() != position) {
                    FragmentUi.hideKeyboard(fragment);
                    ContentBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        ViewPager2 pager = currentBinding.pager;
                        int width = pager.getWidth();
                        // A width of 0 or less means the pager has not been laid out, so it jumps
                        // to the page without animation.
                        if (width <= 0) {
                            pager.setCurrentItem(position, false);
                        } else {
                            // Cancelling the previous animator keeps two animations from moving
                            // the pager at once.
                            ValueAnimator running = fragment.pageAnimator;
                            if (running != null) {
                                running.cancel();
                            }
                            // animates over the pixel distance between the current and the target page
                            ValueAnimator animator = ValueAnimator.ofInt(0,
                                    (position - pager.getCurrentItem()) * width);
                            // For example, going from page 0 to page 2 on a 1080-pixel pager
                            // animates from 0 to 2160, and going back gives a negative end.
                            // lastOffset starts at 0, matching the animator's start, and is shared
                            // with the update listener.
                            IntHolder lastOffset = new IntHolder(0);
                            animator.addUpdateListener(new PagerDragUpdateListener(pager, lastOffset, (byte) 0));
                            animator.addListener(new PagerDragEndListener(pager, (byte) 0));
                            animator.setInterpolator(new DecelerateInterpolator());
                            animator.setDuration(500L);
                            animator.start();
                            // The animator is stored so that the next page change can cancel it.
                            fragment.pageAnimator = animator;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Case 2: the value is a string resource id for the title.
                int textRes = (Integer) value;
                fragment.binding.titleText.setText(textRes);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Case 3: false removes the overlay from layout entirely.
                boolean visible = (Boolean) value;
                ContentBinding binding = fragment.binding;
                if (visible) {
                    binding.overlayView.setVisibility(View.VISIBLE);
                } else {
                    binding.overlayView.setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Default case: true targets a fraction of 1 and false targets 0.
                float next = (Boolean) value ? 1.0F : 0.0F;
                // The call is skipped only when the fraction already equals the target and no
                // animator is running. A fade running toward the other value is replaced.
                if (fragment.fadeFraction == next) {
                    ValueAnimator current = fragment.fadeAnimator;
                    if (current == null || !current.isRunning()) {
                        return UnitValue.INSTANCE;
                    }
                }
                ValueAnimator current = fragment.fadeAnimator;
                if (current != null) {
                    current.cancel();
                }
                // Starting from the current fraction keeps a reversal smooth: at 0.4 midway
                // through a fade out, true animates from 0.4 to 1.
                ValueAnimator animator = ValueAnimator.ofFloat(fragment.fadeFraction, next);
                animator.setDuration(350L);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new FractionUpdateListener(fragment, (byte) 1));
                animator.start();
                // This is stored so that the next call can cancel it or check whether it is
                // running.
                fragment.fadeAnimator = animator;
                return UnitValue.INSTANCE;
            }
        }
    }
}
