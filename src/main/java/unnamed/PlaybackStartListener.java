/*
 * Starts playback as soon as the media player reports that it is prepared.
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
   @Override
   public void onPrepared(MediaPlayer mediaPlayer) {
     mediaPlayer.start();
   }
}
