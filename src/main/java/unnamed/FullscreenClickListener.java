/*
 * Handles two callbacks for MyCreationVideoDetailFragment. A result bundle is passed on to the
 * fragment's restore-flag handling. The player's fullscreen button launches
 * VideoPlayerFullScreenActivity for the current video URL, unless the view model marks the content
 * as restricted or NSFW.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;

public final class FullscreenClickListener implements PlayerView.FullscreenButtonClickListener, InvocableAction {

    public final MyCreationVideoDetailFragment host;

    public FullscreenClickListener(MyCreationVideoDetailFragment host) {
        this.host = host;
    }

    @Override
    public void invoke(Bundle result, String requestKey) {
        // The request key is not consulted; the bundle is handed over together with the
        // tags-changed and show-paywall keys for the host to read.
        host.applyRestoreFlags(result, "freepik:tags_changed", "freepik:tags_show_paywall");
    }

    @Override
    public void onFullscreenButtonClick(boolean fullScreen) {
        // Restricted and NSFW content is not opened in fullscreen.
        if (host.getViewModel().isRestricted()) {
            host.showErrorMessage("action_not_available");
            return;
        }
        if (host.getViewModel().isNsfw()) {
            host.showErrorMessage("action_not_available_nsfw");
            return;
        }

        // Opens the generated video in the fullscreen player.
        String url = ((MyCreationVideoDetailFragmentViewModel.UiState) host.getViewModel().uiState.flow.getValue()).videoUrl;
        // With no URL in the current UI state, the click does nothing and no error is shown.
        if (url != null) {
            // The host's resumeRequested flag is set only on this path, once a URL exists and
            // before the fullscreen activity starts.
            host.resumeRequested = true;

            ScreenState state = host.getState();
            AppNavigator appNavigator = state.navigator;
            Context context = state.context;
            int constant = VideoPlayerFullScreenActivity.ZERO_CONSTANT;
            context.startActivity(((VideoPlayerFullScreenActivity.IntentBuilder) null).createIntent(context, url));
        }
    }

}
