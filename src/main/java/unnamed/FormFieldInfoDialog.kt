package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView

/**
 * The dialog shows a title plus an optional description and image, all read from arguments under
 * the ARG_ keys.
 */
class FormFieldInfoDialog : DialogFragment() {

    private var binding: PreviewViews? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, because the fragment attaches the returned
        // root itself.
        val view = inflater.inflate(R.layout.dialog_form_field_info, container, false)
        // Tracks which required child view is looked up, for the error message
        var missingId = R.id.descriptionTv
        // Each lookup runs only if the previous view was found, so missingId names the first
        // absent view.
        val descriptionTv = ViewBindingUtils.findChildViewById(R.id.descriptionTv, view) as TextView?
        if (descriptionTv != null) {
            missingId = R.id.mediaIv
            val mediaIv = ViewBindingUtils.findChildViewById(R.id.mediaIv, view) as ShapeableImageView?
            if (mediaIv != null) {
                missingId = R.id.titleTv
                val titleTv = ViewBindingUtils.findChildViewById(R.id.titleTv, view) as TextView?
                if (titleTv != null) {
                    // The layout root must be a FrameLayout, or this cast throws.
                    val root = view as FrameLayout
                    binding = PreviewViews(root, descriptionTv, mediaIv, titleTv)
                    return root
                }
            }
        }
        // This is reached only when a required view is absent, and it fails with that view's
        // resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the references keeps the fragment from holding on to a destroyed view
        // hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The background is transparent and the layout is full-width with content height, set
            // in onStart once the dialog window exists.
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // A missing title shows as empty text, while a missing or blank description or image hides
        // its view.
        val title = args.getString(ARG_TITLE) ?: ""
        val description = args.getString(ARG_DESCRIPTION)
        val imageUrl = args.getString(ARG_IMAGE_URL)

        // onCreateView only returns after setting binding, so it is non-null here.
        binding!!.apply {
            // Set title
            (titleTv as TextView).text = title

            // Set description
            if (description.isNullOrBlank()) {
                (descriptionTv as TextView).visibility = View.GONE
            } else {
                (descriptionTv as TextView).text = description
                (descriptionTv as TextView).visibility = View.VISIBLE
            }

            // Set image
            if (imageUrl.isNullOrBlank()) {
                (mediaIv as ShapeableImageView).visibility = View.GONE
            } else {
                (mediaIv as ShapeableImageView).visibility = View.VISIBLE
                ViewCompositionUtils.createImageViewTarget(mediaIv as ShapeableImageView)
                    .load(imageUrl)
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_IMAGE_URL = "arg_image_url"
    }
}
