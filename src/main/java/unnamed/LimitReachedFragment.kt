package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R

class LimitReachedFragment : BaseFragment() {

    //region Instance Variables
    private val viewModel: LimitReachedFragmentViewModel by viewModels()
    private var binding: FragmentAiToolsLimitReachedBinding? = null
    private var listener: SearchLauncher? = null
    //endregion

    //region Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ai_tools_limit_reached, container, false)
        val goToWebsiteButton =
            view.findViewById<LinearLayout>(R.id.goToWebsiteLl)
        val limitTitleTextView = view.findViewById<TextView>(R.id.limitMessageTv)
        val limitIconImageView = view.findViewById<ImageView>(R.id.limitReachedIv)
        val limitTextView = view.findViewById<TextView>(R.id.limitReachedTitleTv)

        // All four views are required; the layout is unusable without any one of them.
        if (goToWebsiteButton == null
            || limitTitleTextView == null
            || limitIconImageView == null
            || limitTextView == null
        ) {
            // Reports only the first missing view, in the order checked above.
            val missingId = when {
                goToWebsiteButton == null -> R.id.goToWebsiteLl
                limitTitleTextView == null -> R.id.limitMessageTv
                limitIconImageView == null -> R.id.limitReachedIv
                else -> R.id.limitReachedTitleTv
            }
            // The resource name makes the error readable instead of a raw integer ID.
            val missingName = view.resources.getResourceName(missingId)
            WindowInsetsHandler.throwNullPointer("Missing required view with ID: $missingName")
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = FragmentAiToolsLimitReachedBinding(root, goToWebsiteButton)
        return root
    }

    override fun onDestroyView() {
        // Cleared before super so no view is held after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set in onCreateView and only valid until onDestroyView.
        binding!!.goToWebsiteLl.setOnClickListener {
            // Clicks do nothing while no listener is set.
            listener?.launchSearch()
        }
        viewModel.onUiReady()
    }
    //endregion
}
