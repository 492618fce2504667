/*
 * Saves and restores an ExoPlayer's state across lifecycle events through Compose MutableState
 * holders. When the event's ordinal is 2 and restore is on, it reapplies the saved play-when-ready
 * flag. When the ordinal is 3, it copies play-when-ready into the snapshot, saves the position if
 * enabled, and pauses the player.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.lifecycle.LifecycleOwner;

public final class PlayerLifecycleObserver implements androidx.lifecycle.l {
    public final ExoPlayer player;
    public final MutableState playWhenReadySnapshot;
    public final MutableState playWhenReadyState;
    public final MutableState positionSnapshot;
    public final MutableState shouldRestore;
    public final MutableState shouldSavePosition;

    public PlayerLifecycleObserver(ExoPlayer exoPlayer, MutableState shouldRestore, MutableState playWhenReadyState, MutableState playWhenReadySnapshot, MutableState shouldSavePosition, MutableState positionSnapshot) {
        this.player = exoPlayer;
        this.shouldRestore = shouldRestore;
        this.playWhenReadyState = playWhenReadyState;
        this.playWhenReadySnapshot = playWhenReadySnapshot;
        this.shouldSavePosition = shouldSavePosition;
        this.positionSnapshot = positionSnapshot;
    }

    @Override // androidx.lifecycle.l
    public final void k(LifecycleOwner lifecycleOwner, androidx.lifecycle.h.a event) {
        int i = event.ordinal();
        MutableState playWhenReady = this.playWhenReadyState;
        ExoPlayer exoPlayer = this.player;
        MutableState restoreState = this.shouldRestore;
        if (i == 2) {
            // The casts unbox the stored values, so these states must hold non-null Booleans.
            if ((Boolean) restoreState.getValue()) {
                exoPlayer.setPlayWhenReady((Boolean) playWhenReady.getValue());
            }
        } else if (i == 3) {
            if ((Boolean) restoreState.getValue()) {
                // The flag is captured before pause() below, which sets play-when-ready to false
                // and would overwrite the value being saved.
                playWhenReady.setValue(exoPlayer.getPlayWhenReady());
            }
            // The snapshot is copied even when restore is off; it then holds whatever
            // playWhenReadyState already had.
            this.playWhenReadySnapshot.setValue((Boolean) playWhenReady.getValue());
            if (((Boolean) this.shouldSavePosition.getValue()).booleanValue()) {
                this.positionSnapshot.setValue(Long.valueOf(exoPlayer.getCurrentPosition()));
            }
            exoPlayer.pause();
        }
    }
}
