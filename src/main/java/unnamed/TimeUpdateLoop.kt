/*
 * Polls once a second while the fragment's player is ready, refreshing playback progress only
 * while it is playing.
 */
package unnamed

import kotlinx.coroutines.delay

class TimeUpdateLoop(
    private val fragment: VideoGeneratedFragment,
) {

    suspend fun run() {
        while (fragment.isPlayerReady) {
            if (fragment.player?.isPlaying == true) {
                fragment.updatePlaybackProgress()
            }
            delay(1000L)
        }
    }
}
