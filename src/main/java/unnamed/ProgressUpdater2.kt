/*
 * Repeatedly sets the playing item's progress bar to the share of the track played, reposting
 * itself every 250 ms.
 */
package unnamed

import androidx.media3.common.Player
import com.google.android.material.progressindicator.LinearProgressIndicator

class ProgressUpdater2(
    val owner: AgentCreationsAdapter
) : Runnable {
    override fun run() {
        // Returning without reposting ends the loop when there is no player or playing item.
        val p = owner.player ?: return
        val vb = owner.playingItem ?: return
        val progressBar = (vb.progressBar as LinearProgressIndicator)
        val duration = p.duration
        if (duration > 0) {
            val position = p.currentPosition
            // For example, 30000 of 120000 ms gives 25.
            val percent = (position * 100 / duration).toInt()
            progressBar.progress = percent.coerceIn(0, 100)
        }
        progressBar.postDelayed(this, 250)
    }
}
