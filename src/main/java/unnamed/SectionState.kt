package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout

/** Binding of a section's loading skeleton (its shimmer frame): shown and animated while the section loads. */
class SectionState(val root: ShimmerFrameLayout) {

    fun bind(loading: Boolean) {
        root.isVisible = loading
        if (loading) root.startShimmer() else root.stopShimmer()
    }

    companion object {
        @JvmStatic
        fun bind(view: View): SectionState = SectionState(view as ShimmerFrameLayout)
    }
}
