/*
 * Refreshes the sheet's progress once per second while playback is requested, but only while the
 * player exists and is playing.
 */
package unnamed

class TimeUpdateCoroutine(private val sheet: AudioReferencePlayerBottomSheet) {
    suspend fun run()
    {
        while (sheet.isPlaybackRequested) {
            sheet.player?.takeIf { it.isPlaying }?.let {
                sheet.updateProgress()
            }
            delay(1000L)
        }
    }
}
