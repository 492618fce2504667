/*
 * Shows a two-column grid of subcategory tiles that arrive as a parcelable list in the fragment
 * arguments. onViewCreated reads that list and writes it into the view model's state. It then
 * gives the recycler view a grid layout, spacing and the shared adapter. A collector pushes the
 * state's subcategories into the adapter while the view is started. The binding exists only
 * between onCreateView and onDestroyView, so code that touches it must run in that window.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update

@AndroidEntryPoint class CategoryTopicFragment : BaseFragment() {

  @Inject lateinit var tracker: SearchLauncher

  /**
   * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
   */
  private var binding: LayoutRecyclerBinding? = null
  private val viewModel by viewModels<CategoryTopicViewModel>()

  /**
   * Built once per fragment instance and reused across view recreation; view type 0 maps to the
   * subcategory delegate. A tile opens the search for its subcategory.
   */
  internal val adapter = DelegateAdapter2(SparseArray<Any?>().apply {
    put(0, SubcategoryAdapter { item -> tracker.openSearch(item.title) })
  })

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    return LayoutRecyclerBinding.inflate(inflater, container, false).also {
      binding = it
    }.root
  }

  override fun onDestroyView() {
    // The adapter lives as long as the fragment, so it is detached from the old recycler view
    // before the binding is released.
    binding?.recyclerView?.adapter = null
    binding = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Missing arguments or a missing key give an empty list. API 33 and later use the typed
    // getter; older versions use the deprecated untyped one.
    val subcategories = arguments?.let {
      val args = it
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        args.getParcelableArrayList("freepik:subcategories", SubcategoryItem::class.java)
      } else {
        @Suppress("DEPRECATION")
        args.getParcelableArrayList<SubcategoryItem>("freepik:subcategories")
      }
    } ?: emptyList()
    // The list goes into state rather than straight to the adapter, so the collector below is the
    // only thing that feeds the grid; each view creation replaces the subcategories with the list
    // from the arguments.
    viewModel.mutableState.update { it.copy(subcategories = subcategories) }

    val layoutManager = GridLayoutManager(context, 2).apply {
      spanSizeLookup = CategoryTopicSpanSizeLookup(this@CategoryTopicFragment)
    }

    // Both spacing arguments use the same regular gap dimension.
    GridSpacingDecoration(
      resources.getDimensionPixelSize(R.dimen.gap_regular),
      resources.getDimensionPixelSize(R.dimen.gap_regular),
      SubcategoryItem::class.java
    ).also { decoration ->
      binding!!.recyclerView.apply {
        addItemDecoration(decoration)
        this.layoutManager = layoutManager
        adapter = this@CategoryTopicFragment.adapter
      }
    }

    // The subcategories fill the grid while the view is at least STARTED.
    viewModel.stateFlow.collectState(viewLifecycleOwner, { it.subcategories }, Lifecycle.State.STARTED) {
      adapter.submitList(it)
    }
  }
}
