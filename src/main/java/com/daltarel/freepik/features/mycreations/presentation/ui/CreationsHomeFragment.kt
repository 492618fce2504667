package com.daltarel.freepik.features.mycreations.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import broadcast.StateProjection
import callbacks.ItemClickCallback
import callbacks.StateCallback
import callbacks.UiStateCallback
import callbacks.ViewStateCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.core.extension.InsetsListener
import com.daltarel.freepik.core.extension.collectDistinct
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.ListDelegateAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.adapters.CreationsExtraItemDelegate
import com.daltarel.freepik.features.mycreations.presentation.ui.adapters.CreationsItemDelegate
import com.daltarel.freepik.features.mycreations.presentation.ui.adapters.CreationsRowDelegate
import contracts.ResultContract
import creations.AdapterFactory
import databinding.FragmentCreationsHomeBinding
import databinding.ShimmerCreationsBinding
import functions.ItemAction
import functions.StateMapper
import handlers.ItemClickHandler
import handlers.StateHandler
import includes.IncludedLayoutBinding
import selectors.StateFieldSelector
import selectors.StateSelector
import javax.inject.Inject

class CreationsHomeFragment : CreationsHomeBaseFragment() {

    /**
     * Both adapters are built once, in init, and outlive any single view. onViewCreated attaches
     * them to each newly inflated recycler.
     */
    private val compositeAdapter: CompositeAdapter

    private val viewModel: CreationsHomeViewModel by viewModels()

    private var binding: FragmentCreationsHomeBinding? = null

    private val delegateAdapter: ListDelegateAdapter

    @Inject
    lateinit var adapterFactory: AdapterFactory

    init {
        // Delegates are registered under integer keys; each adapter looks up its delegates from
        // this SparseArray.
        delegateAdapter = ListDelegateAdapter(
            SparseArray().apply {
                put(0, CreationsRowDelegate(ItemClickCallback(this@CreationsHomeFragment, 16)))
            }
        )

        compositeAdapter = CompositeAdapter(
            SparseArray().apply {
                put(0, CreationsItemDelegate(ItemClickHandler(this@CreationsHomeFragment, 2)))
                put(1, CreationsExtraItemDelegate(ItemAction(this@CreationsHomeFragment, 8)))
            }
        )
    }

    /**
     * Registered as a property initializer, so it runs at construction, before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val credentialLauncher =
        registerForActivityResult(ResultContract(), androidx.credentials.playservices.a_2(this, 6))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558633, container, false)
        // Binds the layout's views, failing on the first missing one
        var id = 2131361997
        val listRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
        if (listRecycler != null) {
            id = 2131362250
            val includedView = ViewBindings.findChildViewById<View>(view, id)
            if (includedView != null) {
                val includedBinding = IncludedLayoutBinding.bind(includedView)
                id = 2131362335
                val topSpace = ViewBindings.findChildViewById<View>(view, id)
                if (topSpace != null) {
                    id = 2131362520
                    val messageText = ViewBindings.findChildViewById<TextView>(view, id)
                    if (messageText != null) {
                        id = 2131362686
                        // The scroll view is only checked for presence and is not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<NestedScrollView>(view, id) != null) {
                            id = 2131362830
                            val gridRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (gridRecycler != null) {
                                id = 2131362930
                                val shimmerView = ViewBindings.findChildViewById<View>(view, id)
                                if (shimmerView != null) {
                                    // The placeholders are looked up inside the shimmer view. A
                                    // missing one is reported by shimmerId against that view's
                                    // resources, not by id.
                                    var shimmerId = 2131362614
                                    val firstPlaceholder = ViewBindings.findChildViewById<View>(shimmerView, shimmerId)
                                    if (firstPlaceholder != null) {
                                        shimmerId = 2131362615
                                        val secondPlaceholder =
                                            ViewBindings.findChildViewById<View>(shimmerView, shimmerId)
                                        if (secondPlaceholder != null) {
                                            shimmerId = 2131362616
                                            val thirdPlaceholder =
                                                ViewBindings.findChildViewById<View>(shimmerView, shimmerId)
                                            if (thirdPlaceholder != null) {
                                                shimmerId = 2131362905
                                                val fourthPlaceholder =
                                                    ViewBindings.findChildViewById<View>(shimmerView, shimmerId)
                                                if (fourthPlaceholder != null) {
                                                    // The shimmer view must be a ShimmerFrameLayout; any
                                                    // other type fails here with ClassCastException.
                                                    val shimmerLayout = shimmerView as ShimmerFrameLayout
                                                    val shimmerBinding = ShimmerCreationsBinding(
                                                        shimmerLayout,
                                                        firstPlaceholder,
                                                        secondPlaceholder,
                                                        thirdPlaceholder,
                                                        fourthPlaceholder
                                                    )
                                                    val root = view as CoordinatorLayout
                                                    binding = FragmentCreationsHomeBinding(
                                                        root,
                                                        listRecycler,
                                                        includedBinding,
                                                        topSpace,
                                                        messageText,
                                                        gridRecycler,
                                                        shimmerBinding
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                    val resourceName = shimmerView.resources.getResourceName(shimmerId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared so no views are held after they are destroyed. Every later use goes through
        // binding!! and throws once this has run.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val root = binding!!.root
        val insetsListener = InsetsListener(0)
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener)
        ViewCompat.requestApplyInsets(root)

        // The list recycler gets a linear layout, and the grid recycler below gets a staggered
        // one.
        binding!!.listRecycler.layoutManager = LinearLayoutManager(requireContext())

        binding!!.listRecycler.adapter = delegateAdapter

        binding!!.gridRecycler.layoutManager = StaggeredGridLayoutManager()
        binding!!.gridRecycler.adapter = compositeAdapter

        val value = viewModel
        val owner = viewLifecycleOwner
        // Five subscriptions on the same state, each pairing a selector with a handler. Each is
        // given viewLifecycleOwner rather than the fragment, so it is tied to the current view.
        val selector = StateSelector(14)
        val action = androidx.room.t_2(this, 19)
        val state = value.state
        state.collectDistinct(owner, selector, action)
        state.collectDistinct(viewLifecycleOwner, StateMapper(19), StateHandler(this, 22))
        state.collectDistinct(viewLifecycleOwner, StateFieldSelector(22), StateCallback(this, 25))
        state.collectDistinct(viewLifecycleOwner, StateProjection(20), ViewStateCallback(this, 18))
        state.collectDistinct(viewLifecycleOwner, androidx.room.K_2(15), UiStateCallback(this, 18))

        // Sent only after every collector is set up, so all of them are registered before the load
        // starts changing state.
        viewModel.onEvent(
            CreationsHomeViewModel.Event.Load
        )
    }

}
