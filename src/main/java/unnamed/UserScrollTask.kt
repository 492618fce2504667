/*
 * Runs the scroll block at user-input mutate priority through a member call.
 */
package unnamed

import androidx.compose.foundation.MutatePriority

public suspend fun NonTouchScrollingLogic.userScroll(block: suspend ScrollScope.() -> Unit) {
    a.g(MutatePriority.UserInput, block)
}
