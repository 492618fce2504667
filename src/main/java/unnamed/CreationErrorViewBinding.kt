package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout creation_error_view (the error and NSFW panels of a creation detail);
 * the screen looks its views up itself and keeps only the root.
 */
class CreationErrorViewBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
