/*
 * While enabled, refreshes the time about once per second, and only while a player is playing.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun PlayerHolder.setupTimeUpdates() {
    while (timeUpdatesEnabled) {
        player?.let { p ->
            if (p.isPlaying) {
                updateTime()
            }
        }
        delay(1000L)
    }
}
