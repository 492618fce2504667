package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

class ReusePromptFragment : BaseFragment() {

    var binding: FragmentReusePromptBinding? = null

    /**
     * The single delegate is registered under view type 0.
     */
    val adapter: CompositeAdapter = run {
        val delegates = SparseArray<Any>()
        delegates.put(0, ReusePromptItemDelegate(IndexedCallback(this, 7.toByte())))
        CompositeAdapter(delegates)
    }

    var items: List<ItemSelectionEvent>? = null
    var onItemSelected: ((ItemSelectionEvent) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_reuse_prompt, container, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.closeButtonIv
        // Views are checked in order, and missingId holds the first absent one for the error.
        // titleTv and topGuide are only checked, not kept in the binding.
        val closeButtonIv = ViewLookup.findChildViewById(R.id.closeButtonIv, view)
        if (closeButtonIv != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.titleTv
                if (ViewLookup.findChildViewById(R.id.titleTv, view) as TextView? != null) {
                    missingId = R.id.topGuide
                    if (ViewLookup.findChildViewById(R.id.topGuide, view) as Guideline? != null) {
                        // The cast requires the layout's root element to be a ConstraintLayout.
                        val root = view as ConstraintLayout
                        binding = FragmentReusePromptBinding(root, closeButtonIv, recyclerView)
                        return root
                    }
                }
            }
        }
        // Any missing view ends here; null is returned only if Failures.raise returns.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no destroyed views are held; binding!! is valid only between onCreateView and
        // this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentItems = items
        // items must be set before the view is created; with null or empty items the dialog closes
        // itself instead of showing an empty list.
        if (currentItems != null && currentItems.isNotEmpty()) {
            binding!!.recyclerView.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(requireContext())
                recycler.adapter = adapter
            }
            adapter.submitList(currentItems)
        } else {
            dismissAllowingStateLoss()
        }
    }
}
