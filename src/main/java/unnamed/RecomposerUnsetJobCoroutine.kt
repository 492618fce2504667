/*
 * Waits for the recomposer to finish, then clears the view's composition-context tag if it still
 * points to this recomposer.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.R

internal suspend fun Recomposer.runRecomposerUnsetJob(rootView: View) {
    try {
        join()
    } finally {
        if (rootView.compositionContext === this) {
            rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
