package unnamed

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout

/** The views of item_conversation_generating that GeneratingMessageAdapter reads (it binds them itself). */
class ItemConversationGeneratingBinding(
    val root: ConstraintLayout,
    val instructionTv: TextView,
    val labelTv: TextView,
    val skeletonBlock: View,
    val skeletonShimmer: ShimmerFrameLayout,
)
