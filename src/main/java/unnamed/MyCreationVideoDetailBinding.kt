package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of layout fragment_my_creation_video_detail. MyCreationVideoDetailFragment looks
 * the views up itself and builds this holder with the ones it keeps.
 */
class MyCreationVideoDetailBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val authorAvatarIv: ShapeableImageView,
    @JvmField val authorNameTv: MaterialTextView,
    @JvmField val creationErrorView: CreationErrorViewBinding,
    @JvmField val detailsCard: TapToExpandCardLayout,
    @JvmField val draftHdButton: MaterialButton,
    @JvmField val draftHdContainer: FrameLayout,
    @JvmField val draftHdProgress: CircularProgressIndicator,
    @JvmField val dragHandle: View,
    @JvmField val emptyView: TextView,
    @JvmField val errorContainer: ErrorContainerBinding,
    @JvmField val generatingView: GeneratingViewBinding,
    @JvmField val likeButton: FrameLayout,
    @JvmField val likeIconIv: ImageView,
    @JvmField val loadingView: CircularProgressIndicator,
    @JvmField val metadataRecyclerView: RecyclerView,
    @JvmField val nsfwContainer: CreationErrorViewBinding,
    @JvmField val playerView: PlayerView,
    @JvmField val previewImageView: ImageView,
    @JvmField val referencesRecyclerView: RecyclerView,
    @JvmField val referencesTitleTv: TextView,
    @JvmField val savedInTv: MaterialTextView,
    @JvmField val titleTv: TextView,
    @JvmField val videoContainer: FrameLayout,
    @JvmField val videoTime: TextView,
    @JvmField val videoTimeContainer: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView
}
