package unnamed

import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment

/** Kind 1: the loading skeleton shows (and shimmers) while the state asks for it. */
class ProjectsHomeStateHandler(private val fragment: ProjectsHomeFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val binding = fragment.binding ?: return
        if (kind == 1) {
            val shimmer = (binding.fifth as GenericViewBinding).root as ShimmerFrameLayout
            val loading = value == true
            shimmer.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
            if (loading) shimmer.startShimmer() else shimmer.stopShimmer()
        }
    }
}
