package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class ResolutionSelectorFragment2 : BaseBottomSheetFragment() {

    val viewModelDelegate = viewModels<ResolutionSelectorViewModel>()

    var binding: ColorPaletteFilterBottomBinding? = null

    val delegateAdapter = DelegateAdapter2(
        SparseArray().apply {
            put(0, ResolutionSelectorAdapter { event ->
                viewModelDelegate.value.onEvent(event)
            })
        }
    )

    var promptCallbacks: PromptCallbacks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflate(R.layout.fragment_modal_resolution_selector, container, false).let {
            val idCloseButtonIv = ViewBindingHelper.findChildView(R.id.closeButtonIv, it) as View?
            val idRecyclerView = ViewBindingHelper.findChildView(R.id.recyclerView, it) as RecyclerView?
            val idTitleTv = ViewBindingHelper.findChildView(R.id.titleTv, it) as TextView?
            val idTopGuide = ViewBindingHelper.findChildView(R.id.topGuide, it) as Guideline?
            if (idCloseButtonIv == null || idRecyclerView == null || idTitleTv == null || idTopGuide == null) {
                // When a view is missing, the message names the first missing ID in the order
                // close button, list, title, guide; the method then returns null and no binding is
                // stored.
                WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".plus(it.resources.getResourceName(R.id.closeButtonIv.takeIf { idCloseButtonIv == null } ?:
                R.id.recyclerView.takeIf { idRecyclerView == null } ?:
                R.id.titleTv.takeIf { idTitleTv == null } ?:
                R.id.topGuide
                )))
                return null
            }
            ColorPaletteFilterBottomBinding((it as ConstraintLayout), idCloseButtonIv, idRecyclerView)
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the binding never outlives the view; onViewCreated assumes
        // onCreateView has set it again.
        this.binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Three columns per row.
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.recyclerView.adapter = delegateAdapter

        // Only the items part of the state is collected, and only while the view lifecycle is
        // started.
        viewModelDelegate.value.uiState.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.items }) { items ->
            delegateAdapter.submitList(items)
        }

        // Without a resolutions list the modal shows a data error and closes; a missing selected
        // value becomes an empty string and still proceeds.
        val resolutions = arguments?.getStringArrayList("freepik:resolutions")
        val selected = arguments?.getString("freepik:resolution_selected").orEmpty()
        if (resolutions == null) {
            ColorResolver.showToast(
                requireContext(),
                Toast.LENGTH_LONG,
                resources.getString(R.string.data_error)
            )
            dismissModal()
            return
        }
        // The adapter's click events go back to this same view model, so the list is driven from
        // one place.
        viewModelDelegate.value.onEvent(ResolutionSelectorViewModel.ResolutionSelectorEvent.OnUiReady(selected, resolutions))
    }
}
