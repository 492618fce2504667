package unnamed

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Bottom sheet for sharing a project folder.
 * Allows inviting users by email.
 */
class ShareProjectBottomSheet() : BaseBottomSheetDialogFragment() {
    /**
     * This is non-null only between onCreateView and onDestroyView; the `!!` uses elsewhere rely
     * on that window.
     */
    var binding: ChannelBinding? = null

    // Arguments
    var folder: FolderView? = null

    // ViewModel
    val viewModel: ShareProjectViewModel by viewModels()

    // Adapter
    var adapter: AccessListAdapter? = null

    // Input watcher popup
    var emailInputWatcher: EmailPopup? = null
    var selectionCount: Int = 0

    // Global layout listener
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    var onComplete: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
        arguments?.let {
            // The typed getParcelable exists from API 33. Older levels use the deprecated form,
            // where the safe cast gives null for a wrong type.
            folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("freepik:folder", FolderView::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("freepik:folder") as? FolderView
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ChannelBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This must run before binding is cleared, because removal goes through the root view's
        // tree observer.
        globalLayoutListener?.let {
            binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        globalLayoutListener = null
        // The popup is dismissed here so it does not outlive the view it is attached to.
        emailInputWatcher?.dismiss()
        emailInputWatcher = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        android.util.Log.d("Freepik Debug", "Freepik debug - onViewCreated, folder=$folder")

        // Setup views
        setupViews()

        // Setup access list
        setupAdapter()

        // Setup email input popup and listeners
        setupValidationAutocomplete()

        // Setup global layout listener
        setupKeyboard()

        // Observe UI state
        observeUserState()

        // Initialize ViewModel with folder reference
        val currentFolder = folder
        // Without a folder the ViewModel is never initialized, so the sheet has no resource to
        // load or share.
        if (currentFolder != null) {
            val reference = currentFolder.reference
            android.util.Log.d(
                "Freepik Debug",
                "Freepik debug - Initializing ViewModel with reference=$reference",
            )

            viewModel.initialize(reference)
        } else {
            Log.e("Freepik Debug", "Freepik debug - folder is null, cannot initialize ViewModel!")
        }
    }

    private fun setupViews() {
        val binding = binding!!

        binding.apply {
            // Invite button
            inviteBtn.setOnClickListener {
                inviteUser()
            }
        }
    }

    private fun setupAdapter() {

        // Access list adapter
        // The merged dispatcher's id here (ActionCallback 15) points at another screen's case; a
        // tap on a row takes that user out of the list to share with.
        adapter = AccessListAdapter { user ->
            viewModel.onEvent(ShareProjectViewModel.ShareProjectUiEvent.UserRemoved(user))
        }
        // Inside apply, `adapter` is the RecyclerView's property, so the fragment's adapter needs
        // the qualified this.
        binding!!.accessListRv.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ShareProjectBottomSheet.adapter
        }
    }

    private fun setupValidationAutocomplete() {
        // Popup for the email input
        emailInputWatcher = EmailPopup(
            requireContext(),
            { user ->
                // A picked suggestion joins the list and the field is cleared for the next one.
                viewModel.onEvent(ShareProjectViewModel.ShareProjectUiEvent.UserSelected(user))
                binding?.emailEt?.setText("")
            },
            // As SwitchedThunk case 23: submits the cleared query, which empties the suggestions.
            { viewModel.submit("") },
        )

        // Text watcher for the email input (AfterTextChangedWatcher case 6)
        binding!!.emailEt.doAfterTextChanged { editable ->
            viewModel.onEvent(ShareProjectViewModel.ShareProjectUiEvent.SearchQueryChanged(editable?.toString().orEmpty()))
        }

        // Focus listener for the email input (FocusChangeHandler, ShareProjectBottomSheet case):
        // the popup is dismissed only when focus is lost, and only if a watcher is set.
        binding!!.emailEt.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) emailInputWatcher?.dismiss()
        }
    }

    private fun setupKeyboard() {
        // The keyboard changes the sheet's layout: a showing popup follows the e-mail field.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            binding?.let { emailInputWatcher?.reposition(it.emailEt) }
        }
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    private fun observeUserState() {
        // Collection is tied to the view lifecycle and stops at onDestroyView, which is why
        // binding is read with `?.` here.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                // Show/hide loading overlays
                binding?.apply {
                    // The progress bar covers either load. The blocking overlay is shown only
                    // while users are being added.
                    accessLoadingPb.isVisible = state.isLoading || state.addUsersState.isLoading
                    loadingOverlay.isVisible = state.addUsersState.isLoading
                }

                // Update adapter
                adapter?.submitList(state.userItems)

                // Suggestions for the typed e-mail, while the field has focus.
                val emailEt = binding?.emailEt
                if (emailEt != null && emailEt.hasFocus() && state.query.isNotBlank()) {
                    emailInputWatcher?.show(emailEt)
                    emailInputWatcher?.bindResults(state.suggestions, state.isSearching)
                } else {
                    emailInputWatcher?.dismiss()
                }

                // Each handled result is reset so that a later emission does not repeat the toast,
                // the callback or the dismiss.
                state.addUsersState.let { result ->
                    when (result) {
                        is TeamOperationResult.Success -> {
                            // Update adapter
                            adapter?.submitList(state.userItems)

                            // Show success
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.success_associated_users),
                                Toast.LENGTH_SHORT,
                            ).show()

                            // The callback runs before the reset and dismiss, while the fragment
                            // is still attached.
                            onComplete?.invoke()

                            // Reset everything
                            viewModel.resetAddUsersState()

                            // Dismiss sheet
                            dismiss()
                        }
                        is TeamOperationResult.Failed -> {
                            // Show error, don't modify items
                            Toast.makeText(
                                requireContext(),
                                getString(
                                    R.string.error_associated_users,
                                    result.exception.response()?.errorBody()?.string().orEmpty(),
                                ),
                                Toast.LENGTH_SHORT,
                            ).show()
                            viewModel.resetAddUsersState()
                        }
                        is TeamOperationResult.Loading -> {
                            // Kept until the request ends, so the overlay and progress bar stay.
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Invite users to collaborate on the folder
     */
    private fun inviteUser() {
        viewModel.addUsersToResource()
    }

    /** The team members found for the typed e-mail, in a popup under the field. */
    class EmailPopup(
        context: android.content.Context,
        onSelect: (ChipItem) -> Unit,
        private val onDismiss: () -> Unit,
    ) {
        private val listAdapter = UserSuggestionAdapter(onSelect)
        private val progressBar = ProgressBar(context)
        private val emptyView = TextView(context).apply { setText(R.string.share_project_no_users) }
        private val recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }
        private val popup = PopupWindow(
            FrameLayout(context).apply {
                addView(progressBar)
                addView(emptyView)
                addView(recyclerView)
            },
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        private var showing = false

        fun show(anchor: View) {
            if (showing) return
            showing = true
            popup.width = anchor.width
            popup.showAsDropDown(anchor)
        }

        fun reposition(anchor: View) {
            if (showing) popup.update(anchor, anchor.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun dismiss() {
            // Calling this while not showing does nothing, so onDismiss runs only when an actual
            // dismissal happens.
            if (!showing) return
            showing = false
            popup.dismiss()
            onDismiss()
        }

        fun bindResults(list: List<ChipItem>, loading: Boolean) {
            // Loading takes priority over the list contents, and exactly one of the three views is
            // visible.
            progressBar.isVisible = loading
            recyclerView.isVisible = !loading && list.isNotEmpty()
            emptyView.isVisible = !loading && list.isEmpty()
            if (!loading && list.isNotEmpty()) listAdapter.submitList(list)
        }
    }
}
