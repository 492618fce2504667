/*
 * A MediaPlayer error listener that routes the error to one of three targets, picked by a type
 * byte. Type 0 goes to an ErrorHandler and type 1 to the voice-creation view model, and both
 * report the error as handled by returning true. Any other type passes the VideoView and error
 * codes to the plans pager, whose result is returned. The stored target must match the type or the
 * cast fails.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public final byte elementType;
    public final Object queueRef;

    public MediaErrorListener(Object target, byte type) {
        this.elementType = type;
        this.queueRef = target;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (this.elementType) {
            case 0:
                ((ErrorHandler) this.queueRef).handleError();
                return true;
            case 1:
                ((CreateVoiceViewModel) this.queueRef).onPlaybackError();
                return true;
            default:
                return SubscriptionsPlansPagerFragment.onVideoError((VideoView) this.queueRef, mediaPlayer, what, extra);
        }
    }
}
