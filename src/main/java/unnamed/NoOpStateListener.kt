package unnamed

/**
 * A node whose state callback does nothing.
 */
class NoOpStateListener : Modifier2.ModifierNode(), StateListener2 {

    /**
     * Every state change is dropped, so this node keeps no state.
     */
    override fun onStateChanged(state: ImageUploadRequest) {
        //ignore
    }
}
