/*
 * Refreshes the fragment's progress UI every 500 ms until playerInitialized turns false; the
 * cancellable delay also ends the loop when its coroutine is cancelled.
 */
package unnamed

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationAudioDetailFragment
import kotlinx.coroutines.delay

suspend fun CreationAudioDetailFragment.startTimeUpdates() {
        while (playerInitialized) {
            updateProgressUi()
            delay(500)
        }
    }
