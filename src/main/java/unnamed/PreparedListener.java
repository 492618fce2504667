/*
 * Starts playback as soon as a MediaPlayer finishes preparing, then restarts the target view
 * model's playback-progress coroutine. Kind 0 treats the target as an ErrorHandler and any other
 * kind as a CreateVoiceViewModel. A target of the wrong type throws ClassCastException.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final byte kind;
    public final BaseViewModel target;

    public PreparedListener(BaseViewModel baseViewModel, byte b) {
        this.kind = b;
        this.target = baseViewModel;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ErrorHandler errorHandler;
        byte b = this.kind;
        BaseViewModel baseViewModel = this.target;
        switch (b) {
            case 0:
                errorHandler = (ErrorHandler) baseViewModel;
                mediaPlayer.start();
                DeferredAction3 deferredAction3 = errorHandler.job;
                // Any earlier progress job is cancelled first, so a second prepare does not leave
                // an old progress loop running beside the new one.
                if (deferredAction3 != null) {
                    deferredAction3.cancel(null);
                }
                // The new job is launched in the view model's own scope and stored in job, where
                // the next prepare can find and cancel it.
                errorHandler.job = CoroutineBuildersKt.launch(ReplayHelpers.scopeOf(errorHandler), null, null, new TrackPlaybackProgressContinuation(errorHandler, null), 3);
                break;
            default:
                com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel create_voice_viewmodel = (com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceViewModel) baseViewModel;
                mediaPlayer.start();
                DeferredAction3 deferredAction32 = create_voice_viewmodel.job;
                if (deferredAction32 != null) {
                    deferredAction32.cancel(null);
                }
                create_voice_viewmodel.job = CoroutineBuildersKt.launch(ReplayHelpers.scopeOf(create_voice_viewmodel), null, null, new com.daltarel.freepik.features.voices.presentation.ui.PlaybackProgressContinuation(create_voice_viewmodel, null), 3);
                break;
        }
    }
}
