/*
 * Callback whose mode byte, fixed at construction, selects how an incoming value updates a
 * VideoModifierFragment. Some modes write text or visibility into the fragment's binding views,
 * and one shows or hides its floating button with a scale and fade animation. Others forward work
 * to the fragment's view model, message controller or navigator. The overlay mode reschedules the
 * fragment's stored runnable. Each branch returns Unit, except a failure item whose action matches
 * none of the known kinds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;

import java.util.List;
import kotlin.Unit;

public final class ChatEventHandler implements g55 {
    /**
     * Values 0 to 8 have their own branch; any other value treats the input as a failure item.
     */
    public final byte mode;
    public final VideoModifierFragment viewModel;

    public ChatEventHandler(VideoModifierFragment videoModifierFragment, byte b) {
        this.mode = b;
        this.viewModel = videoModifierFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String identifier;
        Long l = null;
        VideoModifierFragment videoModifierFragment = this.viewModel;
        switch (this.mode) {
            case 0:
                List items = (List) obj;
                items.getClass();
                // When ex1.h0 yields null for the list, no action is sent.
                ImageMetadata metadata = (ImageMetadata) ex1.h0(items);
                if (metadata != null) {
                    Long creationID = metadata.getCreationId();
                    // Fall back to the numeric identifier when no creation id is set
                    if (creationID == null && (identifier = metadata.getIdentifier()) != null) {
                        // The creation id becomes whatever whb.B returns for the identifier, so it
                        // may still be null.
                        l = whb.B(identifier);
                        creationID = l;
                    }
                    // The identifier is sent as well, even when it also supplied the fallback
                    // creation id.
                    videoModifierFragment.getViewModel().onAction(new VideoModifierViewModel.ViewModelAction.AttachVideoAction(metadata.getSourceUri(), creationID, metadata.getIdentifier()));
                }
                return Unit.INSTANCE;
            case 1:
                String message = (String) obj;
                TextView textView = videoModifierFragment.binding.titleText;
                // Null text is replaced by an empty string before it is shown.
                if (message == null) {
                    message = "";
                }
                textView.setText(message);
                return Unit.INSTANCE;
            case 2:
                String message2 = (String) obj;
                TextView textView2 = videoModifierFragment.binding.descriptionText;
                if (message2 == null) {
                    message2 = "";
                }
                textView2.setText(message2);
                return Unit.INSTANCE;
            case 3:
                List items2 = (List) obj;
                items2.getClass();
                // Only visibility is set here; the badge text itself is set by mode 4.
                if (!items2.isEmpty()) {
                    videoModifierFragment.binding.badgeText.setVisibility(View.VISIBLE);
                } else {
                    videoModifierFragment.binding.badgeText.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 4:
                String message3 = (String) obj;
                TextView textView3 = videoModifierFragment.binding.badgeText;
                if (message3 == null) {
                    message3 = "";
                }
                textView3.setText(message3);
                return Unit.INSTANCE;
            case 5:
                boolean isPlaying = ((Boolean) obj).booleanValue();
                VideoModifierBinding binding = videoModifierFragment.binding;
                View view = binding.overlayView;
                Runnable runnable = videoModifierFragment.hideControlsRunnable;
                // Removing the pending runnable first means repeated play states restart the 200
                // ms delay instead of queueing several runs, and pausing cancels it before
                // toggleOverlay(false) runs.
                view.removeCallbacks(runnable);
                if (isPlaying) {
                    binding.overlayView.postDelayed(runnable, 200L);
                } else {
                    videoModifierFragment.toggleOverlay(false);
                }
                return Unit.INSTANCE;
            case 6:
                ViewExtensions.setVisible(videoModifierFragment.binding.progressView, ((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 7:
                String buttonText = (String) obj;
                // Null or empty text shows nothing and does not report the banner as shown.
                if (buttonText != null && buttonText.length() != 0) {
                    DialogNavigator dialogNavigator = videoModifierFragment.messageController;
                    if (dialogNavigator == null) {
                        pu6.g("messageController");
                        throw null;
                    }
                    dialogNavigator.showFragment(videoModifierFragment, buttonText);
                    videoModifierFragment.getViewModel().onAction(VideoModifierViewModel.ViewModelAction.BannerShownAction.INSTANCE);
                }
                return Unit.INSTANCE;
            case 8:
                boolean z = ((Boolean) obj).booleanValue();
                ImageView button = videoModifierFragment.binding.floatingButton;
                // Cancelling first lets a show or hide that interrupts a running animation start
                // from the current scale and alpha.
                button.animate().cancel();
                if (z) {
                    button.setVisibility(View.VISIBLE);
                    button.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(150L).setInterpolator(new AccelerateInterpolator2()).start();
                } else {
                    // When hiding, the end action runs on the button only after it has shrunk and
                    // faded to zero over 150 ms.
                    button.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(150L).setInterpolator(new AccelerateInterpolator2()).withEndAction(new ViewRunnable(button, (byte) 4)).start();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every mode other than 0 to 8.
                ChatItem.FailureItem item = (ChatItem.FailureItem) obj;
                item.getClass();
                ChatItem.FailureItem.FailureAction action = item.action;
                // A CTA action opens the navigator with the fragment's context and child fragment
                // manager, and a retry sends the item id to the view model. A null action does
                // nothing and returns Unit.
                if (action instanceof ChatItem.FailureItem.FailureAction.CtaAction) {
                    AppNavigator appNavigator = videoModifierFragment.navigator;
                    if (appNavigator == null) {
                        pu6.g("navigator");
                        throw null;
                    }
                    Context requireContext = videoModifierFragment.requireContext();
                    requireContext.getClass();
                    FragmentManager childFragmentManager = videoModifierFragment.getChildFragmentManager();
                    childFragmentManager.getClass();
                    appNavigator.navigate(requireContext, childFragmentManager);
                } else if (action instanceof ChatItem.FailureItem.FailureAction.RetryAction) {
                    videoModifierFragment.getViewModel().onAction(new VideoModifierViewModel.ViewModelAction.RetryAction(item.itemId));
                } else if (action != null) {
                    // Any other action kind calls throwNoWhenBranchMatched, and if that returns,
                    // null is returned instead of Unit.
                    PaddingInsetsListener2.throwNoWhenBranchMatched();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
