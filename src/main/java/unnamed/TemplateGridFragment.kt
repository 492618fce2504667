/*
 * Shows one tab's templates in a two-column grid driven by TemplatesViewModel's UI state.
 * onViewCreated attaches the adapter and subscribes, on the view lifecycle, to the loading flag,
 * the full state, credit errors and project results. It then forwards the activity-wide search
 * query and finally sends OnUiReady with tab source, category and type taken from the arguments. A
 * clicked template either goes to onTemplateClick or asks the view model to create a project.
 * Success navigates with a bundle of project and template fields; failure shows a snackbar.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.databinding.FragmentTemplateGridBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * One page of the template selector: the templates of one tab in a two-column grid.
 */
class TemplateGridFragment : InjectableFragment() {

    private var _binding: FragmentTemplateGridBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only from view
     * callbacks.
     */
    private val binding get() = _binding!!
    // Internal for ObserveSearchQueryContinuation, which reads both.
    internal val templateViewModel: TemplatesViewModel by viewModels()
    /**
     * Scoped to the activity, so every page of the selector reads the same search query.
     */
    internal val projectViewModel: DebouncedSearchViewModel by activityViewModels()

    /**
     * When null, a load error only fills the empty-state text and no retry prompt is shown.
     */
    var retryHandler: NetworkErrorPattern? = null

    /** Set by the template selector when it builds this page; gets the clicked template. */
    var onTemplateClick: ((TemplateView) -> Unit)? = null

    /**
     * Built once per fragment instance, so it outlives view recreation and is attached again in
     * onViewCreated.
     */
    private val adapter = CompositeAdapter.Builder()
        .add(
            TemplateItemDelegate(
                onItemClick = { template ->
                    // Inside the template selector the pick goes to the sheet's callback
                    // (ForwardingInvoker case 26); otherwise the template starts a project.
                    onTemplateClick?.invoke(template)
                        ?: templateViewModel.handleAction(TemplatesViewModel.Action2.TemplateClicked(template))
                },
            )
        )
        .build()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentTemplateGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        // ForwardingInvoker case 25: the shimmer is shown only while loading.
        templateViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it.isLoading }, ::showLoading)
        // handleState also drives the container's shimmer, so both subscriptions affect the
        // loading display.
        templateViewModel.uiState.collectWhenStarted(viewLifecycleOwner, { it }, ::handleState)

        templateViewModel.uiState.collectMapped(
            viewLifecycleOwner, { it.creditError }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                showCreditErrorDialog(error)
            }
        }

        templateViewModel.uiState.collectMapped(
            viewLifecycleOwner, { it.projectUrlRequested to it.createdProjectResult }, Lifecycle.State.STARTED) { (requested, result) ->
            if (requested && result != null) {
                // Acts only when a request flag and a result are both present; ConsumeProjectUrl
                // is then sent whichever way the result went.
                result
                    .onSuccess { response ->
                        Bundle().apply {
                            putString("arg_project_print", response.printResponse)
                            putString("arg_project_id", response.projectId)
                            // A missing object count is sent as 0 and missing file URLs as empty
                            // strings, so the destination always finds these keys.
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
                templateViewModel.handleAction(TemplatesViewModel.Action2.ConsumeProjectUrl)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // collectLatest cancels forwarding of an older query when a newer one arrives; the job
            // ends with the view lifecycle.
            projectViewModel.query.collectLatest { query ->

                templateViewModel.handleAction(
                    TemplatesViewModel.Action2.QueryChanged(query)
                )
            }
        }

        // obtenemos categorySlug, tabSource y templateType de arguments.
        val tabSourceName = arguments?.getString("arg_tab_source") ?: "ALL"
        // Missing arguments fall back to ALL, all and IMAGE.
        val categorySlug = arguments?.getString("arg_category_slug") ?: "all"
        val templateTypeName = arguments?.getString("arg_template_type") ?: "IMAGE"


        // valueOf throws IllegalArgumentException when a stored name matches no enum constant.
        templateViewModel.handleAction(
            TemplatesViewModel.Action2.OnUiReady(
                source       = TabSource.valueOf(tabSourceName),
                categorySlug = categorySlug,
                templateType = MediaType3.valueOf(templateTypeName)
            )
        )


    }

    private fun handleState(state: TemplatesViewModel.UiState2) {
        // The shimmer is started on every state and is then either shown or hidden and stopped
        // below.
        binding.shimmerLayoutContainer.root.startShimmer()

        // INVISIBLE, unlike GONE, keeps the list and empty-state text in the layout while loading.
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

        // The error shows only when there are no items to fall back on. For example, an error with
        // 0 items gives the empty-state text and retry prompt, while an error with 5 items still
        // shows the grid.
        if (state.error != null && state.items.isEmpty()) {
            binding.emptyStateTv.visible()
            binding.emptyStateTv.text = state.error

            binding.recyclerView.invisible()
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

        // The whole current item list is handed over on each non-loading state.
        adapter.addDataToList(state.items)
    }

    /** Loading shows the running shimmer; otherwise it is stopped and GONE, so it takes no space. */
    private fun showLoading(isLoading: Boolean) {
        // Works on the inner shimmerView, while handleState drives the container's root shimmer.
        val shimmer = binding.shimmerLayoutContainer.shimmerView
        if (isLoading) {
            shimmer.startShimmer()
            shimmer.visibility = View.VISIBLE
        } else {
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }
    }

    /** Tells the user that the template's project could not start, titled as missing credits only when it is. */
    private fun showCreditErrorDialog(error: ApiError) {
        // Other errors get no title and the generic message; OK has no listener and only
        // dismisses.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(if (error is ApiError.InsufficientCreditsError) getString(R.string.image_generator_error_no_credits_title) else null)
            .setMessage(if (error is ApiError.InsufficientCreditsError) R.string.image_editor_error_no_credits else R.string.error_generic_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

/** The navigation controller of the host this page lives in. */
private fun Fragment.findFreepikNavController(): NavController = findNavController()

/** The error's own message (or the generic one) in a snackbar, with a retry action when given. */
private fun View.showSnackbarErrorMessage(error: ApiError, onRetryClick: (() -> Unit)?) {
    // Only GenericError and MessageError carry a message; any other error, or a blank message,
    // gets the generic string.
    val message = when (error) {
        is ApiError.GenericError -> error.message
        is ApiError.MessageError -> error.message
        else -> ""
    }.ifBlank { context.getString(R.string.error_generic_message) }
    // Without a retry callback there is no action text, so the snackbar has no button; the caller
    // above passes null.
    showSnackbar(message, actionText = onRetryClick?.let { context.getString(R.string.retry) }, action = onRetryClick)
}

private fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hides the view but keeps its layout space, unlike gone().
 */
private fun View.invisible() {
    visibility = View.INVISIBLE
}

private fun View.gone() {
    visibility = View.GONE
}
