package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.tti.presentation.model.TopBorderGlowView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * The views of fragment_video_modifier_ctv that VideoModifierCtvFragment reads, in the order its
 * onCreateView finds them (the fragment binds them itself).
 */
class VtmCtvFragmentVideoModifierCtvBinding(
    val root: ConstraintLayout,
    val carouselRv: RecyclerView,
    val composer: VideoModifierComposerBinding,
    val composerGlow: TopBorderGlowView,
    val detailCard: MaterialCardView,
    val emptyState: LinearLayout,
    val fullscreenBtn: ImageView,
    val loadingBlurBg: ImageView,
    val loadingScrim: View,
    val playOverlay: ImageView,
    val player: PlayerView,
    val statusErrorIcon: ImageView,
    val statusPanel: LinearLayout,
    val statusSpinner: CircularProgressIndicator,
    val statusTimeTv: TextView,
    val statusTitleTv: TextView,
    val toolbar: MaterialToolbar,
    val trimBtn: ImageView,
    val uploadVideoCard: MaterialCardView,
    val userCredits: UserCreditsBinding,
)
