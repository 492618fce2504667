/*
 * Refreshes progress about once a second while the view is ready, skipping the refresh when the
 * player is absent or not playing.
 */
package unnamed

class TimeUpdatesCoroutine(
    private val fragment: AudioResultPageFragment,
) {
    suspend fun run() {
        while (fragment.isViewReady) {
            val player = fragment.player
            if (player?.isPlaying == true) {
                fragment.updateProgress()
            }
            CoroutineBridge2.delay(1000)
        }
    }
}
