/*
 * A one-argument callback acting on a shared HostFragment; the type byte fixed at construction
 * picks its behaviour. Type 0 expects a PlaybackState.Ready: it shows the title and, only if the
 * fragment has no player yet, builds and prepares an ExoPlayer for the media URL. Any other type
 * expects a Boolean and sets the toggle text from the fragment's lazily loaded labels. Both
 * branches return UnitValue.INSTANCE.
 */
package unnamed;

import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

public final class FragmentPlayerHandler implements OneArgFunction {
    public final byte type;
    public final HostFragment fragment;

    public FragmentPlayerHandler(HostFragment hostFragment, byte b) {
        this.type = b;
        this.fragment = hostFragment;
    }

    @Override
    public final Object invoke(Object input) {
        byte type = this.type;
        HostFragment hostFragment = this.fragment;
        switch (type) {
            case 0:
                PlaybackState.Ready ready = (PlaybackState.Ready) input;
                // A null Ready state changes nothing and still returns the unit value.
                if (ready != null) {
                    RecorderViews recorderViews = hostFragment.views;
                    recorderViews.getClass();
                    recorderViews.titleText.setText(ready.title);
                    String str = ready.mediaUrl;
                    // The player is built once per fragment. A later Ready state updates the title
                    // but keeps playing the first URL. The player and its listener are stored on
                    // the fragment so other code can reach them.
                    if (hostFragment.player == null) {
                        ExoPlayer build = new ExoPlayer.Builder(hostFragment.requireContext()).build();
                        build.setMediaItem(MediaItem.fromUri(str));
                        build.setPlayWhenReady(hostFragment.playWhenReady);
                        FragmentPlayerListener playerListener = new FragmentPlayerListener(hostFragment);
                        hostFragment.playerListener = playerListener;
                        // The listener is attached before prepare so it sees the state changes
                        // that preparation causes.
                        build.addListener(playerListener);
                        build.prepare();
                        hostFragment.player = build;
                    }
                }
                return UnitValue.INSTANCE;
            default:
                // Unboxing makes a null input throw NullPointerException. true selects
                // activeLabel, false selects inactiveLabel.
                boolean booleanValue = (Boolean) input;
                RecorderViews recorderViews2 = hostFragment.views;
                recorderViews2.getClass();
                TextView textView = recorderViews2.toggleText;
                LazyValue labels = hostFragment.labels;
                textView.setText(booleanValue ? ((ToggleLabels) labels.getValue()).activeLabel : ((ToggleLabels) labels.getValue()).inactiveLabel);
                return UnitValue.INSTANCE;
        }
    }
}
