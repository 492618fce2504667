/*
 * Shows a bottom sheet built from the fragment_video_editor_web_info layout, creating its view
 * binding by hand in onCreateView. Required child views are checked in a fixed order, and the
 * first one missing aborts with a NullPointerException naming its resource. onViewCreated then
 * makes the cancel button dismiss the sheet. The binding is set only between onCreateView and
 * onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton

class VideoEditorWebInfoFragment : BaseBottomSheetDialogFragment() {
    var binding: FragmentVideoEditorWebInfoBinding? = null

    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_video_editor_web_info, container, false)
        // Tracks which required view was not found, for the error message.
        var missingId = R.id.cancelButton
        val cancelButton = ViewLookup.findChildViewById<View>(R.id.cancelButton, view) as MaterialButton?
        if (cancelButton != null) {
            // missingId moves to the next view before that view is checked, so on failure it names
            // the first one absent.
            missingId = R.id.iconIv
            if ((ViewLookup.findChildViewById<View>(R.id.iconIv, view) as ImageView?) != null) {
                missingId = R.id.messageTv
                if ((ViewLookup.findChildViewById<View>(R.id.messageTv, view) as TextView?) != null) {
                    missingId = R.id.openWebButton
                    val openWebButton = ViewLookup.findChildViewById<View>(R.id.openWebButton, view) as MaterialButton?
                    if (openWebButton != null) {
                        val layout = view as ConstraintLayout
                        // titleTv must exist but is not kept in the binding; missingId points to
                        // it only once this check fails.
                        if ((ViewLookup.findChildViewById<View>(R.id.titleTv, view) as TextView?) != null) {
                            binding = FragmentVideoEditorWebInfoBinding(layout, cancelButton, openWebButton)
                            return layout
                        }
                        missingId = R.id.titleTv
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so the binding never outlives it; onViewCreated
        // depends on onCreateView having set it.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.cancelButton.setOnClickListener { dismiss() }

        // The empty listener makes the root clickable, so taps on the sheet body are consumed
        // instead of passing through.
        binding!!.root.setOnClickListener {  }

        isCancelable = true
    }
}
