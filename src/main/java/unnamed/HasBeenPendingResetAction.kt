/*
 * A no-argument callback that sets the given hasBeenPending state to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

class HasBeenPendingResetAction(private val hasBeenPending: MutableState<Boolean>) :
  Function0<Unit> {
  override fun invoke() {
    hasBeenPending.value = false
  }
}
