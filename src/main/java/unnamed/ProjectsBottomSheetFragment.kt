package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.google.android.material.button.MaterialButton

class ProjectsBottomSheetFragment : BaseInjectedFragmentAlt() {

    private val viewModel: MenuItemModel by viewModels()
    private var binding: ImageGeneratedBinding? = null

    /**
     * The click lambdas read viewModel only when invoked, so building the adapter at construction
     * does not touch the lazily created view model.
     */
    private val adapter = CompositeAdapter(
        SparseArray<AdapterDelegatesManager<List<BaseFeedItem>>>().apply {
            put(
                0,
                DelegateAdapterItem(
                    { item -> viewModel.dispatch(MenuItemModel.Event.OpenProject(item)) },
                    { item -> viewModel.dispatch(MenuItemModel.Event.ShowProjectOptions(item)) }
                )
            )
            put(1, GeneratorModeDelegateAdapter(ProjectItemModel::class.java))
        }
    )

    // Dims the add button and shows the lock while creating projects is not allowed.
    fun renderState(permissions: ProjectPermissions) {
        val canCreate = permissions.canCreateProjects()
        // Valid only between onCreateView and onDestroyView; outside that window binding is null
        // and this throws.
        val addProjectBtn = binding!!.addProjectBtn
        addProjectBtn.alpha = if (canCreate) 1.0f else 0.4f
        // The listener is replaced on every call, so the event always carries the latest canCreate
        // value.
        addProjectBtn.setOnClickListener { viewModel.dispatch(MenuItemModel.Event.AddProjectClicked(canCreate)) }
        binding!!.lockedIv.setInvisibleIf(!canCreate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_projects_bottom_sheet, container, false)
        // Each lookup records its id first, so a missing view can be reported by name.
        var missingId = R.id.addProjectBtn
        // A failed lookup leaves this block early and falls through to the throw below, which
        // names the last recorded id.
        run {
            val addProjectBtn = ViewBindingHelper.findChildViewById(R.id.addProjectBtn, view) as ImageView? ?: return@run
            missingId = R.id.emptyView
            // Checked for presence only; this view is not passed to the binding.
            ViewBindingHelper.findChildViewById(R.id.emptyView, view) as TextView? ?: return@run
            missingId = R.id.filterButtonsContainer
            val filterButtonsContainer =
                ViewBindingHelper.findChildViewById(R.id.filterButtonsContainer, view) as LinearLayout? ?: return@run
            missingId = R.id.handleView
            val handleView = ViewBindingHelper.findChildViewById(R.id.handleView, view) ?: return@run
            missingId = R.id.lockedIv
            val lockedIv = ViewBindingHelper.findChildViewById(R.id.lockedIv, view) as ImageView? ?: return@run
            missingId = R.id.myProjectsBtn
            val myProjectsBtn = ViewBindingHelper.findChildViewById(R.id.myProjectsBtn, view) as MaterialButton? ?: return@run
            missingId = R.id.projectsRecyclerView
            val projectsRecyclerView =
                ViewBindingHelper.findChildViewById(R.id.projectsRecyclerView, view) as RecyclerView? ?: return@run
            missingId = R.id.searchBar
            val searchBar = ViewBindingHelper.findChildViewById(R.id.searchBar, view) as SearchView? ?: return@run
            missingId = R.id.sharedWithMeBtn
            val sharedWithMeBtn =
                ViewBindingHelper.findChildViewById(R.id.sharedWithMeBtn, view) as MaterialButton? ?: return@run
            missingId = R.id.titleTv
            ViewBindingHelper.findChildViewById(R.id.titleTv, view) as TextView? ?: return@run
            missingId = R.id.topGuide
            ViewBindingHelper.findChildViewById(R.id.topGuide, view) as Guideline? ?: return@run

            // The inflated layout's root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            binding = ImageGeneratedBinding(
                root,
                addProjectBtn,
                filterButtonsContainer,
                handleView,
                lockedIv,
                myProjectsBtn,
                projectsRecyclerView,
                searchBar,
                sharedWithMeBtn
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // Starts hidden; only the hasOwnProjects collector below changes its visibility.
            addProjectBtn.setInvisibleIf(true)
            // Renders the current permissions right away rather than waiting for the collectors,
            // which run only once the view is STARTED.
            renderState(viewModel.viewState.state.value.permissions)
            projectsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ProjectsBottomSheetFragment.adapter
            }

            myProjectsBtn.setOnClickListener { viewModel.dispatch(MenuItemModel.Event.ChangeFilter.MyProjects) }
            sharedWithMeBtn.setOnClickListener { viewModel.dispatch(MenuItemModel.Event.ChangeFilter.SharedWithMe) }

            searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A null query is ignored; returning true marks the event as handled.
                    query?.let { viewModel.dispatch(MenuItemModel.Event.Search(it)) }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every keystroke dispatches a search, not just submit.
                    newText?.let { viewModel.dispatch(MenuItemModel.Event.Search(it)) }
                    return true
                }
            })
        }

        val viewState = viewModel.viewState

        viewState.collectWhenStarted(viewLifecycleOwner, {}, {})

        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::items, Lifecycle.State.STARTED) {
            adapter.submitList(it)
        }

        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::permissions, Lifecycle.State.STARTED) {
            renderState(it)
        }

        viewState.collectMapped(
            viewLifecycleOwner,
            MenuItemModel.State::isPremiumProjectsAvailable,
            Lifecycle.State.STARTED
        ) {
            binding!!.filterButtonsContainer.setInvisibleIf(it)
        }

        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::hasOwnProjects, Lifecycle.State.STARTED) {
            binding!!.addProjectBtn.setInvisibleIf(it)
        }

        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::isOptionsMenuAvailable, Lifecycle.State.STARTED) {
            // lockedIv is also set by renderState from permissions, so whichever of the two
            // updates runs last wins.
            binding!!.lockedIv.setInvisibleIf(it)
        }

        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::isMyProjectsSelected, Lifecycle.State.STARTED) {
            binding!!.myProjectsBtn.isChecked = it
        }

        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::isSharedWithMeSelected, Lifecycle.State.STARTED) {
            binding!!.sharedWithMeBtn.isChecked = it
        }

        // The add button is driven by three streams: permissions set its alpha and click event,
        // hasOwnProjects its visibility, and canShareProjects whether it is enabled.
        viewState.collectMapped(viewLifecycleOwner, MenuItemModel.State::canShareProjects, Lifecycle.State.STARTED) {
            binding!!.addProjectBtn.isEnabled = it
        }

        // Dispatched last, after all listeners and collectors are registered.
        viewModel.dispatch(MenuItemModel.Event.Fetch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; any later binding!! throws.
        binding = null
    }
}
