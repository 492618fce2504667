/*
 * A back handler, created disabled, that tells the callback holder only when a back gesture
 * completes; start, progress and cancel do nothing.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher

class ListenerBackCallback(
    private val callbackHolder: CallbackHolder,
    onBackPressedDispatcher: OnBackPressedDispatcher
) : BackHandler<BackNavigationInfo>(onBackPressedDispatcher, isEnabled = false) {

    override fun onBackCancelled() {}

    override fun onBackCompleted() {
        callbackHolder.notifyCallback()
    }

    override fun onBackProgressed(event: BackGestureEvent) {}

    override fun onBackStarted(event: BackGestureEvent) {}
}
