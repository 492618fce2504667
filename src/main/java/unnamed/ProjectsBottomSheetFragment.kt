/*
 * Shows a bottom sheet that lists projects in a RecyclerView, with filter buttons, a search bar
 * and an add button. User actions go to ProjectsBottomSheetViewModel as events through dispatch.
 * State comes back through one collectMapped collector per field while the view is at least
 * STARTED, and each collector updates its own views. The fields optionsFolder and
 * addProjectRequest work as one-shot requests: the fragment handles a non-null value and then
 * writes null back through stateFlow. The binding exists only from onCreateView to onDestroyView,
 * and every binding!! assumes the view is alive.
 */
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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.update
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.button.MaterialButton

class ProjectsBottomSheetFragment : BaseInjectedFragmentAlt() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation.
     */
    val viewModel: ProjectsBottomSheetViewModel by viewModels()
    /**
     * Holds the views between onCreateView and onDestroyView; it is null outside that span.
     */
    private var binding: FragmentProjectsBottomSheetBinding? = null

    /**
     * Registers two delegates under keys 0 and 1. Project rows dispatch OpenProject on tap and
     * ShowProjectOptions on long press, and the second delegate handles GeneratorModeItem rows.
     */
    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                0,
                ProjectRowDelegate(
                    { item -> viewModel.dispatch(ProjectsBottomSheetViewModel.Event.OpenProject(item)) },
                    { item -> viewModel.dispatch(ProjectsBottomSheetViewModel.Event.ShowProjectOptions(item)) }
                )
            )
            put(1, GeneratorModeDelegateAdapter(GeneratorModeItem::class.java))
        }
    )

    // Dims the add button and shows the lock while creating projects is not allowed.
    fun renderState(permissions: ProjectPermissions) {
        val canCreate = permissions.canCreateProjects
        val addProjectBtn = binding!!.addProjectBtn
        // The button is dimmed to 40% opacity while creating is not allowed.
        addProjectBtn.alpha = if (canCreate) 1.0f else 0.4f
        // The listener is reset on every render, so the event carries the latest canCreate and the
        // view model decides what a locked click does.
        addProjectBtn.setOnClickListener { viewModel.dispatch(ProjectsBottomSheetViewModel.Event.AddProjectClicked(canCreate)) }
        // The isOptionsMenuAvailable collector also drives lockedIv, so whichever of the two runs
        // last sets its visibility.
        binding!!.lockedIv.setInvisibleIf(!canCreate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding checks every view of the layout (titleTv, emptyView and topGuide too) and
        // names the first missing one.
        val binding = FragmentProjectsBottomSheetBinding.inflate(inflater, container, false)
        // Kept in the field so onViewCreated, renderState and the collectors can reach the views.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.apply {
            // The add button starts hidden; the hasOwnProjects collector later sets its
            // visibility.
            addProjectBtn.setInvisibleIf(true)
            // Draws the current permissions once from state.value, so the button's opacity and
            // lock are right before any collector runs.
            renderState(viewModel.state.value.permissions)
            projectsRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The qualified this is needed because inside this apply, a bare adapter would
                // refer to the RecyclerView's own adapter property.
                adapter = this@ProjectsBottomSheetFragment.adapter
            }

            myProjectsBtn.setOnClickListener { viewModel.dispatch(ProjectsBottomSheetViewModel.Event.ChangeFilter.MyProjects) }
            sharedWithMeBtn.setOnClickListener { viewModel.dispatch(ProjectsBottomSheetViewModel.Event.ChangeFilter.SharedWithMe) }

            searchBar.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // A submitted query dispatches Search, and a null query is ignored; returning
                    // true marks the event as handled.
                    query?.let { viewModel.dispatch(ProjectsBottomSheetViewModel.Event.Search(it)) }
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Every text change also dispatches Search, so filtering follows typing
                    // without waiting for a submit.
                    newText?.let { viewModel.dispatch(ProjectsBottomSheetViewModel.Event.Search(it)) }
                    return true
                }
            })
        }

        val viewState = viewModel.state

        viewState.collectWhenStarted(viewLifecycleOwner, {}, {})

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::items, Lifecycle.State.STARTED) {
            // Each new items value from the state is handed to the composite adapter.
            adapter.addDataToList(it)
        }

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::permissions, Lifecycle.State.STARTED) {
            renderState(it)
        }

        viewState.collectMapped(
            viewLifecycleOwner,
            ProjectsBottomSheetViewModel.State::isPremiumProjectsAvailable,
            Lifecycle.State.STARTED
        ) {
            // The filter buttons' visibility follows isPremiumProjectsAvailable.
            binding!!.filterButtonsContainer.setInvisibleIf(it)
        }

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::hasOwnProjects, Lifecycle.State.STARTED) {
            // Three fields drive the add button independently: visibility follows hasOwnProjects,
            // opacity and the click follow permissions, and enabled follows canShareProjects.
            binding!!.addProjectBtn.setInvisibleIf(it)
        }

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::isOptionsMenuAvailable, Lifecycle.State.STARTED) {
            binding!!.lockedIv.setInvisibleIf(it)
        }

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::isMyProjectsSelected, Lifecycle.State.STARTED) {
            binding!!.myProjectsBtn.isChecked = it
        }

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::isSharedWithMeSelected, Lifecycle.State.STARTED) {
            binding!!.sharedWithMeBtn.isChecked = it
        }

        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::canShareProjects, Lifecycle.State.STARTED) {
            // A disabled button receives no clicks, so AddProjectClicked is not dispatched while
            // canShareProjects is false.
            binding!!.addProjectBtn.isEnabled = it
        }

        // A folder whose options were asked for gets the options sheet once.
        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::optionsFolder, Lifecycle.State.STARTED) {
            if (it != null) showProjectOptions(it)
        }

        // The add button's answer: the new project's sheet, or the premium screen while creating is locked.
        viewState.collectMapped(viewLifecycleOwner, ProjectsBottomSheetViewModel.State::addProjectRequest, Lifecycle.State.STARTED) {
            if (it != null) {
                CreateOrPremiumClickListener(it, this).onClick(binding!!.addProjectBtn)
                // Clearing the request right after handling it keeps the same state from
                // triggering it again when it is read later.
                viewModel.stateFlow.update { state -> state.copy(addProjectRequest = null) }
            }
        }

        // The first load is requested after all collectors are registered.
        viewModel.dispatch(ProjectsBottomSheetViewModel.Event.Fetch)
    }

    /** The project's options: rename it, share it with people, delete it (the list then reloads). */
    private fun showProjectOptions(folder: FolderView) {
        // Permissions are read at the moment the sheet opens and are passed to the options sheet
        // as an argument.
        val permissions = viewModel.state.value.permissions
        ProjectOptionsBottomSheetFragment().apply {
            arguments = bundleOf("freepik:folder" to folder, "freepik:permissions" to permissions, "freepik:isSharedWithMe" to false)
            onRenameClick = {
                if (this@ProjectsBottomSheetFragment.isAdded) CreateProjectBottomSheet().apply {
                    arguments = bundleOf(
                        "freepik:isEditMode" to true,
                        "freepik:projectReference" to folder.reference,
                        "freepik:projectName" to folder.name,
                        "freepik:isFolder" to false,
                    )
                    // Sends the folder together with the name entered in edit mode.
                    onCreate = { name -> this@ProjectsBottomSheetFragment.viewModel.dispatch(ProjectsBottomSheetViewModel.Event.Rename(folder, name)) }
                }.show(this@ProjectsBottomSheetFragment.parentFragmentManager, "CreateProjectBottomSheetFragment")
            }
            onShareClick = {
                ShareProjectBottomSheet().apply { arguments = bundleOf("freepik:folder" to folder) }
                    .show(this@ProjectsBottomSheetFragment.parentFragmentManager, "ShareProjectBottomSheet")
            }
            onDeleteClick = {
                if (this@ProjectsBottomSheetFragment.isAdded) DeleteConfirmationDialogFragment().apply {
                    arguments = bundleOf("freepik:folder" to folder, "freepik:isFolder" to false, "freepik:hasContent" to false)
                    // A confirmed delete reloads the list through the same Fetch event used on
                    // start.
                    onDeleteConfirmed = { this@ProjectsBottomSheetFragment.viewModel.dispatch(ProjectsBottomSheetViewModel.Event.Fetch) }
                }.show(this@ProjectsBottomSheetFragment.parentFragmentManager, "DeleteProjectDialogFragment")
            }
        }.show(parentFragmentManager, "ProjectOptionsBottomSheetFragment")
        // Resets the request so the optionsFolder collector does not reopen the sheet.
        viewModel.stateFlow.update { it.copy(optionsFolder = null) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops it from holding the
        // destroyed view hierarchy.
        binding = null
    }
}

/**
 * A project row: a tap opens the project, a long press asks for its options.
 */
private class ProjectRowDelegate(
    private val onOpen: (FolderView) -> Unit,
    private val onOptions: (FolderView) -> Unit,
) : DelegateAdapter<FolderView, ProjectRowDelegate.ViewHolder>(FolderView::class.java) {

    class ViewHolder(val binding: ItemFolderDirectoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(ItemFolderDirectoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: FolderView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.folderNameTv.text = model.name
        /**
         * Row selection comes from the model, so a rebind restores it.
         */
        holder.binding.root.isSelected = model.isSelected
        holder.binding.root.setOnClickListener { onOpen(model) }
        /**
         * Returning showOptionsButton consumes the long press only when the options were asked
         * for; otherwise the long press is left unhandled.
         */
        holder.binding.root.setOnLongClickListener {
            if (model.showOptionsButton) onOptions(model)
            model.showOptionsButton
        }
    }
}
