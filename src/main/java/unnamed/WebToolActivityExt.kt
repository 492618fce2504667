package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Adds [fragment] under [tag] into the container [containerId] of this activity. */
fun FragmentActivity.addFragment(fragment: Fragment, tag: String?, containerId: Int) {
    supportFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
}

/** Draws this activity behind the system bars on the [sides] given (bits as in [ActivityTransitions]). */
fun Activity.setupTransitions(sides: Int) = ActivityTransitions.applyActivityInsets(this, sides)

/** Pads [target] by the system bars on the [sides] given. */
fun Activity.applyTransitionTarget(sides: Int, target: View) = ActivityTransitions.applyWindowInsets(sides, target)

/** Pads this view by the system bars on all four sides. */
fun View.applyInsetsSpacing() = ActivityTransitions.applyWindowInsets(15, this)

/**
 * Holds the enter transition until [root] is first drawn, so the image it shows is laid out when
 * the transition runs; pads [root] by the system bars.
 */
fun FragmentActivity.delayEnterTransitionForImageLoading(root: View) {
    ActivityTransitions.applyWindowInsets(15, root)
    supportPostponeEnterTransition()
    root.doOnPreDraw { supportStartPostponedEnterTransition() }
}
