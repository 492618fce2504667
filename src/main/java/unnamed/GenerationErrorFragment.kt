/*
 * Shows a bottom sheet reporting a failed generation, filled from its arguments bundle with an
 * icon, a title, a message and a button label. The view binding lives from onCreateView to
 * onDestroyView. onViewCreated reads it with !!, so it depends on onCreateView having run first.
 * The button runs the optional eventHandler and then closes the sheet.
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

class GenerationErrorFragment : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the sheet keeps no views after they are
     * destroyed.
     */
    var binding: FragmentGenerationErrorBinding? = null

    var eventHandler: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding throws naming the first view missing from the layout.
        val b = FragmentGenerationErrorBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no bundle was set, and any int key missing from the bundle
        // reads as 0.
        val args = requireArguments()
        val b = binding!!
        b.iconIv.setImageResource(args.getInt("freepik:icon_res"))
        b.titleTv.setText(args.getInt("freepik:title_res"))
        val message = args.getString("freepik:message")
        // A missing message shows as empty text rather than null.
        val messageText: CharSequence = if (message != null) message else ""
        b.messageTv.text = messageText
        b.backButton.setText(args.getInt("freepik:cta_text_res"))
        b.backButton.setOnClickListener {
            // The handler is optional; the sheet is dismissed after it runs either way.
            eventHandler?.invoke()
            dismiss()
        }
        isCancelable = true
    }
}
