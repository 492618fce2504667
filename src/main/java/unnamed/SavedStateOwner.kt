package unnamed

import androidx.savedstate.SavedStateRegistry

/**
 * Owner of a [SavedStateRegistry].
 */
interface SavedStateOwner: LifecycleProvider {
    /**
     * Registry where this owner saves and restores its state.
     */
    val savedStateRegistry: SavedStateRegistry
}
