/*
 * Tells an IconFragment's view model when its transition ends, passing the icon id read from the
 * fragment's arguments; the other transition events are ignored.
 */
package unnamed

import android.transition.Transition

class FragmentTransitionListener(
    val fragment: IconFragment
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition) {
        // No-op
    }

    override fun onTransitionEnd(transition: Transition) {
        // Missing arguments or a missing key yield 0, which is still sent.
        val iconId = fragment.arguments?.getInt("freepik:icon_id") ?: 0
        fragment.viewModel.onAction(IconViewModel.Action.TransitionEnded(iconId))
    }

    override fun onTransitionCancel(transition: Transition) {
        // No-op
    }

    override fun onTransitionPause(transition: Transition) {
        // No-op
    }

    override fun onTransitionResume(transition: Transition) {
        // No-op
    }
}
