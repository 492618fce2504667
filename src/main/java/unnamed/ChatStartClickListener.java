/*
 * Handles a click on the chat configurator. Both cases close it first. The opening case then, if
 * the fragment still has a context, checks the fragment's state and starts the video edit chat
 * screen with the video source from the fragment's arguments.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity;

public final class ChatStartClickListener implements android.view.View.OnClickListener {
    // 0 closes the configurator and opens the chat, any other value only closes it
    public final byte variant;
    public final VideoEditChatConfiguratorFragment fragment;

    public ChatStartClickListener(VideoEditChatConfiguratorFragment fragment, byte variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VideoEditChatConfiguratorFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // closeConfigurator runs before the context check, so the configurator closes even
                // when the fragment has no context and no screen is started.
                fragment.closeConfigurator();
                Context context = fragment.getContext();
                if (context != null) {
                    ChatConfiguratorState state = fragment.state;
                    // A null state means it was never set, so this branch throws instead of going
                    // on to start the screen.
                    if (state == null) {
                        LateinitChecks.throwUninitialized("state");
                        throw null;
                    }
                    VideoSource source = fragment.readArgs().source;
                    state.session.getClass();
                    int stability = VideoEditChatActivity.STABILITY;
                    context.startActivity(((VideoEditChatActivity.Companion) null).createIntent(context, source, null, 4));
                }
                return;
            default:
                fragment.closeConfigurator();
                return;
        }
    }
}
