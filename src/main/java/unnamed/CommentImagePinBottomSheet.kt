package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lets the user tap the point of the image a comment is pinned to. The point is kept as fractions
 * of the drawn image (0..1) and handed back to the parent as the fragment result
 * "freepik:comment_image_pin_result" under [PIN_X_RESULT_KEY] and [PIN_Y_RESULT_KEY].
 */
class CommentImagePinBottomSheet : BottomSheetDialogFragment() {

    private var pinX = Float.NaN
    private var pinY = Float.NaN

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        pinX = args.getFloat(ARG_PIN_X, Float.NaN)
        pinY = args.getFloat(ARG_PIN_Y, Float.NaN)
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        Glide.with(this).load(args.getString(ARG_IMAGE_URL)).into(imageView)
        imageView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                toImageFraction(view as ImageView, event.x, event.y)?.let { (x, y) ->
                    pinX = x
                    pinY = y
                }
            }
            true
        }
        val confirm = Button(context).apply {
            text = getString(com.daltarel.freepik.R.string.comments_pin_attached)
            setOnClickListener {
                parentFragmentManager.setFragmentResult(
                    RESULT_REQUEST,
                    bundleOf(PIN_X_RESULT_KEY to pinX, PIN_Y_RESULT_KEY to pinY),
                )
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(confirm)
        }
    }

    /** The touched point as fractions of the fitted, centred drawable; null outside it. */
    private fun toImageFraction(view: ImageView, touchX: Float, touchY: Float): Pair<Float, Float>? {
        val drawable = view.drawable ?: return null
        val width = drawable.intrinsicWidth.toFloat()
        val height = drawable.intrinsicHeight.toFloat()
        if (width <= 0f || height <= 0f || view.width <= 0 || view.height <= 0) return null
        val scale = minOf(view.width / width, view.height / height)
        val left = (view.width - width * scale) / 2f
        val top = (view.height - height * scale) / 2f
        val x = (touchX - left) / (width * scale)
        val y = (touchY - top) / (height * scale)
        return if (x in 0f..1f && y in 0f..1f) x to y else null
    }

    companion object {
        const val PIN_X_RESULT_KEY = "pin_x"
        const val PIN_Y_RESULT_KEY = "pin_y"
        private const val RESULT_REQUEST = "freepik:comment_image_pin_result"
        private const val ARG_IMAGE_URL = "image_url"
        private const val ARG_PIN_X = "pin_x"
        private const val ARG_PIN_Y = "pin_y"
        private const val TAG = "CommentImagePinBottomSheet"

        /** A [pendingPin] opens the sheet with that point already chosen. */
        fun show(fragmentManager: FragmentManager, imageUrl: String, pendingPin: PlaybackPosition.ImagePosition?) {
            CommentImagePinBottomSheet().apply {
                arguments = bundleOf(ARG_IMAGE_URL to imageUrl).apply {
                    if (pendingPin != null && pendingPin.imageWidth > 0 && pendingPin.imageHeight > 0) {
                        putFloat(ARG_PIN_X, pendingPin.x.toFloat() / pendingPin.imageWidth)
                        putFloat(ARG_PIN_Y, pendingPin.y.toFloat() / pendingPin.imageHeight)
                    }
                }
            }.show(fragmentManager, TAG)
        }
    }
}
