/*
 * Fragment that drives a download link through PremiumStatusViewModel. In onCreate its arguments
 * seed the view model. onViewCreated then subscribes slices of uiState, each with
 * viewLifecycleOwner, to handlers, and asks the view model to check the link. The handlers toggle
 * the progress bar and the free or paid limit view from those slices and from viewModel.isPremium.
 * The binding exists only between onCreateView and onDestroyView, and every handler dereferences
 * it with !!.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle

import com.daltarel.freepik.R

class DownloadLinkBottomFragment : Hilt_DownloadLinkBottomFragment() {

    lateinit var downloadState: DownloadNavigator

    private val viewModel by viewModels<PremiumStatusViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the destroyed view hierarchy is not
     * held; any handler run outside that window throws on !!.
     */
    private var binding: PreviewViews? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the view model is not initialised here. A missing int key reads as 0
        // and a missing category as null.
        arguments?.let {
            viewModel.initDownloadParams(
                id = it.getInt("freepik:id"),
                category = it.getString("freepik:category"),
                toolId = it.getInt("freepik:toolId"),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = PreviewViews.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uiState = viewModel.uiState
        FlowObserver.collect(uiState, viewLifecycleOwner, { it }, ::updateUI)
        val minActiveState = Lifecycle.State.STARTED
        collectMapped(uiState, viewLifecycleOwner, { it.link }, minActiveState, ::handleNewLink)
        collectMapped(uiState, viewLifecycleOwner, { it.link }, minActiveState, ::handleImageSrc)
        // A null limitReached maps to false, which hides both limit views.
        collectMapped(
            uiState,
            viewLifecycleOwner,
            { it.limitReached == true },
            minActiveState,
            ::handleCopyLinkError,
        )
        collectMapped(uiState, viewLifecycleOwner, { it.showLoading }, minActiveState, ::handleLoadingState)
        collectMapped(uiState, viewLifecycleOwner, { it.showLoading }, minActiveState) { isShowLoading ->
            handleLoading(isShowLoading)
        }
        // A reached limit shows the limit view that matches the premium status.
        collectMapped(uiState, viewLifecycleOwner, { it.limitReached }, minActiveState) { if (it == true) updateLimitViews() }
        // onCreateView has already assigned binding by this point, so the !! holds here.
        val binding = binding!!
        // Both limit views start hidden until a slice reports a reached limit.
        binding.limitReachFree.root.isVisible = false
        binding.limitReachPaid.root.isVisible = false
        viewModel.checkLinkOrShowError()
    }

    private fun handleLoading(isShowLoading: Boolean) {
        binding!!.loadingPb.isVisible = isShowLoading
    }

    private fun handleLoadingState(loadingState: Boolean) {
        binding!!.loadingPb.isVisible = loadingState
    }

    /**
     * At most one limit view shows: isError true with isPremium false shows only the free view,
     * and isError false hides both.
     */
    private fun handleCopyLinkError(isError: Boolean) {
        binding!!.limitReachFree.root.isVisible = isError && !viewModel.isPremium
        binding!!.limitReachPaid.root.isVisible = isError && viewModel.isPremium
    }

    /**
     * A null or empty url leaves the progress bar as it is.
     */
    private fun handleImageSrc(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        binding!!.loadingPb.isVisible = false
    }

    private fun handleNewLink(link: String?) {
        // Runs for every link value, null included, and then tells the view model the link was
        // handled.
        binding!!.loadingPb.isVisible = false
        viewModel.onCleanLinkHandled()
    }

    private fun updateUI(state: PremiumStatusViewModel.UiState) {}

    fun updateLimitViews() {
        // Both views are reset first, so exactly one ends visible, chosen by the current premium
        // status.
        binding!!.limitReachFree.root.isVisible = false
        binding!!.limitReachPaid.root.isVisible = false
        val binding = binding!!
        val vg = binding.limitReachFree
        if (viewModel.isPremium) {
            binding.limitReachPaid.root.isVisible = true
        } else {
            vg.root.isVisible = true
            vg.actionButton.setOnClickListener { _ ->
                if (viewModel.isPremium) {
                    return@setOnClickListener
                }
            }
        }
    }
}
