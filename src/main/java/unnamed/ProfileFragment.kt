package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager

class ProfileFragment : InjectableFragmentBase() {

    private val viewModel by viewModels<ProfileViewModel>()

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding!! reads below are valid
     * only while the view exists.
     */
    private var binding: AgentArtifactImageBinding? = null

    lateinit var appUtils: AppUtils

    lateinit var eventsController: EventsController

    lateinit var profileState: ContentViewBinding

    lateinit var revenueCatUserManager: RevenueCatUserManager


    // Create adapter
    private val adapter = CompositeAdapter.Builder()
        .add(
            DividerDelegateAdapter()
        )
        .add(
            InfoLinkAdapterDelegate(ProfileObserver(this, 1))
        )
        .add(
            CompanyInfoFooterDelegate()
        )
        .add(
            MenuDelegateAdapter(MenuClickHandler(this, 0))
        )
        .add(
            DeleteAccountAdapter(DeleteAccountHandler(this, 0))
        )
        .add(
            ProfileObserverDelegate(ProfileObserver(this, 2))
        )
        .add(
            SubscriptionMenuAdapter(MenuClickHandler(this, 1))
        )
        .build()

    /**
     * Inflates the profile layout and keeps its binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = AgentArtifactImageBinding.inflate(inflater, container, false)
        this.binding = inflate
        return inflate.root
    }

    /**
     * Clears the fragment's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping the binding here stops it holding the old
        // view hierarchy.
        this.binding = null
    }

    /**
     * Dispatches the UiReady action to the [viewModel].
     */
    override fun onResume() {
        super.onResume()

        // Sent on every resume, so it is dispatched again when returning to this screen.
        this.viewModel.onAction(ProfileViewModel.Action2.UiReady)
    }

    /**
     * Configures the RecyclerView and adapter, then starts collecting the UI state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup RV
        val viewBinding = binding!!
        val recyclerView = viewBinding.playIcon as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapterBinding = binding!!
        (adapterBinding.playIcon as RecyclerView).adapter = adapter

        val uiState = this.viewModel.uiState

        // Tied to viewLifecycleOwner, so collection ends with the view. These CREATED collectors
        // keep running while the view is stopped.
        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            PropertySelector(18),
            Lifecycle.State.CREATED,
            ProfileObserver(this, 4)
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            PropertySelector(21),
            Lifecycle.State.CREATED,
            StateObserver(this, 2)
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            ValueSelector(12),
            Lifecycle.State.CREATED,
            MenuClickHandler(this, 2)
        )

        // These STARTED collectors pause whenever the fragment is not at least started.
        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            { s: ProfileViewModel.UiState -> s.userInfoView },
            Lifecycle.State.STARTED,
            ProfileObserver(this, 0)
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            PropertySelector(19),
            Lifecycle.State.STARTED,
            StateObserver(this, 0)
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            ValueSelector(11),
            Lifecycle.State.STARTED,
            ProfileObserver(this, 3)
        )

        collectMapped(
            uiState,
            this.viewLifecycleOwner,
            PropertySelector(20),
            Lifecycle.State.STARTED,
            StateObserver(this, 1)
        )

        // All collectors are registered and the shimmer is shown before UiReady, so the loading
        // state is visible until the state arrives.
        this.showLoading()
        this.viewModel.onAction(ProfileViewModel.Action2.UiReady)
    }

    /**
     * Hides the main content and shows a shimmer loading state.
     */
    private fun showLoading() {
        // Clears any previous items so stale rows do not reappear when the list is shown again.
        @Suppress("DEPRECATION")
        adapter.submitList(emptyList())

        // Hide the list, then show the shimmer
        val viewBinding = binding!!
        (viewBinding.playIcon as RecyclerView).visibility = View.GONE

        val shimmerBinding = binding!!
        val shimmerLayout = (shimmerBinding.playerView as ShimmerBinding).shimmerView
        shimmerLayout.b()
        shimmerLayout.visibility = View.VISIBLE
    }
}
