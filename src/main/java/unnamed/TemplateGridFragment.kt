package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.databinding.FragmentTemplateGridBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TemplateGridFragment : InjectableFragment() {

    private var _binding: FragmentTemplateGridBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val templateViewModel: TemplatesViewModel by viewModels()
    private val projectViewModel: DebouncedSearchViewModel by activityViewModels()

    var retryHandler: NetworkErrorPattern? = null

    /**
     * Built once per fragment instance, so it outlives each view and is reattached to every new
     * RecyclerView in onViewCreated.
     */
    private val adapter = CompositeAdapter.Builder()
        .add(
            AdapterDelegateHost2(
                interactionSink = { template ->
                    templateViewModel.handleAction(TemplatesViewModel.Action2.TemplateClicked(template))
                },
            )
        )
        .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTemplateGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy while the fragment itself may stay alive, for
        // example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        templateViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it }, ::handleState)

        // Keyed on creditError alone, so re-rendering other state changes does not reopen the
        // dialog.
        templateViewModel.uiState.collectDistinctWhenStarted(
            viewLifecycleOwner, { it.creditError }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                showCreditErrorDialog(error)
            }
        }

        // Reacts only when the request flag and a result are both present.
        templateViewModel.uiState.collectDistinctWhenStarted(
            viewLifecycleOwner, { it.projectUrlRequested to it.createdProjectResult }, Lifecycle.State.STARTED) { (requested, result) ->
            if (requested && result != null) {
                result
                    .onSuccess { response ->
                        Bundle().apply {
                            putString("arg_project_print", response.printResponse)
                            putString("arg_project_id", response.projectId)
                            // A missing count becomes 0 and missing file URLs become empty
                            // strings, so the next screen always finds every key.
                            putInt("arg_project_total_objects", response.totalObjects ?: 0)
                            putString("arg_template_wm", response.template?.files?.wm ?: "")
                            putString("arg_template_full", response.template?.files?.full ?: "")
                        }.also { bundle ->
                            findFreepikNavController().navigate(
                                UpshotResultContract.buildDirection(bundle, findFreepikNavController())
                            )
                        }
                    }
                    .onFailure { error ->
                        requireView().showSnackbarErrorMessage(
                            error = error,
                            onRetryClick = null
                        )
                    }
                // Sent after either outcome so the same result does not navigate or show the
                // snackbar again.
                templateViewModel.handleAction(TemplatesViewModel.Action2.ConsumeProjectUrl)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // A new query cancels handling of the previous one if it is still running.
            projectViewModel.query.collectLatest { query ->

                templateViewModel.handleAction(
                    TemplatesViewModel.Action2.QueryChanged(query)
                )
            }
        }

        // obtenemos categorySlug, tabSource y templateType de arguments.
        val tabSourceName = arguments?.getString("arg_tab_source") ?: "ALL"
        val categorySlug = arguments?.getString("arg_category_slug") ?: "all"
        val templateTypeName = arguments?.getString("arg_template_type") ?: "IMAGE"


        // valueOf throws IllegalArgumentException for a name that is not an enum constant, so the
        // "ALL" and "IMAGE" defaults must match constant names.
        templateViewModel.handleAction(
            TemplatesViewModel.Action2.OnUiReady(
                source       = TabSource.valueOf(tabSourceName),
                categorySlug = categorySlug,
                templateType = MediaType3.valueOf(templateTypeName)
            )
        )


    }

    private fun handleState(state: TemplatesViewModel.UiState2) {
        // Started on every state; it is hidden and stopped below once loading has finished.
        binding.shimmerLayoutContainer.root.startShimmer()

        if (state.isLoading) {
            binding.shimmerLayoutContainer.root.apply {
                showShimmer(true)
            }
            binding.recyclerView.invisible()
            binding.emptyStateTv.invisible()
            return
        } else {
            binding.shimmerLayoutContainer.root.apply {
                hideShimmer()
                stopShimmer()
            }
        }

        // An error replaces the grid only when there are no items; with items present, they stay
        // visible and the error is not shown.
        if (state.error != null && state.items.isEmpty()) {
            binding.emptyStateTv.visible()
            binding.emptyStateTv.text = state.error

            binding.recyclerView.invisible()
            // With no retryHandler set, the error appears only in the empty-state text.
            retryHandler?.showErrorResolvable(
                error = state.error!!,
                onRetry = { templateViewModel.handleAction(TemplatesViewModel.Action2.RetryLoad) }
            )
            return
        } else {
            binding.emptyStateTv.gone()
        }

        binding.emptyStateTv.gone()
        binding.recyclerView.visible()

        adapter.setItems(state.items)
    }
}
