/*
 * Shows a sheet for picking tags. It reads a folder reference and creation id from its arguments,
 * checks its layout, and wires a RecyclerView and a search field to TagsPickerViewModel. It reacts
 * to state flags by dismissing itself or opening child sheets that create or edit tags. Results
 * from those child sheets come back through childFragmentManager listeners bound to the view
 * lifecycle; they rewrite the view model's tag lists and push refiltered items into its state. On
 * dismissal, one result bundle carrying tagsChanged and showPaywall goes to the parent.
 */
package unnamed

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TagsPickerFragment : BaseHiltFragment6() {

    /**
     * Scoped to this fragment, so its tag lists and query outlive view recreation, while the
     * fields below are rebuilt.
     */
    val viewModel: TagsPickerViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses in onViewCreated and its
     * listeners depend on the view existing.
     */
    private var binding: ImageViewHolder? = null
    /**
     * Built for each view in onViewCreated and dropped with it in onDestroyView.
     */
    private var tagsAdapter: DelegateAdapter? = null

    /**
     * Filled from arguments in onCreate and handed to the view model only when it is seeded.
     */
    private var folderReference: String = ""
    /**
     * Stays 0 when the argument is absent, because Bundle.getLong falls back to 0.
     */
    private var creationId: Long = 0L

    /**
     * Set true by the first publishResult call, so later calls return early and the parent gets a
     * single result.
     */
    private var initialized = false

    /**
     * Sends the picker result to the parent only once, with the changed and paywall flags
     * taken from the current state.
     */
    private fun publishResult() {
        if (initialized) return
        initialized = true
        // The state is read at dismissal time, so flags set by a child result just before
        // dismiss() are included.
        val state = viewModel.state.flow.value
        val result = bundleOf(
            "freepik:tags_changed" to state.tagsChanged,
            "freepik:tags_show_paywall" to state.showPaywall
        )
        ImageLoader2.setResult(result, this, "freepik:tags_picker_result")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.WRAP_CONTENT

        // With no arguments, both fields keep their initial values: an empty string and 0.
        arguments?.let { bundle ->
            folderReference = bundle.getString("freepik:folder_reference").orEmpty()
            creationId = bundle.getLong("freepik:creation_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_tags_picker_sheet, container, false)
        // Each required child is looked up in turn; the first one missing is reported
        var missingId = R.id.clearSearchIv
        val clearSearchIv = BindingViews.findChildViewById<ImageView>(R.id.clearSearchIv, view)
        if (clearSearchIv != null) {
            missingId = R.id.createTagBtn
            val createTagBtn = BindingViews.findChildViewById<MaterialButton>(R.id.createTagBtn, view)
            if (createTagBtn != null) {
                missingId = R.id.grabber
                val grabber = BindingViews.findChildViewById<View>(R.id.grabber, view)
                if (grabber != null) {
                    missingId = R.id.listContainer
                    // listContainer, subtitleTv and titleTv are only checked for presence; the
                    // holder does not keep them.
                    if (BindingViews.findChildViewById<FrameLayout>(R.id.listContainer, view) != null) {
                        missingId = R.id.loadingPb
                        val loadingPb = BindingViews.findChildViewById<CircularProgressIndicator>(R.id.loadingPb, view)
                        if (loadingPb != null) {
                            missingId = R.id.searchEt
                            val searchEt = BindingViews.findChildViewById<TextInputEditText>(R.id.searchEt, view)
                            if (searchEt != null) {
                                missingId = R.id.subtitleTv
                                if (BindingViews.findChildViewById<TextView>(R.id.subtitleTv, view) != null) {
                                    missingId = R.id.tagsRv
                                    val tagsRv = BindingViews.findChildViewById<RecyclerView>(R.id.tagsRv, view)
                                    if (tagsRv != null) {
                                        missingId = R.id.titleTv
                                        if (BindingViews.findChildViewById<TextView>(R.id.titleTv, view) != null) {
                                            // The layout root is cast to LinearLayout; a root of
                                            // any other type would throw ClassCastException here.
                                            val root = view as LinearLayout
                                            binding = ImageViewHolder(
                                                root, clearSearchIv, createTagBtn, grabber,
                                                loadingPb, searchEt, tagsRv
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, with missingId naming the first absent view; for
        // example, if only searchEt is missing it holds R.id.searchEt, since every earlier check
        // passed.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter and holder go with the view, while the view model and its tag lists stay.
        tagsAdapter = null
        binding = null
    }

    override fun onDismiss(di: DialogInterface) {
        // Runs however the sheet closes, whether through the showPaywall or shouldDismiss
        // collectors or through the user, so the parent always gets the latest flags.
        publishResult()
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only view type 0 is registered; TagItemDelegate sends toggle and edit clicks straight to
        // the view model.
        val delegates = SparseArray<Any>()
        delegates.put(0, TagItemDelegate(viewModel::onTagToggled, viewModel::onEditTagClicked))
        tagsAdapter = DelegateAdapter(delegates)

        (binding!!.listView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.listView as RecyclerView).adapter = tagsAdapter

        // Search text change listener
        (binding!!.searchView as TextInputEditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Null text counts as empty, which hides the clear button.
                val text = s?.toString().orEmpty()
                (binding!!.clearSearchView as ImageView).visibility =
                    if (text.isNotEmpty()) View.VISIBLE else View.GONE

                val viewModel = viewModel
                // The query is stored before filtering so that filteredItems sees the new text;
                // the replaced items then reach the adapter through the items collector.
                viewModel.query = text
                viewModel.mutableState.update { it.copy(items = viewModel.filteredItems()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Clear search button
        (binding!!.clearSearchView as ImageView).setOnClickListener {
            (binding!!.searchView as TextInputEditText).setText("")
            // setText("") has already run afterTextChanged with an empty query by this point;
            // onSearchCleared is called on top of that.
            viewModel.onSearchCleared()
        }

        // Create tag button
        (binding!!.actionButton as MaterialButton).setOnClickListener {
            // This only signals the view model; the create sheet opens once
            // state.navigateToCreateTag becomes true.
            viewModel.onCreateTagRequested()
        }

        // Listen for tag creation result from child fragment
        childFragmentManager.setFragmentResultListener(
            "freepik:create_tag_result", viewLifecycleOwner, ::onCreateTagResult
        )

        // Listen for tag editing/deletion result from child fragment
        childFragmentManager.setFragmentResultListener(
            "freepik:edit_tag_result", viewLifecycleOwner, ::onUpdateTagResult
        )

        // State collectors bound to the view lifecycle
        val state = viewModel.state
        // Items are collected through observe, while every flag below uses observeAtLeast with
        // STARTED.
        FlowCollectors.observe(state, viewLifecycleOwner, { it.items }) { items ->
            tagsAdapter?.submitList(items)
        }
        val started = Lifecycle.State.STARTED
        FlowCollectors.observeAtLeast(state, viewLifecycleOwner, { it.isLoading }, started) { isLoading ->
            view.findViewById<CircularProgressIndicator>(R.id.loadingPb).visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }
        // showPaywall and shouldDismiss both close the sheet, and onDismiss then sends showPaywall
        // on to the parent.
        FlowCollectors.observeAtLeast(state, viewLifecycleOwner, { it.showPaywall }, started) { showPaywall ->
            if (showPaywall) dismiss()
        }
        FlowCollectors.observeAtLeast(state, viewLifecycleOwner, { it.shouldDismiss }, started) { shouldDismiss ->
            if (shouldDismiss) dismiss()
        }
        // A non-null editingTag opens EditTagSheetFragment; its answer comes back under
        // freepik:edit_tag_result to onUpdateTagResult.
        FlowCollectors.observeAtLeast(state, viewLifecycleOwner, { it.editingTag }, started) { tag ->
            if (tag != null) EditTagSheetFragment.newInstance(tag).show(childFragmentManager, null)
        }
        // The create sheet answers under freepik:create_tag_result, which onCreateTagResult
        // handles.
        FlowCollectors.observeAtLeast(state, viewLifecycleOwner, { it.navigateToCreateTag }, started) { open ->
            if (open) CreateTagSheetFragment().show(childFragmentManager, null)
        }

        // Extract current tags from launch arguments and init viewModel
        @Suppress("DEPRECATION") val currentTags =
            arguments?.let { args ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and above use the typed getter; older versions use the deprecated
                    // one, and filterIsInstance drops non-UserTag entries. A missing bundle or
                    // list yields an empty list.
                    args.getParcelableArrayList("freepik:current_tags", UserTag::class.java)
                } else {
                    args.getParcelableArrayList<Parcelable>("freepik:current_tags")
                }
            }?.filterIsInstance<UserTag>().orEmpty()

        val viewModel = viewModel
        // Seeds and loads only on first creation, or after a restore that left the view model
        // without tags; a restore with tags loaded keeps the current selection and query.
        if (savedInstanceState == null || viewModel.allTags.isEmpty()) {
            viewModel.folderReference = folderReference
            viewModel.creationId = creationId
            viewModel.selectedTags = currentTags
            // loadTags runs in viewModelScope, so it carries on if this view is destroyed while it
            // runs.
            viewModel.viewModelScope.launch { viewModel.loadTags() }
        }
    }

    /**
     * Handles the result from the create tag child fragment.
     * If a tag was created, adds it to the tag lists and refreshes the shown items.
     * If show_paywall was requested, flags the paywall in the state.
     */
    private fun onCreateTagResult(requestKey: String, bundle: Bundle) {
        // Read per API level, as with the current tags; a value that is not a UserTag becomes
        // null.
        @Suppress("DEPRECATION") val addedTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { bundle.getParcelable("freepik:created_tag", UserTag::class.java) } else { bundle.getParcelable<Parcelable>("freepik:created_tag") as? UserTag }
        val showPaywall = bundle.getBoolean("freepik:create_tag_show_paywall", false)

        // A created tag takes precedence over showPaywall; with both present, the tag is added and
        // no paywall is flagged.
        if (addedTag != null) {
            val viewModel = viewModel
            // Appended with no id check, and also marked selected, so a returned tag already in
            // the lists would appear twice.
            viewModel.allTags = viewModel.allTags + addedTag
            viewModel.selectedTags = viewModel.selectedTags + addedTag
            viewModel.mutableState.update {
                it.copy(items = viewModel.filteredItems(), tagsChanged = true, shouldDismiss = true)
            }
        } else if (showPaywall) {
            // The paywall path leaves both tag lists untouched and closes the sheet.
            viewModel.mutableState.update { it.copy(showPaywall = true, shouldDismiss = true) }
        }
    }

    /**
     * Handles the result from the edit tag child fragment: replaces an updated tag
     * or removes a deleted one from the tag lists.
     */
    private fun onUpdateTagResult(requestKey: String, bundle: Bundle) {
        @Suppress("DEPRECATION") val updatedTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { bundle.getParcelable("freepik:updated_tag", UserTag::class.java) } else { bundle.getParcelable<Parcelable>("freepik:updated_tag") as? UserTag }
        // -1 means no deletion; getLong returns it when the key is absent.
        val deletedTagId = bundle.getLong("freepik:deleted_tag_id", -1L)

        // An update takes precedence over a deletion in the same bundle. Neither path sets
        // shouldDismiss, so the picker stays open.
        if (updatedTag != null) {
            val viewModel = viewModel
            val updatedId = updatedTag.id
            // Tags are matched by id and keep their positions; for example, an update for id 7
            // replaces that entry in both lists, and an id in neither list changes nothing.
            viewModel.allTags = viewModel.allTags.map { if (it.id == updatedId) updatedTag else it }
            viewModel.selectedTags = viewModel.selectedTags.map { if (it.id == updatedId) updatedTag else it }
            viewModel.mutableState.update {
                it.copy(items = viewModel.filteredItems(), tagsChanged = true)
            }
        } else if (deletedTagId != -1L) {
            val viewModel = viewModel
            viewModel.allTags = viewModel.allTags.filter { it.id != deletedTagId }
            viewModel.selectedTags = viewModel.selectedTags.filter { it.id != deletedTagId }
            viewModel.mutableState.update {
                it.copy(items = viewModel.filteredItems(), tagsChanged = true)
            }
        }
    }
}
