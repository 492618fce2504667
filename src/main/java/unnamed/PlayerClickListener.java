/*
 * Handles clicks on an audio result's player controls, chosen by kind. It acts on the fragment's
 * current Player and does nothing while that player is null.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;

public final class PlayerClickListener implements View.OnClickListener {

    // 0 toggles playback, anything else skips forward.
    public final byte kind;
    public final AudioResultFragment fragment;

    public PlayerClickListener(AudioResultFragment audioResultFragment, byte kind) {
        this.kind = kind;
        this.fragment = audioResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        AudioResultFragment audioResultFragment = this.fragment;
        switch (i) {
            case 0:
                Player player = audioResultFragment.player;
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        return;
                    } else if (player.getPlaybackState() == 4) {
                        player.seekTo(0L);
                        player.play();
                        return;
                    } else {
                        player.play();
                        return;
                    }
                }
                return;

            default:
                Player _player = audioResultFragment.player;
                if (_player != null) {
                    // Skips 15000 ms ahead. A negative duration means it is unknown, so the target
                    // is used as is; otherwise it is clamped, so position 50000 with duration
                    // 60000 seeks to 60000.
                    long target = _player.getCurrentPosition() + 15000L;
                    _player.seekTo(_player.getDuration() < 0 ? target : Math.min(_player.getDuration(), target));
                    return;
                }
                return;
        }
    }
}
