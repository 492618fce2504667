package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects the selected pages while the view is at least started.
internal suspend fun AudioGeneratedModalFragment.observeSelectedPage() {
    // Suspends until the view is destroyed; collection restarts on every start.
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSelectedPage()
    }
}
