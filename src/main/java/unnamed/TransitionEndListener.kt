/*
 * Reacts only to a transition ending: it reads the image id and the original screen name from the
 * fragment's arguments, then sends a UiReady event to the fragment's view model. Every other
 * callback does nothing.
 */
package unnamed

import android.transition.Transition
import unnamed.ResourceDetailsFragmentViewModel.ResourceDetailsEvent

/** Listen when transition are completed and sends the ready status to resource [ResourceDetailsViewModel]. */
class TransitionEndListener(val fragment: ResourceDetailFragment) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) {
        // With no arguments, no event is sent. A missing id is read as 0, and a missing name
        // becomes an empty string.
        val args = fragment.arguments ?: return
        fragment.viewModel.onEvent(
            ResourceDetailsEvent.UiReady(
                args.getInt("freepik:imageId"),
                args.getString("freepik:originalScreenName") ?: "",
            ),
        )
    }

    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
