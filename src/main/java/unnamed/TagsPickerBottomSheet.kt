/*
 * Bottom sheet for picking tags for one creation in a folder, driven by TagsPickerViewModel's
 * state flow. onCreate reads the folder and creation ids from arguments. onViewCreated builds the
 * tag list, wires the search box, listens for results from the child create and edit sheets, maps
 * state slices onto the UI, and finally initializes the view model. One-shot state fields are
 * reset right after they are handled. When the sheet closes, publishTagsResult sends tagsChanged
 * and tagsShowPaywall to the parent fragment manager.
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
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import kotlinx.coroutines.flow.update

class TagsPickerBottomSheet : BaseBottomSheetDialogFragment() {

    val viewModel by viewModels<TagsPickerViewModel>()
    var binding: FragmentTagsPickerSheetBinding? = null
    var tagsAdapter: DelegateAdapter2? = null
    /**
     * Never reset, so each sheet instance publishes at most one result, even if onDismiss runs
     * more than once.
     */
    var resultPublished = false

    /**
     * Empty when the arguments or the key are missing; passed to the child create and edit sheets
     * and to viewModel.init.
     */
    var folderReference: String = ""
    /**
     * getLong yields 0 when the key is absent.
     */
    var creationId: Long = 0L

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        sheetMode = ScreenMode.WRAP_CONTENT
        arguments?.let { args ->
            folderReference = args.getString("freepik:folder_reference") ?: ""
            creationId = args.getLong("freepik:creation_id")
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // bind() names the first required view (grabber, loadingPb, searchEt, tagsLabelTv, tagsRv)
        // that is absent from the layout.
        val binding = FragmentTagsPickerSheetBinding.inflate(layoutInflater, viewGroup, false)
        // Kept so later code can reach the views; cleared in onDestroyView.
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both point into the destroyed view hierarchy, so they are dropped here; onViewCreated
        // builds fresh ones for the next view.
        tagsAdapter = null
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Publishing before super covers every way the sheet closes, whether the user dismisses it
        // or the shouldDismiss collector calls dismiss().
        publishTagsResult()
        super.onDismiss(dialog)
    }

    fun publishTagsResult() {
        if (resultPublished) {
            return
        }

        resultPublished = true
        val result = viewModel.state.value
        // The parent must listen on "freepik:tags_picker_result"; both values come from the state
        // snapshot taken just above.
        setFragmentResult(
            "freepik:tags_picker_result",
            bundleOf(
                "freepik:tags_changed" to result.tagsChanged,
                "freepik:tags_show_paywall" to result.tagsShowPaywall
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Key 0 is the tag-row delegate, whose toggle and edit clicks go to the view model; key 1
        // is the create-tag entry.
        val delegates = SparseArray<DelegateAdapter<*, *>>()
        delegates.put(0, TagRowHandler(viewModel::onTagToggled, viewModel::onEditTagClicked))
        delegates.put(1, CreateTagHandler(viewModel::onCreateNewTagClicked))
        tagsAdapter = DelegateAdapter2(delegates)
        binding!!.tagsRv.let { rv ->
            rv.layoutManager = LinearLayoutManager(context)
        }
        binding!!.tagsRv.adapter = tagsAdapter
        binding!!.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Null text becomes an empty query. The query is stored before filteredTags()
                // runs, so the list is recomputed on every edit.
                viewModel.searchQuery = editable?.toString() ?: ""
                viewModel.mutableState.update {
                    it.copy(filteredTags = viewModel.filteredTags())
                }
            }
        })

        // Registered on childFragmentManager because both child sheets are shown there. Tying the
        // listeners to viewLifecycleOwner removes them with the view, and the next onViewCreated
        // registers them again.
        childFragmentManager.setFragmentResultListener(
            "freepik:create_tag_result",
            viewLifecycleOwner,
            FragmentResultListener { _: String, bundle: Bundle ->
                val createdTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("freepik:created_tag", UserTag::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("freepik:created_tag") as? UserTag
                }
                val showPaywall = bundle.getBoolean("freepik:create_tag_show_paywall", false)
                // A returned tag wins over the paywall flag. For example, a bundle with both a tag
                // and showPaywall true only adds and selects the tag, sets tagsChanged and closes
                // the sheet.
                if (createdTag != null) {
                    // Appended to the end of both the full list and the selection, so the new tag
                    // shows as already selected.
                    viewModel.userTags = viewModel.userTags + createdTag
                    viewModel.selectedTags = viewModel.selectedTags + createdTag
                    viewModel.mutableState.update {
                        it.copy(filteredTags = viewModel.filteredTags(), tagsChanged = true, shouldDismiss = true)
                    }
                } else if (showPaywall) {
                    viewModel.mutableState.update {
                        it.copy(tagsShowPaywall = true, shouldDismiss = true)
                    }
                }
            }
        )
        childFragmentManager.setFragmentResultListener(
            "freepik:edit_tag_result",
            viewLifecycleOwner,
            FragmentResultListener { _: String, bundle: Bundle ->
                val updatedTag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("freepik:updated_tag", UserTag::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("freepik:updated_tag") as? UserTag
                }
                // -1 means no tag was deleted
                val deletedTagId = bundle.getLong("freepik:deleted_tag_id", -1L)
                val closeAll = bundle.getBoolean("freepik:edit_tag_close_all", false)
                // Only one branch applies, checked in order: updated tag, then deleted id, then
                // closeAll. A bundle with an updated tag and deleted id 5 only applies the update.
                if (updatedTag != null) {
                    val updatedId = updatedTag.id
                    // Replaces entries by matching id and keeps their positions in both lists.
                    viewModel.userTags = viewModel.userTags.map { if (it.id == updatedId) updatedTag else it }
                    viewModel.selectedTags = viewModel.selectedTags.map { if (it.id == updatedId) updatedTag else it }
                    viewModel.mutableState.update {
                        it.copy(filteredTags = viewModel.filteredTags(), tagsChanged = true)
                    }
                } else if (deletedTagId != -1L) {
                    // The deleted tag leaves both the full list and the selection, and
                    // filteredTags is recomputed from them.
                    viewModel.userTags = viewModel.userTags.filter { it.id != deletedTagId }
                    viewModel.selectedTags = viewModel.selectedTags.filter { it.id != deletedTagId }
                    viewModel.mutableState.update {
                        it.copy(filteredTags = viewModel.filteredTags(), tagsChanged = true)
                    }
                } else if (closeAll) {
                    // closeAll only closes the sheet; tagsChanged keeps whatever value it already
                    // had.
                    viewModel.mutableState.update {
                        it.copy(shouldDismiss = true)
                    }
                }
            }
        )
        // Each new filteredTags value is submitted to the adapter while the view is at least
        // started.
        viewModel.state.collectWhenStarted(viewLifecycleOwner, { it.filteredTags }) { items ->
            tagsAdapter?.submitList(items)
        }
        viewModel.state.collectMapped(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { loading ->
            binding!!.loadingPb.visibility = if (loading) View.VISIBLE else View.GONE
        }
        viewModel.state.collectMapped(viewLifecycleOwner, { it.showCreateTagSheet }, Lifecycle.State.STARTED) { show ->
            if (show) {
                // The create sheet tags this creation of this folder; the request is consumed once shown.
                CreateTagSheetFragment().apply {
                    arguments = bundleOf("freepik:folder_reference" to folderReference, "freepik:creation_id" to creationId)
                }.show(childFragmentManager, null)
                viewModel.mutableState.update { it.copy(showCreateTagSheet = false) }
            }
        }
        // showEditTagSheet holds the tag to edit; null means no edit sheet is requested.
        viewModel.state.collectMapped(viewLifecycleOwner, { it.showEditTagSheet }, Lifecycle.State.STARTED) { tag ->
            if (tag != null) {
                EditTagSheetFragment().apply {
                    arguments = bundleOf("freepik:folder_reference" to folderReference, "freepik:tag" to tag)
                }.show(childFragmentManager, "EditTagBottomSheet")
                // Cleared after showing so the same tag does not open a second edit sheet when the
                // value is collected again.
                viewModel.mutableState.update { it.copy(showEditTagSheet = null) }
            }
        }
        viewModel.state.collectMapped(viewLifecycleOwner, { it.shouldDismiss }, Lifecycle.State.STARTED) { shouldDismiss ->
            if (shouldDismiss) {
                // dismiss() leads to onDismiss, which publishes the result to the parent.
                dismiss()
            }
        }
        viewModel.state.collectMapped(viewLifecycleOwner, { it.errorMessage }, Lifecycle.State.STARTED) { message ->
            if (message != null) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                // Cleared after the toast so the same message is not shown again on a later
                // collection.
                viewModel.mutableState.update { it.copy(errorMessage = null) }
            }
        }

        // Missing arguments or a missing key give an empty list, and filterIsInstance drops any
        // null entries.
        val passedTags = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("freepik:current_tags", UserTag::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<UserTag>("freepik:current_tags")
            }
        }?.filterIsInstance<UserTag>() ?: emptyList()

        // Runs after every listener and collector is registered, using the ids read in onCreate. A
        // recreated sheet keeps the view model's loaded tags and the selection made in it.
        if (savedInstanceState == null || viewModel.userTags.isEmpty()) {
            viewModel.init(folderReference, creationId, passedTags)
        }
    }
}
