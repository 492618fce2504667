/*
 * Builds the prompt detail bottom sheet: onCreateView inflates the layout, checks that each
 * required child view exists and stores six of them with the root in a PlansBinding. onViewCreated
 * then subscribes to the view model's uiState three times, once to toggle visibility and twice
 * through mapped collectors. It also attaches the button click listeners and finally seeds the
 * view model from the fragment arguments. The binding must be assigned in onCreateView before
 * onViewCreated reads it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PromptDetailBottomFragment : BaseBottomSheetFragment() {

    private val viewModel: UiStateViewModel by viewModels()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlansBinding
    var bottomSheetHelper: MultiActionHandler? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.prompt_detail_bottom_fragment,
            container,
            false
        )
        // The single variable i is reassigned before each lookup, so a failed lookup's message
        // names the resource that was missing.
        var i = R.id.closeButtonIv
        val closeButtonIv = ViewLookup.findChildViewById(i, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        i = R.id.copyBt
        val copyBt = ViewLookup.findChildViewById(i, view) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        i = R.id.errorTv
        val errorTv = ViewLookup.findChildViewById(i, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        i = R.id.loadingView
        val loadingView = ViewLookup.findChildViewById(i, view) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        i = R.id.promptTv
        val promptTv = ViewLookup.findChildViewById(i, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        i = R.id.textToImageBt
        val textToImageBt = ViewLookup.findChildViewById(i, view) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        // titlePromptIv and titleTv are only checked for presence and are not stored in the
        // binding.
        i = R.id.titlePromptIv
        ViewLookup.findChildViewById(i, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        i = R.id.titleTv
        ViewLookup.findChildViewById(i, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " +
                view.getResources().getResourceName(i))
        // This cast assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        binding = PlansBinding(
            layout,
            closeButtonIv,
            copyBt,
            errorTv,
            loadingView,
            promptTv,
            textToImageBt
        )
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For example, with isLoading true and isPromptEmpty true, the spinner and error text show
        // while the prompt text and both buttons are hidden.
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner, SideEffectHandler(0)) { state ->
            binding.loadingView.visibility = if (state.isLoading) View.VISIBLE else View.GONE

            val isPromptEmpty = state.isPromptEmpty
            val visibility1 = if (isPromptEmpty) View.VISIBLE else View.GONE
            binding.errorTv.visibility = visibility1

            val visibility2 = if (isPromptEmpty) View.GONE else View.VISIBLE
            binding.promptTv.visibility = visibility2
            binding.copyBt.visibility = visibility2
            binding.textToImageBt.visibility = visibility2
        }

        viewModel.uiState.collectMapped(
            viewLifecycleOwner,
            ActionHandler(20),
            Lifecycle.State.STARTED,
            StateCollector(this, 3)
        )

        // This collector maps each state to its content before handing it on at the STARTED state.
        viewModel.uiState.collectMapped(viewLifecycleOwner, { state: UiStateViewModel.UiState -> state.content }, Lifecycle.State.STARTED,
            ActionDispatcher(this, 23)
        )

        binding.closeButtonIv.setOnClickListener(DispatchingClickListener(this, 0))

        binding.copyBt.setOnClickListener(ClickDispatcher(this, 29))

        binding.textToImageBt.setOnClickListener(AddEntryClickListener(this, 2))

        val arguments = arguments
        // A missing arguments bundle or key leaves resourceId at 0.
        viewModel.resourceId = arguments?.getInt(ARG_RESOURCE_ID, 0) ?: 0
        viewModel.promptInput = arguments?.getString(ARG_PROMPT_INPUT)
        // A null or empty prompt starts a fetch in the view model scope; otherwise the given
        // prompt is written straight into state, and isPromptEmpty is false because the input is
        // non-empty.
        when (val input2 = viewModel.promptInput) {
            null, "" -> viewModel.viewModelScope.launch(block = FetchContinuation(viewModel, null))
            else -> viewModel.mutableState.update { it.copy(promptInput = input2, isPromptEmpty = input2.isEmpty()) }
        }
    }

    companion object {
        /**
         * Bundle keys read in onViewCreated for the resource id and prompt text.
         */
        const val ARG_RESOURCE_ID = "freepik:resourceId"
        const val ARG_PROMPT_INPUT = "freepik:promptInput"
    }
}
