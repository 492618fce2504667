/*
 * Shows the limit-reached screen. It inflates the binding, wires the go-to-website row to open
 * search through the listener, and then tells the view model that the UI is ready. The binding
 * exists only between onCreateView and onDestroyView, and onViewCreated runs after inflation, so
 * the !! there finds it set.
 */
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
import com.daltarel.freepik.features.download.presentation.ui.LimitReachedFragmentViewModel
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
        // All four views are required; the binding names the first one missing from the layout.
        val b = FragmentAiToolsLimitReachedBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the view hierarchy after its view is
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener call is null-safe, so a click while no listener is set does nothing.
        binding!!.goToWebsiteLl.setOnClickListener {
            listener?.openSearch()
        }
        viewModel.onUiReady()
    }
    //endregion
}
