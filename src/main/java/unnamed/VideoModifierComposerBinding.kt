package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView

/**
 * The composer card of the chat-to-video modifier (the composer include of
 * fragment_video_modifier_ctv): the views VideoModifierCtvFragment reads, in the order its
 * onCreateView finds them.
 */
class VideoModifierComposerBinding(
    val root: MaterialCardView,
    val aspectWarning: LinearLayout,
    val aspectWarningTv: TextView,
    val attachmentChip: ConstraintLayout,
    val attachmentDisabledOverlay: View,
    val attachmentDurationTv: TextView,
    val attachmentScrim: View,
    val attachmentThumb: ShapeableImageView,
    val chatBoxContent: ConstraintLayout,
    val clearButton: ImageView,
    val durationWarning: LinearLayout,
    val durationWarningTv: TextView,
    val expandButtonIv: ImageView,
    val micBtn: ImageView,
    val modelChip: TextView,
    val modelChipShimmer: ShimmerFrameLayout,
    val promptEt: ReferenceEditText,
    val referencesRecyclerView: RecyclerView,
    val removeAttachment: ImageView,
    val resumeContainer: LinearLayout,
    val sendBtn: MaterialButton,
    val settingsBtn: ShapeableImageView,
    val shortenVideoBtn: MaterialButton,
)
