/*
 * Shows a full-screen sheet listing the items given to it and reports the one the user taps before
 * closing. The caller sets items and onItemSelected before the view is created. onViewCreated
 * binds the items to the recycler through a composite adapter with one delegate, or dismisses at
 * once when there are none. The view binding exists only between onCreateView and onDestroyView.
 */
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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ReusePromptFragment : BaseFragment() {

    var binding: FragmentReusePromptBinding? = null

    val adapter: CompositeAdapter = run {
        val delegates = SparseArray<DelegateAdapter<*, *>>()
        // The selection callback is optional and runs before the sheet closes; the sheet closes
        // either way.
        delegates.put(0, ReusePromptAdapter { item ->
            onItemSelected?.invoke(item)
            dismissSheet()
        })
        CompositeAdapter(delegates)
    }

    /**
     * Read only in onViewCreated, so a later change is not shown.
     */
    var items: List<ReusePromptItem>? = null
    var onItemSelected: ((ReusePromptItem) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding names the first of closeButtonIv, recyclerView, titleTv, topGuide missing.
        val b = FragmentReusePromptBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding is not held after the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentItems = items
        if (currentItems != null && currentItems.isNotEmpty()) {
            // The binding was set by onCreateView, which runs before this callback.
            binding!!.recyclerView.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(requireContext())
                recycler.adapter = adapter
            }
            adapter.submitList(currentItems)
        } else {
            // Null or empty items close the sheet even if its state was already saved.
            dismissAllowingStateLoss()
        }
    }
}
