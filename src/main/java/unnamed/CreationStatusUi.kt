package unnamed

import com.daltarel.freepik.R

/** The status pill's text: the status's tag name with a capital first letter ("Needs review"). */
fun CreationStatus.labelText(): String = tagName().replaceFirstChar { it.uppercase() }

/** The status pill's icon: done, failed, under review, under way, or none yet. */
fun CreationStatus.iconResId(): Int = when (this) {
    CreationStatus.APPROVED, CreationStatus.COMPLETED, CreationStatus.FINISHED -> R.drawable.ic_check_circle_white
    CreationStatus.REJECTED, CreationStatus.FAILED -> R.drawable.ic_close
    CreationStatus.NEEDS_REVIEW -> R.drawable.ic_eye_through
    CreationStatus.IN_PROGRESS, CreationStatus.STARTED, CreationStatus.PREPARING, CreationStatus.QUEUED -> R.drawable.ic_comment_timestamp
    CreationStatus.NO_STATUS -> R.drawable.indicator_inactive_dot_white
}
