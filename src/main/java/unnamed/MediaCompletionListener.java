/*
 * When playback finishes, stops the view model's progress job, rewinds the player to the start and
 * publishes a not-playing UI state. The job is cancelled and cleared first so that no later
 * progress tick can overwrite the reset state.
 */
package unnamed;

import android.media.MediaPlayer;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerViewModel holder;

    public MediaCompletionListener(AudioPlayerViewModel audioPlayerViewModel) {
        this.holder = audioPlayerViewModel;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayerViewModel viewModel = this.holder;
        AudioPlayerViewModel.UiState copy;
        CoroutineJob job = viewModel.progressJob;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.progressJob = null;
        // Seeking to zero makes the next play start from the beginning.
        mediaPlayer.seekTo(0);
        MutableStateFlow stateFlow = viewModel.uiStateFlow;
        Object value;
        // Rewinds the UI state to "not playing" until the update wins the race
        do {
            value = stateFlow.getValue();
            copy = AudioPlayerViewModel.UiState.copyWithDefaults((AudioPlayerViewModel.UiState) value, false, 0.0f, null, 12);
        }
        while (!stateFlow.compareAndSet(value, copy));
    }
}
