/*
 * Shows a form field's help as a dialog: a title, plus an optional description and an optional
 * image loaded with Coil, all read from the fragment arguments under the ARG_ keys. The binding is
 * created in onCreateView, used in onViewCreated and cleared in onDestroyView, so it is only valid
 * between those calls. onStart makes the window transparent and full width.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import coil.load
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView

class FormFieldInfoDialog : DialogFragment() {

    private var binding: DialogFormFieldInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, because the fragment attaches the returned
        // root itself; the binding names the first of descriptionTv, mediaIv, titleTv missing.
        val b = DialogFormFieldInfoBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // Full width with height fitted to the content, so the dialog's height follows whether
            // the description and image are shown.
            setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This throws if no arguments were set; a missing title falls back to an empty string,
        // while a missing description or image URL stays null.
        val args = requireArguments()
        val title = args.getString(ARG_TITLE) ?: ""
        val description = args.getString(ARG_DESCRIPTION)
        val imageUrl = args.getString(ARG_IMAGE_URL)

        // The binding is non-null here because onCreateView always runs before onViewCreated.
        binding!!.apply {
            // Set title
            titleTv.text = title

            // Set description
            if (description.isNullOrBlank()) {
                // A blank description is hidden rather than shown as empty space.
                descriptionTv.visibility = View.GONE
            } else {
                descriptionTv.text = description
                descriptionTv.visibility = View.VISIBLE
            }

            // Set image
            if (imageUrl.isNullOrBlank()) {
                // A blank image URL hides the image, so no load is started.
                mediaIv.visibility = View.GONE
            } else {
                mediaIv.visibility = View.VISIBLE
                mediaIv.load(imageUrl)
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_DESCRIPTION = "arg_description"
        private const val ARG_IMAGE_URL = "arg_image_url"
    }
}
