/*
 * Starts the icon detail load when the transition ends, sending UiReady with the icon id argument,
 * or 0 when it is absent.
 */
package unnamed

import android.transition.Transition

class IconTransitionListener(private val fragment: IconDetailFragment) : Transition.TransitionListener {
    override fun onTransitionEnd(transition: Transition) {
        fragment.viewModel.onAction(IconDetailViewModel.Action.UiReady(fragment.arguments?.getInt("freepik:icon_id") ?: 0))
    }

    /**
     * The other transition phases are ignored.
     */
    override fun onTransitionStart(transition: Transition) = Unit
    override fun onTransitionCancel(transition: Transition) = Unit
    override fun onTransitionPause(transition: Transition) = Unit
    override fun onTransitionResume(transition: Transition) = Unit
}
