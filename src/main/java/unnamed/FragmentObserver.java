/*
 * Reacts to values emitted for the video creation detail screen, with mode choosing how the single
 * argument is cast and used. Each branch either updates views through fragment.binding or sends an
 * action or event to the detail or collection view model, sometimes both, and returns Unit.
 * Branches cover the usage threshold, variants, loading, prompt, empty and error state, generator
 * navigation, credit cost, new creation results, the ban dialog, like icon, creator name and
 * disclaimer link. Any mode outside 0 to 10 falls to the default branch, which expects a Triplet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;
import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.Unit;

public final class FragmentObserver implements OneArgFunction {
    /**
     * Selects the switch branch in invoke and so fixes the argument type expected; a mismatch
     * surfaces as a ClassCastException at the cast.
     */
    public final byte mode;
    public final MyCreationVideoDetailFragment fragment;

    public FragmentObserver(MyCreationVideoDetailFragment video, byte mode) {
        this.mode = mode;
        this.fragment = video;
    }

    @Override
    public final Object invoke(Object o) {
        byte mode = this.mode;
        MyCreationVideoDetailFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // Unboxing assumes a non-null Long. With threshold 100, a value of 101 sends
                // ThresholdExceeded while 100 does not; a null threshold skips the check.
                long value = (Long) o;
                Long threshold = ((CreationVideoDetailFragmentViewModel.State) fragment.getDetailViewModel().uiState.flow
                        .getValue()).threshold;
                if (threshold != null && value > threshold) {
                    fragment.getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.Action.ThresholdExceeded.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List variants = (List) o;
                // A null list leaves view and adapter untouched; an empty one hides the list with
                // INVISIBLE, keeping its layout space, and does not clear what the adapter last
                // held.
                if (variants != null) {
                    if (!variants.isEmpty()) {
                        fragment.binding.variantsList.setVisibility(View.VISIBLE);
                        fragment.adapter.submitList(variants);
                    } else {
                        fragment.binding.variantsList.setVisibility(View.INVISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                boolean loading = ((Boolean) o).booleanValue();
                VideoDetailBinding binding = fragment.binding;
                // Loading shows the loading view and hides placeholder, content, error and re-run
                // views, re-checking fragment.binding for null at each step. Finishing only hides
                // the loading view and restores none of the others.
                if (loading) {
                    if (binding != null) {
                        ((ConstraintLayout) binding.loadingView.rootView).setVisibility(View.VISIBLE);
                    }
                    fragment.setPlaceholderVisible(false);
                    if (fragment.binding != null) {
                        fragment.binding.contentGroup.setVisibility(View.GONE);
                    }
                    if (fragment.binding != null) {
                        fragment.binding.errorView.root.setVisibility(View.GONE);
                    }
                    if (fragment.binding != null) {
                        fragment.binding.reRunView.root.setVisibility(View.GONE);
                    }
                } else if (binding != null) {
                    ((ConstraintLayout) binding.loadingView.rootView).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String prompt = (String) o;
                fragment.binding.promptText.setText(prompt);
                return Unit.INSTANCE;
            }
            case 4: {
                boolean isEmpty = ((Boolean) o).booleanValue();
                CreationVideoDetailFragmentViewModel viewModel = fragment.getDetailViewModel();
                // Nothing changes while the view model reports processing. Otherwise a non-empty
                // result hides both error and re-run views; an empty one shows the re-run view
                // when isReRun holds, else the error view with a retry handler.
                if (!viewModel.isProcessing()) {
                    CreationVideoDetailFragmentViewModel viewModel2 = fragment.getDetailViewModel();
                    boolean isReRun = viewModel2.isReRun();
                    if (!isEmpty) {
                        fragment.binding.errorView.root.setVisibility(View.GONE);
                        fragment.binding.reRunView.root.setVisibility(View.GONE);
                    } else if (isReRun) {
                        fragment.binding.reRunView.root.setVisibility(View.VISIBLE);
                        fragment.binding.errorView.root.setVisibility(View.GONE);
                    } else {
                        fragment.binding.errorView.root.setVisibility(View.VISIBLE);
                        fragment.binding.reRunView.root.setVisibility(View.GONE);
                        View button = (MaterialButton) fragment.binding.errorView.root.findViewById(R.id.retryBtn);
                        if (button != null) {
                            // A new listener is set on every pass through this branch, replacing
                            // the previous one on the button.
                            ActionClickListener5 onAction = new ActionClickListener5(fragment, (byte) 20);
                            button.setOnClickListener(onAction);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                GenerationState data1 = (GenerationState) o;
                // A null value means no navigation. After the generator activity starts from the
                // navigator's context, the view model is told it was opened.
                if (data1 != null) {
                    CreationsNavigator navigator = fragment.getNavigator();
                    navigator.router.getClass();
                    Context context1 = navigator.context;
                    int dimension = VideoGeneratorActivity.REQUEST_CODE;
                    context1.startActivity(VideoGeneratorActivity.Companion.newIntent(context1, data1));
                    fragment.getDetailViewModel().onGeneratorOpened();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Integer cost = (Integer) o;
                CreditCostBinding costView = fragment.creditCostBinding;
                // Skipped when the cost binding is absent; a null cost is passed on to
                // updateCreditCost as is.
                if (costView != null) {
                    MyCreationVideoDetailFragment.updateCreditCost(costView, cost);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Long focusedId = (Long) o;
                if (focusedId != null) {
                    long creationId = focusedId.longValue();
                    // The update is marked with the focusSerial read from the collection view
                    // model's current state before NewCreationStarted is sent for the new id; the
                    // activity result then carries needs_update true with RESULT_OK.
                    fragment.getDetailViewModel().onIntent(new CreationVideoDetailFragmentViewModel.Action.MarkForUpdate(
                            ((CreationDetailActivityViewModel.UiState) fragment.getCollectionViewModel().creationsFlow.flow
                                    .getValue()).focusSerial));
                    CreationDetailActivityViewModel vm = fragment.getCollectionViewModel();
                    vm.onEvent(new CreationDetailActivityViewModel.Event.NewCreationStarted(creationId));
                    Activity activity = fragment.requireActivity();
                    Intent intent = new Intent();
                    intent.putExtra("freepik:needs_update", true);
                    Unit unit = Unit.INSTANCE;
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                UserEvents.ApiError feedback1 = (UserEvents.ApiError) o;
                if (feedback1 != null) {
                    FragmentManager fm = fragment.getParentFragmentManager();
                    // If a dialog with this tag already exists, only BanDialogShown is sent.
                    // Otherwise the dialog is built and shown only when P() returns false,
                    // followed by BanDialogShown; when P() returns true neither happens.
                    if (fm.findFragmentByTag("UserBannedBottomFragment") == null) {
                        if (!fm.P()) {
                            String message = feedback1.message;
                            BanType banType = feedback1.banType;
                            String reason = feedback1.reason;
                            String endsAt = feedback1.endsAt;
                            UserBannedBottomFragment frag3 = new UserBannedBottomFragment();
                            Bundle bundle = BundleFactory.bundleOf("freepik:message", message);
                            // A null ban type is stored as a null string rather than left out.
                            bundle.putString("freepik:ban_type", banType != null ? banType.key() : null);
                            bundle.putString("freepik:reason", reason);
                            bundle.putString("freepik:ends_at", endsAt);
                            frag3.setArguments(bundle);
                            frag3.show(fm, "UserBannedBottomFragment");
                            fragment.getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.Action.BanDialogShown.INSTANCE);
                        }
                    } else {
                        fragment.getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.Action.BanDialogShown.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Unboxing assumes a non-null Boolean: true picks the filled heart, false the
                // outline.
                int resId = ((Boolean) o).booleanValue() ? R.drawable.ic_heart_filled : R.drawable.ic_heart;
                fragment.binding.likeIcon.setImageResource(resId);
                return Unit.INSTANCE;
            }
            case 10: {
                String userName = (String) o;
                // A null name clears the text instead of keeping the previous one.
                fragment.binding.creatorName.setText(userName != null ? userName : "");
                return Unit.INSTANCE;
            }
            default: {
                // The triple holds the show flag, link target and link label; the flag must not be
                // null.
                Triplet triple = (Triplet) o;
                Boolean desc = (Boolean) triple.first();
                String href = (String) triple.second();
                String linkLabel = (String) triple.third();
                if (!desc.booleanValue()) {
                    fragment.binding.disclaimerText.setVisibility(View.INVISIBLE);
                } else {
                    Context requireContext = fragment.requireContext();
                    LinkClickHandler script = new LinkClickHandler(fragment, (byte) 1);
                    // The formatter may return null, and then the disclaimer is hidden just as
                    // when the flag is false.
                    CharSequence markwon = LinkTextFormatter.format(requireContext, href, linkLabel, script);
                    if (markwon != null) {
                        fragment.binding.disclaimerText.setVisibility(View.VISIBLE);
                        // LinkMovementMethod makes the spans clickable, and highlight color 0 is
                        // fully transparent, so a tap leaves no highlight.
                        fragment.binding.disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
                        fragment.binding.disclaimerText.setHighlightColor(0);
                        fragment.binding.disclaimerText.setText(markwon);
                    } else {
                        fragment.binding.disclaimerText.setVisibility(View.INVISIBLE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
