package unnamed

import androidx.compose.ui.Modifier

/**
 * A node whose state callback does nothing.
 */
class NoOpStateListener : Modifier.Node(), StateListener2 {

    /**
     * Every state change is dropped, so this node keeps no state.
     */
    override fun onStateChanged(state: ImageUploadRequest) {
        //ignore
    }
}
