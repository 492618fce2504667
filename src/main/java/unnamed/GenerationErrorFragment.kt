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
    var binding: StyleSelectBinding? = null

    var eventHandler: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_generation_error, container, false)
        // id always holds the view being looked up, so on failure the message names the first
        // missing view.
        var id = R.id.backButton
        val backButton = ViewBindingHelper.findChildViewById(R.id.backButton, v) as MaterialButton?
        if (backButton != null) {
            id = R.id.iconIv
            val iconIv = ViewBindingHelper.findChildViewById(R.id.iconIv, v) as ImageView?
            if (iconIv != null) {
                id = R.id.messageTv
                val messageTv = ViewBindingHelper.findChildViewById(R.id.messageTv, v) as TextView?
                if (messageTv != null) {
                    // The inflated root is cast to ConstraintLayout; any other root type throws
                    // here.
                    val root = v as ConstraintLayout
                    id = R.id.titleTv
                    val titleTv = ViewBindingHelper.findChildViewById(R.id.titleTv, v) as TextView?
                    if (titleTv != null) {
                        binding = StyleSelectBinding(
                            root,
                            backButton,
                            iconIv,
                            messageTv,
                            titleTv
                        )
                        return root
                    }
                }
            }
        }

        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so the views are not held after the view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // This relies on onCreateView having set the binding. It throws if the fragment has no
        // arguments.
        val b = binding!!
        (b.iconIv as ImageView).setImageResource(args.getInt("freepik:icon_res"))
        (b.titleTv as TextView).setText(args.getInt("freepik:title_res"))
        val message = args.getString("freepik:message")
        // A missing message is shown as empty text instead of null.
        val messageText: CharSequence = if (message != null) message else ""
        (b.messageTv as TextView).text = messageText
        (b.backButton as MaterialButton).setText(args.getInt("freepik:cta_text_res"))
        (b.backButton as MaterialButton).setOnClickListener {
            // The handler is optional; the sheet is dismissed after it runs either way.
            eventHandler?.invoke()
            dismiss()
        }
        // The sheet can be dismissed by back or an outside tap as well as the button.
        isCancelable = true
    }
}
